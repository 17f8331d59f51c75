/*
 * Shows the pub_list layout under a white-themed back title bar titled with the message-centre
 * string. It reads no parameters and loads no data itself.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 公众号服务
 * */
public class PublicServiceActivity extends BaseMapActivity {


    @Override
    public int bindLayout() {
        return R.layout.pub_list;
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
        initBackTitleBar(getString(R.string.msg_center), Gravity.CENTER,R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this activity, returning to the screen that started it.
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
    }


}
