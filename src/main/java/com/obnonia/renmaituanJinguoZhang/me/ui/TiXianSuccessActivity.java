/*
 * Confirmation screen with a title taken from the discount string resource. Both the back arrow
 * and the complete button only close the screen; nothing is read from the intent and no result or
 * event is sent.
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

public class TiXianSuccessActivity extends BaseMapActivity implements View.OnClickListener {
    private TextView tixan_btn_comple;

    @Override
    public int bindLayout() {
        return R.layout.activity_tixian_success;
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
        initBackTitleBar(getString(R.string.discount), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        tixan_btn_comple = (TextView) findViewById(R.id.tixan_btn_comple);
        tixan_btn_comple.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixan_btn_comple:
                // Closes the screen with no result set, the same as the title bar's back arrow.
                finish();
                break;

        }
    }
}
