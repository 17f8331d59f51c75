/*
 * Shows a passenger the assigned driver while they wait, and lets them chat with, call, share or
 * cancel the order. onCreate parses the order JSON from the intent into start and end points,
 * fills the driver panel, and draws start and end markers. A Timer then polls an AMap cloud table
 * every five seconds for the driver's trajectory. Each result animates the driver marker and
 * starts a driving-route query from the driver to the pickup point, whose callback draws the route
 * and puts distance and time in the marker's info window. The isRefreshData flag, cleared by
 * destoryData on destroy or cancellation, stops both polling and route drawing.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.amap.api.maps.model.MyLocationStyle;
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
 * The activity is its own listener for application location updates, clicks, route results,
 * info-window views and cloud search results, so each callback below reads and writes the same
 * fields.
 */
public class WaitDriverStatus extends BaseProxyActivity implements OnRmtGaoDeGetListener
        ,View.OnClickListener, RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter,CloudSearch.OnCloudSearchListener {
    private static String TAG = WaitDriverStatus.class.getSimpleName();
    private MyLocationStyle myLocationStyle;
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点，

    private AMap aMap;
    private MapView mapView;
    private Context mContext;
    private CloudSearch mCloudSearch;
    private RouteSearch mRouteSearch;
    /**
     * Latest driver position: the first point of the newest trajectory, used as the origin of the
     * route query.
     */
    private LatLonPoint driverCarPoint;
    private DriveRouteResult mDriveRouteResult;

    private Marker startMarker;
    private Marker endMarker;
    private LatLngBounds bounds;
    /**
     * Starts at 18, but initDriverCar overwrites it with the camera's current zoom, so following
     * the driver keeps whatever zoom the user chose.
     */
    private float zoomLevel = (float) 18;
    /**
     * searchRouteResult only issues a query when its routeType equals this value.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private DrivingRoute drivingRouteOverlay;
    private View parmentView;
    private TextView car_title;
    private LinearLayout car_cancle;

    private TextView tip_msg;
    private TextView mCarOrderCancle,mCarOrderShare;
    private LinearLayout mOrderShareLl;
    /**
     * Parsed response of the cancel-fee request; its isPayCancelFee flag chooses which cancel
     * dialog is shown.
     */
    private BaseEntity entity;

    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname;
    private TextView mCarSijiFen;
    private TextView mCarSijiCname;
    private TextView mCarSijiCpai;
    private ImageView mCarSijiMsg,mCarSijiPhone;
    private TextView mCarStatusMsg;

    /**
     * True from creation until destoryData; the timer task and the route callback both check it so
     * that late results do nothing after teardown.
     */
    private boolean isRefreshData=true;
    /**
     * Heading from the first trajectory point, updated only when that heading is above zero, so a
     * zero reading keeps the previous heading; a value of exactly 0 at marker creation also
     * selects the plain GPS-point icon.
     */
    private float bearing=0;
    /**
     * Counts chat push events: the first event only sets this to 1, and every later event shows
     * the unread indicator.
     */
    private int count=0;

    private UserPushMsgEntity userPushMsgEntity;
    /**
     * Marker for the passenger's own location, created on the first location callback and moved on
     * later ones.
     */
    private Marker centerMarker;
    /**
     * Animated driver marker, created on the first non-empty trajectory and destroyed and nulled
     * in destoryData.
     */
    private SmoothMoveMarker smoothMarker;
    public MyApplication mApplication;

    private ToolShareDialog toolShareDialog;

    @Override
    public View onCreate(Context context) {
        // mContext and the inflated parmentView must be set before the init methods run, because
        // every one of them reads them.
        mContext=context;
        mApplication=(MyApplication)mContext.getApplicationContext();
        // Registers with the application for location callbacks (onLocationGet); destoryData
        // removes the registration.
        setOnRmtGaoDeGetListener();
        // Registered here and unregistered in onDestroy, so refreshMsgData only receives events
        // while the screen is alive.
        EventBus.getDefault().register(this);

        parmentView= LayoutInflater.from(context).inflate(R.layout.activity_car_wait_jiejia,null);
        mapView=getMapView();
        // initParam must come first: setDriverInfo needs userPushMsgEntity, and setfromandtoMarker
        // needs the parsed points.
        initParam();
        initDriverWaitFortune();
        initMapView();
        // Polls first after 5 seconds, then every 5 seconds; this must follow initMapView because
        // searchById uses the mCloudSearch that setUpMap creates. A java.util.Timer cannot be
        // scheduled again after cancel, and destoryData nulls it.
        timer.schedule(task,5000,5000);
        return parmentView;
    }
    private void initParam(){
        // The order arrives as a JSON string in the "orderStr" extra; if it is empty, no entity,
        // points or share data are loaded.
        String orderStr=getIntention().getStringExtra("orderStr");
        if(ToolValidate.isNotEmpty(orderStr)){
            userPushMsgEntity= ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if(userPushMsgEntity!=null){

                // Points are "longitude,latitude" strings, while LatLonPoint takes latitude first,
                // hence the swapped indexes: "116.4,39.9" becomes LatLonPoint(39.9, 116.4). A
                // string without a comma leaves the point null.
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint())&&userPushMsgEntity.getStartPoint().contains(",")){
                    String[] startstr=userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint=new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint())&&userPushMsgEntity.getEndPoint().contains(",")){
                    String[] endstr=userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint=new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                }

            }
            // Share data is fetched only when an order string was present.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }
    /**
     * 获取分享数据
     *
     * @param channel
     */
    public void shareData(String channel) {
        // Asynchronous request with the bearer token; the response is stored and read later by the
        // share button.
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData("Bearer " + ConstantUtil.TOKEN,channel);
        call.enqueue(new Callback<ShareStrategyEntity>() {
            @Override
            public void onResponse(Call<ShareStrategyEntity> call, Response<ShareStrategyEntity> response) {
                if (response.body() != null) {
                    // Until this arrives, or if the call fails or returns no body, shareEntity
                    // stays null and the share button does nothing.
                    shareEntity=response.body();

                }
            }
            @Override
            public void onFailure(Call<ShareStrategyEntity> call, Throwable t) {

            }
        });
    }

    private ShareStrategyEntity shareEntity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryData();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Also called from cancleOrder before leaving the screen, so it may run twice; each step
     * checks for null before acting.
     */
    public void destoryData(){
        // Cleared first so that a timer tick or route result already in flight stops drawing.
        isRefreshData=false;
        if(timer!=null){
            timer.cancel();
            timer=null;
        }

        if(task!=null){
            task.cancel();
            task=null;
        }
        if(drivingRouteOverlay!=null){
            drivingRouteOverlay.removeFromMap();
        }
        if(startMarker!=null){
            startMarker.remove();
        }
        if(endMarker!=null){
            endMarker.remove();
        }

        if(centerMarker!=null){
            centerMarker.remove();
        }
        if (smoothMarker!=null){
            smoothMarker.destroy();
            smoothMarker = null;
        }
        // Removes any overlays still on the map, such as the route drawn by DrivingRoute; this
        // needs aMap to have been set by initMapView.
        aMap.clear();

        myLocationStyle=null;
        removeRmtGaoDeGetListener();
    }
    private void initDriverWaitFortune() {
        car_title=(TextView)parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.wait_driver);
        car_cancle=(LinearLayout)parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);


        tip_msg=(TextView)parmentView.findViewById(R.id.tip_msg);
        tip_msg.setText(R.string.wait_driver_three_cancle_fee);
        // Colors characters at offsets 22 up to but not including 26 of the resource text, so that
        // string must be at least 26 characters long or setSpan throws; editing the string means
        // moving these offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder(tip_msg.getText().toString());
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_title_color));
        builder.setSpan(yellowSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip_msg.setText(builder);
        //司机信息
        initDriverView();
        mOrderShareLl=(LinearLayout)parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle=(TextView)parmentView.findViewById(R.id.car_order_cancle);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare=(TextView)parmentView.findViewById(R.id.car_order_share);
        mCarOrderShare.setOnClickListener(this);

        // Must follow initDriverView, because it writes into the views that method looks up.
        setDriverInfo();

    }

    /**
     * 初始化司机信息
     */
    private void initDriverView(){
        mCarSijiIcon=(SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        mCarSijiUname=(TextView)parmentView.findViewById(R.id.car_siji_uname);
        mCarSijiFen=(TextView)parmentView.findViewById(R.id.car_siji_fen);
        mCarSijiCname=(TextView)parmentView.findViewById(R.id.car_siji_cname);
        mCarSijiCpai=(TextView)parmentView.findViewById(R.id.car_siji_cpai);
        mCarSijiMsg=(ImageView)parmentView.findViewById(R.id.car_siji_msg);
        mCarSijiMsg.setOnClickListener(this);
        mCarSijiPhone=(ImageView)parmentView.findViewById(R.id.car_siji_phone);
        mCarSijiPhone.setOnClickListener(this);
        mCarStatusMsg=(TextView)parmentView.findViewById(R.id.car_status_msg);
    }
    //设置司机信息
    private void setDriverInfo(){
        if(userPushMsgEntity!=null) {
            ToolFresco.frescoDisplayImage(mCarSijiIcon,userPushMsgEntity.getHeadPortrait());
            if(ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())){
                // Shows only the first character of the nickname followed by the localized
                // "master" suffix.
                mCarSijiUname.setText(userPushMsgEntity.getNickname().substring(0,1) +mContext.getString(R.string.master));
            }
            if(ToolValidate.isNotEmpty(userPushMsgEntity.getRatingInfo())){
                mCarSijiFen.setText(ToolValidate.formatFormatMoney(userPushMsgEntity.getRatingInfo()));
            }
            // Taxis show a fixed label; other vehicles show color and model joined by a dot.
            if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            }else{
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getVehicleColor())&&ToolValidate.isNotEmpty(userPushMsgEntity.getCarType())){
                    String str=userPushMsgEntity.getVehicleColor()+"."+userPushMsgEntity.getCarType();
                    // Keeps at most 5 characters: "Black" + "." + "Sedan" is 11 characters, so the
                    // view shows "Black...".
                    if(str.length()<=5){
                        mCarSijiCname.setText(str);
                    }else{
                        mCarSijiCname.setText(str.substring(0,5)+"...");
                    }
                }else{
                    mCarSijiCname.setText("");
                }

            }
            if(ToolValidate.isNotEmpty(userPushMsgEntity.getLicensePlate())){
                mCarSijiCpai.setText(userPushMsgEntity.getLicensePlate());
            }

        }
    }
    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent){
        // The first push event is swallowed; from the second on, the unread indicator shows until
        // the message button hides it.
        if(count!=0){
            mCarStatusMsg.setVisibility(View.VISIBLE);
        }else{
            count=1;
        }

    }
    private void initMapView() {
        //设置Map
        if (aMap == null) {
            aMap = mapView.getMap();
            // This initial zoom is replaced as soon as setfromandtoMarker fits the camera to the
            // start and end bounds.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            /**
             * 以地图中心为缩放中心
             */
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            setUpMap();

        }
        setfromandtoMarker();
    }

    /**
     * 获取网络数据
     */
    public void searchById(){
        // Runs on the Timer's thread. It picks the cloud table by vehicle type; any other type
        // sends no request, so the driver is never shown.
        if(userPushMsgEntity!=null){
            if(VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())){
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.fastCarTableID,userPushMsgEntity.getCloudChartId());
            }else if(VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.onlyCarTableID,userPushMsgEntity.getCloudChartId());
            }else if(VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.taxiCarTableID,userPushMsgEntity.getCloudChartId());

            }
        }



    }
    Timer timer=new Timer();

    /**
     * Fires every 5 seconds and does nothing once isRefreshData is false.
     */
    TimerTask task=new TimerTask() {
        @Override
        public void run() {
            if(isRefreshData){
                searchById();
            }

        }
    };
    /**
     * Reused on each trajectory update: cleared, then refilled from the cloud item.
     */
    private List<LatLng> items=new ArrayList<LatLng>();
    private List<CloudPointsEntity> cloudPointsEntitys=new ArrayList<CloudPointsEntity>();
    /**
     * 初始化路径搜索和云图搜索
     */
    private void setUpMap() {
        // Both search objects report back to this activity, through onDriveRouteSearched and
        // onCloudItemDetailSearched.
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);
        aMap.setInfoWindowAdapter(this);
    }
    /**
     * 显示起点终点
     */
    private void setfromandtoMarker() {
        // Only the start point is checked; the two markers and the camera bounds are built from
        // both points.
        if(mStartPoint!=null){
            startMarker = aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
            endMarker = aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
            bounds = new LatLngBounds.Builder()
                    .include(AMapUtil.convertToLatLng(mStartPoint))
                    .include(AMapUtil.convertToLatLng(mEndPoint))
                    .build();
            // Fits both points on screen with 50 pixels of padding.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }


    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint driver) {

        // The route runs from the driver to the passenger's start point, not to the trip's end, so
        // it shows the driver's approach.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                driver, mStartPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View view) {
        // Both cancel buttons share one path: they ask for the cancel fee first, and the actual
        // cancellation happens in that request's dialogs.
        switch (view.getId()){
            case R.id.car_siji_msg://私信，信息
                // Opening the chat hides the unread indicator shown by refreshMsgData.
                mCarStatusMsg.setVisibility(View.GONE);
                if(ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe())&&ToolValidate.isNotEmpty(userPushMsgEntity.getNickname()))
                RongIM.getInstance().startPrivateChat(mContext,userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is,userPushMsgEntity.getNickname().substring(0,1)));
                break;
            case R.id.car_siji_phone://打电话
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone),
                        mContext.getString(R.string.confirmation_call)+userPushMsgEntity.getTelephoneNumbe()+"？",
                        mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                ToolPhone.callPhone(userPushMsgEntity.getTelephoneNumbe(),mContext);
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                break;
            case R.id.car_order_cancle://取消订单
                if(userPushMsgEntity!=null) {
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
            case R.id.car_order_share://分享
                // Share does nothing until shareData has loaded. The dialog is built once, on
                // first tap, and reused, so its URL and title are fixed from then on.
                if(shareEntity!=null){
                    if(toolShareDialog==null){
                        // The share link is the server URL with the order code appended; the
                        // thumbnail URL gets an image-resize query that fits it within 100 by 100.
                        toolShareDialog=new ToolShareDialog(mContext,shareEntity.getUrl()+userPushMsgEntity.getOrderCode(),shareEntity.getTitle()
                                ,shareEntity.getThumbnailPath()+"?x-oss-process=image/resize,m_lfit,h_100,w_100",shareEntity.getDescription());
                    }
                    toolShareDialog.showDialog();
                }

                break;
            case R.id.car_cancle://取消订单
                if(userPushMsgEntity!=null) {
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
        }
    }

    /***
     * 取消订单
     * @param orderNumer
     * @param type
     */
    public void cancleOrder(String orderNumer,final int type){
        // Cancels as the "PASSENGER" side. Type 2 (fee charged) opens CarTypeActivity with the
        // order code, and any other type returns to the main view.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).cancel_order("Bearer " + ConstantUtil.TOKEN,orderNumer,"PASSENGER");
        call.enqueue(new Callback<BespeakEntity>() {
            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                // A non-successful HTTP response or a network failure leaves the screen as it is,
                // with polling still running.
                if (!response.isSuccessful()) {
                    return;
                }
                if (type==2){
                    // Stops polling and clears the map before leaving, so no timer or route
                    // callback touches this screen afterward.
                    destoryData();
                    Intent intent = new Intent(mContext, CarTypeActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("orderType", 1);
                    intent.putExtra("userType",1);
                    mContext.startActivity(intent);
                }else {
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
    /***
     * 取消订单的费用
     * @param cancelPeople
     * @param orderNumer
     */
    public void getCanncelOrderPrices(String cancelPeople,String orderNumer){
        // POSTs the cancelling party and order code; the JSON reply decides whether a fee applies.
        getNetClient().setRequestType(NetClient.RequestType.POST).requestApi("taxi/api/TradeOrder/cancel-Order-Fee")
                .addParams("cancelPeople",cancelPeople).addParams("orderCode",orderNumer).send(new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (ToolValidate.isNotEmpty(json)) {
                    entity = JsonAnalysis.analysisJson(json, BaseEntity.class);
                    // No fee: a confirm dialog whose confirm button cancels with type 1. Fee: a
                    // dialog showing getCancelOrderFee whose confirm button cancels with type 2,
                    // while its other listener does nothing here.
                    if(!entity.isPayCancelFee()){
                        ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.warm_prompt), mContext.getString(R.string.cancle_trip_tip),
                                mContext.getString(R.string.cancle_trip), mContext.getString(R.string.no_cancle), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        if(userPushMsgEntity!=null) {
                                            cancleOrder(userPushMsgEntity.getOrderCode(),1);
                                        }
                                    }
                                }, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                    }else{
                        DialogUtil.getInstallce().showCanncelOrder(mContext, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(userPushMsgEntity!=null) {
                                            cancleOrder(userPushMsgEntity.getOrderCode(),2);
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

    /**
     * Only driving queries are issued by searchRouteResult, so the bus, walk and ride callbacks
     * stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 驾车路径查询结果
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Any error code or missing paths leaves the previous route on the map.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if(result!=null&&result.getPaths()!=null) {
                if (result.getPaths().size() > 0) {
                    // A result that arrives after destoryData removes the overlay instead of
                    // drawing a new one.
                    if (isRefreshData) {
                        mDriveRouteResult = result;
                        final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                        // Each 5-second update replaces the previous route rather than stacking a
                        // new one on top of it.
                        if (drivingRouteOverlay != null) {
                            drivingRouteOverlay.removeFromMap();
                        }
                        drivingRouteOverlay = new DrivingRoute(mContext,
                                aMap, drivePath, mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null, false);
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setIsColorfulline(true);
                        drivingRouteOverlay.addToMap();
                        // The first path's duration and distance become readable strings; the
                        // title holds the distance and the snippet the time, and render shows both
                        // in the driver marker's info window.
                        int dur = (int) drivePath.getDuration();
                        String des = AMapUtil.getFriendlyTime(dur);
                        String disstr = AMapUtil.getFriendlyLength(drivePath.getDistance());
                        // Only shown once initDriverCar has created the driver marker; otherwise
                        // the text is dropped.
                        if (smoothMarker!=null) {
                            smoothMarker.getMarker().setTitle("" + disstr);
                            smoothMarker.getMarker().setSnippet("" + des);
                            smoothMarker.getMarker().showInfoWindow();

                        }
                    }else{
                        if (drivingRouteOverlay != null) {
                            drivingRouteOverlay.removeFromMap();
                        }
                    }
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

    /**
     * Both info-window callbacks inflate their own layout and fill it through render with the
     * marker's title and snippet.
     */
    @Override
    public View getInfoContents(Marker marker) {

        View infoContent = LayoutInflater.from(mContext)
                .inflate(R.layout.custom_info_contents_driver, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(mContext)
                .inflate(R.layout.custom_info_window_driver, null);

        render(marker, infoWindow);
        return infoWindow;
    }
    /**
     * A null title becomes a single space and a null snippet an empty string; a real title gets
     * two trailing spaces to separate it from the snippet.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.car_title));
        if (title != null) {
            titleUi.setText(title+"  ");

        } else {
            titleUi.setText(" ");
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.car_snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * 获取云图数据
     * @param cloudResult
     * @param i
     */
    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {

    }

    /**
     * 获取云图数据
     * @param cloudItemDetail
     * @param errorCode
     */
    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int errorCode) {
        // Failed or empty lookups are ignored and the driver marker stays where it was until the
        // next tick.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && cloudItemDetail != null) {
            initDriverCar(cloudItemDetail);
        }
    }

    private void initDriverCar(CloudItemDetail cloudItemDetail){
        items.clear();
        cloudPointsEntitys.clear();
        // The trajectory is a JSON array stored as text in the "trajectory_ext" custom field;
        // backslashes are stripped before parsing so escaped quotes become plain JSON.
        String str=cloudItemDetail.getCustomfield().get("trajectory_ext");

        cloudPointsEntitys= ToolFastJson.stringToList(str.replace("\\",""), CloudPointsEntity.class);
        for(int i=0;i<cloudPointsEntitys.size();i++){
            CloudPointsEntity cloudPointsEntity=cloudPointsEntitys.get(i);
            // Only the first point's heading is used, and only when positive.
            if(i==0&&cloudPointsEntity.getBearing()>0){
                bearing = cloudPointsEntity.getBearing();
            }
            items.add(new LatLng(cloudPointsEntity.getLat(),(cloudPointsEntity.getLon())));

        }
        if(items.size()>0){
            LatLng latLng = items.get(0);
            // Reads the current camera zoom so the follow-camera move below does not reset it.
            zoomLevel = aMap.getCameraPosition().zoom;
            // The icon is chosen once, by vehicle type and whether bearing is still 0 at that
            // moment; later updates change only position and rotation.
            if(smoothMarker==null){
                smoothMarker=new SmoothMoveMarker(aMap);
                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if(bearing==0){
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    }else{
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));
                    }

                }else if(VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if(bearing==0){
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    }else{
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_zc));
                    }

                }else if(VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if(bearing==0){
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    }else{
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_ds));
                    }

                }

                smoothMarker.getMarker().hideInfoWindow();
            }

            final LatLng drivePoint = items.get(0);
            // Looks up the index of the list point nearest drivePoint, puts drivePoint in that
            // slot, and animates from there to the end of the list.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, drivePoint);
            items.set(pair.first, drivePoint);
            List<LatLng> subList = items.subList(pair.first, items.size());
            smoothMarker.setPoints(subList);
            // Each animation lasts 8 seconds, while new trajectories arrive every 5 seconds.
            smoothMarker.setTotalDuration(8);
            smoothMarker.startSmoothMove();
            smoothMarker.setRotate(bearing);
            driverCarPoint = AMapUtil.convertToLatLonPoint(items.get(0));
            // Mode 2 is passed through to the DriveRouteQuery; its result arrives in
            // onDriveRouteSearched.
            searchRouteResult(ROUTE_TYPE_DRIVE, 2, driverCarPoint);
            // Centers on the driver at the kept zoom with tilt and rotation reset to 0.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(items.get(0), zoomLevel, 0, 0)));

        }
    }
    /**
     * Paired with removeRmtGaoDeGetListener, which destoryData calls, so the application stops
     * calling back into this screen.
     */
    public void setOnRmtGaoDeGetListener(){
        mApplication.setOnRmtGaoDeGetListener(this);
    }
    private void removeRmtGaoDeGetListener(){
        if(mApplication!=null){
            mApplication.removeRmtGaoDeGetListener(this);
        }
    }
    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationGetEntity) {
        // Latitude and longitude arrive as strings and go through Double.parseDouble, so they must
        // be numeric text.
        if(aMapLocationGetEntity!=null) {
            if(centerMarker==null){
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.location_me));
                markerOption.position(new LatLng(Double.parseDouble(aMapLocationGetEntity.getLatitude()),Double.parseDouble(aMapLocationGetEntity.getLongitude())));
                markerOption.rotateAngle(aMapLocationGetEntity.getBearing());
                centerMarker = aMap.addMarker(markerOption);
            }else {
                centerMarker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.location_me));
                centerMarker.setPosition(new LatLng(Double.parseDouble(aMapLocationGetEntity.getLatitude()),Double.parseDouble(aMapLocationGetEntity.getLongitude())));
                centerMarker.setRotateAngle(aMapLocationGetEntity.getBearing());
            }
        }
    }

    /**
     * Reverse geocoding, weather and location failures are not used on this screen.
     */
    @Override
    public void onRegecodeGet(PoiItem mPoi) {
    }

    @Override
    public void onWeatherGet(LocalWeatherLive mLocalWeatherLive) {
    }

    @Override
    public void onLocationFail(String msg) {
    }
}
