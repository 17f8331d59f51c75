/*
 * Lets the driver cancel an order and shows the cancellation charge first. init wires the buttons
 * and reads the order code, finishing when it is empty; doBusiness then asks the presenter for the
 * charge with the current cancel type. getCanncelPrices fills in the charge text and reveals the
 * layout, while an error shows a retry button that repeats the request. Confirming calls
 * onCanncelOrder; on success an event is posted for the order and the screen closes.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCanncelOrderPresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriverCanncelOrderView;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TradeOrderEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class OrdersCanncelActivity extends BaseDriverActivity implements View.OnClickListener, DriverCanncelOrderView {
    /**
     * Extra key shared by launch and init; OrdersWaitingActivity also passes the order code
     * through launch.
     */
    private static final String ORDER_CODE = "ORDER_CODE";


    @BindView(R.id.text1)
    TextView tv_responsibility;

    @BindView(R.id.btn_sure)
    Button btn_canncel;

    @BindView(R.id.btn_load)
    Button btn_load;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * The first entry of ConstantUtil.CANNCEL_ORDER_LIST; nothing in this class changes it, so
     * every request sends that value.
     */
    private String type = ConstantUtil.CANNCEL_ORDER_LIST[0];

    private String orderCode;

    public static void launch(Activity context, String orderCode) {
        Intent i = new Intent();
        i.setClass(context, OrdersCanncelActivity.class);
        i.putExtra(ORDER_CODE, orderCode);
        context.startActivity(i);
    }

    @Inject
    DriverCanncelOrderPresenter driverCanncelOrderPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_canncel_order;
    }

    @Override
    public void doBusiness() {
        loadPrices();
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Must follow inject so the presenter is non-null when handed to setPresenter.
        setPresenter(driverCanncelOrderPresenter, this);
    }

    @Override
    public void init() {
        super.init();
        tv_rule.setOnClickListener(this);
        tv_responsibility.setOnClickListener(this);
        btn_canncel.setOnClickListener(this);
        btn_load.setOnClickListener(this);
        orderCode = getIntent().getStringExtra(ORDER_CODE);
        // finish() only schedules the close, so the rest of the lifecycle can still run with an
        // empty order code.
        if (TextUtils.isEmpty(orderCode)) {
            ToolToast.show(this, getString(R.string.order_num_error), Toast.LENGTH_LONG);
            finish();
        }
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_order_waiting_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows a loading state that stays until onCanncelFail or onCanncelSuccse calls
            // dismiss.
            case R.id.btn_sure:

                showLoading(getString(R.string.is_cancle_order_wait));
                driverCanncelOrderPresenter.onCanncelOrder(type, orderCode);
                break;

            case R.id.tv_rule:
                WebViewActivity.start(mContext, getString(R.string.driver_cancle_rules), ConstantUtil.DRIVER_CANCELS_RULES, "");
                break;

            case R.id.btn_load:
                loadPrices();
                break;

            default:
                break;
        }
    }

    private void loadPrices() {
        showLoading(getResources().getString(R.string.pregesss_toast));
        driverCanncelOrderPresenter.getCanncelOrderPrices(type, orderCode);
    }

    @Override
    public void onCanncelFail(String msg) {
        dismiss();
    }

    @Override
    public void onCanncelSuccse() {
        // Posts a TradeOrderEvent tagged "CANCEL_ORDER" with this order code, so EventBus
        // subscribers learn of the cancellation before the screen closes.
        EventBus.getDefault().post(new TradeOrderEvent(orderCode, "CANCEL_ORDER"));
        dismiss();
        finish();
    }

    @Override
    public void getCanncelPrices(float price) {
        SpannableString spannableString;
        // A zero or negative charge uses the no-charge text.
        if (price > 0) {
            spannableString = new SpannableString(getString(R.string.cancle_has_duty, String.valueOf(price)));
            // The span offsets assume where the format string puts its words and the price: 4 to 6
            // is one fixed range, and the second starts at 10 and runs the price's length; for
            // 12.5 that is "12.5", so 10 to 14.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 10, (10 + String.valueOf(price).length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_responsibility.setText(spannableString);
        } else {
            spannableString = new SpannableString(getString(R.string.cancle_without_duty));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_responsibility.setText(spannableString);
        // The layout stays hidden until a price has arrived.
        relative.setVisibility(View.VISIBLE);
        dismiss();
    }

    @Override
    public void getCanncelPricesError(String msg) {
        dismiss();
        // Reveals the retry button, whose click calls loadPrices again with the same type and
        // order code.
        btn_load.setVisibility(View.VISIBLE);
    }
}
