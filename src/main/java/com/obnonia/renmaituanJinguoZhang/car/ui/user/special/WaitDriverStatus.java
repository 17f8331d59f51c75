/*
 * Shows the passenger's waiting-for-driver screen: it reads the order pushed in the intent, fills
 * in the driver card, and marks the pickup and destination on a map. After the map and cloud
 * search are set up, a timer polls a cloud table every five seconds for the driver's latest track.
 * Each answer animates the car marker and starts a drive-route query from the driver to the
 * pickup; that route answer redraws the route and labels the car with distance and time.
 * Cancelling first asks the server whether a fee applies, then cancels and leaves the screen.
 * destoryData stops polling and clears the map, and the isRefreshData flag keeps late answers from
 * drawing after it.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * Acts as its own click, route-search, info-window, cloud-search and location listener, so every
 * asynchronous answer lands on the fields of this one instance.
 */
public class WaitDriverStatus extends BaseProxyActivity implements OnRmtGaoDeGetListener, View.OnClickListener,
        RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter, CloudSearch.OnCloudSearchListener {

    private static String TAG = "WaitDriverStatus";
    private MapView mapView;
    private AMap aMap;

    public MyApplication mApplication;
    private Context mContext;

    private View parmentView;
    private TextView car_title;
    private LinearLayout car_cancle;
    /*************线路规划起点和终点********************/
    private LatLonPoint mStartPoint;// 起点
    /**
     * mStartPoint (the pickup) gets the start marker and is the target of every driver route
     * query; mEndPoint only gets the end marker and the first camera bounds. Both stay null when
     * the order string lacks the field or its comma.
     */
    private LatLonPoint mEndPoint;// 终点
    /**
     * Box around pickup and destination, built once in setfromandtoMarker to frame the first
     * camera move.
     */
    private LatLngBounds bounds;
    /*************司机头像，电话，信息********************/
    private SimpleDraweeView mCarSijiIcon;//头像
    private TextView mCarSijiUname;//用户名
    private TextView mCarSijiFen;//评分
    private TextView mCarSijiCname;//车名
    private TextView mCarSijiCpai;//车牌号
    private ImageView mCarSijiStar;//收藏司机
    private ImageView mCarSijiMsg;//聊天
    private ImageView mCarSijiPhone;//打电话
    private TextView mCarStatusMsg;//信息状态
    /**************分享，取消行程********************/
    private LinearLayout mOrderShareLl;
    private TextView mCarOrderCancle;//取消行程
    private TextView mCarOrderShare;//分享行程

    /*****************线路规划标识**************************************************************/
    private Marker centerMarker;//地图定位当前位置点
    /**
     * Kept so destoryData can remove them by reference.
     */
    private Marker startMarker;//起点
    private Marker endMarker;//终点
    /**
     * Car icon that glides along the driver's polled track; created on the first successful poll
     * and reused afterwards, so its icon is chosen only once.
     */
    private SmoothMoveMarker smoothMarker;//平滑移动Marker
    /**
     * 18 is used for the first camera move; from the first poll on it holds the user's current
     * zoom, so recentering on the car keeps it.
     */
    private float zoomLevel = 18;
    /*****************路线分析*************************/
    private DrivingRoute drivingRouteOverlay;
    private DriveRouteResult mDriveRouteResult;
    /**
     * searchRouteResult sends a query only for this route type.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private RouteSearch mRouteSearch;
    /*****************地图数据显示*************************/
    private ToolShareDialog toolShareDialog;
    /**
     * Null until the share-config request answers; until then the share button does nothing.
     */
    private ShareStrategyEntity shareEntity;
    /**
     * Checked by the timer task and by onDriveRouteSearched; destoryData turns it off first, so a
     * tick or route answer that arrives during teardown draws nothing.
     */
    private boolean isRefreshData = true;
    /**
     * Last positive heading of the driver. It keeps its old value when a poll's first point has no
     * heading, and it stays 0 until one arrives, which also selects the plain point icon.
     */
    private float bearing = 0;
    /*****************用户从融云点击来的数据*************************/
    private UserPushMsgEntity userPushMsgEntity;
    /**
     * Last cancel-fee answer; the fee dialog reads its fee from it.
     */
    private BaseEntity entity;
    /*****************定位SDK*************************/
    private MyLocationStyle myLocationStyle;
    /**
     * Created in setUpMap, which onCreate runs before scheduling the timer, so every poll finds it
     * set.
     */
    private CloudSearch mCloudSearch;//云图搜索
    /**
     * Only ever set to 1, by the first push event; see refreshMsgData.
     */
    private int count = 0;

    @Override
    public View onCreate(Context context) {
        mContext = context;
        mApplication = (MyApplication) mContext.getApplicationContext();
        // Registers for location callbacks from the application; destoryData removes the
        // registration again.
        setOnRmtGaoDeGetListener();
        // Delivers RongYunPushEvent to refreshMsgData; undone in onDestroy.
        EventBus.getDefault().register(this);
        parmentView = LayoutInflater.from(mContext).inflate(R.layout.activity_car_wait_jiejia, null);
        mapView = getMapView();
        // Order matters: initParam must fill userPushMsgEntity and the points before the driver
        // card and markers are built, and initMapView must create mCloudSearch before the timer
        // starts polling.
        initParam();
        initDriverWaitFortune();
        initMapView();
        // First poll after 5 s, then every 5 s, on the Timer's own background thread.
        timer.schedule(task, 5000, 5000);
        return parmentView;
    }

    /**
     * 第一步接收参数
     */
    private void initParam() {
        // orderStr is the JSON of a UserPushMsgEntity. The rest of initParam runs only when
        // ToolValidate.isNotEmpty returns true for it.
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            // The parse may yield null; the points then stay null and only the share config is
            // still fetched.
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && //获得对象
                        userPushMsgEntity.getStartPoint().contains(",")) {
                    // Index 1 becomes latitude and index 0 longitude, so "120.5,30.2" gives
                    // latitude 30.2 and longitude 120.5. Double.parseDouble throws on a
                    // non-numeric part.
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]),
                            Double.parseDouble(startstr[0]));
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    // Same longitude-first format as the start point.
                    String[] startend = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(startend[1]),
                            Double.parseDouble(startend[0]));
                }
            }
            // Sits outside the null check, so it runs whenever the order string is non-empty, even
            // if parsing gave no entity.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }

    /**
     * 专车分享
     */
    public void shareData(String type) {
        // Sends the stored token as a Bearer header. The answer arrives asynchronously; only a
        // non-null body replaces shareEntity, and failures leave any earlier value in place.
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData(
                "Bearer " + ConstantUtil.TOKEN, type
        );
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

    /**
     * 每5s从云图获取司机最新行驶数据
     */
    Timer timer = new Timer();
    /**
     * Runs on the Timer thread; it only starts an asynchronous cloud search, whose answer comes
     * back through onCloudItemDetailSearched.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (isRefreshData) {//定时搜索
                searchById();
            }
        }
    };

    /**
     * 第二步清除数据，页面关闭的时候
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // destoryData also runs from cancleOrder before navigation; its null checks let this
        // second call skip the timer and the smooth marker that are already released.
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清除数据
     */
    public void destoryData() {
        // Set first, so a tick already in progress skips its search and a route answer still in
        // flight removes its overlay instead of drawing one.
        isRefreshData = false;
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so both fields are dropped rather than
            // kept for reuse.
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        //清除路线
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        //清除当前位置
        if (centerMarker != null) {
            centerMarker.remove();
        }
        if (smoothMarker != null) {
            // Nulled so a repeated destoryData call does not destroy it twice.
            smoothMarker.destroy();
            smoothMarker = null;
        }
        // Clears whatever the map still holds, including route lines and the user's location
        // marker.
        aMap.clear();
        myLocationStyle = null;
        // Stops location callbacks that would otherwise keep moving centerMarker on the cleared
        // map.
        removeRmtGaoDeGetListener();
    }

    /**************************************************************************************************/

    /**
     * 等待司机
     */
    private void initDriverWaitFortune() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.wait_driver);
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        // The title-bar cancel button is hidden; cancelling goes through car_order_cancle, which
        // does the same thing in onClick.
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);

        TextView tip_msg = (TextView) parmentView.findViewById(R.id.tip_msg);
        tip_msg.setText(R.string.wait_driver_three_cancle_fee);
        // Spans need the resolved string text, so the resource is set first and read back.
        SpannableStringBuilder stylesp = new SpannableStringBuilder(tip_msg.getText().toString());
        //设置文字前景
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_title_color));
        // Colors characters 22 through 25 of the tip. The resolved string must be at least 26
        // characters long, or setSpan throws an IndexOutOfBoundsException.
        stylesp.setSpan(styleSpan, 22, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip_msg.setText(stylesp);
        //司机信息
        initDriverView();
        //分享和取消行程
        mOrderShareLl = (LinearLayout) parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle = (TextView) parmentView.findViewById(R.id.car_order_cancle);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare = (TextView) parmentView.findViewById(R.id.car_order_share);
        mCarOrderShare.setOnClickListener(this);

        // Relies on initParam having run; without an entity the card keeps its layout defaults.
        setDriverInfo();//赋值
    }

    /**
     * 司机界面
     */
    private void initDriverView() {
        mCarSijiIcon = (SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        mCarSijiUname = (TextView) parmentView.findViewById(R.id.car_siji_uname);
        mCarSijiFen = (TextView) parmentView.findViewById(R.id.car_siji_fen);
        mCarSijiCname = (TextView) parmentView.findViewById(R.id.car_siji_cname);
        mCarSijiCpai = (TextView) parmentView.findViewById(R.id.car_siji_cpai);
        mCarSijiMsg = (ImageView) parmentView.findViewById(R.id.car_siji_msg);
        mCarSijiMsg.setOnClickListener(this);
        mCarSijiPhone = (ImageView) parmentView.findViewById(R.id.car_siji_phone);
        mCarSijiPhone.setOnClickListener(this);
        mCarStatusMsg = (TextView) parmentView.findViewById(R.id.car_status_msg);
    }

    /**
     * 赋值司机信息
     */
    private void setDriverInfo() {
        if (userPushMsgEntity != null) { //设置内容
            ToolFresco.frescoDisplayImage(mCarSijiIcon, userPushMsgEntity.getHeadPortrait());
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                // Shows only the nickname's first character, followed by the localized title
                // string.
                mCarSijiUname.setText(userPushMsgEntity.getNickname().substring(0, 1) + mContext.getString(R.string.master));
            }
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getRatingInfo())) {
                // The rating is passed through ToolValidate.formatFormatMoney before display.
                mCarSijiFen.setText(ToolValidate.formatFormatMoney(userPushMsgEntity.getRatingInfo()));
            }
            //假如是出租车
            if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                // Taxis show a fixed label instead of color and model.
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            } else if (ToolValidate.isNotEmpty(userPushMsgEntity.getVehicleColor()) && ToolValidate.isNotEmpty(userPushMsgEntity.getCarType())) {
                // Joined as color + "." + model and cut to five characters: "White" and "Sedan"
                // make "White.Sedan" (11 characters), shown as "White...".
                String str = userPushMsgEntity.getVehicleColor() + "." + userPushMsgEntity.getCarType();
                if (str.length() <= 5) {
                    mCarSijiCname.setText(str);
                } else {
                    mCarSijiCname.setText(str.substring(0, 5) + "...");
                }
            } else {
                // If color or model is missing, the car name is cleared.
                mCarSijiCname.setText("");
            }
            // An empty plate leaves the view as inflated.
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getLicensePlate())) {
                mCarSijiCpai.setText(userPushMsgEntity.getLicensePlate());
            }
        }
    }

    /**
     * 主线程刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent) {
        // The first RongYunPushEvent only sets count to 1 and leaves the status view hidden; every
        // later event shows it. Opening the chat hides it again, and count is never reset.
        if (count != 0) {
            mCarStatusMsg.setVisibility(View.VISIBLE);
        } else {
            count = 1;
        }
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // The guard sets up UI settings, route search and cloud search once per map; the markers
        // below are added on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Starting zoom; when a pickup exists, setfromandtoMarker replaces it with a bounds
            // fit right away.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));//设置系统地图级别
            UiSettings settings = aMap.getUiSettings();
            settings.setGestureScaleByMapCenter(true);//以地图中心点缩放
            settings.setRotateGesturesEnabled(false);//禁止旋转
            settings.setTiltGesturesEnabled(false);//禁止倾斜手势
            settings.setZoomInByScreenCenter(true);//按地图中心缩放
            setUpMap();
        } //设置起点和终点的小标注
        setfromandtoMarker();
    }

    /**********************************************************************************************/
    /****
     * 云图搜索,有几种不同的情形：
     */
    public void searchById() {
        // Queries one cloud-table record by the order's cloud id. The vehicle type picks the
        // table, and any other type sends no query. The answer arrives in
        // onCloudItemDetailSearched.
        if (userPushMsgEntity != null) {
            if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {//快车
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.fastCarTableID, userPushMsgEntity.getCloudChartId());
            } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {//专车
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.onlyCarTableID, userPushMsgEntity.getCloudChartId());
            } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {//出租车
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.taxiCarTableID, userPushMsgEntity.getCloudChartId());
            }
        }
    }

    /**
     * 初始化路线规划和云图搜索
     */
    private void setUpMap() {
        // Both listeners are this instance, so route and cloud answers go to onDriveRouteSearched
        // and onCloudItemDetailSearched.
        mRouteSearch = new RouteSearch(mContext);//路线规划初始化
        mRouteSearch.setRouteSearchListener(this);
        mCloudSearch = new CloudSearch(mContext);//云图初始化
        mCloudSearch.setOnCloudSearchListener(this);
        // Makes getInfoWindow and render draw the car's distance-and-time label.
        aMap.setInfoWindowAdapter(this);//给地图设置 infowindow 适配器
    }

    /**
     * 设置起点终点标记
     */
    private void setfromandtoMarker() {
        // Markers and bounds are built only when a pickup point was parsed; the camera then frames
        // both points with 50 pixels of padding.
        if (mStartPoint != null) {
            startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.start)));
            endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.end)));//终点
            LatLngBounds.Builder b = LatLngBounds.builder();
            b.include(AMapUtil.convertToLatLng(mStartPoint));
            b.include(AMapUtil.convertToLatLng(mEndPoint));
            bounds = b.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50)); // 边距50
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint) {
        // The route runs from the given point (the driver's position) to the pickup mStartPoint,
        // not to the destination. mode is passed through unchanged.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, mStartPoint);
        if (routeType == this.ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Asynchronous; the answer comes back in onDriveRouteSearched.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View view) {
        // Both cancel ids run the same fee check with the same CANNCEL_ORDER_LIST entry.
        switch (view.getId()) {
            case R.id.car_siji_msg:
                // Opening the chat hides the status view that refreshMsgData shows.
                mCarStatusMsg.setVisibility(View.GONE);
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {//聊天
                    // The driver's phone number serves as the chat target id, and the chat title
                    // uses the nickname's first character; both must be non-empty.
                    RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is,
                            userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            case R.id.car_siji_phone:
                // Asks for confirmation and shows the number; only the confirm button places the
                // call.
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone), mContext.getString(R.string
                        .confirmation_call) + userPushMsgEntity.getTelephoneNumbe() + "？", mContext.getString(R.string.confirm), mContext.getString(R.string
                                .cancel),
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
            case R.id.car_order_cancle://取消行程
                if (userPushMsgEntity != null) {
                    // The fee check decides which cancel path runs; see getCanncelOrderPrices.
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
            case R.id.car_order_share://分享行程
                // Does nothing until shareData has answered.
                if (shareEntity != null) {
                    if (toolShareDialog == null) {
                        // Built once, with the order code appended to the share URL and a fixed
                        // image-resize query appended to the thumbnail path; later taps reuse the
                        // same dialog.
                        toolShareDialog = new ToolShareDialog(mContext, shareEntity.getUrl() + userPushMsgEntity.getOrderCode(), shareEntity
                                .getTitle(), shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity
                                .getDescription());
                    }
                    toolShareDialog.showDialog();
                }
                break;
            case R.id.car_cancle:
                if (userPushMsgEntity != null) {
                    getCanncelOrderPrices(ConstantUtil.CANNCEL_ORDER_LIST[1], userPushMsgEntity.getOrderCode());
                }
                break;
        }
    }

    /**
     * 取消订单
     */
    public void cancleOrder(String obid, final int type) {
        // Cancels as the passenger. Only a successful HTTP response continues, and failures are
        // ignored, so the screen stays as it was.
        Call<BespeakEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).cancel_order(
                "Bearer " + ConstantUtil.TOKEN, obid, "PASSENGER");
        call.enqueue(new Callback<BespeakEntity>() {
            @Override
            public void onResponse(Call<BespeakEntity> call, Response<BespeakEntity> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                //跳到其他界面，包括分享
                if (type == 2) {
                    //销毁数据
                    destoryData();
                    // type 2 comes from the fee-paying path. After teardown it opens
                    // CarTypeActivity with the order code and 1 for both orderType and userType.
                    Intent intent = new Intent(mContext, CarTypeActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("orderType", 1);
                    intent.putExtra("userType", 1);
                    mContext.startActivity(intent);
                } else {
                    //销毁数据
                    destoryData();
                    //跳到主页
                    EventBus.getDefault().post(new ShowMainEvent());
                    // type 1 comes from the no-fee confirm dialog; after posting ShowMainEvent it
                    // returns to the main view.
                    getMainFrameController().showMainView();
                }
            }

            @Override
            public void onFailure(Call<BespeakEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 取消订单,判断是否需要支付违约金
     * 计算取消订单费用
     */
    public void getCanncelOrderPrices(String item, String ordercode) {
        // POSTs the canceller role and the order code; the answer says whether a fee is due. On
        // failure nothing happens.
        getNetClient().setRequestType(NetClient.RequestType.POST).requestApi("taxi/api/TradeOrder/cancel-Order-Fee").addParams
                ("cancelPeople", item).addParams("orderCode", ordercode).send(new NetCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // Parsing happens only when ToolValidate.isNotEmpty returns true for the body.
                // Otherwise no dialog appears.
                if (ToolValidate.isNotEmpty(body)) {
                    entity = JsonAnalysis.analysisJson(body, BaseEntity.class);
                    // No fee: a confirm dialog whose confirm button cancels with type 1; the other
                    // button only closes it.
                    if (!entity.isPayCancelFee()) {
                        ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.warm_prompt), mContext.getString(R.string
                                .cancle_trip_tip), mContext.getString(R.string.cancle_trip), mContext.getString(R.string.no_cancle), new
                                SweetAlertDialog
                                        .OnSweetClickListener() {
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

                    } else { //支付取消预约乘坐费用
                        // Fee due: the dialog shows entity.getCancelOrderFee(). Its first button
                        // does nothing, and its second cancels with type 2.
                        DialogUtil.getInstallce().showCanncelOrder(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//待定
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//支付预约行程费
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


    /**********************************************************************************************/
    /*******************************************************************************************************************************************************
     * 路线规划
     **********************************************************************************/
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    /**
     * 驾车线路模式,需要实时改变路径规划
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Draws only when the query succeeded and returned at least one path; any other answer
        // leaves the map unchanged.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {//线路规划完成之后等待
                    // After destoryData, a late answer removes any remaining overlay instead of
                    // drawing a new one.
                    if (isRefreshData) {
                        mDriveRouteResult = result;
                        // Only the first path is drawn.
                        final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                        // The previous poll's route is removed before the new one is added, so at
                        // most one route is on the map.
                        if (drivingRouteOverlay != null) {
                            drivingRouteOverlay.removeFromMap();
                        }
                        drivingRouteOverlay = new DrivingRoute(mContext, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null, false);
                        // Hides intermediate node icons and colors the line by traffic.
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况，默认true
                        drivingRouteOverlay.addToMap();
                        // Duration is truncated to whole seconds before formatting; distance goes
                        // through AMapUtil.getFriendlyLength.
                        int dur = (int) drivePath.getDuration();
                        final String des = AMapUtil.getFriendlyTime(dur);
                        final String mileage = AMapUtil.getFriendlyLength(drivePath.getDistance());
                        // If the car marker exists, its title gets the distance and its snippet
                        // the time, and its info window opens, filled by render.
                        if (smoothMarker != null) {
                            smoothMarker.getMarker().setTitle("" + mileage);
                            smoothMarker.getMarker().setSnippet("" + des);
                            smoothMarker.getMarker().showInfoWindow();//显示里程和时间
                        }
                    } else {
                        if (drivingRouteOverlay != null) {
                            drivingRouteOverlay.removeFromMap();
                        }
                    }
                } else if (result != null && result.getPaths() == null) {
                }
            }
        }
    }

    /**
     * Only drive queries are sent, so the walk, ride and bus callbacks have nothing to handle.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    /**
     * 获取infowindow内容 设置自定义的infowindow样式
     */
    @Override
    public View getInfoContents(Marker marker) {//marker.showInfoWindow()使用该方法获取图像
        // Same filling as getInfoWindow, but with the contents layout.
        View infoContent =
                LayoutInflater.from(mContext).inflate(R.layout.custom_info_contents_driver, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * 获取infowindow 设置自定义的infowindow样式
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Builds the whole window from the driver layout and fills it through render.
        View infoWindow =
                LayoutInflater.from(mContext).inflate(R.layout.custom_info_window_driver, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口, 填充窗口内容
     */
    public void render(Marker marker, View view) {
        // 设置title
        String title = marker.getTitle();
        // Looks up car_title and car_snippet in whichever layout was inflated, so both layouts
        // need these ids.
        TextView titleUi =
                ((TextView) view.findViewById(R.id.car_title));
        if (title != null) {
            // Two trailing spaces pad the distance; a null title becomes a single space.
            titleUi.setText(title + "  ");
        } else {
            titleUi.setText(" ");
        }
        //设置snippet
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.car_snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            // A null snippet becomes empty text.
            snippetUi.setText("");
        }
    }

    /**********************************************************************************************/
    @Override
    public void onCloudSearched(CloudResult cloudResult, int errorCode) {

    }

    /**
     * Buffers for each poll's track, cleared at the start of initDriverCar.
     */
    private List<LatLng> items = new ArrayList<>();
    private List<CloudPointsEntity> cloudPointsEntitys = new ArrayList<>();

    /**
     * Only successful, non-null details are handled; a failed poll leaves the car where it was
     * until the next tick.
     */
    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && cloudItemDetail != null) {
            initDriverCar(cloudItemDetail);
        }
    }

    /**
     * Driver's latest position, used as the origin of the route query.
     */
    private LatLonPoint driverCarPoint;

    /**
     * 初始化当前司机所在位置
     *
     * @param cloudItemDetail
     */
    private void initDriverCar(CloudItemDetail cloudItemDetail) {
        items.clear();
        cloudPointsEntitys.clear();
        // The track is JSON stored in the custom field "trajectory_ext"; backslashes are stripped
        // before it is parsed into CloudPointsEntity items.
        String cusData = cloudItemDetail.getCustomfield().get("trajectory_ext").replace("\\", "");
        cloudPointsEntitys = ToolFastJson.stringToList(cusData, CloudPointsEntity.class);
        for (int i = 0; i < cloudPointsEntitys.size(); i++) {
            CloudPointsEntity cloudPointsEntity = cloudPointsEntitys.get(i);
            // The heading comes only from the first point, and only when it is above zero.
            if (i == 0 && cloudPointsEntity.getBearing() > 0.0f) {
                bearing = cloudPointsEntity.getBearing();
            }
            // Points are kept in list order as LatLng(lat, lon); index 0 is treated below as the
            // driver's current position.
            items.add(new LatLng(cloudPointsEntity.getLat(), cloudPointsEntity.getLon()));
        }
        // An empty track changes nothing on the map.
        if (items.size() > 0) {
            LatLng start = items.get(0);
            // Saves the user's current zoom for the recentering below.
            zoomLevel = aMap.getCameraPosition().zoom;
            // The icon is chosen once, on the first successful poll. A zero heading gives the
            // plain GPS point; otherwise the car icon for the vehicle type is used. Other types
            // set no descriptor.
            if (smoothMarker == null) {
                smoothMarker = new SmoothMoveMarker(aMap);
                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {//快车
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .car_kc));
                    }
                } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {//专车
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .car_zc));
                    }
                } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {//出租车
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap
                                .car_ds));
                    }
                }
                // Starts with its info window hidden until a route answer labels it.
                smoothMarker.getMarker().hideInfoWindow();
            }
            LatLng end = items.get(0);
            // calShortestDistancePoint returns the index and the point on the track closest to the
            // track's own first point. That point is written back at the returned index, and the
            // animation path runs from there to the end of the track.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, end);
            items.set(pair.first, end);
            List<LatLng> subList = items.subList(pair.first, items.size());
            smoothMarker.setPoints(subList);//准备进行规划路线
            // Each glide takes 8 seconds, while polls arrive every 5 seconds.
            smoothMarker.setTotalDuration(8);
            //开始移动
            smoothMarker.startSmoothMove();
            // Rotation uses the remembered heading, which may come from an earlier poll.
            smoothMarker.setRotate(bearing);
            /**********************重新规划路线********************************/
            driverCarPoint = AMapUtil.convertToLatLonPoint(items.get(0));
            searchRouteResult(ROUTE_TYPE_DRIVE, 2, driverCarPoint);
            // Recenters on the driver at the saved zoom, with no tilt or rotation, replacing the
            // initial bounds framing.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                    (items.get(0), zoomLevel, 0, 0)));
        }
    }


    /**************************************************************************************************/
    /*************************定位***************************************************************************************************/
    public void setOnRmtGaoDeGetListener() {
        // Registers with the application for location callbacks; removeRmtGaoDeGetListener, called
        // from destoryData, undoes it.
        mApplication.setOnRmtGaoDeGetListener(this);
    }

    private void removeRmtGaoDeGetListener() {
        // mApplication is set in onCreate; the check covers a teardown before that.
        if (mApplication != null) {
            mApplication.removeRmtGaoDeGetListener(this);
        }
    }

    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationEntity) {
        // The first fix adds the user's marker, and later fixes move and rotate that same marker.
        // Latitude and longitude arrive as strings and must parse as doubles.
        if (aMapLocationEntity != null) {//更新用户位置
            if (centerMarker == null) {
                //定位标志
                MarkerOptions CenteroMarkerOptions = new MarkerOptions();
                CenteroMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap
                        .location_me));
                CenteroMarkerOptions.position(new LatLng(Double.parseDouble(aMapLocationEntity.getLatitude()),
                        Double.parseDouble(aMapLocationEntity.getLongitude())));
                // Rotates the marker to the fix's bearing.
                CenteroMarkerOptions.rotateAngle(aMapLocationEntity.getBearing());
                centerMarker = aMap.addMarker(CenteroMarkerOptions);
            } else {
                // The icon is set again on every update.
                centerMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_me));
                centerMarker.setPosition(new LatLng(Double.parseDouble(aMapLocationEntity.getLatitude()),
                        Double.parseDouble(aMapLocationEntity.getLongitude())));
                centerMarker.setRotateAngle(aMapLocationEntity.getBearing());
            }
        }
    }

    @Override
    public void onRegecodeGet(PoiItem result) {
    }

    @Override
    public void onWeatherGet(LocalWeatherLive localWeatherLive) {
    }

    /**
     * A failed fix leaves centerMarker at its last position.
     */
    @Override
    public void onLocationFail(String errorStr) {
    }
    /*************************定位***************************************************************************************************/
}
