/*
 * Shows the waiting-for-audit screen for a driver application, with a black-style title bar and a
 * status bar tinted in the yellow title color. Its only action is the title bar handler, which
 * posts a MainRefreshTabSelectEvent and then finishes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.EventBus;

/**
 * @des 等待审核页面
 */

public class DriverAuthAuditActivity extends BaseActivity {


    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void launch(Activity context) {
        Intent i = new Intent();
        i.setClass(context, DriverAuthAuditActivity.class);
        context.startActivity(i);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_driver_auth_audit;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The refresh event is posted in the title bar handler just before finish, not from
        // onDestroy as DriverAuthActivity does, so it is sent only when that handler runs.
        initTitleBar(getString(R.string.assign_audit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MainRefreshTabSelectEvent());
                finish();
            }
        });
        StatusBarUtil.setColor(this,getResources().getColor(R.color.yellow_title_color),0);
    }


    @Override
    public void doBusiness(Context mContext) {

    }
}
