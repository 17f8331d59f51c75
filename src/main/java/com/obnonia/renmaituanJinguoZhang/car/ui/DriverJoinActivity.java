/*
 * Lets the user pick one of two join options and, when the join button is pressed, opens a
 * matching next screen if the current user has passed real-name authentication. The two option
 * rows swap a pair of selection icons and record the choice in TAG, which onClick reads when
 * btn_join is pressed. Destroying the screen posts a MainRefreshTabSelectEvent, and a delivered
 * DriverAuthCompleteEvent closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiCarIntoActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DriverJoinActivity extends BaseDriverActivity implements View.OnClickListener {


    @BindView(R.id.lyWangYueChe)
    LinearLayout lyWangYueChe;
    @BindView(R.id.lyTaxi)
    LinearLayout lyTaxi;
    @BindView(R.id.ivTaxi)
    ImageView ivTaxi;
    @BindView(R.id.ivWangYueChe)
    ImageView ivWangYueChe;

    /**
     * Selected option: 0 after a tap on lyWangYueChe, 1 after a tap on lyTaxi. It starts at 0, so
     * pressing join before any tap follows the lyWangYueChe path.
     */
    private int TAG = 0;

    @BindView(R.id.btn_join)
    Button btn_join;

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void launch(Activity context) {
        Intent i = new Intent();
        i.setClass(context, DriverJoinActivity.class);
        context.startActivity(i);
    }


    @Override
    public void config(Bundle savedInstanceState) {
        // Picks the black title bar style through the themeStyle field inherited from the base
        // class.
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_join_type;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_join);
    }

    @Override
    public void init() {
        super.init();
        // All three clickable views route to the single onClick below, which tells them apart by
        // view id.
        lyWangYueChe.setOnClickListener(this);
        lyTaxi.setOnClickListener(this);
        btn_join.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each option row swaps the two icon backgrounds so that only one shows as selected,
            // and stores the matching TAG value.
            case R.id.lyWangYueChe:
                ivWangYueChe.setBackgroundResource(R.mipmap.icon_pitch_on);
                ivTaxi.setBackgroundResource(R.mipmap.icon_unselected);
                TAG = 0;
                break;
            case R.id.lyTaxi:
                ivTaxi.setBackgroundResource(R.mipmap.icon_pitch_on);
                ivWangYueChe.setBackgroundResource(R.mipmap.icon_unselected);
                TAG = 1;
                break;
            case R.id.btn_join:
                // With no current user entity the press does nothing. An unauthenticated user gets
                // a short toast and no screen opens.
                if (ConstantUtil.meUserEntity != null) {
                    if (ConstantUtil.meUserEntity.isUserAuthentication()) {
                        // TAG 0 opens DriverAuthActivity; any other value opens
                        // TaxiCarIntoActivity.
                        if (TAG == 0) {
                            getOperation().forward(DriverAuthActivity.class);
                        } else {
                            getOperation().forward(TaxiCarIntoActivity.class);
                        }
                    } else {
                        ToolToast.showShort(this, getString(R.string.set_real_name_go));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted after the base teardown each time the screen is destroyed, including
        // after finish() from the event handler below.
        EventBus.getDefault().post(new MainRefreshTabSelectEvent());
    }

    /**
     * Runs on the thread that posted the event and closes this screen once a
     * DriverAuthCompleteEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        finish();
    }
}
