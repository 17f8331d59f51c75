/*
 * Shows one incoming ride order to a driver in a dialog-styled screen and lets the driver take it,
 * either by tapping or, for an order assigned to this driver, automatically. initParms unpacks the
 * order and its two coordinates. initView builds the views, draws markers, starts an async
 * driving-route search and reads the trip aloud by text-to-speech. doBusiness fills in the text
 * and picks between an immediate take request, a close-after-timeout timer and a button countdown.
 * Event-bus pushes and timer ticks reach the UI through two Handlers, and a successful take
 * request opens DriveRouteActivity with the returned trade order and closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudQiangEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.QiangDanPostEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriveRouteActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.util.DateUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.ScreenUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for its own buttons and as the AMap route-search listener; only the
 * driving callback does any work.
 */
public class DriverQiangOrderActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    private AMap aMap;
    /**
     * Pickup point parsed in initOrderData; stays null when the coordinate string is empty or has
     * no comma, and its marker is then skipped.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private RouteSearch mRouteSearch;
    /**
     * Holds the last successful driving result whose first path was drawn.
     */
    private DriveRouteResult mDriveRouteResult;
    private TextView mDriverDateTv;
    private TextView mStartLocal, mEndLocal;  //起始位置
    private ImageView mSmClose; //关闭窗体
    private TextView mDriverQiangBtn;
    private Button btnShowMapView, btnHideMapView;
    private TextView tvOrderType;
    private View lyMapView;
    /**
     * Route type that searchRouteResult compares against; only driving searches are issued.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private TextureMapView mapView;
    /**
     * The pushed order from the launch bundle; nearly every method reads it, so it has to be set
     * by initParms before initView and doBusiness use it.
     */
    private DriverRCloudQiangEntity driverRCloudQiangEntity;
    private String useCarCode;
    /**
     * Selects the button setup in doBusiness: 1 makes it tappable at once, 2 starts a disabled
     * countdown, any other value leaves the layout's default.
     */
    private int pushtype;
    /**
     * Kept only so initDriverQiangView can pass it to mapView.onCreate.
     */
    private Bundle savedInstanceState;

    @Override
    public int bindLayout() {
        return R.layout.dialog_driver_qiang_order;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;

    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 for a missing key, which matches neither pushtype branch.
        pushtype = parms.getInt("pushtype");
        useCarCode = parms.getString("useCarCode");
        driverRCloudQiangEntity = (DriverRCloudQiangEntity) parms.getSerializable("driverRCloudQiangEntity");
        // Coordinates are parsed here so the points exist before initView draws markers and
        // measures distance.
        initOrderData();

    }

    /**
     * Coordinate strings are "longitude,latitude": index 1 becomes latitude and index 0 longitude,
     * so "116.4,39.9" gives latitude 39.9, longitude 116.4. A non-numeric part throws
     * NumberFormatException, which is not caught here.
     */
    private void initOrderData() {
        if (ToolValidate.isNotEmpty(driverRCloudQiangEntity.getStartingPointCoordinate())
                && driverRCloudQiangEntity.getStartingPointCoordinate().contains(",")) {
            String[] startstr = driverRCloudQiangEntity.getStartingPointCoordinate().split(",");
            mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
        }
        if (ToolValidate.isNotEmpty(driverRCloudQiangEntity.getTerminalPositionCoordinate())
                && driverRCloudQiangEntity.getTerminalPositionCoordinate().contains(",")) {
            String[] endstr = driverRCloudQiangEntity.getTerminalPositionCoordinate().split(",");
            mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Keeps the screen lit while the order is on display.
        ScreenUtils.keepBright(this);
        hiddeTitleBar();
        initDriverQiangView();
        // dispatchType "true" marks a booked trip, whose announcement adds the pickup time and a
        // distance; any other value is read out as a real-time order.
        if (driverRCloudQiangEntity.getDispatchType().equals("true")) {
            long bookingsTime = 0;
            try {
                // An unparsable bookingsTime leaves 0, which is outside today and so selects the
                // dated wording.
                bookingsTime = Long.parseLong(driverRCloudQiangEntity.getBookingsTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Straight-line distance between the two parsed points, not the route length,
            // formatted by getFriendlyLength for speech.
            double distance = AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(mStartPoint), AMapUtil.convertToLatLng(mEndPoint));
            String disrancestr = AMapUtil.getFriendlyLength(distance);
            // A booking between today's start and end is spoken with hour and minute only; any
            // other day also gets month and day.
            if (bookingsTime > DateUtil.getTodayZero() && bookingsTime < DateUtil.getTodayEndTime()) {
                TTSController.getInstance().play(getString(R.string.appointment_today_trip, DateUtil.getFormatedDataHMTts(bookingsTime), disrancestr, driverRCloudQiangEntity.getStartingPoint(), driverRCloudQiangEntity.getTerminalPosition()), true, false);
            } else {
                TTSController.getInstance().play(getString(R.string.appointment_trip, DateUtil.getFormatedDataMDHMTts(bookingsTime), disrancestr, driverRCloudQiangEntity.getStartingPoint(), driverRCloudQiangEntity.getTerminalPosition()), true, false);
            }
            tvOrderType.setText(R.string.pointOrder);
        } else {
            tvOrderType.setText(R.string.realtimeOrder);
            // Real-time wording is built by concatenating two string resources around the start
            // and destination names.
            TTSController.getInstance().play(getString(R.string.come) + driverRCloudQiangEntity.getStartingPoint() + getString(R.string.arrive) + driverRCloudQiangEntity.getTerminalPosition(), true, false);
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        // Assigned order: the take button is hidden, the same announcement as in initView is
        // spoken, and the take request is sent without any tap.
        if (driverRCloudQiangEntity.isDriverDispatchType()) {
            mDriverQiangBtn.setClickable(false);
            mDriverQiangBtn.setVisibility(View.GONE);
            if (driverRCloudQiangEntity.getDispatchType().equals("true")) {
                long bookingsTime = 0;
                try {
                    bookingsTime = Long.parseLong(driverRCloudQiangEntity.getBookingsTime());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                double distance = AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(mStartPoint), AMapUtil.convertToLatLng(mEndPoint));
                String disrancestr = AMapUtil.getFriendlyLength(distance);
                if (bookingsTime > DateUtil.getTodayZero() && bookingsTime < DateUtil.getTodayEndTime()) {
                    TTSController.getInstance().play(getString(R.string.appointment_today_trip, DateUtil.getFormatedDataHMTts(bookingsTime), disrancestr, driverRCloudQiangEntity.getStartingPoint(), driverRCloudQiangEntity.getTerminalPosition()), true, false);
                } else {
                    TTSController.getInstance().play(getString(R.string.appointment_trip, DateUtil.getFormatedDataMDHMTts(bookingsTime), disrancestr, driverRCloudQiangEntity.getStartingPoint(), driverRCloudQiangEntity.getTerminalPosition()), true, false);
                }
                tvOrderType.setText(R.string.pointOrder);
            } else {
                tvOrderType.setText(R.string.realtimeOrder);
                TTSController.getInstance().play(getString(R.string.come) + driverRCloudQiangEntity.getStartingPoint() + getString(R.string.arrive) + driverRCloudQiangEntity.getTerminalPosition(), true, false);

            }
            initQiangOrder();
        } else {
            //将数字转换成毫秒
            if (ToolValidate.isNotEmpty(driverRCloudQiangEntity.getDelayTime())) {
                // delayTime is seconds, converted to milliseconds for taskhandler, so "5" becomes
                // 5000; a non-numeric value throws. It is set only in this branch, so for an
                // assigned order it stays 0.
                countDownTimes = Integer.parseInt(driverRCloudQiangEntity.getDelayTime()) * 1000;
            }
            // First tick after one second, then every second; see timerTask for when the screen
            // closes.
            timerdingshi.schedule(timerTask, 1000, 1000); //启动定时器
        }

        if (ToolValidate.isNotEmpty(driverRCloudQiangEntity.getBookingsTime())) {
            try {
                // bookingsTime is a millisecond timestamp; if it fails to parse the date text is
                // left as laid out.
                mDriverDateTv.setText(ToolDate.getCarQiangDate(Long.parseLong(driverRCloudQiangEntity.getBookingsTime())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mStartLocal.setText(driverRCloudQiangEntity.getStartingPoint());//起始地
        mEndLocal.setText(driverRCloudQiangEntity.getTerminalPosition());//目的地
        // The button setup below runs after the branch above, so for an assigned order with
        // pushtype 1 the hidden button is made clickable again while still invisible.
        if (pushtype == 1) {
            mDriverQiangBtn.setBackgroundColor(getResources().getColor(R.color.btn_orange_normal));
            mDriverQiangBtn.setText(R.string.get_order);
            mDriverQiangBtn.setClickable(true);
        } else if (pushtype == 2) {
            mDriverQiangBtn.setBackgroundColor(getResources().getColor(R.color.qing_dan));
            // Initial label uses the raw delayTime string; taskhandler rewrites it on each tick.
            mDriverQiangBtn.setText(driverRCloudQiangEntity.getDelayTime() + getString(R.string.second_grap_order));
            mDriverQiangBtn.setClickable(false);
            // delaTask posts to taskhandler so the label changes on the UI thread rather than the
            // Timer thread.
            delaTimer.schedule(delaTask, 1000, 1000);
        }
    }

    /**
     * Created along with the activity, so messages run on its thread; what 4 and 5 freeze the
     * button with a red label, and what 6 carries a TradeOrderEntity in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {  //指定订单已被抢走
                mDriverQiangBtn.setText(R.string.order_has_rob);
                mDriverQiangBtn.setBackgroundColor(getResources().getColor(R.color.home_car_red));
                mDriverQiangBtn.setClickable(false);
            } else if (msg.what == 5) { //用户取消订单
                mDriverQiangBtn.setText(getString(R.string.order_cancled));
                mDriverQiangBtn.setBackgroundColor(getResources().getColor(R.color.home_car_red));
                mDriverQiangBtn.setClickable(false);
            } else if (msg.what == 6) {
                //启动司机
                DriveRouteActivity.launch(DriverQiangOrderActivity.this, (TradeOrderEntity) msg.obj);
                finish();
            }
        }
    };

    /**
     * The bus calls this on the posting thread, so UI changes go through handler. Type 4 is
     * matched on dispatch sequence number and type 5 on bespeak code; pushes for other orders are
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverOrderPush(DriverOrderPushEvent driverOrderPushEvent) {
        if (driverOrderPushEvent.getType() == 4) {//指定单被其他司机抢走
            DriverRCloudEntity driverRCloudEntity = ToolFastJson.stringToObject(driverOrderPushEvent.getOrderStr(), DriverRCloudEntity.class);
            String dispatchSequenceNumber = driverRCloudEntity.getDispatchSequenceNumber();
            // equals is called on the value from the push, so the pushed order has to carry a
            // dispatch sequence number.
            if (dispatchSequenceNumber.equals(driverRCloudQiangEntity.getDispatchSequenceNumber())) {
                handler.sendEmptyMessage(4);
            }
        } else if (driverOrderPushEvent.getType() == 5) { //用户取消当前订单
            DriverRCloudEntity driverRCloudEntity = ToolFastJson.stringToObject(driverOrderPushEvent.getOrderStr(), DriverRCloudEntity.class);
            String dispatchSequenceNumber = driverRCloudEntity.getBespeakCode();
            if (dispatchSequenceNumber.equals(driverRCloudQiangEntity.getBespeakCode())) {
                handler.sendEmptyMessage(5);
            }
        }
    }

    /**
     * Order matters: mapView.onCreate runs before init calls getMap, and markers and the route
     * search run only after init has set aMap and mRouteSearch.
     */
    private void initDriverQiangView() {
        mDriverDateTv = (TextView) findViewById(R.id.driver_date_tv);
        mStartLocal = (TextView) findViewById(R.id.start_local);//起始地
        mEndLocal = (TextView) findViewById(R.id.end_local);//目的地
        mSmClose = (ImageView) findViewById(R.id.sm_close);
        mSmClose.setOnClickListener(this);
        mDriverQiangBtn = (TextView) findViewById(R.id.driver_qiang_btn);
        mDriverQiangBtn.setOnClickListener(this);
        btnShowMapView = (Button) findViewById(R.id.btnShowMapView);
        btnShowMapView.setOnClickListener(this);
        btnHideMapView = (Button) findViewById(R.id.btnHideMapView);
        btnHideMapView.setOnClickListener(this);

        tvOrderType = (TextView) findViewById(R.id.tvOrderType);

        lyMapView = findViewById(R.id.lyMapView);
        mapView = (TextureMapView) findViewById(R.id.driver_qian_map);
        mapView.onCreate(savedInstanceState);
        init();
        setfromandtoMarker();
        // Mode 2 is passed unchanged as the drive mode of the DriveRouteQuery.
        searchRouteResult(ROUTE_TYPE_DRIVE, 2);
    }


    /**
     * Keeps an existing aMap, but creates a new RouteSearch each call with this activity as
     * listener so onDriveRouteSearched receives the result.
     */
    private void init() {

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Sends the take request with the stored token as a Bearer header, naming the order by bespeak
     * code and dispatch sequence number. Retrofit's enqueue runs it asynchronously and delivers
     * the callbacks on the Android main thread.
     */
    private void initQiangOrder() {
        QiangDanPostEntity qiangDanPostEntity = new QiangDanPostEntity();
        qiangDanPostEntity.setBespeakCode(driverRCloudQiangEntity.getBespeakCode());
        qiangDanPostEntity.setDistributeOrderCode(driverRCloudQiangEntity.getDispatchSequenceNumber());

        Call<TradeOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .tradeOrder("Bearer " + ConstantUtil.TOKEN, qiangDanPostEntity);
        call.enqueue(new Callback<TradeOrderEntity>() {
            @Override
            public void onResponse(final Call<TradeOrderEntity> call, final Response<TradeOrderEntity> response) {
                // A null body, as for a non-2xx reply, counts as failure: the dialog is dismissed
                // and the button re-enabled for another tap.
                if (response.body() != null) {
                    if (driverRCloudQiangEntity.isDriverDispatchType()) {
                        // For an assigned order the trip screen opens after 3000 ms; the Timer
                        // thread cannot touch views, so it posts what 6 to handler instead.
                        Timer time = new Timer();
                        time.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ToolSweetDialog.dismissProgressDG();
                                Message message = new Message();
                                message.obj = response.body();
                                message.what = 6;
                                handler.sendMessage(message);
                            }
                        }, 3000);

                    } else {
                        // A tapped take opens the trip screen at once.
                        ToolSweetDialog.dismissProgressDG();
                        DriveRouteActivity.launch(DriverQiangOrderActivity.this, response.body());
                        finish();
                    }
                } else {
                    ToolSweetDialog.dismissProgressDG();
                    mDriverQiangBtn.setClickable(true);
                }

            }

            @Override
            public void onFailure(Call<TradeOrderEntity> call, Throwable t) {
                // On a network failure the button is re-enabled so the driver can retry.
                ToolSweetDialog.dismissProgressDG();
                mDriverQiangBtn.setClickable(true);

            }
        });
    }

    /**
     * Remaining countdown in milliseconds, reduced by 1000 per taskhandler tick.
     */
    private int countDownTimes = 0; //毫秒
    /**
     * Ticks counted by timerTask.
     */
    int count = 0;
    Timer timerdingshi = new Timer();
    /**
     * Auto-close for orders not assigned to this driver: the first 11 ticks raise count to 11, and
     * the 12th, about 12 seconds after doBusiness, finishes with result code 300 and status 0. It
     * runs on the Timer thread.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            if (count < 11) {
                count++;
            } else {
                Intent intent = new Intent();
                intent.putExtra("status", 0);
                setResult(300, intent);
                finish();
            }
        }
    };
    Timer delaTimer = new Timer();
    /**
     * Each tick only posts what 1 and logs once per second.
     */
    TimerTask delaTask = new TimerTask() {
        public void run() {
            Log.e("run", "run");
            taskhandler.sendEmptyMessage(1);
        }
    };
    /**
     * Worked example for delay 5: 5000 becomes 4000 and shows 4, then 3, 2, 1; the fifth tick
     * finds 1000 not above 1000, enables the button and cancels the timer, about 5 seconds after
     * start.
     */
    Handler taskhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countDownTimes > 1000) {
                countDownTimes = countDownTimes - 1000;
                mDriverQiangBtn.setText((countDownTimes) / 1000 + getString(R.string.second_grap_order));
            } else {
                mDriverQiangBtn.setBackgroundColor(getResources().getColor(R.color.btn_orange_normal));
                mDriverQiangBtn.setText(R.string.get_order);
                mDriverQiangBtn.setClickable(true);
                delaTimer.cancel();
                delaTask.cancel();
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sm_close:
                finish();
                break;
            case R.id.driver_qiang_btn:
                // Progress dialog plus disabling blocks a second request until a callback
                // re-enables the button or the screen closes.
                ToolSweetDialog.showProgressDG(DriverQiangOrderActivity.this, getString(R.string.please_wait));
                mDriverQiangBtn.setClickable(false);
                initQiangOrder();
                break;
            case R.id.btnHideMapView:
                hideMapView();
                break;
            case R.id.btnShowMapView:
                showMapView();
                break;
            default:
                break;
        }
    }

    /**
     * Hiding the map reveals the show button; showMapView reverses both.
     */
    private void hideMapView() {
        lyMapView.setVisibility(View.GONE);
        btnShowMapView.setVisibility(View.VISIBLE);
    }

    private void showMapView() {
        lyMapView.setVisibility(View.VISIBLE);
        btnShowMapView.setVisibility(View.GONE);
    }

    /**
     * Markers are added only for points that initOrderData managed to parse.
     */
    private void setfromandtoMarker() {
        if (mStartPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        }
        if (mEndPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Builds the query from the parsed points; any routeType other than driving issues no
        // search.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    //驾车路线搜索
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Draws only the first returned path, as a traffic-coloured line without node icons, then
        // fits the camera to it. removeFromMap before addToMap clears whatever this overlay object
        // had drawn; a failed search or empty path list draws nothing.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRoute drivingRouteOverlay = new DrivingRoute(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                }

            }
        }
    }

    /**
     * Bus, walk and ride callbacks do nothing, since only driving searches are started.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks in the shared OrderReceptionManager that an order screen is up; the flag is
        // cleared in onDestroy, not onStop.
        OrderReceptionManager.getInstamnce().setHaveQian(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the host's lifecycle forwarded to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its state into the same bundle that mapView.onCreate later receives.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancelling both timers stops any tick after destroy; calling cancel again on a timer
        // taskhandler already cancelled has no further effect.
        timerdingshi.cancel();
        delaTimer.cancel();
        OrderReceptionManager.getInstamnce().setHaveQian(false);

    }
}
