/*
 * Message centre screen that sets up a white title bar with a back button that finishes the
 * activity. onClick reads the clicked view's id and takes no further action.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class MyMessageActivity extends BaseMapActivity implements View.OnClickListener{


    private Context mContext;

    private TextView msgSysDate,msgPayDate,msgJxDate,msgZzDate,msgZzTv;
    private RelativeLayout msgSysRe,msgFkRe,msgJxRe,msgZzRe,msgPayRe;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_msg;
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

        initBackTitleBar("消息中心", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

    }

    @Override
    public void doBusiness(Context mContext) {

        // Keeps the context handed in by the base class, so mContext stays null until this runs.
        this.mContext = mContext;

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
