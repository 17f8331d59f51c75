/*
 * Shows the waiting-for-driver page for a placed ride order. It parses the order JSON handed in
 * through the intention, counts the wait time up once a second, and draws start and end markers
 * plus a driving route on the map the host supplies. onCreate runs initParam, then initWaitView,
 * then initMapView: the timer continues from the order's elapsed time, and the markers need the
 * parsed points. A cancel from the button or from the five-minute prompt goes through cancleXuQiu.
 * Its success callback clears the map and returns to the main view, and onDestroy clears the same
 * state.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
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
import com.obnonia.renmaituanJinguoZhang.car.entity.BespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 等待服务
 */
public class WaitOrderStatus extends BaseProxyActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    private Context mContext;
    private View parmentView;
    private AMap aMap;
    private MapView mapView;
    /**
     * Initial zoom only; setfromandtoMarker then moves the camera to fit both markers, which
     * replaces this zoom.
     */
    private float zoomLevel = 18f;

    // 点击取消
    private LinearLayout car_cancle;
    private TextView car_title;
    // 当前等待时长
    private TextView mNowWaitTime;

    private Marker startMarker;
    private Marker endMarker;

    private LatLngBounds bounds;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;

    private RouteSearch mRouteSearch;
    /**
     * The only route type searchRouteResult acts on; any other value makes it do nothing.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private DriveRouteResult mDriveRouteResult;
    private DrivingRoute drivingRouteOverlay;

    private UserPushMsgEntity userPushMsgEntity;

    /**
     * Set once the wait prompt is shown or the page is torn down. The timer stops rescheduling
     * itself while it is true, and no code here resets it.
     */
    private boolean isPause = false;
    /**
     * Handler() binds to the Looper of the thread that builds the page, so every timer tick runs
     * on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreate(Context context) {
        mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_now_wait, null);
        // The MapView is set by the host through ProxyActivity.setMapView, and initMapView reads
        // its map, so it must be set before onCreate.
        mapView = getMapView();
        initParam();
        initWaitView();
        initMapView();
        return parmentView;
    }

    private void initParam(){
        // If the extra is missing or unparsable, or the points are absent or lack a comma,
        // mStartPoint and mEndPoint stay null and waitUpTime stays 0.
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)){
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                // The timer continues counting from this elapsed time rather than from zero.
                waitUpTime = userPushMsgEntity.getChatime();
                String[] startstr = null;
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && userPushMsgEntity.getStartPoint().contains(",")) {
                    startstr = userPushMsgEntity.getStartPoint().split(",");
                    if (startstr.length >= 2) {
                        // Points arrive as "longitude,latitude" and LatLonPoint takes latitude
                        // first: "120.1,30.2" gives lat 30.2 and lon 120.1. A non-numeric part
                        // throws NumberFormatException, and nothing here catches it.
                        mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.valueOf(startstr[0]));
                    }
                }
                String[] endStr = null;
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    endStr = userPushMsgEntity.getEndPoint().split(",");
                    if (endStr.length >= 2) {
                        // Uses the same longitude,latitude order as the start point.
                        mEndPoint = new LatLonPoint(Double.parseDouble(endStr[1]), Double.parseDouble(endStr[0]));
                    }
                }
            }
        }
    }

    /**
     * 等待界面
     */
    private void initWaitView() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.reply_wait);
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.VISIBLE);
        car_cancle.setOnClickListener(this);
        mNowWaitTime = (TextView) parmentView.findViewById(R.id.now_wait_time);

        // Schedules the first tick one second ahead; after that, each tick schedules the next one.
        upTime();
    }

    /**
     * 计时器
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Once paused, a tick neither updates the text nor reposts itself, so the chain of
            // posts ends.
            if (!isPause) {
                waitUpTime += 1000;

                mNowWaitTime.setText(ToolDate.gLongToHHMMSS(waitUpTime));
                // Five minutes is 300000 ms. With a chatime of 295000, the fifth tick reaches
                // 300000 and raises the prompt.
                if (waitUpTime >= 5 * 60 * 1000) {
                    // 提示取消单
                    isPause = true;
                    ToolSweetDialog.showConfirmClickDG(mContext,
                            mContext.getString(R.string.warm_prompt),
                            mContext.getString(R.string.more_car_again),
                            mContext.getString(R.string.confirm),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick( SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // 后台取消已发出的需求
                                    if (userPushMsgEntity != null){
                                        // Confirming the prompt cancels the order the same way the
                                        // cancel button does.
                                        cancleXuQiu(userPushMsgEntity.getBespeakCode());
                                    }
                                }
                            });

                }
                upTime();
            }
        }
    };

    /**
     * Elapsed wait in milliseconds. initParam seeds it from the order, each tick adds 1000, and it
     * is shown as HH:MM:SS.
     */
    private long waitUpTime = 0l; // 等待车主接单已过时间毫秒

    private void upTime() {
        handler.postDelayed(timerRunnable, 1000);
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Map settings and the route-search listener are set up only on the first call. Markers
        // and the route search run on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            //设置比例尺相关的接口
            UiSettings uiSettings = aMap.getUiSettings();
            //是否手势缩放以地图中心为中心点
            uiSettings.setGestureScaleByMapCenter(true);
            //设置是否能通过手势来旋转地图
            uiSettings.setRotateGesturesEnabled(false);
            //设置是否能通过手势改变地图的视角
            uiSettings.setTiltGesturesEnabled(false);
            //是否屏幕中心缩放
            uiSettings.setZoomInByScreenCenter(true);
            // mRouteSearch is created only here, so searchRouteResult depends on this branch
            // having run.
            setUpMap();
        }
        setfromandtoMarker();
        searchRouteResult(ROUTE_TYPE_DRIVE, 2);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 在地图上添加起点终点Marker
     */
    private void setfromandtoMarker() {
        startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));

        LatLng origin = AMapUtil.convertToLatLng(mStartPoint);
        LatLng Dest = AMapUtil.convertToLatLng(mEndPoint);
        // The bounds span both points, and the camera fits them with 50 px padding.
        bounds = new LatLngBounds.Builder().include(origin).include(Dest).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    public void searchRouteResult(int routeType, int mode) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // 驾车
        if (routeType == ROUTE_TYPE_DRIVE) {
            // The mode argument is passed through unchanged from the caller; no waypoints, avoid
            // areas or avoided roads are given.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result arrives in onDriveRouteSearched because setUpMap registered this page as
            // the listener.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_cancle: // 取消按钮
                // Two-button dialog: the first listener cancels the order, and the second only
                // closes the dialog.
                ToolSweetDialog.showAllClickDG(mContext,
                        mContext.getString(R.string.warm_prompt), mContext.getString(R.string.cancle_trip_tip),
                        mContext.getString(R.string.cancle_trip), mContext.getString(R.string.no_cancle),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick( SweetAlertDialog sweetAlertDialog) {// 确定取消
                                sweetAlertDialog.dismissWithAnimation();
                                // 后台取消已发出的需求
                                if (userPushMsgEntity != null){
                                    cancleXuQiu(userPushMsgEntity.getBespeakCode());
                                }
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {// 不取消
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });

                break;

            default:
                break;
        }
    }

    public void cancleXuQiu(String code){
        // Sends the order code with the stored bearer token to the state-update endpoint. enqueue
        // runs the call asynchronously and reports back through the callback.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateBespeakState("Bearer " + ConstantUtil.TOKEN, code);
        call.enqueue(new Callback<BespeakEntity>() {
            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                // Only a successful HTTP status counts as cancelled. It then tells
                // listeners to show the main screen, tears down this page's map state and switches
                // back to the main view.
                if (!response.isSuccessful()) {
                    return;
                }
                EventBus.getDefault().post(new ShowMainEvent());
                destoryData();
                getMainFrameController().showMainView();
            }

            // A network failure leaves the page unchanged and shows no message.
            @Override
            public void onFailure(Call<BespeakEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A route is drawn only for a successful search with at least one path. Otherwise the
        // markers and any earlier route stay as they were.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // Removes the previous overlay so that repeated searches don't stack routes on
                    // the map.
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRoute(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    // The route is drawn with colorful lines and no node icons, and then the
                    // camera is fitted to its span.
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {

                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the same teardown as a successful cancel.
        destoryData();
    }

    public void destoryData(){
        // Stops the timer chain; the next pending tick returns without reposting.
        isPause = true;
        if (drivingRouteOverlay != null){
            drivingRouteOverlay.removeFromMap();
        }
        if (startMarker != null){
            startMarker.remove();
        }
        if (endMarker != null){
            endMarker.remove();
        }
        // AMap.clear removes every overlay on this map, including any this page did not add.
        aMap.clear();
        EventBus.getDefault().unregister(this);
    }
}
