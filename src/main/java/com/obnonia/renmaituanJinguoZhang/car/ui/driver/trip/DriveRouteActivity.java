/*
 * Runs the driver's screen for one accepted ride order: it shows passenger and address details,
 * moves the order through IS_RECEIVED, DRIVER_ARRIVAL and IN_SERVICE through the presenter, and
 * runs AMap turn-by-turn navigation to the pickup or destination point. The order state lives in
 * the OrderManager singleton, which onCreate fills from the intent's TradeOrderEntity;
 * refreshState reads that state to relabel the action button, and onClick reads it to pick the
 * next presenter request. Navigation runs as a chain of callbacks: initMapView registers this
 * activity as the AMapNavi listener, onInitNaviSuccess and naviSwitch call searchRouteResult,
 * onCalculateRouteSuccess starts guidance, and onNaviInfoUpdate feeds refreshDistance. EventBus
 * subscribers handle cancellation, the finish event, chat alerts and the timer ticks that refresh
 * the fare or waiting time.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.TTSController;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriveRoutePresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriveRouteView;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CancelOrderEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.EventTimeTicker;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RongYunPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TradeOrderEvent;
import com.obnonia.renmaituanJinguoZhang.util.DateUtil;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.TimeTickerUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.UpdateLocationManager;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.ScreenUtils;
import com.obnonia.renmaituanJinguoZhang.widget.fancybutton.FancyButton;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机开启导航页面
 */
public class DriveRouteActivity extends Activity implements DriveRouteView, AMapNaviListener, AMapNaviViewListener {
    /**
     * Intent extra key for the serialized order; launch writes it and onCreate reads it back.
     */
    public static String TRADE_ORDER_ENTITY = "TRADE_ORDER_ENTITY";
    /**
     * Start and end lists are reused by every searchRouteResult call, which clears them and adds
     * exactly one point to each before asking AMapNavi for a route.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected AMapNavi mAMapNavi;
    protected AMapNaviView mAMapNaviView;
    protected AMapNaviViewOptions options;
    /**
     * Waypoints passed unchanged as the via-points argument of calculateDriveRoute.
     */
    protected List<NaviLatLng> mWayPointList;
    private DriveRoutePresenter mPresenter;
    private TradeOrderEntity tradeOrderEntity;
    private View lyUserInfo, lyOrdersData;
    private SimpleDraweeView ivUserPic;
    private FancyButton btnNext;
    private TextView tvDestination, tvStart, tvAddress, tvUserPhone, tvCost, tvTitle,
                tvCarStatusMsg, tvPrompt, btnCancelOrder, tvDistanceAndTime;
    private ImageView ivHintIcon;

    private View lyNaviData;

    /**
     * Set by the route success and failure callbacks; onBackPressed blocks leaving only after a
     * route has been calculated.
     */
    private boolean isCalculateRouteSuccess;

    private NaviLatLng mEndLatlng;
    private NaviLatLng mStartLatlng;
    /**
     * True while the navigation panel is open; voice prompts, reroute announcements and the
     * per-step road and icon updates in refreshDistance only happen when it is set.
     */
    private boolean isNavi = false;
    private TextView tvCurStepRetainDistance, tvRoadName;
    private TextView tvNaviDistance, tvNaviTime;

    /**
     * Re-enables the action button. Every branch of refreshState disables it and posts message 200
     * with a 2 second delay, so a tap cannot reach the next state's request until 2 seconds after
     * the state change.
     */
    Handler routehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 200:
                    btnNext.setBackgroundColor(getResources().getColor(R.color.yellow_title_color));
                    btnNext.setClickable(true);
                    break;

            }
        }
    };

    /**
     * Opens this screen for the given order, which is passed as a Serializable extra under
     * TRADE_ORDER_ENTITY.
     */
    public static void launch(Activity context, TradeOrderEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, DriveRouteActivity.class);
        intent.putExtra(TRADE_ORDER_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_title_color), 0);
        ScreenUtils.keepBright(this);
        // Registration happens before the order is validated, so the early-finish paths below rely
        // on onDestroy's isRegistered check to unregister.
        EventBus.getDefault().register(this);
        setContentView(R.layout.avtivity_pick_up_passenger);
        setTradeOrderEntity((TradeOrderEntity) getIntent().getSerializableExtra(TRADE_ORDER_ENTITY));
        // Without an order there is nothing to show or navigate to, so the screen closes before
        // the map or presenter is created; onDestroy then skips the navigation teardown because
        // mAMapNaviView is still null.
        if (tradeOrderEntity == null) {
            showToast(getString(R.string.order_info_error_msg));
            finish();
            return;
        }

        // Must follow setContentView because it looks up the mMapView view.
        initMapView(savedInstanceState);
        mPresenter = new DriveRoutePresenter(this);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvDistanceAndTime = (TextView) findViewById(R.id.tvDistanceAndTime);
        tvPrompt = (TextView) findViewById(R.id.tvPrompt);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvCost = (TextView) findViewById(R.id.tvCost);
        tvCarStatusMsg = (TextView) findViewById(R.id.tvCarStatusMsg);
        tvStart = (TextView) findViewById(R.id.tvStart);
        tvDestination = (TextView) findViewById(R.id.tvDestination);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnCancelOrder = (TextView) findViewById(R.id.btnCancelOrder);
        tvCurStepRetainDistance = (TextView) findViewById(R.id.tvCurStepRetainDistance);
        tvRoadName = (TextView) findViewById(R.id.tvRoadName);
        tvNaviDistance = (TextView) findViewById(R.id.tvNaviDistance);
        tvNaviTime = (TextView) findViewById(R.id.tvNaviTime);
        lyUserInfo = findViewById(R.id.lyUserInfo);
        lyNaviData = findViewById(R.id.lyNaviData);
        lyOrdersData = findViewById(R.id.lyOrdersData);
        ivUserPic = (SimpleDraweeView) findViewById(R.id.ivUserPic);
        btnNext = (FancyButton) findViewById(R.id.btnNext);
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tradeOrderEntity != null && !StringUtils.isEmptyString(tradeOrderEntity.getCode()))
                    OrdersWaitingActivity.launch(DriveRouteActivity.this, tradeOrderEntity.getCode());
            }
        });
        ivHintIcon = (ImageView) findViewById(R.id.ivHintIcon);

        // Destination and pickup points are built once from the order; navigation targets
        // mStartLatlng until the order is IN_SERVICE and mEndLatlng after that.
        mEndLatlng = new NaviLatLng(Double.valueOf(tradeOrderEntity.getEndLat()), Double.valueOf(tradeOrderEntity.getEndLng()));
        mStartLatlng = new NaviLatLng(Double.valueOf(tradeOrderEntity.getStartLat()), Double.valueOf(tradeOrderEntity.getStartLng()));
        // Later route searches read the cached location without a null check, so the screen closes
        // here if no GPS fix is cached yet.
        if (App.app.getSingleLocation() == null) {
            showToast(getString(R.string.get_gps_fail));
            finish();
            return;
        }

        // OrderManager must hold this order before updateUI, because refreshState and every button
        // handler read the state from it.
        OrderManager.getInstamnce().init(tradeOrderEntity);
        if (!UpdateLocationManager.getInstance().isUpdateLocation())
            UpdateLocationManager.getInstance().setUpdateLocation(true);
        // Fills the static views and the state-dependent button and prompt.
        updateUI();

    }

    /**
     * 初始化AMapNaviView
     **/
    private void initMapView(@Nullable Bundle savedInstanceState) {
        // Gets the shared AMapNavi instance and registers this activity so route and guidance
        // callbacks arrive here. The emulator speed only matters when onCalculateRouteSuccess
        // picks emulator mode.
        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setEmulatorNaviSpeed(100);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.mMapView);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // The options object is changed and then written back with setViewOptions so that the
        // hidden default layout and the hidden crossing zoom take effect.
        options = mAMapNaviView.getViewOptions();
        // 不显示导航界面默认布局
        options.setLayoutVisible(false);
        // 不显示路口放大图
        options.setCrossDisplayShow(false);
        mAMapNaviView.setViewOptions(options);
    }

    @Override
    public void shoewLoading(String msg) {
        ToolSweetDialog.showProgressDG(this, msg);
    }

    @Override
    public void hideLoading() {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void showToast(String text) {
        ToolToast.showShort(App.app, text);
    }

    /**
     * Order code and track come from OrderManager rather than the intent entity, so they follow
     * whatever order was last passed to OrderManager.init.
     */
    @Override
    public String getOrderCode() {
        return OrderManager.getInstamnce().getOrderCode();
    }

    @Override
    public OrderTrack getOrderTrack() {
        return OrderManager.getInstamnce().getOrderInfo();
    }

    @Override
    public void setTradeOrderEntity(TradeOrderEntity orderEntity) {
        this.tradeOrderEntity = orderEntity;
    }

    /**
     * Presenter callback after the arrival request; the state is set before refreshState so the
     * button switches to the start-service label.
     */
    @Override
    public void driverArrival() {
        OrderManager.getInstamnce().setOrderState("DRIVER_ARRIVAL");
        refreshState();
        TTSController.getInstance().play(getString(R.string.arrive_wait_passenger), true, false);
    }

    /**
     * Presenter callback once the passenger is on board: the cancel button is hidden, the route is
     * recomputed from the current location to the destination, and trip tracking starts, which the
     * fare shown by refreshCtost is based on.
     */
    @Override
    public void startService() {
        btnCancelOrder.setVisibility(View.GONE);
        AMapLocationGetEntity location = App.app.getSingleLocation();
        searchRouteResult(new NaviLatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())), mEndLatlng, true);
        OrderManager.getInstamnce().startTrack();
        refreshState();
        TTSController.getInstance().play(getString(R.string.received_passenger_driving), true, false);
    }

    /**
     * Unregistering before posting IS_FINISHED keeps this activity's own tradeOrderEvent handler
     * from receiving that event and sending a second finish request; tracking stops before the
     * detail screen opens.
     */
    @Override
    public void orderFinished(BudgetCost budgetCost) {
        OrderManager.getInstamnce().stopTrack();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new TradeOrderEvent(tradeOrderEntity.getCode(), "IS_FINISHED"));
        DriverOrdersDetailsActivity.launch(this, tradeOrderEntity, budgetCost);
        TTSController.getInstance().play(getString(R.string.arrived_passengers_fee), true, false);
        finish();
    }

    @Override
    public void setHintIcon(int icon) {
        ivHintIcon.setBackgroundResource(icon);
    }

    /**
     * Fills the passenger photo, the addresses and the phone tail from the order entity, then
     * applies the state-dependent UI.
     */
    @Override
    public void updateUI() {
        if (!StringUtils.isEmptyString(tradeOrderEntity.getPassengerHead())) {
            ToolFresco.frescoDisplayImage(ivUserPic, CommonUrl.BASEIMGURL + tradeOrderEntity.getPassengerHead());
        }
        if (!StringUtils.isEmptyString(tradeOrderEntity.getStartAddress()))
            tvStart.setText(tradeOrderEntity.getStartAddress());

        if (!StringUtils.isEmptyString(tradeOrderEntity.getEndAddress()))
            tvDestination.setText(tradeOrderEntity.getEndAddress());

        if (tradeOrderEntity.getOrderStatus().equals("IN_SERVICE"))
            btnCancelOrder.setVisibility(View.GONE);
        // Shows only the last four digits, and only when the number is longer than four
        // characters; for example, "13812345678" shows "5678" after the tail-number label.
        if (!TextUtils.isEmpty(tradeOrderEntity.getUserMobile()) && tradeOrderEntity.getUserMobile().length() > 4)
            tvUserPhone.setText(getString(R.string.tail_number) + tradeOrderEntity.getUserMobile().substring(tradeOrderEntity.getUserMobile().length() - 4));
        refreshState();
    }

    /**
     * Prefixes the address with the go label and colors the range from 1 to address.length() + 1,
     * which covers exactly the address when the prefix is one character; a 5 character address is
     * colored over [1, 6).
     */
    private SpannableString getAddressText(String address) {
        SpannableString spannableString = new SpannableString(getString(R.string.go) + address);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 1, address.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Colors everything from index 16 to the end of the string, that is, the part after the first
     * 16 characters, which ends with the appended time.
     */
    private SpannableString getEndAddressText(String time) {

        SpannableString spannableString = new SpannableString(getString(R.string.arrive_place_wait) + time);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 16, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Colors time.length() characters starting at index 2 of the formatted string, where the
     * format places the time.
     */
    private SpannableString getBespeakTime(String time) {

        SpannableString spannableString = new SpannableString(getString(R.string.arrive_place_time, time));

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_title_color)), 2, time.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Called on each order-track timer tick. In service it shows the running fare rounded to 2
     * digits; while waiting at pickup it shows the wait time, where getWaitTime() is in
     * milliseconds, so 125000 becomes 125 seconds before formatting.
     */
    private void refreshCtost() {
        if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE"))
            tvCost.setText(getString(R.string.car_fee, "" + StringUtils.getDigit(OrderManager.getInstamnce().calculationCost(), 2)));
        if (OrderManager.getInstamnce().getOrderState().equals("DRIVER_ARRIVAL")) {
            String time = AMapUtil.getTimeHHMMSS((int) OrderManager.getInstamnce().getWaitTime() / 1000);
            tvPrompt.setText(getEndAddressText(time));
        }
    }


    /**
     * Sets the button label, prompt, title and address for the current order state. Each branch
     * greys out and disables the button and schedules the 2 second re-enable through routehandler.
     */
    private void refreshState() {

        if (OrderManager.getInstamnce().getOrderState().equals("IS_RECEIVED")) {
            btnNext.setText(getString(R.string.reach_agreement_place));
            btnNext.setBackgroundColor(getResources().getColor(R.color.gray_light_color));
            btnNext.setClickable(false);
            routehandler.sendEmptyMessageDelayed(200, 2 * 1000);
            // A scheduled order shows its booked pickup time, while an immediate order shows a
            // generic hurry-to-pickup prompt.
            if (tradeOrderEntity.isBespeak())
                tvPrompt.setText(getBespeakTime(DateUtil.getFormatedDataMDHMTts(tradeOrderEntity.getUseCarTime())));
            else
                tvPrompt.setText(R.string.quick_passenger_point);
            tvAddress.setText(getAddressText(tradeOrderEntity.getStartAddress()));
            tvTitle.setText(R.string.pick_up_passengers);// 正在接乘客


        } else if (OrderManager.getInstamnce().getOrderState().equals("DRIVER_ARRIVAL")) {

            btnNext.setText(getString(R.string.received_passenger_fee));
            btnNext.setBackgroundColor(getResources().getColor(R.color.gray_light_color));
            btnNext.setClickable(false);
            routehandler.sendEmptyMessageDelayed(200, 2 * 1000);
            tvPrompt.setText(R.string.arrive_wait_passenger);
            tvTitle.setText(R.string.passenger_wait);
            tvAddress.setText(getAddressText(tradeOrderEntity.getStartAddress()));

        } else if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE")) {
            tvCost.setVisibility(View.VISIBLE);
            btnNext.setText(getString(R.string.reached_destination));
            btnNext.setBackgroundColor(getResources().getColor(R.color.gray_light_color));
            btnNext.setClickable(false);
            routehandler.sendEmptyMessageDelayed(200, 2 * 1000);
            tvPrompt.setText(R.string.passenger_fasten_seat);
            tvTitle.setText(R.string.on_the_road); // 行驶中
            // Once the passenger is on board, the address line shows the destination instead of
            // the pickup point and the passenger card is hidden.
            tvAddress.setText(getAddressText(tradeOrderEntity.getEndAddress()));
            lyUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The action button advances by state: IS_RECEIVED sends the arrival request, DRIVER_ARRIVAL
     * sends the start-service request, and IN_SERVICE asks for confirmation before the finish
     * request. The presenter's callbacks, not this method, change the state.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                if (OrderManager.getInstamnce().getOrderState().equals("IS_RECEIVED")) {
                    mPresenter.sendDriverArrival();
                } else if (OrderManager.getInstamnce().getOrderState().equals("DRIVER_ARRIVAL")) {
                    mPresenter.sendStartService();
                } else if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE")) {
                    shoowOrderFinishedDialog();
                }
                break;
            case R.id.lvCloseNavi:
                naviSwitch(false);
                break;
            case R.id.lvOpenNavi:
                naviSwitch(true);
                break;

            case R.id.ivPhone:
                // The call is placed only after the driver confirms a dialog showing the full
                // passenger number.
                ToolSweetDialog.showAllClickDG(this, getString(R.string.call_phone), getString(R.string.confirmation_call) + tradeOrderEntity.getUserMobile() + "？", getString(R.string.confirm), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        ToolPhone.callPhone(tradeOrderEntity.getUserMobile(), DriveRouteActivity.this);
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                break;
            case R.id.ivMsg:
                if (ToolValidate.isNotEmpty(tradeOrderEntity.getUserMobile())) {
                    // Opening the chat clears the unread indicator that refreshMsgData shows.
                    if (tvCarStatusMsg.isShown()) tvCarStatusMsg.setVisibility(View.GONE);
                    // 跳转融云进行聊天
                    RongIM.getInstance().startPrivateChat(this, tradeOrderEntity.getUserMobile(), getString(R.string.passenger_chat));
                }
                break;
        }
    }

    /**
     * Opening sets isNavi before the route search so the voice and step updates from the new route
     * are shown, and targets the pickup or destination depending on whether the order is
     * IN_SERVICE. Closing only swaps the panels back and clears isNavi; guidance callbacks still
     * arrive, but their voice and step output is suppressed.
     */
    private void naviSwitch(boolean isOpen) {
        if (isOpen) {
            isNavi = isOpen;
            AMapLocationGetEntity location = App.app.getSingleLocation();
            if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE")) {
                searchRouteResult(new NaviLatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())), mEndLatlng, true);
            } else {
                searchRouteResult(new NaviLatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())), mStartLatlng, true);
            }
            lyNaviData.setVisibility(View.VISIBLE);
            lyOrdersData.setVisibility(View.GONE);
            TTSController.getInstance().play(getString(R.string.start_navigation), false, true); // 启动导航
        } else {
            lyNaviData.setVisibility(View.GONE);
            lyOrdersData.setVisibility(View.VISIBLE);
            TTSController.getInstance().play(getString(R.string.navigation_turn_off), false, true); // 关闭导航
            isNavi = isOpen;
        }
    }

    private void shoowOrderFinishedDialog() {
        ToolSweetDialog.showAllClickDG(this, getString(R.string.warm_prompt),
                getString(R.string.finish_fee), getString(R.string.confirm),
                getString(R.string.cancel),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // 点击完成订单
                        sweetAlertDialog.dismissWithAnimation();
                        mPresenter.sendOrderFinished();
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
        );
    }

    /**
     * Asks AMapNavi for a driving route and returns at once; the result arrives later through
     * onCalculateRouteSuccess or onCalculateRouteFailure, which also dismiss the loading dialog
     * shown here when isRefreshMap is true.
     */
    public void searchRouteResult(NaviLatLng startPoint, NaviLatLng endPoint, boolean isRefreshMap) {
        if (startPoint == null) {
            showToast(getString(R.string.please_gps_wait));
            return;
        } else {
            if (endPoint == null) {
                showToast(getString(R.string.finish_not_set));
                return;
            }
            if (isRefreshMap) {
                shoewLoading(getString(R.string.is_plan_route));
            }
        }
        sList.clear();
        eList.clear();
        sList.add(startPoint);
        eList.add(endPoint);
        // Strategy 0 is used if strategyConvert throws; otherwise the strategy comes from the
        // first flag being true and the rest false.
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    /**
     * Stores the formatted remaining time and distance in OrderManager and writes them to both the
     * navigation panel and the order panel, so both stay current whichever one is visible.
     */
    private void refreshDistance(NaviInfo naviinfo) {
        OrderManager.getInstamnce().setTimeleft(ToolDate.getFormatedTimeTwoValueEng(naviinfo.getPathRetainTime()));
        OrderManager.getInstamnce().setDistanceleft(AMapUtil.getFriendlyLength(naviinfo.getPathRetainDistance()));
        tvNaviTime.setText(ToolDate.getFormatedTimeTwoValueEng(naviinfo.getPathRetainTime()));
        tvNaviDistance.setText(getString(R.string.surplus) + AMapUtil.getFriendlyLength(naviinfo.getPathRetainDistance()));
        tvDistanceAndTime.setText(getString(R.string.surplus) + AMapUtil.getFriendlyLength(naviinfo.getPathRetainDistance()) + " " + ToolDate.getFormatedTimeTwoValueEng(naviinfo.getPathRetainTime()));

        if (isNavi) {
            tvCurStepRetainDistance.setText(AMapUtil.getFriendlyLength(naviinfo.getCurStepRetainDistance()));
            tvRoadName.setText("" + naviinfo.getNextRoadName());
            // The presenter maps the maneuver icon type to a drawable and calls back setHintIcon.
            mPresenter.getHintIcon(naviinfo.getIconType());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    public void onBackPressed() {
        if (isCalculateRouteSuccess && OrderManager.getInstamnce().getOrderInfo() != null) { // 算路成功后才拦截返回事件
            if (OrderManager.getInstamnce().getOrderInfo().bespeak && OrderManager.getInstamnce().getOrderState().equals("IS_RECEIVED")) { // 未到达上车点状态 为预约时 允许点击返回
                super.onBackPressed();
            } else
                showToast(getString(R.string.order_is_not_return));// 去接乘客返回提示
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The isRegistered check is needed because orderFinished may already have unregistered.
     * Navigation is stopped and destroyed only when initMapView ran, and the track timer is
     * stopped by its key.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        TimeTickerUtil.getInstace().stopTimer("KEY_ORDER_TRACK_RECORD");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent) {
        if (!tvCarStatusMsg.isShown())
            tvCarStatusMsg.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void tradeOrderEvent(TradeOrderEvent event) {
        if (event.orderState.equals("CANCEL_ORDER")) { // 取消订单
            OrderManager.getInstamnce().cancelOrder();
            showToast(getString(R.string.order_cancled));
            finish();
        } else if (event.orderState.equals("IS_FINISHED")) {
            mPresenter.sendOrderFinished();// 完单请求
        }
    }

    // 其它位置取消订单
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void tradeOrderEvent(CancelOrderEvent event) {
        if (event.orderCode.equals(OrderManager.getInstamnce().getOrderCode())) {
            OrderManager.getInstamnce().cancelOrder();
            ToolSweetDialog.showConfirmClickDG(this, getString(R.string.warm_prompt),
                    getString(R.string.order_passenger_cancle), getString(R.string.confirm), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            DriveRouteActivity.this.finish();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(EventTimeTicker event) {
        if (TimeTickerUtil.getInstace().isTick("KEY_ORDER_TRACK_RECORD")) {
            refreshCtost();
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        AMapLocationGetEntity location = App.app.getSingleLocation();
        if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE")) {
            searchRouteResult(new NaviLatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())), mEndLatlng, true);
        } else {
            searchRouteResult(new NaviLatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())), mStartLatlng, true);
        }
    }

    /**
     * 算路成功回调
     */
    @Override
    public void onCalculateRouteSuccess() {
        // Guidance starts as soon as a route exists, in emulator mode when the KEY_EMULATOR_NAVI
        // preference is set and in GPS mode otherwise.
        isCalculateRouteSuccess = true;
        hideLoading();
        if (PrefManager.getPrefBoolean("KEY_EMULATOR_NAVI")) {
            mAMapNavi.startNavi(AMapNavi.EmulatorNaviMode);
        } else {
            mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
        }
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }


    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Each navigation fix is handed to OrderManager for trip tracking.
        OrderManager.getInstamnce().setNaviLocation(aMapNaviLocation);
    }


    @Override
    public void onGetNavigationText(int i, String s) {
        // Spoken guidance text is played only while the navigation panel is open.
        if (isNavi)
            TTSController.getInstance().play(s, true, false); // 播放导航提示音

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // Clearing the flag lets back navigation leave the screen again until a later route
        // succeeds.
        isCalculateRouteSuccess = false;
        hideLoading();
        Toast.makeText(this, getString(R.string.route_plan_fail), Toast.LENGTH_LONG).show();
        if (isNavi)
            TTSController.getInstance().play(getString(R.string.route_plan_fail), true, false); // 路径规划失败
    }

    @Override
    public void onReCalculateRouteForYaw() {
        if (isNavi)
            TTSController.getInstance().play(getString(R.string.deviated_from_route_plan), true, false); // 已偏航

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        if (isNavi)
            TTSController.getInstance().play(getString(R.string.congestion_route_plan), true, false); // 前方拥堵，重新规划
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        refreshDistance(naviinfo);
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean isLock) {
        if (!isLock) {
            recoverLockMode();
        }
    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * 3秒后恢复锁地图状态
     */
    private void recoverLockMode() {
        // Posts to a new Handler on the calling thread's looper, so the relock runs on the main
        // thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mAMapNaviView.recoverLockMode();
            }
        }, 3000);
    }
}
