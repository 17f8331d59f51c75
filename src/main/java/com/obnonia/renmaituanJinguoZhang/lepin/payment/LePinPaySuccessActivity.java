/*
 * Shows the screen that follows a finished payment and sends the user on to the matching order
 * screen. initParms reads a PaySuccessEntity from the launch extras, so the activity must be
 * opened through start. init then sets the title and shows package_ready only for online orders.
 * Every exit posts RefreshCommidityDetailEvent, asks MyApplication to close the earlier payment
 * screens, and finishes: the title-bar back image, the back key and the look_order button all do
 * this. The look_order button also picks the next screen from the order's submit type and its
 * group-purchase flag.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshCommidityDetailEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineBillOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LePinPaySuccessActivity extends BaseLepinActivity {


    @BindView(R.id.look_order)
    TextView lookOrder;
    @BindView(R.id.package_ready)
    TextView packageReady;

    /**
     * Set only in initParms. init and onViewClicked call methods on it without a null check, so a
     * launch without the "paySuccessEntity" extra fails when the view is built.
     */
    private PaySuccessEntity paySuccessEntity;
    @Inject
    LePinPrestener driverPrestener;

    public LePinPaySuccessActivity() {
    }

    /**
     * Stores the entity under the key "paySuccessEntity", which initParms reads back with
     * getSerializable, so the two keys must change together.
     */
    public static void start(Context context, PaySuccessEntity paySuccessEntity) {
        Intent intent = new Intent(context, LePinPaySuccessActivity.class);
        intent.putExtra("paySuccessEntity", paySuccessEntity);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        paySuccessEntity = (PaySuccessEntity) parms.getSerializable("paySuccessEntity");

    }

    @Override
    public void config(Bundle savedInstanceState) {

        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    /**
     * 设置布局id
     * returns      layout id
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_paysuccess;

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 设置title内容
     * returns       title
     */
    @Override
    public String setBannerTitle() {
        // The visible title comes from titleBar.setTitle in init, not from this value.
        return "";
    }

    @Override
    public void init() {
        super.init();
        titleBar.setTitle(getString(R.string.tit_pay_succeed));
        titleBar.addBlackBackImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three steps (post the refresh event, close the earlier payment screens,
                // finish) also run in onViewClicked and onKeyDown, so a change to one exit path
                // should be made to all three.
                EventBus.getDefault().post(new RefreshCommidityDetailEvent());
                ((MyApplication) getApplication()).closeBeforePayClass();
                ((MyApplication) getApplication()).closeConfirmPayClass();
                finish();
            }
        });
        // Compares the enum's toString against the stored string. A null or unknown submit type
        // makes equals false, so package_ready is hidden.
        if (OrderCommitTypeEnum.ON_LINE_ORDER.toString().equals(paySuccessEntity.getSubmitOrderType())) {
            packageReady.setVisibility(View.VISIBLE);
        } else {
            packageReady.setVisibility(View.GONE);
        }
    }


    /**
     * Routing by submit type. ON_LINE_ORDER with group purchase opens LePinJoinStateActivity with
     * the commodity and group codes. ON_LINE_ORDER without group purchase opens
     * LePinOrderDetailActivity with the order codes. LOCAL_ORDER opens the offline bill detail.
     * Any other value, null included, opens LePinOfflineOrderDetailActivity.
     */
    @OnClick(R.id.look_order)
    public void onViewClicked() {
        EventBus.getDefault().post(new RefreshCommidityDetailEvent());
        ((MyApplication) getApplication()).closeBeforePayClass();
        ((MyApplication) getApplication()).closeConfirmPayClass();

        if (OrderCommitTypeEnum.ON_LINE_ORDER.toString().equals(paySuccessEntity.getSubmitOrderType())) {
            if (paySuccessEntity.isGroupPurchase()) {
                LePinJoinStateActivity.start(this,paySuccessEntity.getCommodityCode(),paySuccessEntity.getGroupCode());
            } else {
                LePinOrderDetailActivity.start(this, paySuccessEntity.getOrderCodes());
            }
        } else {
            if (OrderCommitTypeEnum.LOCAL_ORDER.toString().equals(paySuccessEntity.getSubmitOrderType())) {
                LePinOfflineBillOrderDetailActivity.start(this, paySuccessEntity.getOrderCodes());
            } else {
                LePinOfflineOrderDetailActivity.start(this, paySuccessEntity.getOrderCodes());
            }
        }
        // Finishing after starting the detail screen means going back from that screen does not
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, runs the same refresh-and-close steps as the other exits. The method returns
        // false for every key code, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RefreshCommidityDetailEvent());
            ((MyApplication) getApplication()).closeBeforePayClass();
            ((MyApplication) getApplication()).closeConfirmPayClass();
            finish();
        }
        return false;
    }
}
