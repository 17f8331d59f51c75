/*
 * Confirmation screen whose complete button posts the string event "MeFragmentRefresh" on the
 * default EventBus and then closes. The back arrow in the title bar closes it without posting, so
 * only the button tells subscribers to refresh.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

public class StoreInSuccessActivity extends BaseMapActivity implements View.OnClickListener {
    private TextView btnComple;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_in_success;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("商家入驻", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        btnComple = (TextView) findViewById(R.id.btn_comple);
        btnComple.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comple:
                // Posted before finish; a subscriber that takes String events gets this exact text
                // and must compare it to act on it.
                EventBus.getDefault().post("MeFragmentRefresh");
                finish();
                break;

        }
    }
}
