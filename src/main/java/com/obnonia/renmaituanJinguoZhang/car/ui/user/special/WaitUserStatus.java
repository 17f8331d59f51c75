/*
 * Drives the passenger's screen while the arrived driver waits for pickup. It reads the order JSON
 * from the intent, fills the driver card and puts start and end markers on an AMap map. Every 5
 * seconds a Timer polls the driver's cloud record by vehicle type. Each result is turned into a
 * trajectory that a SmoothMoveMarker animates, a driving route is redrawn and the camera follows
 * the driver. After the first driver position arrives, a 1-second Handler loop counts waiting time
 * into the marker's info window. Cancelling first asks the server for a fee, then confirms and
 * cancels; destoryData stops the timers and clears the map before the screen is left.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CloudPointsEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ShareStrategyEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTypeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRmtGaoDeGetListener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RongYunPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc: 司机到达后等待乘客上车
 */
public class WaitUserStatus extends BaseProxyActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener,
        AMap.InfoWindowAdapter, CloudSearch.OnCloudSearchListener, OnRmtGaoDeGetListener {
    private static String TAG = "WaitDriverStatus";
    // 地图视图
    private MapView mapView;
    private AMap aMap;
    private View parmentView;
    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname;
    private TextView mCarSijiFen;
    private TextView mCarSijiCname;
    private TextView mCarSijiCpai;
    private ImageView mCarSijiMsg;
    private ImageView mCarSijiPhone;
    private LinearLayout car_cancle;
    private TextView car_title;
    //起点 终点坐标
    private LatLonPoint mStartPoint; //起点，
    private LatLonPoint mEndPoint;   //终点，
    // 地图需要
    private Context mContext;
    private RouteSearch mRouteSearch;
    private CloudSearch mCloudSearch;
    private DriveRouteResult mDriveRouteResult;
    private DrivingRoute drivingRouteOverlay;
    private LinearLayout mOrderShareLl;
    private TextView mCarOrderCancle;
    private TextView mCarOrderShare;
    private TextView mCarStatusMsg;
    private UserPushMsgEntity userPushMsgEntity;
    public MyApplication mApplication;
    private ShareStrategyEntity shareEntity;
    private ToolShareDialog toolShareDialog;
    private Marker centerMarker;

    /**
     * Starting zoom for the first camera move; initDriverCar overwrites it with the camera's
     * current zoom on every poll, so recentering keeps whatever zoom the user chose.
     */
    private float zoomLevel = 18;//地图放大级别
    /**
     * searchRouteResult only builds a query when routeType equals this value; initDriverCar, its
     * only caller here, always passes it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    public WaitUserStatus() {
    }

    /**
     * Set to false by destoryData when the screen is torn down.
     */
    private boolean isRefreshData = true;
    /**
     * While true, TimerRunnable stops adding to waitUpTime and leaves the info window alone, but
     * keeps rescheduling itself.
     */
    private boolean isPause = false;
    /**
     * A no-argument Handler binds to the looper of the thread that builds this object, and
     * TimerRunnable runs on that looper.
     */
    private Handler handler = new Handler();
    /**
     * Waiting time in milliseconds, seeded from the order's getChatime and raised by 1000 per
     * tick; a seed of 60000 reads 65000 after five ticks.
     */
    private long waitUpTime = 0;

    /**
     * Order matters: initParam must fill userPushMsgEntity and the points before setDriverInfo and
     * setfromandtoMarker read them, and initMapView must create mCloudSearch before the timer's
     * first searchById.
     */
    @Override
    public View onCreate(Context context) {
        mContext = context;
        mApplication = (MyApplication) mContext.getApplicationContext();
        // Registers for the application's location callbacks, which drive onLocationGet;
        // destoryData removes the registration.
        setOnRmtGaoDeGetListener();
        // Needed so refreshMsgData receives RongYunPushEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_wait_jiejia, null);
        mapView = getMapView();
        //初始化参数
        initParam();
        //初始化司机控件信息
        initDriverWaitFortune();
        //初始化地图控件
        initMapView();

        // First poll after 5000 ms, then every 5000 ms on the Timer's own background thread; it
        // keeps running until destoryData cancels it.
        timer.schedule(task, 5000, 5000);
        return parmentView;
    }

    /**
     * Any pushed chat event shows the unread-message marker; tapping the message button hides it
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent  rongYunPushEvent ){
        mCarStatusMsg.setVisibility(View.VISIBLE);
    }

    private void initParam() {
        Intent intent = getIntention();
        // With no orderStr, the entity, both points and share data all stay unset, so later steps
        // that check them for null do nothing.
        String orderStr = intent.getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                waitUpTime = userPushMsgEntity.getChatime();
                // Point strings are "lon,lat": index 1 goes in as latitude and index 0 as
                // longitude, because LatLonPoint takes latitude first. For example, "116.40,39.90"
                // becomes LatLonPoint(39.90, 116.40). A value without a comma leaves the point
                // null.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && userPushMsgEntity.getStartPoint().contains(",")) {
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));

                }
            }
            // Runs whenever orderStr is non-empty, even if parsing gave null, and fills
            // shareEntity asynchronously.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }

    /**
     * Each TimerRunnable run calls this again, so one call starts a loop with a 1-second period
     * that only handler.removeCallbacks in destoryData stops.
     */
    private void upTime() {
        handler.postDelayed(TimerRunnable, 1000);
    }

    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            // The marker exists only after the first cloud result, so the counter advances before
            // there is anything to show it on.
            if (!isPause) {
                waitUpTime = waitUpTime + 1000;
                if (smoothMarker != null) {
                    // Setting title and snippet and then calling showInfoWindow makes AMap ask
                    // getInfoWindow for a fresh view, so render shows the new elapsed time every
                    // second.
                    smoothMarker.getMarker().setTitle(ToolDate.gLongToHHMMSS(waitUpTime));
                    smoothMarker.getMarker().setSnippet(mContext.getString(R.string.driver_arrive));
                    smoothMarker.getMarker().showInfoWindow();
                }
            }
            upTime();
        }
    };

    /**
     * 初始化司机接驾控件
     **/
    private void initDriverWaitFortune() {
        // The title-bar cancel area is hidden but keeps its click listener; cancelling is reached
        // through mCarOrderCancle in the share bar.
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.driver_arried);
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);
        TextView tip_msg = (TextView) parmentView.findViewById(R.id.tip_msg);
        tip_msg.setText(R.string.driver_can_cancle_order);
        //加载司机信息 用户分享
        initDriverView();
        mOrderShareLl = (LinearLayout) parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle = (TextView) parmentView.findViewById(R.id.car_order_cancle);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare = (TextView) parmentView.findViewById(R.id.car_order_share);
        mCarOrderShare.setOnClickListener(this);
        mCarStatusMsg = (TextView)parmentView.findViewById(R.id.car_status_msg);
        //加载页面数据
        setDriverInfo();
    }

    private void setDriverInfo() {
        // Without a parsed order the driver card keeps its layout defaults.
        if (userPushMsgEntity != null) {
            //加载头像
            ToolFresco.frescoDisplayImage(mCarSijiIcon, userPushMsgEntity.getHeadPortrait());
            //加载名称
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                // Shows only the first character of the nickname plus the master suffix, so a full
                // name is never displayed.
                mCarSijiUname.setText(userPushMsgEntity.getNickname().substring(0, 1) + mContext.getString(R.string.master));
            }
            //加载评分
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getRatingInfo())) {
                mCarSijiFen.setText(ToolValidate.formatFormatMoney(userPushMsgEntity.getRatingInfo()));
            }
            // Taxis get a fixed label. Other vehicles show "color.type" cut to five characters
            // plus "...", so "White.Sedan" (11 chars) becomes "White...". With either part empty
            // the field is cleared.
            if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            } else if (ToolValidate.isNotEmpty(userPushMsgEntity.getVehicleColor()) && ToolValidate.isNotEmpty(userPushMsgEntity.getCarType())) {
                String str = userPushMsgEntity.getVehicleColor() + "." + userPushMsgEntity.getCarType();
                if (str.length() <= 5) {
                    mCarSijiCname.setText(str);
                } else {
                    mCarSijiCname.setText(str.substring(0, 5) + "...");
                }
            } else {
                mCarSijiCname.setText("");
            }
            //加载车牌
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getLicensePlate())) {
                mCarSijiCpai.setText(userPushMsgEntity.getLicensePlate());
            }
        }

    }

    public void shareData(String type) {
        // Sends the stored token as a Bearer header; a failure or an empty body leaves shareEntity
        // as it was, and the share button stays inert.
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData("Bearer " + ConstantUtil.TOKEN, type);
        call.enqueue(new Callback<ShareStrategyEntity>() {
            @Override
            public void onResponse(Call<ShareStrategyEntity> call, Response<ShareStrategyEntity> response) {
                if (response.body() != null) {
                    shareEntity = response.body();

                }
            }

            @Override
            public void onFailure(Call<ShareStrategyEntity> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // destoryData stops the polling and the clock, and its second run after a cancel is
        // harmless: timer and task were nulled, and removing callbacks or clearing the map again
        // finds nothing left.
        super.onDestroy();
        destoryData();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Also called by cancleOrder before leaving the screen. The Timer stops, so no cloud search
     * fires against a cleared map.
     */
    public void destoryData() {
        isRefreshData = false;
        // Without this the 1-second loop would keep rescheduling itself after the screen is gone.
        handler.removeCallbacks(TimerRunnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (centerMarker != null) {
            centerMarker.remove();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        if (smoothMarker != null) {
            // Nulling the marker means a later initDriverCar would build a new one and call upTime
            // again.
            smoothMarker.destroy();
            smoothMarker = null;
        }
        // Removes any overlays not removed individually above, such as the start and end markers'
        // remnants or info windows.
        aMap.clear();
        // Stops onLocationGet from adding a new centerMarker to the cleared map.
        removeRmtGaoDeGetListener();
    }

    /**
     * 初始化司机信息
     **/
    private void initDriverView() {
        //司机头像
        mCarSijiIcon = (SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        //司机名称
        mCarSijiUname = (TextView) parmentView.findViewById(R.id.car_siji_uname);
        //司机评分
        mCarSijiFen = (TextView) parmentView.findViewById(R.id.car_siji_fen);
        //车辆名称
        mCarSijiCname = (TextView) parmentView.findViewById(R.id.car_siji_cname);
        //车辆车牌
        mCarSijiCpai = (TextView) parmentView.findViewById(R.id.car_siji_cpai);
        //发送信息
        mCarSijiMsg = (ImageView) parmentView.findViewById(R.id.car_siji_msg);
        // Only the message and phone icons get click listeners; the other driver-card views are
        // display only.
        mCarSijiMsg.setOnClickListener(this);
        //联系司机
        mCarSijiPhone = (ImageView) parmentView.findViewById(R.id.car_siji_phone);
        mCarSijiPhone.setOnClickListener(this);
    }

    /**
     * Both are field initializers, so they exist from construction, but polling starts only when
     * onCreate schedules the task.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        public void run() {
            searchById();
        }
    };

    /**
     * 根据id查询获取司机位置
     **/
    public void searchById() {
        // The cloud table is chosen by vehicle type (express, special, taxi). Any other type, or
        // no order, sends no query, so the driver marker never appears. Results arrive in
        // onCloudItemDetailSearched.
        if (userPushMsgEntity != null) {
            if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) { //KC
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.fastCarTableID, userPushMsgEntity.getCloudChartId());
            } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) { //ZC
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.onlyCarTableID, userPushMsgEntity.getCloudChartId());
            } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) { //DS
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.taxiCarTableID, userPushMsgEntity.getCloudChartId());
            }
        }
    }

    private Marker startMarker;
    private Marker endMarker;
    private LatLngBounds bounds;

    /**
     * 初始地图控件
     **/
    private void initMapView() {
        // The null check makes camera setup, gesture settings and listener wiring happen once per
        // aMap.
        if (aMap == null) {
            aMap = mapView.getMap();
            //初始化地图级别
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            // Pinch zoom and zoom-in stay centred on the screen, while rotate and tilt gestures
            // are turned off.
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            setUpMap();
        }
        setfromandtoMarker();
    }

    private void setUpMap() {
        // Both search objects report back to this class: routes to onDriveRouteSearched and cloud
        // items to onCloudItemDetailSearched.
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);
        // Every marker's info window, including the driver's waiting-time bubble, is built by
        // getInfoWindow and render below.
        aMap.setInfoWindowAdapter(this);

    }

    /**
     * 在地图上添加起点，终点图标
     */
    private void setfromandtoMarker() {
        // Both markers and the bounds are created only when a start point was parsed; the end
        // marker and bounds read mEndPoint inside the same block.
        if (mStartPoint != null) {
            startMarker = aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));

            endMarker = aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
            bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint))
                    .include(AMapUtil.convertToLatLng(mEndPoint)).build();
            // Fits start and end into view with 50 px padding; the first driver update replaces
            // this with a camera centred on the driver.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50)); //设置放大级别。
        }

    }


    /**
     * Rebuilt from scratch on every poll from the cloud trajectory, and it holds the path the
     * smooth marker animates.
     */
    private List<LatLng> items = new ArrayList<LatLng>();
    private List<CloudPointsEntity> cloudPointsEntitys = new ArrayList<CloudPointsEntity>();
    /**
     * Holds the driver's latest position as converted from the first trajectory point.
     */
    private LatLonPoint driverCarPoint;

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint driverCarPoint) {
        // The route always runs between the order's start and end points; mode is passed straight
        // into DriveRouteQuery and the result lands in onDriveRouteSearched.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_siji_msg:  //发送信息
                mCarStatusMsg.setVisibility(View.GONE);
                // Chat opens only when phone number and nickname are both present; the phone
                // number is the RongIM target id, and the title uses the nickname's first
                // character.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                    RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            case R.id.car_siji_phone: //联系司机
                // The call happens only after the user confirms in the dialog; the cancel button
                // just dismisses it.
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone), mContext.getString(R.string.confirmation_call)
                        + userPushMsgEntity.getTelephoneNumbe() + "？", mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        ToolPhone.callPhone(userPushMsgEntity.getTelephoneNumbe(), mContext);
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                break;
            case R.id.car_order_cancle: //取消订单
                if (userPushMsgEntity != null) {
                    // Both cancel buttons take the same path: the fee lookup first, then a
                    // confirming dialog, then cancleOrder.
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
            case R.id.car_order_share: //分享订单
                // The dialog is built once, from the first shareEntity, with the order code
                // appended to its URL and a resize query added to the thumbnail; later changes to
                // shareEntity do not reach it.
                if (shareEntity != null) {
                    if (toolShareDialog == null) {
                        toolShareDialog = new ToolShareDialog(mContext, shareEntity.getUrl() + userPushMsgEntity.getOrderCode(),
                                shareEntity.getTitle(),
                                shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100",
                                shareEntity.getDescription());
                    }
                    toolShareDialog.showDialog();
                }
                break;
            case R.id.car_cancle: //取消订单
                if (userPushMsgEntity != null) {
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
        }
    }

    private BaseEntity entity;

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only a successful search with paths draws anything; on failure or an empty list the
        // previous route stays on the map.
        if ((errorCode == AMapException.CODE_AMAP_SUCCESS) && result != null && result.getPaths() != null) {
            if (result.getPaths().size() > 0) {
                mDriveRouteResult = result;
                final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                // Polls repeat every 5 seconds, so the old overlay is removed first to keep route
                // lines from stacking.
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                drivingRouteOverlay = new DrivingRoute(mContext, aMap, drivePath,
                        mDriveRouteResult.getStartPos(),
                        mDriveRouteResult.getTargetPos(), null, false);
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.addToMap();
            } else if (result != null && result.getPaths() == null) {
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 取消订单
     * 1 - 无费用取消
     * 2 - 有费用取消
     **/
    public void cancleOrder(String code, final int type) {
        // Cancels as the passenger role; the type decides where the user goes after a successful
        // response.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).cancel_order("Bearer " + ConstantUtil.TOKEN, code, "PASSENGER");
        call.enqueue(new Callback<BespeakEntity>() {
            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                // On an error status nothing changes and the screen stays as it was.
                if (!response.isSuccessful()) {
                    return;
                }
                // The paid path opens CarTypeActivity with the order code and flags of 1; the free
                // path posts ShowMainEvent and returns to the main view. Both stop polling first.
                if (type == 2) {
                    destoryData();
                    Intent intent = new Intent(mContext, CarTypeActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("orderType", 1);
                    intent.putExtra("userType", 1);
                    mContext.startActivity(intent);
                } else {
                    destoryData();
                    EventBus.getDefault().post(new ShowMainEvent());
                    getMainFrameController().showMainView();
                }
            }

            @Override
            public void onFailure(Call<BespeakEntity> call, Throwable t) {

            }
        });
    }


    /**
     * 查询取消订单费用
     **/
    public void getCanncelOrderPrices(String cancelPeople, String orderCode) {
        // Posts the cancelling party and order code. An empty reply or a failure does nothing. The
        // parsed isPayCancelFee flag picks between a plain confirm dialog (free cancel, type 1)
        // and a fee dialog showing getCancelOrderFee (paid cancel, type 2).
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/cancel-Order-Fee")
                .addParams("cancelPeople", cancelPeople)
                .addParams("orderCode", orderCode)
                .send(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            entity = JsonAnalysis.analysisJson(json, BaseEntity.class);
                            if (!entity.isPayCancelFee()) {
                                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.warm_prompt),
                                        mContext.getString(R.string.cancle_trip_tip), mContext.getString(R.string.cancle_trip),
                                        mContext.getString(R.string.no_cancle), new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                if (userPushMsgEntity != null) {
                                                    cancleOrder(userPushMsgEntity.getOrderCode(), 1);
                                                }
                                            }
                                        },
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        });
                            } else {
                                // Only the second listener acts: it cancels with type 2; the first
                                // has an empty body.
                                DialogUtil.getInstallce().showCanncelOrder(mContext, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userPushMsgEntity != null) {
                                            cancleOrder(userPushMsgEntity.getOrderCode(), 2);
                                        }
                                    }
                                }, entity.getCancelOrderFee());

                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Both adapter methods inflate a fresh layout per call and fill it through render, so the
        // view always reflects the marker's current title and snippet.
        View infoContent = LayoutInflater.from(mContext).inflate(R.layout.custom_info_contents_user, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_info_window_user, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * A null title or snippet gives empty text, so a marker without them shows a blank bubble.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.car_title));
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.car_snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {

    }

    private float bearing = 0F;

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail item, int rCode) {
        // A failed or empty lookup is dropped; the Timer retries 5 seconds later.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && item != null) {
            initDriverCar(item);
        }
    }

    private SmoothMoveMarker smoothMarker;

    private void initDriverCar(CloudItemDetail item) {
        items.clear();
        cloudPointsEntitys.clear();
        //trajectory_ext
        cloudPointsEntitys = ToolFastJson.stringToList(item.getCustomfield().get("trajectory_ext").replace("\\", ""), CloudPointsEntity.class);
        for (int i = 0; i < cloudPointsEntitys.size(); i++) {
            CloudPointsEntity cloudPointsEntity = cloudPointsEntitys.get(i);
            // Bearing comes only from the first point, and only if positive; otherwise the field
            // keeps its value from earlier polls, starting at 0.
            if (i == 0 && cloudPointsEntity.getBearing() > 0) {
                bearing = cloudPointsEntity.getBearing();
            }
            items.add(new LatLng(cloudPointsEntity.getLat(), cloudPointsEntity.getLon()));
        }
        if (items.size() > 0) {
            LatLng startpoint = items.get(0);
            // Read before recentering so the camera move at the end keeps the user's current zoom.
            zoomLevel = aMap.getCameraPosition().zoom;
            // The marker and its icon are set once: a bearing of 0 at that moment gives the plain
            // GPS dot, otherwise the car icon for the vehicle type. Creating it also starts the
            // wait clock, so timing shows only once the driver is on the map.
            if (smoothMarker == null) {
                smoothMarker = new SmoothMoveMarker(aMap);
                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) { //KC
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));
                    }
                } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) { //ZC
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_zc));
                    }
                } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) { //DS
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_ds));
                    }
                }
                upTime();
            }
            //从司机当前位置截取轨迹点
            LatLng drivePoint = items.get(0);
            // Finds the trajectory index nearest the driver's point, puts the driver's point there
            // and animates from that index to the end of the list.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, drivePoint);
            items.set(pair.first, drivePoint);
            List<LatLng> subList = items.subList(pair.first, items.size());
            smoothMarker.setPoints(subList);
            // Each poll restarts the move with a total duration value of 8, while new polls arrive
            // every 5 seconds.
            smoothMarker.setTotalDuration(8);
            smoothMarker.startSmoothMove();
            smoothMarker.setRotate(bearing);
            driverCarPoint = AMapUtil.convertToLatLonPoint(items.get(0));
            // Redraws the start-to-end route on each poll; driverCarPoint is passed along with it.
            searchRouteResult(ROUTE_TYPE_DRIVE, 2, driverCarPoint);
            // Centres on the driver with the preserved zoom, bearing 0 and tilt 0, so the map
            // follows the driver on each update.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(items.get(0), zoomLevel, 0, 0)));
        }
    }


    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationGetEntity) {
        if (aMapLocationGetEntity != null) {
            // The user's own marker is created on the first fix, then moved and rotated in place,
            // so only one exists.
            if (centerMarker == null) {
                MarkerOptions driverOption = new MarkerOptions();
                driverOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_me));
                // Latitude and longitude arrive as strings and are parsed with Double.parseDouble.
                driverOption.position(new LatLng(Double.parseDouble(aMapLocationGetEntity.getLatitude()), Double.parseDouble(aMapLocationGetEntity.getLongitude())));
                driverOption.rotateAngle(aMapLocationGetEntity.getBearing());
                centerMarker = aMap.addMarker(driverOption);
            } else {
                centerMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_me));
                centerMarker.setPosition(new LatLng(Double.parseDouble(aMapLocationGetEntity.getLatitude()), Double.parseDouble(aMapLocationGetEntity.getLongitude())));
                centerMarker.setRotateAngle(aMapLocationGetEntity.getBearing());
            }
        }
    }

    @Override
    public void onRegecodeGet(PoiItem poiItem) {

    }

    @Override
    public void onWeatherGet(LocalWeatherLive localWeatherLive) {

    }


    @Override
    public void onLocationFail(String erroMsg) {

    }


    /**
     * Called first in onCreate, so location callbacks can arrive before the map is set up.
     */
    public void setOnRmtGaoDeGetListener() {
        mApplication.setOnRmtGaoDeGetListener(this);
    }

    private void removeRmtGaoDeGetListener() {
        // The null check lets destoryData run even if onCreate never set mApplication.
        if (mApplication != null) {
            mApplication.removeRmtGaoDeGetListener(this);
        }
    }
}
