/*
 * Landing screen for users with no saved userId, offering two buttons. "btn_whatever" closes this
 * screen and opens MainActivity. "btn_away" opens InsentPhoneActivity and leaves this screen in
 * the back stack.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.login.ui.InsentPhoneActivity;

import java.io.File;

/**
 * 登录页
 */
public class LoginBeginActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext;
    private TextView btnWhatever;
    private TextView btnAway;

    @Override
    public int bindLayout() {
        return R.layout.activity_login_begin;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        hiddeTitleBar();
        findView();
        btnWhatever = (TextView) findViewById(R.id.btn_whatever);
        btnWhatever.setOnClickListener(this);
        btnAway = (TextView) findViewById(R.id.btn_away);
        btnAway.setOnClickListener(this);
    }

    private void findView() {

    }

    private void playVideo(File videoFile) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Keeps the context passed in by the base class's doBusiness call.
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Browse without logging in: this screen is finished so pressing back from
            // MainActivity does not return to it.
            case R.id.btn_whatever:
                //随便看看
                finish();
                getOperation().forward(MainActivity.class);
                break;
            case R.id.btn_away:
                //去开启
                getOperation().forward(InsentPhoneActivity.class);
                break;
            default:
                break;
        }
    }
}
