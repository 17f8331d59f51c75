/*
 * Entry screen of taxi registration. The next button opens TaxiIntoIdentityActivity while this
 * screen stays on the back stack, and a DriverAuthCompleteEvent from EventBus finishes it. Apart
 * from that, the class only sets the layout, the title and the black title-bar theme.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TaxiCarIntoActivity extends BaseDriverActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TaxiCarIntoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle=TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_taxi_car;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.taxiRegister);
    }

    @Override
    public void init() {
        super.init();
    }

    @OnClick(R.id.taxi_btnNext)
    public void onViewClicked() {
        // This activity is not finished here, so pressing back from the identity step returns to
        // it until authentication completes.
        TaxiIntoIdentityActivity.start(this);
    }
    /**
     * PostThread runs the handler on the thread that posted the event. The handler only calls
     * finish(), so this screen closes once authentication is reported complete.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event){
        finish();
    }
}
