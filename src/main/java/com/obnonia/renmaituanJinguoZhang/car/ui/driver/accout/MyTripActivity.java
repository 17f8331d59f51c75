/*
 * Lists the driver's trip orders page by page and routes taps on them by order status. The
 * pull-to-refresh container drives paging: refresh resets page to 1, and load-more advances it
 * while it is below the server's page total. getData() fetches countLimit orders for the current
 * page, clearing the list first only on page 1. Taps arrive through ClickCallback with an action
 * string and open a cancelled-order view, return to the driver home, urge payment, open order
 * details, or fetch fees before opening the driver order screen. The last tapped position is kept
 * so a later rating event updates that row.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.TripAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CancledOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderEnum;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderListEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CancledOrderActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriverOrdersDetailsActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToDriverHomeEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 司机端的行程
 */
public class MyTripActivity extends BaseDriverActivity implements SpringView.OnFreshListener, ClickCallback {

    @BindView(R.id.home_sv)
    SpringView home_sv;
    @BindView(R.id.listView_myTrip)
    ListView listView_myTrip;
    @BindView(R.id.iv_emptyview)
    RelativeLayout iv_emptyview;
    @Inject
    DriverPrestener driverPrestener;

    TripAdapter tripAdapter;

    /**
     * One-based page sent with each request; load-more raises it, refresh resets it, and a failed
     * load steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int countLimit = 10;
    /**
     * Page total from the last non-empty reply; stays 0 until one arrives, so load-more stops at
     * once before then.
     */
    private int pageTotal;

    private ToolLoadView helper;
    /**
     * Filled in ItemClick before the fee request so getOrderFeeInfo's callback can pass it on;
     * holds only the most recent launchPay tap.
     */
    private TradeOrderEntity tradeOrderEntity;
    /**
     * Last tapped row, read later by updateState.
     */
    private int clickItem;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyTripActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }


    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_trip;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driverTrips);
    }

    @Override
    public void init() {
        super.init();
        // Replaces the list made at the field declaration; the adapter receives this instance, and
        // all later code changes that same object.
        tradeOrderList = new ArrayList<>();
        tripAdapter = new TripAdapter(this, tradeOrderList, this);
        listView_myTrip.setEmptyView(iv_emptyview);
        // Routes pull-down to onSpringRefresh and pull-up to onSpringLoadmore.
        home_sv.setListener(this);
        home_sv.setHeader(new DefaultHeader(this));
        home_sv.setFooter(new DefaultFooter(this));
        home_sv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(home_sv);
        listView_myTrip.setAdapter(tripAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    List<OrderListEntity.TradeOrdersBean> tradeOrderList = new ArrayList<>();

    private void getData() {
        driverPrestener.getMyTirp(new NetCallback<OrderListEntity>() {
            @Override
            public void onSuccess(OrderListEntity orderListEntity) {
                // Stops the header or footer animation whatever the reply holds.
                home_sv.onFinishFreshAndLoad();
                // A null reply or zero total pages shows a no-data toast; current rows, page and
                // pageTotal are left as they were.
                if (orderListEntity == null || orderListEntity.getTotalPage() == 0) {
                    ToolToast.showShort(MyTripActivity.this, MyTripActivity.this.getString(R.string.no_data_msg));
                } else {
                    // Only the first page replaces the rows; later pages append, so refresh shows
                    // a fresh list and load-more extends it.
                    if (page == 1) {
                        tradeOrderList.clear();
                    }
                    pageTotal = orderListEntity.getTotalPage();
                    List<OrderListEntity.TradeOrdersBean> tradeOrders = orderListEntity.getTradeOrders();
                    if (tradeOrders != null && tradeOrders.size() > 0) {
                        tradeOrderList.addAll(tradeOrders);
                    }
                }
                tripAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                home_sv.onFinishFreshAndLoad();
                // Undoes the load-more increment so the next pull asks for the same page; if
                // moving from page 2 to 3 fails, page goes back to 2 and the next load-more
                // requests 3 again. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        }, countLimit, page);
    }

    @Override
    public void onSpringRefresh() {
        page = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSpringLoadmore() {
        // With pageTotal 3, a pull at page 2 loads page 3; at page 3 the footer is stopped and a
        // no-more-data toast shows.
        if (page < pageTotal) {
            page++;
            getData();
        } else {
            home_sv.onFinishFreshAndLoad();
            ToolToast.showShort(this, getString(R.string.toast_no_more_data));
        }
    }

    @Override
    public void ItemClick(String click, int item) {
        // Saved before the status branches so a later rating event applies to this row.
        clickItem = item;
        OrderListEntity.TradeOrdersBean orderBean = tradeOrderList.get(item);
        if ("itemClick".equals(click)) {
            // The order status arrives as a string and is compared with each enum constant's
            // toString.
            if (CarOrderEnum.CANCEL_ORDER.toString().equals(orderBean.getOrderStatus())) {
                CancledOrderEntity cancledOrderEntity = new CancledOrderEntity();
                cancledOrderEntity.setHeadAvator(orderBean.getPassengerHead());
                cancledOrderEntity.setPhone(orderBean.getUserMobile());
                cancledOrderEntity.setStartAddress(orderBean.getStartAddress());
                cancledOrderEntity.setEndAddress(orderBean.getEndAddress());
                cancledOrderEntity.setCanclePeople(orderBean.getCancelPeople());
                CancledOrderActivity.start(this, cancledOrderEntity);
            } else if (CarOrderEnum.IS_RECEIVED.toString().equals(orderBean.getOrderStatus())) {
                ((MyApplication) getApplication()).closeDriverIntent();
                // The received, arrived and in-service statuses all close the driver screens
                // through the application and then post this event.
                EventBus.getDefault().post(new ToDriverHomeEvent());
            } else if (CarOrderEnum.DRIVER_ARRIVAL.toString().equals(orderBean.getOrderStatus())) {
                ((MyApplication) getApplication()).closeDriverIntent();
                EventBus.getDefault().post(new ToDriverHomeEvent());
            } else if (CarOrderEnum.IN_SERVICE.toString().equals(orderBean.getOrderStatus())) {
                ((MyApplication) getApplication()).closeDriverIntent();
                EventBus.getDefault().post(new ToDriverHomeEvent());
            } else if (CarOrderEnum.IS_FINISHED.toString().equals(orderBean.getOrderStatus())) {
                // A finished, unpaid order sends a payment reminder only when isInitiatePayment is
                // true and otherwise does nothing; any other pay status opens the detail screen
                // with the bean under "entity".
                if (orderBean.getPayStatus().equals("UN_PAY")) {
                    if (orderBean.isInitiatePayment()) {
                        urgePay(orderBean.getCode());
                    }
                } else {
                    Intent intent = new Intent(this, UserOrdersDetailsActivity.class);
                    intent.putExtra("entity", orderBean);
                    startActivity(intent);
                }
            }
        } else if ("UrgePay".equals(click)) {
            // The UrgePay action sends a reminder regardless of order status.
            urgePay(orderBean.getCode());
        } else if ("launchPay".equals(click)) {
            // Copies the fields the driver order screen needs; that screen opens only if the fee
            // request below succeeds.
            tradeOrderEntity = new TradeOrderEntity();
            tradeOrderEntity.setCode(orderBean.getCode());
            tradeOrderEntity.setStartAddress(orderBean.getStartAddress());
            tradeOrderEntity.setEndAddress(orderBean.getEndAddress());
            tradeOrderEntity.setAmount(orderBean.getAmount());
            tradeOrderEntity.setPassengerHead(orderBean.getPassengerHead());
            tradeOrderEntity.setUserId(orderBean.getUserId());
            getOrderFeeInfo(orderBean.getCode());
        }
    }

    private void urgePay(String orderCode) {
        driverPrestener.urgePay(orderCode, new NetCallback<String>() {
            @Override
            public void onSuccess(String str) {
                // Only success gives feedback; a failed reminder is silent.
                ToolToast.showShort(MyTripActivity.this, getResources().getString(R.string.urgePaySucc));
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    private void getOrderFeeInfo(String code) {
        driverPrestener.getOrderFeeDetail(new NetCallback<BudgetCost>() {
            @Override
            public void onSuccess(BudgetCost budgetCost) {
                DriverOrdersDetailsActivity.launch(MyTripActivity.this, tradeOrderEntity, budgetCost);
            }

            @Override
            public void onFail(String msg) {
            }
        }, code);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateState(TripOrderEntity mTripOrderEntity) {
        // Only state 1 is handled; other states are ignored.
        switch (mTripOrderEntity.getState()) {
            case 1:
                // 更新乘客评分，之后更新界面
                tradeOrderList.get(clickItem).setPassengerEvaluate((int) Float.parseFloat(mTripOrderEntity.getContent()));
                // Hands the updated list back to the adapter so the row redraws.
                tripAdapter.setData(tradeOrderList);
                break;
        }
    }
}
