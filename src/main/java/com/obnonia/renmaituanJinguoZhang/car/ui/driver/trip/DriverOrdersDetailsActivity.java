/*
 * Shows the driver the fare breakdown for one order and lets them adjust surcharges and request
 * payment. The trade order and budget cost come in as intent extras; init reads them, fills the
 * total, enables the payment button and sends a work-status update for the car. doBusiness then
 * hands the budget cost to the presenter, which calls back getDriverNormal and getDriverSurcharge
 * to fill the two lists. A surcharge click goes through click to updataPrices, whose new total
 * returns via getDriverTotalPrices. The payment button sends the current surcharge data, and the
 * success or fail callback clears the loading state.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.DriverSurchargeAdapter;
import com.obnonia.renmaituanJinguoZhang.car.adapter.UserNormalPricesAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriverChargeDetailsView;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import io.rong.imkit.RongIM;

import java.util.List;

import javax.inject.Inject;

public class DriverOrdersDetailsActivity extends BaseDriverActivity implements View.OnClickListener, DriverChargeDetailsView, DriverSurchargeAdapter.SurchargeClickListener {


    /**
     * Bound to R.id.list_surcharge, but getDriverNormal fills it with the normal price rows; the
     * surcharge rows go into the view bound to R.id.listview.
     */
    @BindView(R.id.list_surcharge)
    MyListView mMyListNormalPrices;

    @BindView(R.id.listview)
    MyListView mMyListSurchargePrices;

    @BindView(R.id.btn_receivables)
    Button btn_receivables;

    @BindView(R.id.tv_total_prices)
    TextView tv_total_prices;

    /**
     * Intent extra keys; launch writes with them and init reads with them, so both sides must use
     * the same keys.
     */
    private static String TRADE_ORDER = "TRADE_ORDER";
    private static String BUDGET_COST = "BUDGET_COST";

    private UserNormalPricesAdapter<UserNormalPricesEntity> mUserNormalPricesAdapter;
    private DriverSurchargeAdapter mDriverSurchargeAdapter;

    /**
     * Starts from budgetCost.total and is replaced by each total the presenter returns; click
     * passes it back as the base for the next recalculation.
     */
    private double totlePrices = 0.00;

    private TradeOrderEntity tradeOrder;

    private BudgetCost budgetCost;

    /**
     * Set from tradeOrder.getUserId() and used as both the chat target and the number to dial;
     * stays empty when no trade order was passed.
     */
    private String telephone = "";

    /**
     * init reads both extras with getSerializableExtra, so the objects passed here must come back
     * as those types or the casts there fail.
     */
    public static void launch(Activity context, TradeOrderEntity tradeOrder, BudgetCost budgetCost) {
        Intent i = new Intent();
        i.setClass(context, DriverOrdersDetailsActivity.class);
        i.putExtra(TRADE_ORDER, tradeOrder);
        i.putExtra(BUDGET_COST, budgetCost);
        context.startActivity(i);
    }

    @Inject
    DriverChargeDetailsPrestener driverChargeDetailsPrestener;

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_order_details;
    }

    @Override
    public void doBusiness() {
        // Without a budget cost the presenter is never started, so neither list nor the surcharge
        // adapter gets created.
        if (budgetCost != null) {
            driverChargeDetailsPrestener.init(budgetCost);
        }
    }

    @Override
    public void init() {
        super.init();
        tradeOrder = (TradeOrderEntity) getIntent().getSerializableExtra(TRADE_ORDER);
        budgetCost = (BudgetCost) getIntent().getSerializableExtra(BUDGET_COST);

        titleBar.setTitle(getResources().getString(R.string.driver_details_clear_data));

        // Sends the current surcharge rows to the presenter, which relies on getDriverSurcharge
        // having already created mDriverSurchargeAdapter.
        titleBar.addRightTextView(getString(R.string.valuation_rules), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (budgetCost != null) {
                    driverChargeDetailsPrestener.clearSurchargeList(budgetCost, mDriverSurchargeAdapter.getData());
                }
            }
        });
        updateData();
        refreshCloud();
    }

    /**
     * 刷新状态
     */
    private void refreshCloud() {
        if (tradeOrder == null) {
            return;
        }
        // The JSON is built by string concatenation with work_status fixed at "0"; for ytId "a1"
        // it is {"_id":"a1","work_status":"0"}.
        String data = "{\"_id\":\"" + tradeOrder.getYtId() + "\",\"work_status\":\"0\"}";
        // The vehicle type picks which cloud table receives the update; any other type sends
        // nothing.
        if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(tradeOrder.getVehicleType())) {
            driverChargeDetailsPrestener.refreshdriverCar(data, ConstantUtil.CLOUDMAPKEY, ConstantUtil.fastCarTableID);
        } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(tradeOrder.getVehicleType())) {
            driverChargeDetailsPrestener.refreshdriverCar(data, ConstantUtil.CLOUDMAPKEY, ConstantUtil.onlyCarTableID);
        } else if (VehicleTypeEnum.TAXI.toString().equals(tradeOrder.getVehicleType())) {
            driverChargeDetailsPrestener.refreshdriverCar(data, ConstantUtil.CLOUDMAPKEY, ConstantUtil.taxiCarTableID);
        }
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Must follow inject so the presenter handed to setPresenter is already non-null.
        setPresenter(driverChargeDetailsPrestener, this);
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_details_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receivables:
                // The adapter only exists once the presenter has delivered the surcharge list, so
                // an early tap does nothing.
                if (mDriverSurchargeAdapter == null) {
                    break;
                }
                showLoading(getString(R.string.Initiate_pay_wait));
                // updateData attaches this listener only when tradeOrder is non-null, so getCode()
                // has an order to read here.
                driverChargeDetailsPrestener.sendPayment(mDriverSurchargeAdapter.getData(), tradeOrder.getCode());
                break;

            case R.id.image_message:
                RongIM.getInstance().startPrivateChat(mContext, telephone, getString(R.string.chat_in));
                break;

            case R.id.image_telephone:
                ToolPhone.callPhone(telephone, mContext);
                break;

            default:
                break;
        }
    }

    private void updateData() {
        if (tradeOrder != null) {
            telephone = tradeOrder.getUserId();
            btn_receivables.setOnClickListener(this);
            btn_receivables.setVisibility(View.VISIBLE);
        }

        if (budgetCost != null) {
            totlePrices = budgetCost.total;
            // Plain string concatenation uses Java's default double formatting, so 12.0 shows as
            // "12.0" and 12.5 as "12.5".
            tv_total_prices.setText("" + totlePrices);
        }
    }

    /**
     * 获取可清除的附加费
     */
    @Override
    public void getDriverSurcharge(List<DriverSurcharge> list) {
        // A new adapter replaces any earlier one; registering this activity as the listener is
        // what routes row clicks into click().
        mDriverSurchargeAdapter = new DriverSurchargeAdapter(this, list);
        mDriverSurchargeAdapter.setSurchargeClickListener(this);
        mMyListSurchargePrices.setAdapter(mDriverSurchargeAdapter);
    }


    @Override
    public void getDriverNormal(List<UserNormalPricesEntity> list) {
        mUserNormalPricesAdapter = new UserNormalPricesAdapter<UserNormalPricesEntity>(this, list);
        mMyListNormalPrices.setAdapter(mUserNormalPricesAdapter);
    }

    /**
     * 刷新总价
     */
    @Override
    public void getDriverTotalPrices(double totleprices, List<DriverSurcharge> list) {
        this.totlePrices = totleprices;
        // Reuses the adapter from getDriverSurcharge and needs it to exist; the list given here
        // replaces its rows.
        mDriverSurchargeAdapter.bindData(list);
        tv_total_prices.setText("" + totleprices);
    }

    /**
     * 提交更改清除数据失败
     */
    @Override
    public void subTotalPricesDetailsFail(String msg) {
        dismiss();
        // A null or empty message falls back to the generic submit-failed text.
        ToolToast.showShort(mContext, TextUtils.isEmpty(msg) ?
                getString(R.string.submit_fail_re) : msg);
    }

    @Override
    public void subTotalPricesDetailsSuccess() {
        dismiss();
        finish();
    }

    @Override
    public void click(int type, int position) {
        // Passes the running total along with the current rows so each adjustment builds on the
        // result of the previous one.
        driverChargeDetailsPrestener.updataPrices(this.totlePrices, type, position, mDriverSurchargeAdapter.getData());
    }
}
