/*
 * Runs the screen shown while a car order waits for a reply: it reads the order from the intent,
 * puts start and end markers and a driving route on the map, and counts the elapsed wait time.
 * onCreate inflates the layout and then calls initParam, initWaitView and initMapView in that
 * order; initParam must come first because the map steps read mStartPoint and mEndPoint. The timer
 * reposts itself every second until isPause is set, either at five minutes or by destoryData.
 * Cancelling, from the button or the timeout prompt, calls updateBespeakState; a successful
 * response posts ShowMainEvent, clears the map and returns to the main view.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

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

public class WaitOrderStatus extends BaseProxyActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    private View parmentView;
    private Context mContext;
    private MapView mapView;
    // 起点经纬度
    private LatLonPoint mStartPoint;
    // 终点经纬度
    private LatLonPoint mEndPoint;
    /**
     * Starting zoom only; setfromandtoMarker and then zoomToSpan move the camera again afterwards.
     */
    private float zoomLevel = 18.0f;
    private AMap aMap;
    private TextView car_title;
    private LinearLayout car_cancle;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;

    private Marker startMarker;
    private Marker endMarker;
    private DrivingRoute drivingRouteOverlay;
    /**
     * Compared in searchRouteResult, where driving is the only route type that starts a search.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private LatLngBounds bounds;
    private TextView mNowWaitTime;
    /**
     * Once true, the timer chain ends, and the code never sets it back to false.
     */
    private boolean isPause = false;
    private Handler handler = new Handler();
    /**
     * Elapsed wait in milliseconds, seeded from the order's getChatime so the count continues from
     * that value instead of zero.
     */
    private long waitUpTime = 0;
    private UserPushMsgEntity userPushMsgEntity;

    /*定义计时线程*/
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // When paused, the runnable neither updates nor reposts, so the next pending run is
            // the last.
            if (isPause == false) {
                waitUpTime = waitUpTime + 1000;
                mNowWaitTime.setText(ToolDate.gLongToHHMMSS(waitUpTime));
                // 5*60*1000 = 300000 ms; seeded with 298000, the second tick reaches 300000,
                // pauses the timer and shows the prompt. upTime still runs on that tick, but the
                // following run sees isPause and stops.
                if (waitUpTime >= 5 * 60 * 1000) {//超过5分钟
                    isPause = true;
                    // Single confirm button; confirming cancels the request with the order's
                    // bespeak code.
                    ToolSweetDialog.showConfirmClickDG(mContext, mContext.getString(R.string.warm_prompt), mContext.getString(R.string.more_car_again), mContext.getString(R.string.confirm), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            if (userPushMsgEntity != null) {
                                cancleXuQiu(userPushMsgEntity.getBespeakCode());
                            }
                        }
                    });
                }
                upTime();
            }
        }
    };

    @Override
    public View onCreate(Context context) {
        this.mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_now_wait, null);
        mapView = getMapView();
        initParam();
        initWaitView();
        initMapView();
        return parmentView;
    }

    private void initParam() {
        // If the extra is absent or does not parse, both points stay null, while initMapView still
        // uses them for markers and the search.
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                waitUpTime = userPushMsgEntity.getChatime();
                // Points arrive as "longitude,latitude", so index 1 is the latitude; "116.4,39.9"
                // becomes latitude 39.9 and longitude 116.4.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && userPushMsgEntity.getStartPoint().contains(",")) {
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    if (startstr.length >= 2) {
                        mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.valueOf(startstr[0]));
                    }
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    if (endstr.length >= 2) {
                        mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                    }
                }
            }
        }
    }

    private void initWaitView() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.reply_wait);
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.VISIBLE);
        car_cancle.setOnClickListener(this);
        mNowWaitTime = (TextView) parmentView.findViewById(R.id.now_wait_time);
        // Starts the count; the first tick comes one second later.
        upTime();
    }

    /** 开始计时**/
    private void upTime() {
        handler.postDelayed(timerRunnable, 1000);
    }

    private void initMapView() {
        // Map setup and the route-search listener are created only on the first call; markers and
        // a new search happen on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setGestureScaleByMapCenter(true);// 以地图中心点缩放
            uiSettings.setRotateGesturesEnabled(false);// 禁止旋转
            uiSettings.setTiltGesturesEnabled(false);// 禁止倾斜
            uiSettings.setZoomInByScreenCenter(true);
            // The listener must be registered before searchRouteResult, or the asynchronous result
            // would have no receiver.
            setUpMap();
        }
        setfromandtoMarker();
        searchRouteResult(ROUTE_TYPE_DRIVE, 2);
    }

    private void setUpMap() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
    }

    private void setfromandtoMarker() {
        // Relies on initParam having set both points; the bounds below cover just these two
        // positions.
        startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint)).include(AMapUtil.convertToLatLng(mEndPoint)).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50)); // 第二个参数为四周留空宽度
    }

    /**开始搜索路径规划方案*/
    public void searchRouteResult(int routeType, int mode) {
        // The result arrives later in onDriveRouteSearched. Here mode is 2, as passed by
        // initMapView.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_cancle:
                // The first button cancels the request; the second only closes the dialog and
                // leaves the timer running.
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.warm_prompt), mContext.getString(R.string.cancle_trip_tip), mContext.getString(R.string.cancle_trip), mContext.getString(R.string.no_cancle), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        if (userPushMsgEntity != null) {
                            cancleXuQiu(userPushMsgEntity.getBespeakCode());
                        }
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
                break;
        }
    }

    public void cancleXuQiu(String code) {
        // Sends the global token as a Bearer header together with the order's bespeak code.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateBespeakState("Bearer " + ConstantUtil.TOKEN, code);
        call.enqueue(new Callback<BespeakEntity>() {
            // A network failure does nothing, so the screen and timer carry on as before.
            @Override
            public void onFailure(Call<BespeakEntity> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                // A non-successful HTTP status also leaves the screen unchanged.
                if (!response.isSuccessful()) {
                    return;
                }
                // The event is posted before teardown. destoryData also unregisters this object
                // from EventBus before the view switches.
                EventBus.getDefault().post(new ShowMainEvent());
                destoryData();
                getMainFrameController().showMainView();
            }
        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /** 驾车线路规划回调**/
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only the first returned path is drawn. An error code or an empty path list leaves just
        // the two markers on the map.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    // Removes the previous route so that a repeated search does not stack lines on
                    // the map.
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRoute(mContext, aMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//隐藏转弯的节点
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Fits the camera to the drawn route, replacing the two-marker bounds set
                    // earlier.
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
        // Same cleanup as after a successful cancel, so it can run twice on one screen.
        destoryData();
    }

    public void destoryData() {
        // The pending timer post is not removed; it stops on its next run because it finds isPause
        // set.
        isPause = true;
        if (drivingRouteOverlay != null)
            drivingRouteOverlay.removeFromMap();
        if (startMarker != null)
            startMarker.remove();
        if (endMarker != null)
            endMarker.remove();

        // Clears every remaining overlay; this assumes initMapView has already set aMap.
        aMap.clear();
        EventBus.getDefault().unregister(this);
    }

}
