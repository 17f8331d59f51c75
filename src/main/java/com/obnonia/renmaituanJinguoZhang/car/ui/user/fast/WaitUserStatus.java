/*
 * Runs the rider's screen for the stretch where the driver has reached the pickup and waits for
 * the passenger. onCreate reads the order JSON from the intent, fills the driver card, draws the
 * start and end markers, and starts a 5-second Timer poll. Each poll looks up the driver's cloud
 * record. Each result moves an animated driver marker, asks for a driving route and recenters the
 * map. The first result also starts a one-second Handler loop that shows the elapsed waiting time
 * in that marker's info window. Both cancel controls fetch the cancellation fee before confirming,
 * and destoryData stops both loops and clears the map, whether the screen is destroyed or the
 * order is cancelled.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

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
 * 接驾中-客户待上车状态-地图服务
 */

public class WaitUserStatus extends BaseProxyActivity implements OnRmtGaoDeGetListener,
        View.OnClickListener,
        RouteSearch.OnRouteSearchListener,
        AMap.InfoWindowAdapter,
        CloudSearch.OnCloudSearchListener {
    private static String TAG = "WaitDriverStatus";

    private View parmentView;

    private LinearLayout car_cancle;
    private TextView car_title;

    private MapView mapView;
    public MyApplication mApplication;
    private Context mContext;
    /*地图数据*/
    private AMap aMap;
    private LatLngBounds bounds;
    /**
     * Starting zoom for the map. initDriverCar overwrites it with the live camera zoom before each
     * recenter, so a zoom the rider sets by hand survives the 5-second refresh.
     */
    private float zoomLevel = 18f;
    private RouteSearch mRouteSearch;
    /*路线规划*/
    private DrivingRoute drivingRouteOverlay;
    private DriveRouteResult mDriveRouteResult;
    /**
     * The only routeType that searchRouteResult acts on; with any other value it sends no route
     * query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /*车辆信息*/
    private LatLonPoint driverCarPoint;
    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname;
    private TextView mCarSijiFen;
    private TextView mCarSijiCpai;
    private ImageView mCarSijiPhone;
    private ImageView mCarSijiMsg;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * centerMarker follows the rider's own location fixes from onLocationGet, while startMarker
     * and endMarker mark the order's pickup and drop-off and are added in setfromandtoMarker.
     */
    private Marker centerMarker, startMarker, endMarker;
    private TextView mCarOrderCancle;
    private TextView mCarOrderShare;
    private LinearLayout mOrderShareLl;
    private TextView mCarSijiCname;
    /**
     * Holds the parsed reply of getCanncelOrderPrices; its isPayCancelFee flag decides which
     * confirmation dialog the rider sees.
     */
    private BaseEntity entity;/*取消费用*/
    /**
     * Animated driver marker, created on the first successful cloud result and destroyed and
     * nulled in destoryData; TimerRunnable only updates the info window while it is non-null.
     */
    private SmoothMoveMarker smoothMarker;
    private boolean isRefreshData = true;
    private boolean isPause = false;
    private Handler handler = new Handler();
    /**
     * Milliseconds the driver has been waiting, seeded from the order's chatime value in initParam
     * and advanced by 1000 on each tick of TimerRunnable.
     */
    private long waitUpTime = 0;
    private TextView mCarStatusMsg;/*新消息提醒*/
    private ShareStrategyEntity shareEntity;/*分享配置*/
    /**
     * Driver heading in degrees, taken from the first trajectory point only when that value is
     * positive; while it is still 0 the marker gets the plain GPS dot icon instead of a car icon.
     */
    private float bearing = 0f;/*方向*/
    /**
     * Built on the first share tap and reused for later taps, so it keeps the share settings and
     * order code it was created with.
     */
    private ToolShareDialog toolShareDialog;
    /*订单推送信息*/
    private UserPushMsgEntity userPushMsgEntity;

    /**
     * Builds the screen and returns its root view. initParam must run before
     * initDriverWaitFortune, because setDriverInfo reads userPushMsgEntity, and before
     * initMapView, because setfromandtoMarker needs mStartPoint and mEndPoint.
     */
    @Override
    public View onCreate(Context context) {
        mContext = context;
        mApplication = (MyApplication)mContext.getApplicationContext();
        // Registers this object with the application as its location listener, so onLocationGet
        // receives the rider's fixes; removeRmtGaoDeGetListener in destoryData undoes this.
        setOnRmtGaoDeGetListener();/*数据获取*/
        // Lets refreshMsgData receive chat push events; onDestroy unregisters again.
        EventBus.getDefault().register(this);

        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_wait_jiejia, null);
        mapView = getMapView();

        initParam();
        initDriverWaitFortune();

        initMapView();
        // The first cloud lookup fires after 5 seconds and then every 5 seconds on the Timer's own
        // thread, until destoryData cancels the timer and the task.
        timer.schedule(task,5000,5000);
        return parmentView;
    }

    /**
     * 融云消息推送
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent) {
        // Any incoming chat push reveals the unread badge; tapping the message icon in onClick
        // hides it again.
        mCarStatusMsg.setVisibility(View.VISIBLE);
    }


    private void initParam() {
        // The order pushed to this screen arrives as JSON text under the "orderStr" extra.
        Intent intent = getIntention();
        String orderStr = intent.getStringExtra("orderStr");
        // The body runs only when ToolValidate.isNotEmpty(orderStr) returns true. Everything below
        // that reads the order, the points and the share setup depends on this branch.
        if(ToolValidate.isNotEmpty(orderStr)){
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr,UserPushMsgEntity.class);
            waitUpTime = userPushMsgEntity.getChatime();
            if(userPushMsgEntity!=null){
                // A start or end text that is empty or has no comma leaves its point null;
                // setfromandtoMarker then adds no markers when the start point is null.
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint())
                        && userPushMsgEntity.getStartPoint().contains(",")) {
                    // The text is "longitude,latitude" and LatLonPoint takes latitude first, so
                    // "116.4,39.9" splits into ["116.4","39.9"] and gives the point (39.9, 116.4).
                    // A part that is not a number makes Double.parseDouble throw
                    // NumberFormatException.
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint())
                        && userPushMsgEntity.getEndPoint().contains(",")){
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                }
            }
            // Share settings are fetched here asynchronously; until the reply arrives shareEntity
            // stays null, and the share button does nothing.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }

    /**
     * Queues TimerRunnable to run one second later on handler. The runnable calls this method
     * again, so a single call keeps a once-a-second loop going until destoryData removes the
     * callback.
     */
    private void upTime() {
        handler.postDelayed(TimerRunnable, 1000);
    }

    private Runnable TimerRunnable = new Runnable() {

        @Override
        public void run() {
            // Each tick adds 1000 ms and refreshes the driver marker's info window. For example,
            // with waitUpTime at 60000 the next tick shows 61000 as formatted by
            // ToolDate.gLongToHHMMSS. While isPause is true the count stays frozen, but the loop
            // still reschedules itself.
            if (!isPause) {
                waitUpTime = waitUpTime + 1000;
                if (smoothMarker != null) {
                    smoothMarker.getMarker().setTitle(ToolDate.gLongToHHMMSS(waitUpTime));
                    smoothMarker.getMarker().setSnippet(mContext.getString(R.string.driver_arrive));
                    // showInfoWindow makes the map call getInfoWindow, where render copies this
                    // title and snippet into the custom layout.
                    smoothMarker.getMarker().showInfoWindow();
                }
            }
            upTime();
        }
    };

    /*接驾布局*/
    private void initDriverWaitFortune() {
        // Wires the status area. The top cancel link is hidden, which leaves the cancel and share
        // row as the visible actions, and both cancel controls lead to getCanncelOrderPrices.
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.driver_arried);

        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);

        TextView car_title_msg = (TextView) parmentView.findViewById(R.id.tip_msg);
        car_title_msg.setText(R.string.driver_can_cancle_order);

        // initDriverView must run before setDriverInfo, because it looks up the driver card views
        // that setDriverInfo writes into.
        initDriverView();
        mOrderShareLl = (LinearLayout) parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle = (TextView) parmentView.findViewById(R.id.car_order_cancle);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare = (TextView) parmentView.findViewById(R.id.car_order_share);
        mCarOrderShare.setOnClickListener(this);
        mCarStatusMsg = (TextView) parmentView.findViewById(R.id.car_status_msg);

        setDriverInfo();/*司机接驾*/
    }

    private void setDriverInfo() {
        // Does nothing when no order was parsed. Each field is set only when it has a value, so a
        // missing value leaves the layout's default text in place.
        if (userPushMsgEntity != null) {
            ToolFresco.frescoDisplayImage(mCarSijiIcon,userPushMsgEntity.getHeadPortrait());
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                // Shows only the first character of the nickname, followed by the R.string.master
                // text.
                mCarSijiUname.setText(userPushMsgEntity.getNickname().substring(0, 1)+mContext.getString(R.string.master));
            }
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getRatingInfo())) {
                mCarSijiFen.setText(ToolValidate.formatFormatMoney(userPushMsgEntity.getRatingInfo()));
            }
            /*的士车型*/
            if(VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())){
                // Taxis get a fixed label. Other vehicles show "color.type" cut to five characters
                // plus "...", so "Black.Sedan" (11 characters) becomes "Black...". The label is
                // emptied when either part is missing.
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            }else if(ToolValidate.isNotEmpty(userPushMsgEntity.getVehicleColor()) && ToolValidate.isNotEmpty(userPushMsgEntity.getCarType())){
                String str = userPushMsgEntity.getVehicleColor()+"."+userPushMsgEntity.getCarType();
                if(str.length()<=5){
                    mCarSijiCname.setText(str);/*车辆类型*/
                }else{
                    mCarSijiCname.setText(str.substring(0,5)+"...");/*车辆类型*/
                }
            }else{
                mCarSijiCname.setText("");/*车辆类型*/
            }
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getLicensePlate())) {
                mCarSijiCpai.setText(userPushMsgEntity.getLicensePlate());/*车牌号*/
            }
        }

    }

    /*分享数据*/
    public void shareData(final String type) {
        // Requests the share settings for the given type with the bearer token. A reply without a
        // body, or a failed call, leaves shareEntity unchanged.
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
        // Teardown runs after the base class's onDestroy, and then the EventBus registration is
        // removed so push events no longer reach this object.
        super.onDestroy();
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 停止定时任务并清除地图数据
     */
    public void destoryData() {
        // Shared by onDestroy and both outcomes in cancleOrder. It stops the one-second wait loop
        // and the 5-second poll, removes the markers and the overlay held in drivingRouteOverlay,
        // then clears the map and detaches the location listener. The timer, the task and
        // smoothMarker are nulled, so a second call skips them.
        isRefreshData = false;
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
            smoothMarker.destroy();
            smoothMarker = null;
        }

        // aMap must be non-null here; initMapView assigns it during onCreate.
        aMap.clear();
        removeRmtGaoDeGetListener();
    }

    private void initDriverView() {
        // Looks up the driver card views; the chat and call icons send their taps to onClick.
        mCarSijiIcon = (SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        mCarSijiUname = (TextView) parmentView.findViewById(R.id.car_siji_uname);
        mCarSijiFen = (TextView) parmentView.findViewById(R.id.car_siji_fen);
        mCarSijiCname = (TextView) parmentView.findViewById(R.id.car_siji_cname);
        mCarSijiCpai = (TextView) parmentView.findViewById(R.id.car_siji_cpai);

        mCarSijiMsg = (ImageView) parmentView.findViewById(R.id.car_siji_msg);
        mCarSijiMsg.setOnClickListener(this);
        mCarSijiPhone = (ImageView) parmentView.findViewById(R.id.car_siji_phone);
        mCarSijiPhone.setOnClickListener(this);
    }


    /**
     * Timer and task drive the 5-second cloud poll started in onCreate. destoryData cancels and
     * nulls both, and a cancelled Timer cannot be scheduled again.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            searchById();
        }
    };

    public void searchById() {
        // Runs on the Timer thread. It picks the cloud table by vehicle type and asks for the
        // driver's record by its cloud id, and the answer arrives in onCloudItemDetailSearched. A
        // vehicle type other than the three handled sends no request, so no driver marker appears.
        if (userPushMsgEntity != null) {
            if(VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())){
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.fastCarTableID, userPushMsgEntity.getCloudChartId());
            }else if(VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())){
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.onlyCarTableID, userPushMsgEntity.getCloudChartId());
            }else if(VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())){
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.taxiCarTableID, userPushMsgEntity.getCloudChartId());
            }
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMapView() {
        // The setup inside the null check runs once per AMap instance, but the start and end
        // markers are added on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setGestureScaleByMapCenter(true);//以中心点缩放
            uiSettings.setRotateGesturesEnabled(false);//屏蔽旋转手势
            uiSettings.setTiltGesturesEnabled(false);//屏蔽倾斜手势
            uiSettings.setZoomInByScreenCenter(true);//以屏幕中心点放大
            // Attaches the route search, the cloud search and the info-window adapter; all three
            // call back into this class.
            setUpMap();
        }
        setfromandtoMarker();
    }

    private void setUpMap() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);

        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 设置起点和终点的marker
     */
    private void setfromandtoMarker() {
        // Only the start point is checked, so mEndPoint must be set as well, since it feeds the
        // end marker and the bounds. The camera is then fit to both points with 50 px padding,
        // which replaces the zoom-18 view set in initMapView.
        if (mStartPoint != null) {
            startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
            endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));

            bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint)).include(AMapUtil.convertToLatLng(mEndPoint)).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint driverCarPoint) {

        // The route always runs from the order's start point to its end point, and the result
        // arrives in onDriveRouteSearched; initDriverCar calls this with drive mode 2.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_siji_msg:
                /**新消息*/
                mCarStatusMsg.setVisibility(View.GONE);
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                    RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            case R.id.car_siji_phone:
                // Asks before dialing: the prompt shows the number, the confirm button dials it
                // and the cancel button only closes the dialog.
                ToolSweetDialog.showAllClickDG(mContext,
                        mContext.getString(R.string.call_phone),
                        mContext.getString(R.string.confirmation_call) + userPushMsgEntity.getTelephoneNumbe() + "？",
                        mContext.getString(R.string.confirm),
                        mContext.getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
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
            case R.id.car_order_cancle:
                if (userPushMsgEntity != null) {
                    // Both cancel controls behave the same way: they fetch the cancellation fee
                    // first and let getCanncelOrderPrices choose the confirmation dialog.
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
            case R.id.car_order_share:
                if (shareEntity != null) {
                    if (toolShareDialog == null) {
                        // The share link is the configured URL with the order code appended, and
                        // the thumbnail URL gets a query asking for a 100 by 100 fit resize.
                        toolShareDialog = new ToolShareDialog(mContext,//分享路径
                                shareEntity.getUrl() + userPushMsgEntity.getOrderCode(),
                                shareEntity.getTitle(),//分享名称
                                shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100",//图片地址
                                shareEntity.getDescription());//分享描述
                    }
                    toolShareDialog.showDialog();
                }
                break;
            case R.id.car_cancle:
                if (userPushMsgEntity != null) {
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
            default:
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // Only a success code with at least one path draws anything. The first path is drawn as a
        // colored line without step node icons, and the new overlay replaces the reference in
        // drivingRouteOverlay.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    drivingRouteOverlay = new DrivingRoute(mContext, aMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null, false);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.addToMap();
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

    public void cancleOrder(final String code, final int type) {
        // "PASSENGER" marks the rider as the one cancelling. onResponse runs for any HTTP reply,
        // but teardown and navigation happen only when the server answers with a success status.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).cancel_order("Bearer " + ConstantUtil.TOKEN, code, "PASSENGER");
        call.enqueue(new Callback<BespeakEntity>() {
            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // Type 2 comes from the fee dialog: it opens CarTypeActivity with the order code
                // and with orderType and userType set to 1. Type 1 comes from the free-cancel
                // dialog: it posts ShowMainEvent and shows the main taxi view. Both call
                // destoryData first.
                if (type == 2) {
                    destoryData();
                    Intent intent = new Intent(mContext, CarTypeActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("orderType", 1);
                    intent.putExtra("userType", 1);/*取消订单*/
                    mContext.startActivity(intent);
                } else {
                    destoryData();
                    EventBus.getDefault().post(new ShowMainEvent());//返回打车首页
                    getMainFrameController().showMainView();
                }
            }

            @Override
            public void onFailure(Call<BespeakEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 获取取消订单费用
     *
     * @param cancelPeople 取消人
     * @param orderCode    订单号
     */
    public void getCanncelOrderPrices(String cancelPeople, String orderCode) {
        // Posts the canceller and the order code to the fee endpoint, and the reply decides the
        // confirmation flow. An empty reply body, or onFail, shows no dialog.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/cancel-Order-Fee")
                .addParams("cancelPeople", cancelPeople)
                .addParams("orderCode", orderCode)
                .send(new NetCallback<String>() {

                    @Override
                    public void onSuccess(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            entity = JsonAnalysis.analysisJson(json, BaseEntity.class);
                            // When no fee applies, a yes/no dialog leads to cancleOrder with type
                            // 1. Otherwise the fee dialog shows getCancelOrderFee, and its confirm
                            // listener calls cancleOrder with type 2.
                            if (!entity.isPayCancelFee()) {
                                ToolSweetDialog.showAllClickDG(mContext,
                                        mContext.getString(R.string.warm_prompt),
                                        mContext.getString(R.string.cancle_trip_tip),
                                        mContext.getString(R.string.cancle_trip),
                                        mContext.getString(R.string.no_cancle),
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                if (userPushMsgEntity != null) {
                                                    cancleOrder(userPushMsgEntity.getOrderCode(), 1);
                                                }
                                            }
                                        }, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        });
                            } else {
                                DialogUtil.getInstallce().showCanncelOrder(mContext, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }, new View.OnClickListener() {
                                    /*确认取消订单*/
                                    @Override
                                    public void onClick(View view) {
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
        // Both adapter methods inflate a fresh layout on each call and fill it through render.
        View infoContent = LayoutInflater.from(mContext)
                .inflate(R.layout.custom_info_contents_user, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(mContext)
                .inflate(R.layout.custom_info_window_user, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义View并且绑定数据方法
     *
     * @param marker 点击的Marker对象
     * @param view   Marker的展示View对象
     */
    public void render(Marker marker, View view) {
        // A null title or snippet is shown as empty text. The views are found by the car_title and
        // car_snippet ids, so both info layouts must contain those ids.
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

    private CloudSearch mCloudSearch;
    private List<LatLng> items = new ArrayList<>();
    private List<CloudPointsEntity> cloudPointsEntitys = new ArrayList<>();

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail item, int rCode) {
        // Only a successful lookup that returns an item updates the driver; on any error code the
        // marker stays where it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && item != null) {
            initDriverCar(item);
        }
    }

    private void initDriverCar(CloudItemDetail item) {
        // Each result replaces the previous point list. The trajectory_ext custom field holds a
        // JSON list of points with escaping backslashes, which are stripped before parsing; a
        // record without that field makes get return null and the replace call throw.
        items.clear();
        cloudPointsEntitys.clear();
        cloudPointsEntitys = ToolFastJson.stringToList(item.getCustomfield().get("trajectory_ext").replace("\\", ""), CloudPointsEntity.class);
        for (int i = 0; i < cloudPointsEntitys.size(); i++) {
            CloudPointsEntity cloudPointsEntity = cloudPointsEntitys.get(i);
            // Only the first point can change the heading, and only with a positive bearing, so a
            // 0 keeps the previous value.
            if (i == 0 && cloudPointsEntity.getBearing() > 0) {
                bearing = cloudPointsEntity.getBearing();
            }
            items.add(new LatLng(cloudPointsEntity.getLat(), cloudPointsEntity.getLon()));
        }

        if (items.size() > 0) {
            LatLng lng = items.get(0);
            /*路线绘制*/
            zoomLevel = aMap.getCameraPosition().zoom;
            // The marker and its icon are chosen once: per vehicle type, a car icon when a heading
            // is known, otherwise the GPS dot. This branch also starts the one-second wait
            // counter, so the counter starts together with the marker.
            if (smoothMarker == null) {
                smoothMarker = new SmoothMoveMarker(aMap);
                if(VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())){
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));/*司机当前位置*/
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));/*司机当前位置快车*/
                    }
                }else if(VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())){
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));/*司机当前位置*/
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_zc));/*司机当前位置专车*/
                    }
                } else if(VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())){
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));/*司机当前位置*/
                    }else{
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_ds));/*司机当前位置出租车*/
                    }
                }
                upTime();
            }

            // Finds the index of the list point nearest to the first point and writes that point
            // there. The marker then animates over the list from that index to its end in 8
            // seconds, turned to the current heading.
            LatLng drivePoint = items.get(0);
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, drivePoint);
            items.set(pair.first, drivePoint);
            List<LatLng> subList = items.subList(pair.first, items.size());

            smoothMarker.setPoints(subList);
            smoothMarker.setTotalDuration(8);
            smoothMarker.startSmoothMove();
            smoothMarker.setRotate(bearing);
            // The newest position triggers a new route search and recenters the camera on it, with
            // no tilt and no rotation.
            driverCarPoint = AMapUtil.convertToLatLonPoint(items.get(0));
            searchRouteResult(ROUTE_TYPE_DRIVE, 2, driverCarPoint);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(items.get(0), zoomLevel, 0, 0)));
        }
    }

    public void setOnRmtGaoDeGetListener() {
        // Counterpart of removeRmtGaoDeGetListener, which destoryData calls to stop location
        // callbacks.
        mApplication.setOnRmtGaoDeGetListener(this);
    }

    private void removeRmtGaoDeGetListener() {
        // Skips the call when mApplication was never set.
        if (mApplication != null) {
            mApplication.removeRmtGaoDeGetListener(this);
        }
    }

    /*
      *************高德定位获取数据**************************
     */
    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationGetEntity) {
        // The rider's own marker is created on the first fix and then moved and rotated on later
        // fixes. Latitude and longitude arrive as strings and must parse as doubles, or
        // Double.parseDouble throws.
        if (aMapLocationGetEntity != null) {
            if (centerMarker == null) {
                MarkerOptions driverOption = new MarkerOptions();
                driverOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_me));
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
    public void onWeatherGet(LocalWeatherLive mLocalWeatherLive) {

    }

    @Override
    public void onLocationFail(String msg) {

    }
}
