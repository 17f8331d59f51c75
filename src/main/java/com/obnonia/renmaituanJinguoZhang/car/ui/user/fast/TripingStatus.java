/*
 * Shows a passenger's ride in progress on a map: the order passed in the intent supplies the start
 * and end points and the driver details, and start and end markers are drawn. Every five seconds a
 * cloud table is queried for the driver's record. When that record's trajectory ends with a newer
 * timestamp than the last one drawn, the points are replayed on a smoothly moving marker. The
 * marker's info window shows remaining distance, time and fare, updated through the handler.
 * Tapping the info window opens a fare breakdown, and the driver panel offers chat, a confirmed
 * phone call and sharing. onCreate must run first because it sets the context, views, map and
 * order that every other method reads; onDestroy stops the polling and clears the map.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CloudPointsEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ExtendCommonEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeTripingDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ShareStrategyEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTripingFeeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RongYunPushEvent;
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
import retrofit2.Response;

public class TripingStatus extends BaseProxyActivity implements View.OnClickListener, CloudSearch.OnCloudSearchListener, AMap.OnInfoWindowClickListener {
    private static String TAG = "TripingStatus";
    private AMap aMap;
    private MapView mapView;
    private Context mContext;
    private View parmentView;
    private MarkerOptions driverOption;
    private LatLngBounds bounds;
    private MyLocationStyle myLocationStyle;
    /**
     * Built in initParam from "lon,lat" strings. It stays null when the order has no usable start
     * or end, and then setfromandtoMarker draws no markers.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private CloudSearch mCloudSearch;
    private DrivingRoute drivingRouteOverlay;
    /**
     * The order parsed from the intent. It is null when "orderStr" is missing, empty or
     * unparsable; then setDriverInfo and searchById do nothing.
     */
    private UserPushMsgEntity userPushMsgEntity;
    /**
     * The latest pricing parsed from the cloud record's passenger_pricing field. The handler, the
     * info window and onInfoWindowClick read it, and each skips its work while it is null.
     */
    private ExtendCommonEntity extendCommonEntity;
    private LinearLayout car_cancle;
    private TextView car_title;
    private View linear_tip_msg;
    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname, mCarSijiFen, mCarSijiCname, mCarSijiCpai, mCarStatusMsg;
    private ImageView mCarSijiMsg, mCarSijiPhone, mCarSijiStar;
    private LinearLayout mOrderShareLl;
    private TextView mCarOrderCancle, mCarOrderShare;
    /**
     * Created on the first drawn trajectory and reused afterwards, so its icon is chosen only
     * once.
     */
    private SmoothMoveMarker smoothMarker;
    private Marker driverMarker;
    /**
     * Starts at 18 for the first camera move. Before each recentre in initDriverCar it takes the
     * camera's current zoom, so a zoom the user set is kept.
     */
    private float zoomLevel = 18;
    private ToolShareDialog toolShareDialog;
    /**
     * Time of the last trajectory point already drawn. It starts at 0, so the first non-empty
     * trajectory whose last time is positive is drawn.
     */
    private long histime;
    private ShareStrategyEntity shareEntity;
    /**
     * Cleared by destoryData so that a timer tick already running skips the search.
     */
    private boolean isRefreshData = true;
    /**
     * 添加计算方向键Float
     */
    private float bearing = 0;
    /**
     * Inflated once by getInfoWindowView and reused. titleUi, snippetUi and car_money are its
     * child views and stay null until the info window is first shown.
     */
    View infoWindowLayout;
    private TextView titleUi;
    private TextView snippetUi;
    private TextView car_money;
    /**
     * 构造 InfoWindowAdapter 对象
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        /**
         * 返回自定义的InfoWindow视图
         * @param infoWindow
         * @return
         */
        public View getInfoWindow(Marker infoWindow) {
            return getInfoWindowView(infoWindow);
        }

        /**
         * 返回自定义的InfoWindow内容视图
         * @param infoContents
         * @return
         */
        public View getInfoContents(Marker infoContents) {
            return getInfoWindowView(infoContents);
        }

    };
    /**
     * 每5s刷新数据
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (isRefreshData) {
                searchById();
            }
        }
    };
    /**
     * Message 300 carries the remaining distance and minutes in its bundle, and empty values clear
     * the text. Views that are still null, because no info window has been shown yet, are skipped.
     * Any other message, such as the delayed empty message from initDriverWaitFortune, hides the
     * tip bar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {
                Bundle bundle = msg.getData();
                String distance = bundle.getString("distance");
                String minutes = bundle.getString("minutes");
                if (titleUi != null) {
                    if (ToolValidate.isNotEmpty(distance)) {
                        titleUi.setText(distance);
                    } else {
                        titleUi.setText("");
                    }
                }
                if (snippetUi != null) {
                    if (ToolValidate.isNotEmpty(minutes)) {
                        snippetUi.setText(minutes);
                    } else {
                        snippetUi.setText("");
                    }
                }
                if (extendCommonEntity != null && car_money != null) {
                    car_money.setText(ToolValidate.formatMoney(extendCommonEntity.getTotal() + "") + mContext.getString(R.string.yuan));

                }
            } else {
                if (linear_tip_msg != null) {
                    linear_tip_msg.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * The trajectory as map points. It is cleared and rebuilt on each accepted cloud result.
     */
    private List<LatLng> items = new ArrayList<>();
    /**
     * Replaced by the list parsed from each successful cloud result.
     */
    private List<CloudPointsEntity> cloudPointsEntitys = new ArrayList<>();

    @Override
    public View onCreate(Context mContext) {
        this.mContext = mContext;
        EventBus.getDefault().register(this);
        parmentView = LayoutInflater.from(mContext).inflate(R.layout.activity_car_triping, null);
        mapView = getMapView();
        initParam();
        initDriverWaitFortune();
        initMapView();
        timer.schedule(task, 5000, 5000);
        return parmentView;
    }

    /**
     * 初始化自定义WindowInfo控件布局
     *
     * @param win
     */
    private View getInfoWindowView(Marker win) {

        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(mContext).inflate(R.layout.custom_info_contents_triping, null);
            if (titleUi == null) {
                titleUi = ((TextView) infoWindowLayout.findViewById(R.id.car_title));
                if (win.getTitle() != null) {
                    titleUi.setText(win.getTitle());
                } else {
                    titleUi.setText("");
                }
            }
            if (snippetUi == null) {
                snippetUi = ((TextView) infoWindowLayout.findViewById(R.id.car_snippet));
                if (win.getSnippet() != null) {
                    snippetUi.setText(win.getSnippet());
                } else {
                    snippetUi.setText("");
                }
            }
            if (car_money == null) {
                car_money = (((TextView) infoWindowLayout.findViewById(R.id.car_money)));
                if (extendCommonEntity != null) {
                    car_money.setText(ToolValidate.formatMoney(extendCommonEntity.getTotal() + "") + mContext.getString(R.string.yuan));

                }
            }
        }
        return infoWindowLayout;
    }

    /**
     * 赋值参数
     */
    private void initParam() {
        // Points arrive as "longitude,latitude", so index 1 becomes the latitude. For example,
        // "116.40,39.90" gives LatLonPoint(39.90, 116.40).
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && userPushMsgEntity.getStartPoint().contains(",")) {
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                }
            }
            // Share data is requested only when an order string was passed in.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }

    /**
     * 获取分享数据
     */
    public void shareData(String type) {
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData("Bearer " + ConstantUtil.TOKEN, type);
        call.enqueue(new retrofit2.Callback<ShareStrategyEntity>() {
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
        super.onDestroy();
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels and nulls the timer and its task, destroys the moving marker, and removes every
     * overlay from the map.
     */
    public void destoryData() {
        isRefreshData = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (smoothMarker != null) {
            smoothMarker.destroy();
            smoothMarker = null;
        }
        aMap.clear();
    }

    /**
     * 设置司机等待业务
     */
    private void initDriverWaitFortune() {
        //头部
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(mContext.getString(R.string.on_the_road));
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        // The cancel control in the header is hidden while the trip is running.
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);
        //底部
        TextView tip_msg = (TextView) parmentView.findViewById(R.id.tip_msg);
        tip_msg.setText(mContext.getString(R.string.start_fasten_seat));
        linear_tip_msg = parmentView.findViewById(R.id.car_tip_msg);
        // After 3 s, message 0 reaches the handler's non-300 branch and hides the seat-belt tip.
        handler.sendEmptyMessageDelayed(0, 3000);
        //司机信息
        initDriverView();
        //分享给好友
        mOrderShareLl = (LinearLayout) parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle = (TextView) parmentView.findViewById(R.id.car_order_cancle);
        mCarOrderCancle.setVisibility(View.GONE);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare = (TextView) parmentView.findViewById(R.id.car_order_share);
        mCarOrderShare.setOnClickListener(this);
        // Runs after initDriverView so that the driver views it fills already exist.
        setDriverInfo();
    }

    /**
     * 初始化司机信息View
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
     * 设置司机信息
     */
    private void setDriverInfo() {
        if (userPushMsgEntity != null) {
            ToolFresco.frescoDisplayImage(mCarSijiIcon, userPushMsgEntity.getHeadPortrait());
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                mCarSijiUname.setText(userPushMsgEntity.getNickname().substring(0, 1) + mContext.getString(R.string.master));
            }
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getRatingInfo())) {
                mCarSijiFen.setText(ToolValidate.formatFormatMoney(userPushMsgEntity.getRatingInfo()));
            }
            if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            } else {
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getVehicleColor()) && ToolValidate.isNotEmpty(userPushMsgEntity.getCarType())) {
                    String str = userPushMsgEntity.getVehicleColor() + "." + userPushMsgEntity.getCarType();
                    if (str.length() <= 5) {
                        mCarSijiCname.setText(str);
                    } else {
                        mCarSijiCname.setText(str.substring(0, 5) + "...");
                    }
                } else {
                    mCarSijiCname.setText("");
                }
            }
            if (ToolValidate.isNotEmpty(userPushMsgEntity.getLicensePlate())) {
                mCarSijiCpai.setText(userPushMsgEntity.getLicensePlate());
            }
        }
    }

    /**
     * 显示从什么地方到什么地方
     */
    private void initMapView() {
        // The map and its settings are set up only once. setUpMap also registers the info window
        // adapter and the cloud search listener.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            aMap.getUiSettings().setZoomInByScreenCenter(true);
            setUpMap();// 设置地图的一些属性。
        }
        setfromandtoMarker(); // 自定义从起点到终点的Marker气泡样式。
    }

    /**
     * 云图搜索
     */
    public void searchById() {
        if (userPushMsgEntity != null) {
            if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.fastCarTableID, userPushMsgEntity.getCloudChartId().trim());
            } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.onlyCarTableID, userPushMsgEntity.getCloudChartId().trim());
            } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                mCloudSearch.searchCloudDetailAsyn(ConstantUtil.taxiCarTableID, userPushMsgEntity.getCloudChartId().trim());
            }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnInfoWindowClickListener(this);
        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);// 设置数据搜索的监听事件
    }

    /**
     * 自定义从起点到终点的Marker气泡样式。
     */
    private void setfromandtoMarker() {
        // Markers are drawn only when both points exist. The camera then fits both points with 50
        // px of padding.
        if (mStartPoint != null && mEndPoint != null) {
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.start)));
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.end)));
            bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint))
                    .include(AMapUtil.convertToLatLng(mEndPoint)).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_siji_msg:
                //取消小红点
                mCarStatusMsg.setVisibility(View.GONE);
                // Chat starts only when both the phone number and the nickname are present. The
                // phone number is used as the chat target id.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                    RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            case R.id.car_siji_phone:
                // The call is placed only when the confirm button is pressed; cancel just closes
                // the dialog.
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone), mContext.getString(R.string.confirmation_call) + userPushMsgEntity.getTelephoneNumbe() + "？", mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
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
            case R.id.car_order_share:
                if (shareEntity != null) {
                    // The dialog is built on the first tap from the share URL plus the order code,
                    // then reused on later taps.
                    if (toolShareDialog == null) {
                        toolShareDialog = new ToolShareDialog(mContext, shareEntity.getUrl() + userPushMsgEntity.getOrderCode(), shareEntity.getTitle(), shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity.getDescription());
                    }
                    toolShareDialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onCloudSearched(CloudResult result, int rcode) {

    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail item, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (item != null) {
                //订单信息相关
                String passenger_pricing = item.getCustomfield().get("passenger_pricing").replace("\\", "");
                if (ToolValidate.isNotEmpty(passenger_pricing) && !"null".equals(passenger_pricing)) {
                    extendCommonEntity = ToolFastJson.stringToObject(passenger_pricing, ExtendCommonEntity.class);
                }
                //轨迹
                items.clear();
                cloudPointsEntitys.clear();
                cloudPointsEntitys = ToolFastJson.stringToList(item.getCustomfield().get("trajectory_ext").replace("\\", ""), CloudPointsEntity.class);
                if (cloudPointsEntitys.size() > 0) {
                    long currtime = cloudPointsEntitys.get(cloudPointsEntitys.size() - 1).getTime();
                    if (currtime > histime) {
                        histime = currtime;
                        initDriverCar(item);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent) {
        mCarStatusMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first point's bearing is used, and only when it is greater than 0; otherwise the
     * previous bearing stays. The icon is picked when the marker is first created: with bearing 0
     * it is a plain GPS dot, otherwise a car image for the vehicle type.
     */
    private void initDriverCar(CloudItemDetail item) {
        for (int i = 0; i < cloudPointsEntitys.size(); i++) {
            CloudPointsEntity cloudPointsEntity = cloudPointsEntitys.get(i);
            if (i == 0) {
                if (cloudPointsEntity.getBearing() > 0) {
                    bearing = cloudPointsEntity.getBearing();
                }
            }
            items.add(new LatLng(cloudPointsEntity.getLat(), cloudPointsEntity.getLon()));
        }
        if (items.size() > 0) {
            LatLng lng = items.get(0);
            zoomLevel = aMap.getCameraPosition().zoom;
            if (smoothMarker == null) {
                smoothMarker = new SmoothMoveMarker(aMap);
                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));
                    }
                } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_zc));
                    }
                } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0.0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_ds));
                    }
                }
            }
            // 设置滑动的图标
            LatLng drivePoint = items.get(0);
            // Finds the index of the path point nearest the first point and overwrites that point
            // with it. The moving path then runs from that index to the end of the list.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, drivePoint);
            items.set(pair.first, drivePoint);
            List<LatLng> subList = items.subList(pair.first, items.size());
            smoothMarker.setPoints(subList);
            // The marker covers the whole sub-list in 8 seconds.
            smoothMarker.setTotalDuration(8);// 或者用total duration设置时间
            smoothMarker.setRotate(bearing);
            smoothMarker.startSmoothMove();
            // On each movement step, the title and snippet are set on the marker and the same
            // remaining time and distance are posted to the handler as message 300. This only
            // happens once pricing is known.
            smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                @Override
                public void move(double v) {
                    if (extendCommonEntity != null) {
                        smoothMarker.getMarker().setSnippet(extendCommonEntity.getTimeleft());
                        smoothMarker.getMarker().setTitle(extendCommonEntity.getDistanceleft());
                        Bundle bundle = new Bundle();
                        bundle.putString("minutes", extendCommonEntity.getTimeleft());
                        bundle.putString("distance", extendCommonEntity.getDistanceleft());
                        Message msg = new Message();
                        msg.what = 300;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            });
            // Recentres on the first trajectory point at the kept zoom, with tilt and bearing
            // reset to 0.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(items.get(0), zoomLevel, 0, 0)));
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (extendCommonEntity != null) {
            FeeTripingDetailEntity feeInfoEntity = new FeeTripingDetailEntity();
            feeInfoEntity.setDistance(ToolValidate.formatMoneyByDouble(extendCommonEntity.getDistance() + ""));
            feeInfoEntity.setFarKilometre(ToolValidate.formatMoneyByDouble(extendCommonEntity.getFarKilometre() + ""));
            feeInfoEntity.setFarKilometreFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getFarKilometreFee() + ""));
            feeInfoEntity.setKilometreFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getKilometreFee() + ""));
            feeInfoEntity.setStartingPrice(ToolValidate.formatMoneyByDouble(extendCommonEntity.getStartingPrice() + ""));
            feeInfoEntity.setNightFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getNightFee() + ""));
            feeInfoEntity.setLowSpeedFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getLowSpeedFee() + ""));
            feeInfoEntity.setLowSpeedTime(extendCommonEntity.getLowSpeedTime());
            feeInfoEntity.setTimeFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getTimeFee() + ""));
            feeInfoEntity.setTravelTime(extendCommonEntity.getTravelTime());
            feeInfoEntity.setFloatFinalFee(ToolValidate.formatMoneyByDouble(extendCommonEntity.getFloatFinalFee() + ""));
            feeInfoEntity.setTotal(ToolValidate.formatMoneyByDouble(extendCommonEntity.getTotal() + ""));
            feeInfoEntity.setMinimumConsumption(ToolValidate.formatMoneyByDouble(extendCommonEntity.getMinimumConsumption() + ""));
            // 跳转到详细费用界面
            Intent intent = new Intent(mContext, CarTripingFeeActivity.class);
            intent.putExtra("mFeeInfoEntity", feeInfoEntity);
            mContext.startActivity(intent);
        }
    }
}
