/*
 * Shows a driver why their authentication was rejected, using the text in the "auditExplain"
 * intent extra, and offers two ways forward: open DriverJoinActivity to apply again, or start a
 * customer-service chat through RongIM. Both buttons go to onViewClicked, which the view binding
 * class wires up. A DriverAuthCompleteEvent closes the page. Every destroy posts a
 * MainRefreshTabSelectEvent to the default EventBus.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

/**
 * 司机端驳回认证页面
 */
public class DriverRefuseActivity extends BaseDriverActivity {
    @BindView(R.id.btn_join)
    Button btn_join;
    @BindView(R.id.refuse_content)
    TextView refuseContent;

    @BindView(R.id.btn_kefu)
    Button btnKefu;

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_refuse;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_refuse);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the black title bar theme through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        // If the extra is missing, getStringExtra returns null and the TextView shows empty text.
        String auditExplain = getIntent().getStringExtra("auditExplain");
        refuseContent.setText(auditExplain);
    }


    @Override
    public void doBusiness() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user pressed back or the auth-complete event
        // finished the page.
        EventBus.getDefault().post(new MainRefreshTabSelectEvent());
    }

    @OnClick({R.id.btn_join, R.id.btn_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                // Opens DriverJoinActivity without finishing this page.
                getOperation().forward(DriverJoinActivity.class);
                break;
            case R.id.btn_kefu:
                // The chat opens only when the network is available and the user is logged in with
                // a non-empty token; otherwise the tap does nothing and shows no message.
                if (ToolNetwork.checkNetwork()) {
                    if (ConstantUtil.ISLOGIN && ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
                        // The same id string serves as the user id in the service info and as the
                        // chat target.
                        CSCustomServiceInfo csInfo =
                                new CSCustomServiceInfo.Builder().userId("KEFU148470582253160").build();
                        RongIM.getInstance()
                                .startCustomerServiceChat(this, "KEFU148470582253160", getString(R.string.call_center), csInfo);
                    }
                }

                break;
        }
    }

    /**
     * 审核成功后的事件
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        // Closes this page once authentication succeeds, which also triggers the event posted in
        // onDestroy.
        finish();
    }
}
