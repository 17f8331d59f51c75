/*
 * Runs the passenger ride-hailing home screen on top of a map base activity, in two steps. In step
 * 1 the user picks a pickup point (from the screen-centre marker or a POI search), a destination,
 * a departure mode (now, scheduled or meet-aircraft) and a vehicle class. Picking a destination
 * switches to step 2. There, route and weather results come back through onRMTCountMoney and
 * trigger a fare request, and submitting posts the order and hands control to baseMainProcess.
 * Order status changes also come from the launch intent's "Car_Status" extra and from EventBus
 * pushes about the driver. Fields such as carTaxtStep, selectBottomType, cartType, the from/to
 * coordinates, drivePath, weatherlive and feeInfoEntity carry state between clicks, callbacks and
 * network replies.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CreateBespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.MarkerCenterEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarCitySearchActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.PoiNearBySearchActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.Intention;
import com.obnonia.renmaituanJinguoZhang.car.util.OnMarkerCenterListener;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRMTMoneyListener;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.QuXiaoEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshNearbyCarEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowCancleEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.UserOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.XiaXianEvent;
import com.obnonia.renmaituanJinguoZhang.login.ui.InsentPhoneActivity;
import com.obnonia.renmaituanJinguoZhang.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.LinkagePicker;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户主页
 */
public class MainActivity extends BaseUserMainActivity implements View.OnClickListener, OnMarkerCenterListener, OnRMTMoneyListener {

    private static String TAG = MainActivity.class.getSimpleName();
    private TextView mKcCar, mZcCar, mDsCar, mSubmitBtn, mCarMoneyTv;
    private TextView mUpMoney, mCarNowTv, mCarYuyueTv, mUpBiliTv;
    private LinearLayout car_money_ll, mCarBackLl, mCarSjRl;
    private TextView mCarCityTv;
    private RelativeLayout mCarCityRl, mCarStarttimeRl, mCarFormRl, mCarEndRl;
    private TextView mCarStarttimeTv, mCarFormTv, mCarEndTv, mCarTransferTv;
    private ImageView mShangfuIcon;
    /**
     * Root of the inflated taxi layout that onCreate places into the base frame; most view lookups
     * go through it so that they find the screen's own widgets.
     */
    private View parmentView;
    private ImageView mCarLocation;
    /**
     * Request code for the city picker; onActivityResult reads cityName, cityLat and cityLng for
     * it.
     */
    private static int CAR_SELECT_CITY = 300;
    /**
     * One request code serves both the pickup and the destination search; the result's "formtype"
     * extra tells them apart ("1" means pickup, anything else means destination).
     */
    private static int CAR_SELECT_BEGIN = 100;
    private static int CAR_SELECT_MONEY = 400;
    private Button mCancleBtn, mContinueBtn;
    /**
     * Created lazily by showUpDialog on its first call and reused afterwards, so its content views
     * and buttons are looked up only once.
     */
    private RegisterDialog dialog_moneyUp;
    private Window window;
    private TextView chongLogin;
    private TextView chongQuit;
    /**
     * Forced-offline dialog, built lazily by tiDialog and dismissed by the QuXiaoEvent subscriber.
     */
    private RegisterDialog dialog_ti;
    private LinearLayout btn_userclass_layout;


    /**
     * 车出行的当前地址
     */
    private String formLat;
    /**
     * Pickup coordinates are kept as strings; onMarkerCenterAddressGet sets them to "" when no
     * address is found, and postCarOrder refuses to post while any of them is empty.
     */
    private String formLon;
    private String formAddress;
    private String areaCode;
    /**
     * Set when the pickup comes from a search, so the next centre-marker address callback keeps
     * the searched address instead of overwriting it; that callback clears it again, so it acts
     * only once.
     */
    private boolean isSelect = false;
    private String cityName;
    private String cityLat, cityLng;
    private String toLon, toLat, toAddress;
    /**
     * Built by the time picker as date plus " HH:mm:59"; it must be non-empty before a
     * non-immediate order is posted.
     */
    private String yuyueDate;
    /**
     * Departure mode: 0 = leave now, 1 = scheduled, 2 = meet-aircraft. Any non-zero value marks
     * the order and the fare query as booked, and only 2 sets the meet-aircraft flag.
     */
    private int selectBottomType = 0;
    /**
     * Last screen-centre position reported by the map. It stays 0.0 until the first
     * onMarkerCenterLocationGet, and it centres every nearby-car search.
     */
    private double centerMarkerlat, centerMarkerlon;
    private DrivePath drivePath;
    private LocalWeatherLive weatherlive;
    private FeeInfoEntity feeInfoEntity;
    private UserPushMsgEntity userPushMsgEntity;
    /**
     * False while a pickup search is open. It decides whether onMarkerCenterAddressGet takes the
     * pickup coordinates from the stored centre or from the callback's entity.
     */
    private boolean isMoveCenter = true;
    /**
     * 1 = choosing addresses, 2 = confirming the fare. initView, initMapData and most click
     * handlers branch on it, so it must be set before clearData rebuilds the views.
     */
    private int carTaxtStep = 1;
    /**
     * Built in initToggleParam from the string coordinates and used by searchRouteResult when step
     * 2 starts.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Vehicle class: 1 maps to EXPRESS_BUS, 2 to SPECIAL_TRAN and 3 to TAXI in both the fare query
     * and the order. The default is 3.
     */
    private int cartType = 3;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        EventBus.getDefault().register(this);
        parmentView = getLayoutInflater().inflate(R.layout.activity_rmt_taxi, null);
        frameMainContentView.addView(parmentView);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        initView();
        initStatusView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the system settings checks the GPS state again.
        checkGpsEnableDialog(this);
    }

    /**
     * Shows the prompt only when AMapUtil reports GPS as off; its single button opens the GPS
     * settings through AMapUtil and closes the dialog.
     */
    public void checkGpsEnableDialog(final Context context) {
        boolean isGpsEnable = AMapUtil.isOPenGPS(context);
        if (!isGpsEnable) {
            new AlertDialog.Builder(context).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.open_gps)).setPositiveButton(getString(R.string.to_open), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AMapUtil.openGPS(context);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public void initStatusView() {
        // 100 is used when the extra is missing; a value that matches none of the branches below
        // changes nothing here.
        int car_status = getIntent().getIntExtra("Car_Status", 100);
        String orderStr = getIntent().getStringExtra("orderStr");

        // The empty status returns to step 1. Each other handled status clears the map, moves to
        // step 2, parses orderStr into userPushMsgEntity and forwards the raw string to
        // baseMainProcess as the "orderStr" extra.
        if (car_status == ConstantUtil.EMPTY_STAUS) {
            setCarTaxtStep(1);
            Intention intention = new Intention(Intention.Status.EMPTY_STAUS);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.WAIT_ORDER) {//等待分配司机
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.WAIT_ORDER);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.WAIT_DRIVER_STATUS) {
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.WAIT_DRIVER_STATUS);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.WAIT_USER_STATUS) {
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.WAIT_USER_STATUS);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.TRIPING_STATUS) {
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.TRIPING_STATUS);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.TRIPED_STATUS) {
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.TRIPED_STATUS);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        } else if (car_status == ConstantUtil.CANCEL_STAUS) {
            clearAllMap();
            setCarTaxtStep(2);
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            Intention intention = new Intention(Intention.Status.CANCEL_STAUS);
            intention.putExtra("orderStr", orderStr);
            baseMainProcess.changeStatus(intention);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userOrderPush(UserOrderPushEvent userOrderPushEvent) {
        if (userOrderPushEvent != null) {
            if (userOrderPushEvent.getType() == ConstantUtil.DRIVER_ALREADY_ACCEPT_ORDER) {//司机已接单
                clearAllMap();
                setCarTaxtStep(2);
                Intention intention = new Intention(Intention.Status.WAIT_DRIVER_STATUS);
                userPushMsgEntity = ToolFastJson.stringToObject(userOrderPushEvent.getOrderStr(), UserPushMsgEntity.class);
                intention.putExtra("orderStr", userOrderPushEvent.getOrderStr());
                baseMainProcess.changeStatus(intention);
            } else if (userOrderPushEvent.getType() == ConstantUtil.DRIVER_ALREADY_CANCEL_ORDER) {//司机已取消订单
                clearAllMap();
                setCarTaxtStep(2);
                Intention intention = new Intention(Intention.Status.CANCEL_STAUS);
                userPushMsgEntity = ToolFastJson.stringToObject(userOrderPushEvent.getOrderStr(), UserPushMsgEntity.class);
                intention.putExtra("orderStr", userOrderPushEvent.getOrderStr());
                baseMainProcess.changeStatus(intention);
                ToolToast.showLong(this, getString(R.string.driver_has_cancle));
            } else if (userOrderPushEvent.getType() == ConstantUtil.DRIVER_START_TRIP) {//已开始行程
                clearAllMap();
                setCarTaxtStep(2);
                Intention intention = new Intention(Intention.Status.TRIPING_STATUS);
                userPushMsgEntity = ToolFastJson.stringToObject(userOrderPushEvent.getOrderStr(), UserPushMsgEntity.class);
                intention.putExtra("orderStr", userOrderPushEvent.getOrderStr());
                baseMainProcess.changeStatus(intention);
            } else if (userOrderPushEvent.getType() == ConstantUtil.DRIVER_ALREADY_ARRIVE_RIDE_PLACE) {//到达上车地点
                clearAllMap();
                setCarTaxtStep(2);
                Intention intention = new Intention(Intention.Status.WAIT_USER_STATUS);
                userPushMsgEntity = ToolFastJson.stringToObject(userOrderPushEvent.getOrderStr(), UserPushMsgEntity.class);
                intention.putExtra("orderStr", userOrderPushEvent.getOrderStr());
                baseMainProcess.changeStatus(intention);
            } else if (userOrderPushEvent.getType() == ConstantUtil.DRIVER_ALREADY_FINISH_ORDER) {//已到达下车地点
                clearAllMap();
                setCarTaxtStep(2);
                Intention intention = new Intention(Intention.Status.TRIPED_STATUS);
                userPushMsgEntity = ToolFastJson.stringToObject(userOrderPushEvent.getOrderStr(), UserPushMsgEntity.class);
                intention.putExtra("orderStr", userOrderPushEvent.getOrderStr());
                baseMainProcess.changeStatus(intention);
            }
        }
    }

    /**
     * Looks up the views and lays out the screen for the current carTaxtStep. clearData calls it
     * again, so each step change re-binds listeners, hides the surge icon and label again and
     * re-runs initMapData.
     */
    public void initView() {

        mShangfuIcon = (ImageView) findViewById(R.id.shangfu_icon);
        mShangfuIcon.setVisibility(View.GONE);
        mUpBiliTv = (TextView) findViewById(R.id.up_bili_tv);
        mUpBiliTv.setVisibility(View.GONE);
        mCarLocation = (ImageView) parmentView.findViewById(R.id.car_location);
        mCarLocation.setOnClickListener(this);
        mKcCar = (TextView) parmentView.findViewById(R.id.kc_car);
        mKcCar.setOnClickListener(this);
        mZcCar = (TextView) parmentView.findViewById(R.id.zc_car);
        mZcCar.setOnClickListener(this);
        mDsCar = (TextView) parmentView.findViewById(R.id.ds_car);
        mDsCar.setOnClickListener(this);
        mCarNowTv = (TextView) parmentView.findViewById(R.id.car_now_tv);
        mCarNowTv.setOnClickListener(this);
        mCarYuyueTv = (TextView) parmentView.findViewById(R.id.car_yuyue_tv);
        mCarYuyueTv.setOnClickListener(this);
        mCarTransferTv = (TextView) parmentView.findViewById(R.id.car_transfer_tv);
        mCarTransferTv.setOnClickListener(this);
        mSubmitBtn = (TextView) findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(this);
        // Step 1 hides the submit button and shows the address rows; step 2 shows the submit
        // button and the fare panel instead.
        if (carTaxtStep == 1) {
            mSubmitBtn.setVisibility(View.GONE);
            initStartEndView();
        } else if (carTaxtStep == 2) {
            mSubmitBtn.setVisibility(View.VISIBLE);
            initMoneyView();
            if (selectBottomType == 0) {
                mSubmitBtn.setText(R.string.call_car);
            } else if (selectBottomType == 1) {
                mSubmitBtn.setText(R.string.call_car);
            } else if (selectBottomType == 2) {
                mSubmitBtn.setText(R.string.call_car);
            }
        }
        // The map listener is set before initMapData, which then starts the location, marker or
        // route work for this step.
        setOnRmtGaoDeGetListener();
        initMapData();
    }

    /**
     * Step-1 layout. The city label is reset to the Shenzhen string on every rebuild, the
     * start-time row is visible only for non-immediate modes, and the fare panel is hidden.
     */
    private void initStartEndView() {
        //车辆起点选择
        mCarBackLl = (LinearLayout) parmentView.findViewById(R.id.car_back_ll);
        mCarBackLl.setOnClickListener(this);
        mCarSjRl = (LinearLayout) parmentView.findViewById(R.id.car_sj_rl);
        mCarSjRl.setOnClickListener(this);
        btn_userclass_layout = (LinearLayout) parmentView.findViewById(R.id.btn_userclass_layout);
        btn_userclass_layout.setOnClickListener(this);
        mCarCityRl = (RelativeLayout) parmentView.findViewById(R.id.car_city_rl);
        mCarCityRl.setOnClickListener(this);
        mCarCityTv = (TextView) parmentView.findViewById(R.id.car_city_tv);
        mCarCityTv.setText(R.string.Shenzhen);
        ImageView lytype_img = (ImageView) parmentView.findViewById(R.id.lytype_img);
        lytype_img.setVisibility(View.VISIBLE);

        mCarStarttimeRl = (RelativeLayout) parmentView.findViewById(R.id.car_starttime_rl);
        mCarStarttimeRl.setOnClickListener(this);
        mCarStarttimeTv = (TextView) parmentView.findViewById(R.id.car_starttime_tv);
        if (selectBottomType == 0) {
            mCarStarttimeRl.setVisibility(View.GONE);
        } else {
            mCarStarttimeRl.setVisibility(View.VISIBLE);
        }

        mCarFormRl = (RelativeLayout) parmentView.findViewById(R.id.car_form_rl);
        mCarFormRl.setVisibility(View.VISIBLE);
        mCarFormRl.setOnClickListener(this);
        mCarFormTv = (TextView) findViewById(R.id.car_form_tv);

        mCarEndRl = (RelativeLayout) parmentView.findViewById(R.id.car_end_rl);
        mCarEndRl.setVisibility(View.VISIBLE);
        mCarEndRl.setOnClickListener(this);
        mCarEndTv = (TextView) parmentView.findViewById(R.id.car_end_tv);

        car_money_ll = (LinearLayout) parmentView.findViewById(R.id.car_money_ll);
        car_money_ll.setVisibility(View.GONE);
    }

    /**
     * Step-2 layout. It hides mCarFormRl and mCarEndRl without looking them up, so it relies on
     * initStartEndView having run first. That holds because carTaxtStep starts at 1 and onCreate
     * calls initView.
     */
    private void initMoneyView() {

        mCarBackLl = (LinearLayout) parmentView.findViewById(R.id.car_back_ll);
        mCarBackLl.setOnClickListener(this);
        mCarCityRl = (RelativeLayout) parmentView.findViewById(R.id.car_city_rl);
        mCarCityTv = (TextView) parmentView.findViewById(R.id.car_city_tv);
        // The city row turns into a confirmation title here, and its arrow icon is hidden.
        mCarCityTv.setText(R.string.confirmation_calld);
        ImageView lytype_img = (ImageView) parmentView.findViewById(R.id.lytype_img);
        lytype_img.setVisibility(View.GONE);
        mCarSjRl = (LinearLayout) parmentView.findViewById(R.id.car_sj_rl);
        mCarSjRl.setOnClickListener(this);
        mCarStarttimeRl = (RelativeLayout) parmentView.findViewById(R.id.car_starttime_rl);
        mCarStarttimeRl.setOnClickListener(this);
        mCarStarttimeTv = (TextView) parmentView.findViewById(R.id.car_starttime_tv);
        if (selectBottomType == 0) {
            mCarStarttimeRl.setVisibility(View.GONE);
        } else {
            mCarStarttimeRl.setVisibility(View.VISIBLE);
        }

        mCarFormRl.setVisibility(View.GONE);
        mCarEndRl.setVisibility(View.GONE);

        car_money_ll = (LinearLayout) parmentView.findViewById(R.id.car_money_ll);
        car_money_ll.setVisibility(View.VISIBLE);
        mCarMoneyTv = (TextView) parmentView.findViewById(R.id.car_money_tv);
        mCarMoneyTv.setVisibility(View.VISIBLE);
        mCarLocation = (ImageView) parmentView.findViewById(R.id.car_location);
        mCarLocation.setOnClickListener(this);
    }


    /**
     * Step 1 takes the city from the cached location ("" when none), listens for centre-marker
     * updates and sets up the location and centre marker. Step 2 listens for the fare inputs
     * instead and asks for weather in cityName and a route from mStartPoint to mEndPoint; those
     * results come back through onRMTCountMoney.
     */
    private void initMapData() {
        if (carTaxtStep == 1) {
            AMapLocationGetEntity aMapLocationGetEntity = mApplication.getSingleLocation();
            if (aMapLocationGetEntity != null) {
                cityName = aMapLocationGetEntity.getCity();
            } else {
                cityName = "";
            }
            setOnMarkerCenterListener(this);
            initTwoStep();
            intiBlueLocation();
            initOneStep();
            initScreenCenterMarker();
        } else if (carTaxtStep == 2) {
            setOnRMTMoneyListener(this);
            initTwoStep();
            intiBlueLocation();
            onGetWeather(cityName);
            setfromandtoAddress(formAddress, toAddress);
            searchRouteResult(mStartPoint, mEndPoint);
        }
    }

    @Override
    public Intention.BusinessType getType() {
        return Intention.BusinessType.FAST_TRAIN;
    }

    @Override
    public void openLocation() {

    }

    @Override
    public void closeLocaion() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEvent(RefreshNearbyCarEvent RefreshNearbyCarEvent) {
        searchByBound(centerMarkerlat, centerMarkerlon);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showMainEvent(ShowMainEvent showMainEvent) {
        mCarEndTv.setText(R.string.your_to_go);
        carTaxtStep = 1;
        setCarTaxtStep(1);
        clearData();
        Intention intention = new Intention(Intention.Status.EMPTY_STAUS);
        baseMainProcess.changeStatus(intention);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showCancleEvent(ShowCancleEvent showCancleEvent) {
        clearAllMap();
        setCarTaxtStep(2);
        Intention intention = new Intention(Intention.Status.CANCEL_STAUS);
        userPushMsgEntity = ToolFastJson.stringToObject(showCancleEvent.getJsonstr(), UserPushMsgEntity.class);
        intention.putExtra("orderStr", showCancleEvent.getJsonstr());
        baseMainProcess.changeStatus(intention);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Checks run in order: a route must exist, the route must be at least 500 m (a 420 m
            // route only shows the suggest-walk dialog), a fare must exist, and non-immediate
            // modes need a picked time. The button is disabled before postCarOrder to stop double
            // posts; the failure paths there enable it again.
            case R.id.submit_btn:
                if (drivePath != null) {
                    if (drivePath.getDistance() < 500.0F) {//距离小于500m建议步行
                        ToolSweetDialog.showConfirmClickDG(this, getString(R.string.warm_prompt), getString(R.string.suggest_walk), getString(R.string.confirm), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    } else {
                        if (feeInfoEntity != null) {
                            if (selectBottomType == 0) {//立即发车
                                ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
                                mSubmitBtn.setClickable(false);
                                postCarOrder();
                            } else {
                                if (ToolValidate.isNotEmpty(yuyueDate)) {
                                    ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
                                    mSubmitBtn.setClickable(false);
                                    postCarOrder();
                                } else {
                                    ToolToast.showShort(this, getString(R.string.please_select_appointment_time));
                                }
                            }
                        } else {
                            ToolToast.showShort(this, getString(R.string.please_select_point_location));
                        }
                    }
                } else {
                    ToolToast.showShort(this, getString(R.string.please_select_point_location));
                }
                break;
            // In step 2, changing the mode also asks for a new fare, because the booked flag
            // (selectBottomType > 0) and the meet-aircraft flag are part of the fare query.
            case R.id.car_now_tv://立即出发

                if (carTaxtStep == 1) {
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_select_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.gray_car_color));

                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.GONE);
                    selectBottomType = 0;

                } else if (carTaxtStep == 2) {
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_select_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.gray_car_color));

                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.GONE);
                    selectBottomType = 0;

                    if (cartType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 2) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 3) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                    setCartType(cartType);
                    getCarMoney();
                }

                break;
            // yuyueDate is not cleared when switching modes, so a time picked earlier still
            // satisfies the submit check.
            case R.id.car_yuyue_tv://预约出发
                if (carTaxtStep == 1) {
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_select_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_unselect_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.VISIBLE);
                    selectBottomType = 1;
                } else if (carTaxtStep == 2) {
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_select_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_unselect_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.VISIBLE);
                    selectBottomType = 1;

                    if (cartType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 2) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 3) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                    setCartType(cartType);
                    getCarMoney();
                }
                break;
            case R.id.car_starttime_rl://开始时间
                // Hours and minutes come as separate strings and single digits get a leading zero:
                // "9" and "5" give label "first  09:05" and a yuyueDate ending " 09:05:59". A
                // first value other than today, tomorrow or the day after leaves yuyueDate
                // unchanged.
                DialogUtil.getInstallce().showTimesDialog(this, new LinkagePicker.OnLinkageListener() {
                    @Override
                    public void onPicked(String first, String second, String third) {
                        String secondstr = second.trim();
                        if (secondstr.length() == 1) {
                            secondstr = "0" + secondstr;
                        }
                        String thirdstr = third.trim();
                        if (thirdstr.length() == 1) {
                            thirdstr = "0" + thirdstr;
                        }
                        mCarStarttimeTv.setText(first + "  " + secondstr + ":" + thirdstr);
                        if (getString(R.string.today).equals(first)) {
                            yuyueDate = ToolDate.getYuYueSate(new Date(), 3) + " " + secondstr + ":" + thirdstr + ":59";
                        } else if (getString(R.string.tomorrow).equals(first)) {
                            yuyueDate = ToolDate.getNextDay(new Date(), 1) + " " + secondstr + ":" + thirdstr + ":59";
                        } else if (getString(R.string.the_next_day).equals(first)) {
                            yuyueDate = ToolDate.getNextDay(new Date(), 2) + " " + secondstr + ":" + thirdstr + ":59";
                        }
                    }
                });
                break;
            case R.id.car_form_rl://我要去哪儿---上车地点
                // Stops centre-driven pickup updates until the search result returns. The pickup
                // search is scoped to the Shenzhen string, while the destination search uses
                // cityName.
                isMoveCenter = false;
                Intent intent = new Intent(this, PoiNearBySearchActivity.class);
                intent.putExtra("address", formAddress);
                intent.putExtra("city", getString(R.string.Shenzhen));
                intent.putExtra("fromtype", "1");
                startActivityForResult(intent, CAR_SELECT_BEGIN);
                break;
            case R.id.car_end_rl://我要去哪儿---目的地
                Intent intent1 = new Intent(this, PoiNearBySearchActivity.class);
                intent1.putExtra("city", cityName);
                intent1.putExtra("fromtype", "2");
                startActivityForResult(intent1, CAR_SELECT_BEGIN);
                break;
            // Mode 2 sends meetAircraft = true in both the fare query and the order.
            case R.id.car_transfer_tv://接机
                if (carTaxtStep == 1) {
                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_select_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_unselect_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.VISIBLE);
                    selectBottomType = 2;
                } else if (carTaxtStep == 2) {
                    mCarTransferTv.setBackgroundResource(R.drawable.bg_car_select_yuyue);
                    mCarTransferTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                    mCarYuyueTv.setBackgroundResource(R.drawable.bg_car_unselect_yuyue);
                    mCarYuyueTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarNowTv.setBackgroundResource(R.drawable.bg_car_unselect_now);
                    mCarNowTv.setTextColor(getResources().getColor(R.color.gray_car_color));
                    mCarStarttimeRl.setVisibility(View.VISIBLE);
                    selectBottomType = 2;

                    if (cartType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 2) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (cartType == 3) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                    setCartType(cartType);
                    getCarMoney();
                }
                break;
            case R.id.car_back_ll://车辆选择的返回按钮
                // In step 1 this closes the screen. In step 2 it returns to step 1 and rebuilds
                // the views; the chosen addresses and coordinates stay in their fields.
                if (carTaxtStep == 1) {
                    finish();
                } else {
                    carTaxtStep = 1;
                    setCarTaxtStep(1);
                    clearData();
                }
                break;
            case R.id.btn_userclass_layout:
                WebViewActivity.start(this, getString(R.string.passenger_class), "PASSENGER_ONLINE_CLASSROOM", "");
                break;
            // The three vehicle buttons differ only in the table id and cartType they set. In step
            // 1 they switch the nearby-car table and search again; in step 2 they ask for a new
            // fare.
            case R.id.ds_car://出租车
                mDsCar.setBackgroundResource(R.drawable.bg_car_select_left);
                mDsCar.setTextColor(getResources().getColor(R.color.yellow_title_color));
                mZcCar.setBackgroundResource(R.color.white_color);
                mZcCar.setTextColor(getResources().getColor(R.color.gray_light_color));
                mKcCar.setBackgroundResource(R.color.white_color);
                mKcCar.setTextColor(getResources().getColor(R.color.gray_light_color));

                if (carTaxtStep == 1) {
                    setTableId(ConstantUtil.taxiCarTableID);
                    cartType = 3;
                    setCartType(cartType);
                    searchByBound(centerMarkerlat, centerMarkerlon);
                } else if (carTaxtStep == 2) {
                    cartType = 3;
                    setCartType(cartType);
                    getCarMoney();
                    if (selectBottomType == 0) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                }
                break;
            case R.id.kc_car://快车
                mKcCar.setBackgroundResource(R.drawable.bg_car_select_left);
                mKcCar.setTextColor(getResources().getColor(R.color.yellow_title_color));
                mZcCar.setBackgroundResource(R.color.white_color);
                mZcCar.setTextColor(getResources().getColor(R.color.gray_light_color));
                mDsCar.setBackgroundResource(R.color.white_color);
                mDsCar.setTextColor(getResources().getColor(R.color.gray_light_color));
                if (carTaxtStep == 1) {
                    setTableId(ConstantUtil.fastCarTableID);
                    cartType = 1;
                    setCartType(cartType);
                    searchByBound(centerMarkerlat, centerMarkerlon);
                } else if (carTaxtStep == 2) {
                    cartType = 1;
                    setCartType(cartType);
                    getCarMoney();
                    if (selectBottomType == 0) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 3) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                }
                break;
            case R.id.zc_car://专车
                mZcCar.setBackgroundResource(R.drawable.bg_car_select_left);
                mZcCar.setTextColor(getResources().getColor(R.color.yellow_title_color));
                mKcCar.setBackgroundResource(R.color.white_color);
                mKcCar.setTextColor(getResources().getColor(R.color.gray_light_color));
                mDsCar.setBackgroundResource(R.color.white_color);
                mDsCar.setTextColor(getResources().getColor(R.color.gray_light_color));
                if (carTaxtStep == 1) {
                    setTableId(ConstantUtil.onlyCarTableID);
                    cartType = 2;
                    setCartType(cartType);
                    searchByBound(centerMarkerlat, centerMarkerlon);
                } else if (carTaxtStep == 2) {
                    cartType = 2;
                    setCartType(cartType);
                    getCarMoney();
                    if (selectBottomType == 0) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 1) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    } else if (selectBottomType == 2) {
                        mSubmitBtn.setText(getString(R.string.call_car));
                    }
                }
                break;
            case R.id.car_location:
                // Asks the base screen to refresh the current location.
                onRefreshLocation();
                break;
            case R.id.car_city_rl:
                // The result comes back to onActivityResult under CAR_SELECT_CITY.
                CarCitySearchActivity.launchForResult(this, CAR_SELECT_CITY);
                break;
        }
    }

    /**
     * Drops the route and weather so getCarMoney waits for fresh results, clears the map, and
     * rebuilds the views for the current step. In step 2 this starts new route and weather lookups
     * through initMapData.
     */
    public void clearData() {
        drivePath = null;
        weatherlive = null;
        clearAllMap();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as from a cancelled search, is ignored for both request codes.
        if (data != null && requestCode == CAR_SELECT_BEGIN) {
            String formtype = data.getStringExtra("formtype");
            // The pickup branch sets isSelect so the next address callback keeps this address,
            // moves the camera only when both coordinates are present, and restores centre-driven
            // updates afterwards.
            if ("1".equals(formtype)) {
                formLon = data.getStringExtra("longitude");
                formLat = data.getStringExtra("latitude");
                formAddress = data.getStringExtra("address");
                isSelect = true;
                if (ToolValidate.isNotEmpty(formLon) && ToolValidate.isNotEmpty(formLat)) {
                    moveCamera(formLat, formLon);
                }
                mCarFormTv.setText(formAddress);
                isMoveCenter = true;
            } else {
                toLon = data.getStringExtra("longitude");
                toLat = data.getStringExtra("latitude");
                toAddress = data.getStringExtra("address");
                // Step 2 is entered only when both destination coordinates are present; otherwise
                // the destination label stays as it was.
                if (ToolValidate.isNotEmpty(toLon) && ToolValidate.isNotEmpty(toLat)) {
                    mCarEndTv.setText(toAddress);
                    initToggleParam();
                }
            }
        } else if (data != null && requestCode == CAR_SELECT_CITY) {
            // cityName is taken even without coordinates, but the label and the camera change only
            // when both coordinates are present.
            cityName = data.getStringExtra("cityName");
            cityLat = data.getStringExtra("cityLat");
            cityLng = data.getStringExtra("cityLng");
            if (ToolValidate.isNotEmpty(cityLat) && ToolValidate.isNotEmpty(cityLng)) {
                mCarCityTv.setText(cityName);
                moveCamera(cityLat, cityLng);
            }
        }
    }

    private void initToggleParam() {
        // carTaxtStep is set before clearData so that initView builds the step-2 layout. A point
        // is rebuilt only from non-empty strings; otherwise the earlier point is kept, which may
        // still be null.
        carTaxtStep = 2;
        if (ToolValidate.isNotEmpty(formLat) && ToolValidate.isNotEmpty(formLon)) {
            mStartPoint = new LatLonPoint(Double.parseDouble(formLat), Double.parseDouble(formLon));
        }
        if (ToolValidate.isNotEmpty(toLat) && ToolValidate.isNotEmpty(toLon)) {
            mEndPoint = new LatLonPoint(Double.parseDouble(toLat), Double.parseDouble(toLon));
        }
        setCarTaxtStep(2);
        clearData();
    }

    @Override
    public void onMarkerCenterLocationGet(MarkerCenterEntity markerCenterEntity) {
        if (markerCenterEntity != null) {
            centerMarkerlat = Double.parseDouble(markerCenterEntity.getLatitude());
            centerMarkerlon = Double.parseDouble(markerCenterEntity.getLongitude());
        }
    }

    @Override
    public void onMarkerCenterAddressGet(MarkerCenterEntity markerCenterEntity) {
        if (markerCenterEntity != null) {
            if (isSelect) {
                isSelect = false;
                mCarFormTv.setText(formAddress);
            } else {
                mCarFormTv.setText(markerCenterEntity.getAddress());
                formAddress = markerCenterEntity.getAddress();
                if (isMoveCenter) {
                    formLon = centerMarkerlon + "";
                    formLat = centerMarkerlat + "";
                } else {
                    formLon = markerCenterEntity.getLongitude();
                    formLat = markerCenterEntity.getLatitude();
                }
                areaCode = markerCenterEntity.getAreaCode();
                cityName = markerCenterEntity.getCity();
                mCarCityTv.setText(cityName);
            }
        } else {
            mCarFormTv.setText(R.string.where_want_you_go);
            formAddress = "";
            formLon = "";
            formLat = "";
        }
    }

    /**
     * Posts only when all four coordinate strings are non-empty; otherwise it asks for new points,
     * enables the button and closes the progress dialog.
     */
    private void postCarOrder() {
        if (ToolValidate.isNotEmpty(formLat) && ToolValidate.isNotEmpty(formLon) && ToolValidate.isNotEmpty(toLat) && ToolValidate.isNotEmpty(toLon)) {
            CreateBespeakEntity createBespeakEntity = new CreateBespeakEntity();
            createBespeakEntity.setAmount(feeInfoEntity.getTotal());
            createBespeakEntity.setCustomerCeward(feeInfoEntity.getCustomerCeward());
            createBespeakEntity.setEndAddress(toAddress);
            createBespeakEntity.setEndLat(toLat);
            createBespeakEntity.setEndLng(toLon);
            // Immediate orders send "0" as the use time; booked ones convert yuyueDate through
            // ToolDate.getTime with mode 1.
            if (selectBottomType != 0) {//false 立即发车  true非立即发车
                createBespeakEntity.setBespeak(true);
                createBespeakEntity.setUseCarTime(ToolDate.getTime(yuyueDate, 1));
            } else {
                createBespeakEntity.setBespeak(false);
                createBespeakEntity.setUseCarTime("0");
            }
            createBespeakEntity.setMeetAircraft(selectBottomType == 2 ? true : false);
            createBespeakEntity.setStartAddress(formAddress);
            createBespeakEntity.setStartLat(formLat);
            createBespeakEntity.setStartLng(formLon);
            // The user's own position is added only when a cached location exists.
            AMapLocationGetEntity aMapLocationGetEntity = mApplication.getSingleLocation();
            if (aMapLocationGetEntity != null) {
                createBespeakEntity.setUserLat(aMapLocationGetEntity.getLatitude());
                createBespeakEntity.setUserLng(aMapLocationGetEntity.getLongitude());
            }
            if (cartType == 1) {
                createBespeakEntity.setVehicleType(VehicleTypeEnum.EXPRESS_BUS.toString());
            } else if (cartType == 2) {
                createBespeakEntity.setVehicleType(VehicleTypeEnum.SPECIAL_TRAN.toString());
            } else if (cartType == 3) {
                createBespeakEntity.setVehicleType(VehicleTypeEnum.TAXI.toString());
            }
            // The request carries the session token as a Bearer header, and the reply comes back
            // asynchronously in the callback below.
            Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).add_car_demand("Bearer " + ConstantUtil.TOKEN, createBespeakEntity);
            call.enqueue(new Callback<BespeakEntity>() {
                @Override
                public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                    // On success the screen drops its route and weather, builds a minimal
                    // UserPushMsgEntity holding the order code and start and end points, and moves
                    // the process to WAIT_ORDER. The submit button stays disabled.
                    if (response.body() != null) {
                        ToolSweetDialog.dismissProgressDG();
                        BespeakEntity bespeakEntity = response.body();
                        clearAllMap();
                        carTaxtStep = 1;
                        drivePath = null;
                        weatherlive = null;
                        Intention intention = new Intention(Intention.Status.WAIT_ORDER);
                        userPushMsgEntity = new UserPushMsgEntity();
                        userPushMsgEntity.setBespeakCode(bespeakEntity.getCode());
                        // Points are written longitude first, as "<lng>,<lat>".
                        userPushMsgEntity.setEndPoint(bespeakEntity.getEndLng() + "," + bespeakEntity.getEndLat());
                        userPushMsgEntity.setStartPoint(bespeakEntity.getStartLng() + "," + bespeakEntity.getStartLat());
                        intention.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                        baseMainProcess.changeStatus(intention);
                        mSubmitBtn.setClickable(false);
                    } else {
                        // A reply without a body is treated like a failure: the button is enabled
                        // again and the progress dialog closed.
                        mSubmitBtn.setClickable(true);
                        ToolSweetDialog.dismissProgressDG();
                    }
                }

                @Override
                public void onFailure(Call<BespeakEntity> call, Throwable t) {
                    mSubmitBtn.setClickable(true);
                    ToolSweetDialog.dismissProgressDG();
                }
            });
        } else {
            ToolToast.showShort(this, getString(R.string.select_start_end_point_again));
            mSubmitBtn.setClickable(true);
            ToolSweetDialog.dismissProgressDG();
        }

    }

    /**
     * 获取到驾车路线，天气信息后开始计算价格
     */
    private void getCarMoney() {
        // Nothing happens until both the route and the weather are known; onRMTCountMoney and the
        // mode and vehicle buttons call this again later.
        if (drivePath != null && weatherlive != null) {
            String vehicleType = "";
            if (cartType == 1) {
                vehicleType = VehicleTypeEnum.EXPRESS_BUS.toString();
            } else if (cartType == 2) {
                vehicleType = VehicleTypeEnum.SPECIAL_TRAN.toString();
            } else if (cartType == 3) {
                vehicleType = VehicleTypeEnum.TAXI.toString();
            }
            // Duration in seconds becomes whole minutes by integer division (1530 s gives 25);
            // distance in metres becomes kilometres as a float (12340 m gives 12.34).
            int miniate = (int) (drivePath.getDuration() / 60);
            float distance = drivePath.getDistance() / 1000;
            AMapLocationGetEntity singleLocation = App.app.getSingleLocation();
            // The query also sends the weather text, the fixed level "ORDINARY", the booked flag,
            // the city code of the cached location (null when none) and the meet-aircraft flag.
            Call<FeeInfoEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                    getCarYuJiMoney("Bearer " + ConstantUtil.TOKEN, distance, vehicleType, weatherlive.getWeather(), miniate, "ORDINARY", selectBottomType > 0, singleLocation != null ? singleLocation.getCityCode() : null, selectBottomType == 2 ? true : false);
            call.enqueue(new Callback<FeeInfoEntity>() {
                @Override
                public void onResponse(Call<FeeInfoEntity> call, Response<FeeInfoEntity> response) {
                    if (response.body() != null) {
                        feeInfoEntity = response.body();
                        mCarMoneyTv.setText(feeInfoEntity.getTotal() + "");
                        // The fare response is parsed only when
                        // ToolValidate.isNotEmpty(getFloating()) is true. A positive value shows the
                        // surge icon with floating + 1 as the multiplier, so 0.2 is shown as 1.2.
                        // A failed request clears feeInfoEntity and the shown fare.
                        if (ToolValidate.isNotEmpty(feeInfoEntity.getFloating())) {
                            double floating = Double.parseDouble(feeInfoEntity.getFloating());
                            if (floating > 0) {
                                mShangfuIcon.setVisibility(View.VISIBLE);
                                mUpBiliTv.setVisibility(View.VISIBLE);
                                double fee = floating + 1;
                                mUpBiliTv.setText(getString(R.string.temporary_price, fee + ""));
                                // The surge label is updated before the dialog opens, and the
                                // dialog shows the same multiplier.
                                showUpDialog();
                            }
                        }
                    } else {
                        // A null body reuses the failure path with a null throwable.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<FeeInfoEntity> call, Throwable t) {
                    feeInfoEntity = null;
                    mCarMoneyTv.setText("");
                    ToolToast.showShort(MainActivity.this, getString(R.string.get_car_fee_error));
                }
            });
        }
    }

    /**
     * 显示金额上浮的提示提示性dialog
     */
    public void showUpDialog() {
        // The first call builds the dialog from dialog_money_up and looks up its text and buttons.
        // Later calls show it again, unless the activity is finishing, in which case the reference
        // is dropped.
        if (dialog_moneyUp == null) {
            dialog_moneyUp = new RegisterDialog(this);
            dialog_moneyUp.setCanceledOnTouchOutside(true);
            dialog_moneyUp.setCancelable(false);
            dialog_moneyUp.show();
            Window window = dialog_moneyUp.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_money_up);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mUpMoney = (TextView) window.findViewById(R.id.up_money);
            mContinueBtn = (Button) window.findViewById(R.id.continue_btn);
            mCancleBtn = (Button) window.findViewById(R.id.cancle_btn);
            dialog_moneyUp.show();
        } else {
            if (isFinishing()) {
                dialog_moneyUp = null;
            } else {
                dialog_moneyUp.show();
            }
        }

        // Shows floating + 1 as the multiplier, so "0.3" shows as 1.3; an empty value shows "0".
        if (ToolValidate.isNotEmpty(feeInfoEntity.getFloating())) {
            double fee = Double.parseDouble(feeInfoEntity.getFloating()) + 1;
            mUpMoney.setText(fee + "");
        } else {
            mUpMoney.setText("0");
        }
        // Listeners are set on every call and replace the earlier ones. Continue repeats the fare
        // and time checks of the submit button, without the distance check, before posting the
        // order.
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_moneyUp.dismiss();
                if (feeInfoEntity != null) {
                    if (selectBottomType == 0) {//立即发车
                        ToolSweetDialog.showProgressDG(MainActivity.this, getString(R.string.please_wait));
                        postCarOrder();
                    } else {
                        if (ToolValidate.isNotEmpty(yuyueDate)) {
                            ToolSweetDialog.showProgressDG(MainActivity.this, getString(R.string.please_wait));
                            postCarOrder();
                        } else {
                            ToolToast.showShort(MainActivity.this, getString(R.string.please_select_appointment_time));
                        }
                    }
                } else {
                    ToolToast.showShort(MainActivity.this, getString(R.string.get_car_fee_error));
                }
            }
        });
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_moneyUp.dismiss();
            }
        });
    }

    @Override
    public void onRMTCountMoney(DrivePath drivePath, LocalWeatherLive weatherlive) {
        this.drivePath = drivePath;
        this.weatherlive = weatherlive;
        getCarMoney();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new MainRefreshTabSelectEvent());
    }

    @Override
    public void onLocationFail(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void xianxian(XiaXianEvent xiaXianEvent) {
        tiDialog();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void quxiao(QuXiaoEvent quXiaoEvent) {
        if (dialog_ti.isShowing()) {
            dialog_ti.dismiss();
        }
    }

    /**
     * Built once and shown again later only if it is not already visible. Reconnect posts
     * QuXiaoEvent so every registered screen closes its dialog, then reconnects with the stored
     * token; quit logs out of RongIM and disconnects before clearing the local session.
     */
    public void tiDialog() {
        if (dialog_ti == null) {
            dialog_ti = new RegisterDialog(this);
            dialog_ti.setCanceledOnTouchOutside(true);
            dialog_ti.setCancelable(false);
            dialog_ti.show();
            window = dialog_ti.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_ti);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            chongLogin = (TextView) window.findViewById(R.id.chong_login);
            chongLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new QuXiaoEvent());
                    dialog_ti.dismiss();
                    reconnect(ConstantUtil.RONGYUN_TOKEN);
                }
            });
            //quit
            chongQuit = (TextView) window.findViewById(R.id.chong_quit);
            chongQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_ti.dismiss();
                    RongIM.getInstance().logout();
                    RongIM.getInstance().disconnect();
                    logout();
                }
            });
        } else {
            if (!dialog_ti.isShowing()) {
                dialog_ti.show();
            }
        }
    }

    private void reconnect(String token) {
        // Connects only in the main process, comparing the package name with the current process
        // name. The callbacks are empty, so the outcome is not acted on.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Clears the session, then opens the phone-entry screen and finishes this one, so back does
     * not return to a logged-out home screen.
     */
    private void logout() {
        ToolSp.clear(this);
        destoryAllData();
        Toast.makeText(getApplicationContext(), getString(R.string.exit_login), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, InsentPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Clears preferences, asks the application to remove everything it holds, and resets the
     * static login fields: an empty token, null user data and ISLOGIN false.
     */
    private void destoryAllData() {
        ToolSp.clear(this);
        mApplication.removeAll();
        ConstantUtil.TOKEN = "";
        ConstantUtil.USERID = null;
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.USER_INFO_BEAN = null;
        ConstantUtil.USER_TOKEN_BEAN = null;
    }
}
