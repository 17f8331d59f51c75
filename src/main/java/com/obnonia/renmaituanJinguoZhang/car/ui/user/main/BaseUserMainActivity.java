/*
 * Runs a rider-facing map screen built on the AMap SDK. It embeds a map view and two panes, then
 * lets a subclass fill them through the abstract onCreate hook and an optional ProxyActivity that
 * also receives the forwarded lifecycle calls. Location fixes and finished camera moves start a
 * cloud search around the current center; its results are diffed into car markers keyed by item
 * ID, and the first car returned starts a driving-route query whose duration labels the center
 * marker. The step field chooses between this nearby-car mode (1) and a second mode (2), in which
 * the route and live weather together are passed to a fare listener. initOneStep, initTwoStep and
 * the listener setters must run before the callbacks that use their objects.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.MarkerCenterEntity;
import com.obnonia.renmaituanJinguoZhang.car.service.RefreshNearCarService;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.BaseMainProcess;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.Intention;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.UserProcess;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.OnMarkerCenterListener;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRMTMoneyListener;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRmtGaoDeGetListener;
import com.obnonia.renmaituanJinguoZhang.car.util.PollingUtils;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolUnit;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the map, cloud-search, route, address and sensor callbacks itself, so one instance is
 * registered everywhere and every callback shares the fields below.
 */
public abstract class BaseUserMainActivity extends AutoLayoutActivity implements
        MainFrameController, AMap.OnMyLocationChangeListener, AMap
                .OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap
                .InfoWindowAdapter, CloudSearch.OnCloudSearchListener, RouteSearch
                .OnRouteSearchListener, OnRmtGaoDeGetListener, SensorEventListener {
    //日志初始
    private static String TAG = "BaseUserMainActivity:";

    /**
     * 地图
     */
    private MapView mapView;
    /**
     * Context
     */
    private Context mContext;
    /**
     * Application
     */
    public MyApplication mApplication;

    /**
     * 代理视图（接送机、派单...）
     */
    private ProxyActivity proxyActivity;

    /**
     * 状态视窗
     */
    private FrameLayout frameStausContentView;
    /**
     * 主视窗
     */
    protected FrameLayout frameMainContentView;

    /**
     * Replaces the status pane's contents with the view built by the given proxy and hands the
     * proxy the map. It reads mapView and frameStausContentView, so it works only after onCreate
     * has set them. Overriding subclasses must call this version.
     */
    @Override
    @CallSuper
    public void setProxyActivity(ProxyActivity proxyActivity) {
        this.proxyActivity = proxyActivity;
        // The map is handed over before the proxy's onCreate runs, so the proxy already has it
        // while building its view.
        proxyActivity.setMapView(mapView);
        // Removing the old views first keeps exactly one proxy view in the pane when proxies are
        // swapped.
        frameStausContentView.removeAllViews();
        frameStausContentView.addView(proxyActivity.onCreate(this));
    }

    /**
     * 车辆定位标记
     */
    private Marker screenMarker;

    /**
     * Marker覆盖物
     */
    private Map<String, Marker> nearMarker = new HashMap<>();
    /**
     * cloud数据
     */
    private Map<String, CloudItem> nearCloud = new HashMap<>();
    /**
     * cloud数据
     */
    private Set<Map.Entry<String, CloudItem>> entrySet = null;
    /**
     * 清除数据
     */
    private List<String> clearlists = new ArrayList<>();

    /**
     * 类型 快车:1,专车:2,代驾:3
     */
    private int cartType = 3;

    /**
     * 当前经纬度
     */
    private double centerMarkerlat, centerMarkerlon;
    /**
     * 起始点标志
     */
    private Marker startMarker;
    /**
     * 目标点标志
     */
    private Marker endMarker;
    /**
     * 起点名称
     */
    private String formAddress;
    /**
     * 终点名称
     */
    private String toAddress;

    /**
     * 步骤 1. 请求附近的车辆 2. 请求司机的位置
     */
    private int carTaxtStep = 1;

    /**
     * Latest driving path from onDriveRouteSearched. Together with weatherlive it is the input to
     * the fare callback in step 2; clearAllMap resets it.
     */
    private DrivePath drivePath;

    /**
     * Box spanning the start and end points, used to fit both markers on screen.
     */
    private LatLngBounds bounds;

    /**
     * Latest live weather from onWeatherGet. It is kept so that whichever of route or weather
     * arrives last can trigger the fare calculation.
     */
    private LocalWeatherLive weatherlive;

    /**
     * Camera target recorded each time a camera move finishes while the center marker exists.
     */
    private LatLng moveTarget;

    /**
     * 表格ID
     */
    private String mTableID = ConstantUtil.taxiCarTableID;
    /**
     * 检索的关键词，可以为空
     */
    private String mKeyWord = "";

    /**
     * 云图检索类
     */
    private CloudSearch mCloudSearch;
    /**
     * 云图检索单元
     */
    private CloudSearch.Query mQuery;
    /**
     * 周边检索
     */
    private NearbySearch mNearbySearch;
    /**
     * 搜索范围
     */
    private CloudSearch.SearchBound bound;

    /**
     * 检索结果
     */
    private List<CloudItem> mCloudItems;

    /**
     * 导航
     */
    private RouteSearch mRouteSearch;

    /**
     * 基础高德地图控制类
     */
    protected BaseMainProcess baseMainProcess;
    /**
     * 定位样式
     */
    private MyLocationStyle myLocationStyle;

    /**
     * 高德地图
     */
    private AMap aMap;
    /**
     * 定位对象
     */
    private AMapLocationGetEntity aMapLocationGetEntity;

    /**
     * 标签中心监听
     */
    private OnMarkerCenterListener onMarkerCenterListener;

    /**
     * Receives the path and the weather in step 2. It must be set before those results arrive in
     * that step, and clearAllMap drops it.
     */
    private OnRMTMoneyListener onRMTMoneyListener;

    /**
     * Zoom used for the first centering, for moveCamera and after clearAllMap; onRefreshLocation
     * keeps the current zoom instead.
     */
    private float zoomLevel = 18f;

    /**
     * Obtained once in initSensorManager; onResume and onPause register and unregister this
     * activity with it.
     */
    private SensorManager mSM;
    private Sensor mSensor;

    /**
     * Chooses the icon for car markers added from then on in onCloudSearched (1, 2 or 3). Markers
     * already on the map keep their icon.
     */
    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    /**
     * Step 1 recenters the camera and adds the center marker on each location fix. Step 2 enables
     * the fare callback and the start/end markers after route results.
     */
    public void setCarTaxtStep(int carTaxtStep) {
        this.carTaxtStep = carTaxtStep;
    }

    /**
     * Builds the layout and puts a MapView created in code into mapFrame. It then configures the
     * map, creates the UserProcess controller and calls the subclass hook last, so subclasses see
     * a ready map and ready panes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化,Application
        mApplication = (MyApplication) getApplicationContext();
        mContext = this;
        //初始化,rootView
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_user_main_layout, null);
        setContentView(rootView);


        mapView = new MapView(this);
        // The MapView needs the saved state here, plus the calls in onResume, onPause and
        // onDestroy, to manage its rendering.
        mapView.onCreate(savedInstanceState);
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.mapFrame);
        frameLayout.addView(mapView);


        //初始化,状态视窗
        frameStausContentView = (FrameLayout) rootView.findViewById(R.id
                .frameStatusContentView);
        //初始化,主视窗
        frameMainContentView = (FrameLayout) rootView.findViewById(R.id
                .frameMainContentView);

        // Must follow the MapView creation, because it reads mapView.getMap().
        initMapView(savedInstanceState);
        //实例化
        baseMainProcess = new UserProcess();
        //初始化监听
        baseMainProcess.setMainFrameController(this);

        // Runs last, so the subclass receives the same MapView after the panes, map listeners and
        // baseMainProcess exist.
        onCreate(savedInstanceState, mapView);
    }

    //显示主控件
    @Override
    public void showMainView() {
        // The two panes are shown one at a time: showMainView and showStatusView each make one
        // visible and hide the other.
        frameStausContentView.setVisibility(View.GONE);
        frameMainContentView.setVisibility(View.VISIBLE);
    }

    //显示状态控件
    @Override
    public void showStatusView() {
        frameStausContentView.setVisibility(View.VISIBLE);
        frameMainContentView.setVisibility(View.GONE);
    }


    /**
     * Subclass entry point, called at the end of the base onCreate with the embedded MapView.
     */
    public  abstract void onCreate(@Nullable Bundle savedInstanceState, MapView aMapView);


    /**
     * 清楚地图
     */
    public void clearAllMap() {
        // Resets the screen to a bare map. It removes overlays and car markers, empties the caches
        // and listeners, refetches the map, restores the zoom and info-window listeners, turns off
        // the location layer and stops polling. Because mCloudSearch and both listeners become
        // null, callers must run initOneStep and set the listeners again before searches or center
        // callbacks work.
        aMap.clear();
        drivePath = null;
        weatherlive = null;
        // Each car marker is removed and both ID maps are emptied, so the next search result adds
        // every car as new.
        Set<Map.Entry<String, Marker>> markerentrySet = nearMarker.entrySet();
        for (Map.Entry<String, Marker> entry : markerentrySet) {
            Marker marker = entry.getValue();
            marker.remove();
        }
        nearMarker.clear();
        nearCloud.clear();
        clearlists.clear();
        if (entrySet != null) {
            entrySet.clear();
        }
        // The addresses become empty strings rather than null, so later start/end snippets show
        // nothing until setfromandtoAddress runs again.
        formAddress = "";
        toAddress = "";
        mCloudSearch = null;
        mNearbySearch = null;
        bound = null;
        mQuery = null;
        mCloudItems = null;
        if (screenMarker != null) {
            screenMarker.remove();
            screenMarker = null;
        }
        onMarkerCenterListener = null;
        onRMTMoneyListener = null;
        aMap = null;
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        initCommonListener();
        aMap.setMyLocationEnabled(false);
        // Stops the periodic refresh that onMyLocationChange starts on every fix.
        PollingUtils.stopPollingService(this, RefreshNearCarService.class,
                "RefreshNearCarService");
    }

    /**
     * 启动获取地址的监听
     */
    public void setOnRmtGaoDeGetListener() {
        // Registers this activity with the application so that its address, location and weather
        // callbacks here are called. onDestroy removes the registration.
        mApplication.setOnRmtGaoDeGetListener(this);
    }

    /**
     * 获取天气
     */
    public void onGetWeather(String cityname) {
        // Nothing is returned here; the weather is stored only when onWeatherGet is called.
        mApplication.searchLiveWeather(cityname);
    }

    /**
     * 移动相机的位置
     *
     * @param formLat
     * @param formLon
     */
    public void moveCamera(String formLat, String formLon) {
        // The coordinates arrive as strings, and a non-numeric value makes Double.valueOf throw
        // NumberFormatException. The camera uses zoomLevel with zero tilt and zero bearing.
        LatLng formlnt = new LatLng(Double.valueOf(formLat), Double.valueOf(formLon));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(formlnt,
                zoomLevel, 0f, 0f)));
    }

    /**
     * 初始化高德地图控件
     *
     * @param savedInstanceState
     */

    private void initMapView(Bundle savedInstanceState) {
        // aMap is null only on the first call, so the map settings, the common listeners and the
        // sensor registration are applied once per instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            // Zoom gestures scale around the map center, and rotate and tilt are turned off. This
            // keeps the screen-center marker over the camera target.
            uiSettings.setGestureScaleByMapCenter(true);//以地图的中心缩放
            uiSettings.setRotateGesturesEnabled(false);//旋转
            uiSettings.setTiltGesturesEnabled(false);//倾斜
            uiSettings.setZoomInByScreenCenter(true);//地图中心进行放大
            initCommonListener();
            // Registers the orientation sensor right away; onResume registers it again later.
            initSensorManager();
        }
    }

    /**
     * Required before a center marker exists: onCameraChangeFinish and onRegecodeGet call this
     * listener without a null check.
     */
    public void setOnMarkerCenterListener(OnMarkerCenterListener onMarkerCenterListener) {
        this.onMarkerCenterListener = onMarkerCenterListener;
    }

    public void setOnRMTMoneyListener(OnRMTMoneyListener onRMTMoneyListener) {
        this.onRMTMoneyListener = onRMTMoneyListener;
    }

    /**
     * Only used as marker snippets in setfromandtoMarker, so call this before that method to label
     * the markers.
     */
    public void setfromandtoAddress(String formAddress, String toAddress) {
        this.formAddress = formAddress;
        this.toAddress = toAddress;
    }

    /**
     * Replaces any previous start and end markers, labels them with the stored addresses, and fits
     * the camera to the box holding both with 50 pixels of padding.
     */
    public void setfromandtoMarker(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        if (startMarker != null) {
            startMarker.remove();
        }
        startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng
                (mStartPoint)).title(getString(R.string.start_point_title)).snippet(formAddress)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.start)));
        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng
                (mEndPoint)).title(getString(R.string.end_point)).snippet(toAddress).icon
                (BitmapDescriptorFactory
                        .fromResource(R.mipmap.end)));
        // Example: a start at (30.0, 120.0) and an end at (30.1, 120.2) give bounds from (30.0,
        // 120.0) to (30.1, 120.2).
        bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint))
                .include(AMapUtil.convertToLatLng(mEndPoint)).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * 第一步
     */
    public void initOneStep() {
        // Until this runs, mCloudSearch is null, so searchByBound builds a query but sends
        // nothing.
        mCloudSearch = new CloudSearch(this);
        mNearbySearch = NearbySearch.getInstance(getApplicationContext());
        //更新地图上的标点，允许调用
        mCloudSearch.setOnCloudSearchListener(this);
    }

    /**
     * 第二步
     */
    public void initTwoStep() {
        // Required before any route query, because both searchRouteResult overloads call
        // mRouteSearch directly.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 初始化屏幕中心标记
     */
    public void initScreenCenterMarker() {
        //设置移动时监听
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 定位
     */
    public void intiBlueLocation() {
        // Turns on the location layer with a custom icon and no accuracy circle, then receives
        // fixes through onMyLocationChange.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_me));
        // An alpha-0 stroke and an alpha-0 fill hide the accuracy circle around the icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Registers the info-window click listener and the adapter, both at first setup and again
     * after clearAllMap.
     */
    private void initCommonListener() {
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @Override
    public Intention.BusinessType getType() {
        // The base class always reports FAST_TRAIN; subclasses may override this.
        return Intention.BusinessType.FAST_TRAIN;
    }


    @Override
    public void onMyLocationChange(Location location) {
        //当前经纬度
        if (location != null) {
            // Only fixes that carry an extras bundle are used. A fix without one is ignored
            // completely, including the search and the polling.
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                bundle.getInt("errorCode");
                bundle.getString("errorInfo");
                // 定位类型，可能为GPS / 网络等
                bundle.getInt("locationType");
                //出发经纬度
                centerMarkerlat = location.getLatitude();
                //出发经纬度
                centerMarkerlon = location.getLongitude();
                // In step 1, each fix moves the camera to the fix at zoomLevel.
                // addMarkerInScreenCenter adds the center marker only the first time.
                if (carTaxtStep == 1) {
                    //设置缩放监听
                    LatLng mStartPosition = new LatLng(centerMarkerlat, centerMarkerlon);
                    CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition,
                            zoomLevel);
                    aMap.moveCamera(cameraUpate);
                    //加入等待时间，定位完成之后地图移动有滞后，如果直接显示标点会导致移动到直接定位到屏幕中陈
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    addMarkerInScreenCenter();
                }
                // On every fix, in either step, this searches for cars around the raw fix and
                // starts the polling service again.
                searchByBound(location.getLatitude(), location.getLongitude());
                //开启检索线程
                PollingUtils.startPollingService(this, 3, RefreshNearCarService.class,
                        "RefreshNearCarService");
            }
        }
    }

    /**
     * 切换检索表格
     *
     * @param tableId
     */
    public void setTableId(String tableId) {
        // The new table is used from the next searchByBound onward; a query already sent keeps the
        // old table.
        mTableID = tableId;
    }

    /**
     * 根据中心点周边检索
     *
     * @param latitude
     * @param longitude
     */
    public void searchByBound(double latitude, double longitude) {
        // Builds a circle of radius 5000 around the point, queried in mTableID with mKeyWord and
        // sorted on _distance. Results arrive in onCloudSearched. mQuery is kept so that callback
        // can drop results from older queries.
        bound = new CloudSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000);
        try {
            mQuery = new CloudSearch.Query(mTableID, mKeyWord, bound);
            CloudSearch.Sortingrules sorting = new CloudSearch.Sortingrules("_distance", false);
            mQuery.setSortingrules(sorting);
            if (mCloudSearch != null) {
                mCloudSearch.searchCloudAsyn(mQuery);// 异步搜索
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新位置按钮
     */
    public void onRefreshLocation() {
        // Uses the last position from onLocationGet and does nothing until one has arrived. The
        // string coordinates are parsed, and the current zoom is kept while the camera animates
        // there.
        if (aMapLocationGetEntity != null) {
            //设置移动中心点
            LatLng mStartPosition = new LatLng(Double.parseDouble(aMapLocationGetEntity
                    .getLatitude()), Double.parseDouble(aMapLocationGetEntity.getLongitude()));
            CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition, aMap
                    .getCameraPosition().zoom);
            aMap.animateCamera(cameraUpate);
        }
    }

    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationGetEntity) {
        // Only stored here; onRefreshLocation reads it.
        this.aMapLocationGetEntity = aMapLocationGetEntity;
    }

    /**
     * 地图移动回调
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Hides the center bubble while the map moves; the jump animation after the move shows it
        // again.
        if (screenMarker != null) {
            screenMarker.hideInfoWindow();
        }
    }

    /**
     * 地图移动回调
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Acts only once the center marker exists. It stores the new center, plays the jump,
        // requests the address (answered in onRegecodeGet), reports the coordinates and searches
        // around the new center, so panning refreshes the nearby cars.
        if (screenMarker != null) {
            moveTarget = cameraPosition.target;
            startJumpAnimation();
            //根据中心点返回经纬度
            //获取目的地经纬度
            mApplication.searchRegeocodeAddress(cameraPosition.target.latitude, cameraPosition
                    .target.longitude);
            MarkerCenterEntity markerCenterEntity = new MarkerCenterEntity();
            // The coordinates reach the entity as decimal strings through concatenation; for
            // example, 39.9 becomes "39.9".
            markerCenterEntity.setLongitude(cameraPosition.target.longitude + "");
            markerCenterEntity.setLatitude(cameraPosition.target.latitude + "");
            onMarkerCenterListener.onMarkerCenterLocationGet(markerCenterEntity);
            // Updating the center also changes the destination that the private searchRouteResult
            // uses for the next car route.
            centerMarkerlat = cameraPosition.target.latitude;
            centerMarkerlon = cameraPosition.target.longitude;
            searchByBound(centerMarkerlat, centerMarkerlon);
        }
    }

    @Override
    public void onRegecodeGet(PoiItem poiItem) {
        // A null result still reaches the listener, as null, so it can clear the address. Both
        // branches need onMarkerCenterListener to be set.
        if (poiItem != null) {
            MarkerCenterEntity markerCenterEntity = new MarkerCenterEntity();
            markerCenterEntity.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
            markerCenterEntity.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
            markerCenterEntity.setAddress(poiItem.getTitle());
            markerCenterEntity.setCity(poiItem.getCityName());
            markerCenterEntity.setAreaCode(poiItem.getAdCode());
            onMarkerCenterListener.onMarkerCenterAddressGet(markerCenterEntity);
        } else {
            onMarkerCenterListener.onMarkerCenterAddressGet(null);
        }
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // Created once; later calls keep the existing marker. It is pinned to the screen pixel of
        // the camera target, so it stays at the screen center while the map pans beneath it.
        if (screenMarker == null) {
            LatLng latLng = aMap.getCameraPosition().target;
            Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.screen_center));
            // The title "--" stands until a route result replaces it with the travel time.
            markerOption.title("--");
            markerOption.snippet(getString(R.string.here_in_the_car));
            markerOption.draggable(true);
            screenMarker = aMap.addMarker(markerOption);
            screenMarker.setZIndex(1);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.showInfoWindow();
        }
    }

    /**
     * 开始进行panel动画
     */
    public void startJumpAnimation() {
        // The target is the marker's screen point lifted by 60 dp and converted back to a LatLng.
        // The marker moves toward it and back over 600 ms, then reopens its bubble.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= ToolUnit.dp2px(this, 60);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The output goes from 0 up to 0.5 and back to 0. Input 0.25 gives 0.5 -
                        // 2*0.0625 = 0.375, input 0.5 peaks at 0.5, input 0.75 gives 0.5 -
                        // sqrt(0.25*0.75), about 0.067, and input 1 gives 0. The marker therefore
                        // rises about halfway, roughly 30 dp, and drops back to its start.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
            // 设置监听接口
            screenMarker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // Reopens the bubble that onCameraChange hid.
                    screenMarker.showInfoWindow();
                }
            });
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Both info-window callbacks inflate a new view on each call and fill it through render.
     */
    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }


    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {


        // A null title or snippet is shown as empty text instead of the layout's default text.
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

    /**
     * Only successful results for the current mQuery are applied; each searchByBound replaces
     * mQuery, so answers to earlier queries are dropped. Non-success codes change nothing.
     */
    @Override
    public void onCloudSearched(CloudResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(mQuery)) {
                    mCloudItems = result.getClouds();
                    clearlists.clear();
                    // Diffs the result against the cars already shown. IDs in nearCloud that are
                    // missing from the result go into clearlists and lose their markers. IDs
                    // already shown move and rotate their marker, and new IDs get a marker plus an
                    // entry in both maps.
                    if (mCloudItems != null && mCloudItems.size() > 0) {
                        // 获取需要隐藏的车辆
                        entrySet = nearCloud.entrySet();
                        for (Map.Entry<String, CloudItem> entry : entrySet) {
                            boolean isvisi = false;
                            for (CloudItem mCloudItem : mCloudItems) {
                                // Example: shown {A, B} and result {B, C} remove A, move B and add
                                // C.
                                if (mCloudItem.getID().equals(entry.getKey())) {
                                    isvisi = true;
                                    break;
                                }
                            }
                            if (!isvisi) {
                                clearlists.add(entry.getKey());
                            }
                        }
                        //清楚原始数据
                        for (String clearlist : clearlists) {
                            Marker marker = nearMarker.get(clearlist);
                            if (marker != null) {
                                marker.remove();
                                nearMarker.remove(clearlist);
                            }
                            nearCloud.remove(clearlist);
                        }
                        // 如果含有一样数据就更新字段，如果没有就新建一个
                        for (CloudItem mCloudItem : mCloudItems) {
                            if (nearMarker.containsKey(mCloudItem.getID())) {
                                Marker marker = nearMarker.get(mCloudItem.getID());
                                marker.setPosition(AMapUtil.convertToLatLng(mCloudItem
                                        .getLatLonPoint()));
                                // The heading comes from the custom field location_direction. A
                                // missing or non-numeric value makes Float.parseFloat throw.
                                marker.setRotateAngle(Float.parseFloat(mCloudItem
                                        .getCustomfield().get("location_direction")));
                            } else {
                                MarkerOptions markerOptions = new MarkerOptions();
                                // The icon depends on cartType at the moment a car first appears;
                                // other values set no icon.
                                if (cartType == 1) {
                                    markerOptions.icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.car_kc));
                                } else if (cartType == 2) {
                                    markerOptions.icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.car_zc));
                                } else if (cartType == 3) {
                                    markerOptions.icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.car_ds));
                                }
                                markerOptions.title(mCloudItem.getTitle());
                                markerOptions.snippet(mCloudItem.getSnippet());
                                markerOptions.position(AMapUtil.convertToLatLng(mCloudItem
                                        .getLatLonPoint()));
                                markerOptions.rotateAngle(Float.parseFloat(mCloudItem
                                        .getCustomfield().get("location_direction")));
                                Marker marker = aMap.addMarker(markerOptions);
                                nearMarker.put(mCloudItem.getID(), marker);
                                nearCloud.put(mCloudItem.getID(), mCloudItem);
                            }
                        }
                        //请求出车返回驾车距离
                        CloudItem mCloudItem = mCloudItems.get(0);
                        searchRouteResult(mCloudItem.getLatLonPoint());
                    } else {//没有数据就清理所有的Marker
                        // Clearing the marker entry set also empties nearMarker, because the set
                        // is a view of that map. The center bubble then reports that no car is
                        // nearby.
                        clearlists.clear();
                        nearCloud.clear();
                        Set<Map.Entry<String, Marker>> markerentrySet = nearMarker.entrySet();
                        for (Map.Entry<String, Marker> entry : markerentrySet) {
                            Marker marker = entry.getValue();
                            marker.remove();
                        }
                        markerentrySet.clear();
                        if (screenMarker != null) {
                            screenMarker.setTitle("--");
                            screenMarker.setSnippet(getString(R.string.nearby_no_car));
                            screenMarker.showInfoWindow();
                        }
                    }


                }
            } else if (screenMarker != null) {//没有数据就提示附近无车
                screenMarker.setTitle("--");
                screenMarker.setSnippet(getString(R.string.nearby_no_car));
                screenMarker.showInfoWindow();
            }
        }
    }

    /**
     * 设置一个驾车方式请求
     *
     * @param mEndPoint
     */

    private void searchRouteResult(LatLonPoint mEndPoint) {
        //设置目地点
        LatLonPoint mStartPoint = new LatLonPoint(centerMarkerlat, centerMarkerlon);
        // The car's position is the origin and the current center is the destination, so the time
        // shown is the car's drive to the map center.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mEndPoint, mStartPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                2, null, null, "");// 第一个参数表示路径规划的起点和终点，
        // 第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 显示两点之间的路线及费用
     *
     * @param mStartPoint
     * @param mEndPoint
     */
    public void searchRouteResult(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        // Unlike the private overload, this keeps the given order. The result goes to
        // onDriveRouteSearched, which in step 2 also draws both points and fires the fare
        // callback.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                2, null, null, "");// 第一个参数表示路径规划的起点和终点，
        // 第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail item, int rCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }


    /**
     * 天气_回调
     */
    @Override
    public void onWeatherGet(LocalWeatherLive mLocalWeatherLive) {
        // Null weather is ignored. In step 2, if a route is already known, the fare callback runs
        // now; otherwise onDriveRouteSearched runs it later, so the order of the two results does
        // not matter.
        if (mLocalWeatherLive != null) {
            weatherlive = mLocalWeatherLive;
            if (carTaxtStep == 2 && drivePath != null) {
                onRMTMoneyListener.onRMTCountMoney(drivePath, weatherlive);
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 路径规划
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is used; its duration in whole seconds is turned into
                    // text for the center title.
                    drivePath = result.getPaths().get(0);
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur);
                    drivePath.getSteps();
                    if (screenMarker != null) {
                        screenMarker.setTitle(des);
                        screenMarker.setSnippet(getString(R.string.here_in_the_car));
                        screenMarker.showInfoWindow();
                    }
                    // In step 2, the route's own start and target redraw the start and end markers
                    // and refit the camera.
                    if (carTaxtStep == 2) {
                        if (weatherlive != null) {
                            onRMTMoneyListener.onRMTCountMoney(drivePath, weatherlive);
                        }
                        setfromandtoMarker(result.getStartPos(), result.getTargetPos());
                    }
                } else if (result != null && result.getPaths() == null) {
                    ToolToast.showShort(mContext, R.string.no_result);
                }
            } else {
                ToolToast.showShort(mContext, R.string.no_result);
            }
        } else {
            // A failure code is shown as its raw number.
            ToolToast.showShort(getApplicationContext(), String.valueOf(errorCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The map resumes and the sensor is registered before the proxy's onResume.
        super.onResume();
        mapView.onResume();
        mSM.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        if (proxyActivity != null) {
            proxyActivity.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops orientation updates while paused; onResume registers the listener
        // again.
        mSM.unregisterListener(this);
        mapView.onPause();
        if (proxyActivity != null) {
            proxyActivity.onPause();
        }
    }

    /**
     * The proxy receives start and stop only after the activity's own handling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (proxyActivity != null) {
            proxyActivity.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (proxyActivity != null) {
            proxyActivity.onStop();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Removes and destroys the center marker, clears the map, destroys the MapView and stops
        // polling. It unregisters from the application last, so no later result reaches this
        // activity.
        super.onDestroy();
        if (screenMarker != null) {
            screenMarker.remove();
            screenMarker.destroy();
            screenMarker = null;
        }
        aMap.clear();
        mapView.onDestroy();
        PollingUtils.stopPollingService(this, RefreshNearCarService.class,
                "RefreshNearCarService");
        if (proxyActivity != null) {
            proxyActivity.onDestroy();
        }
        mApplication.removeRmtGaoDeGetListener(this);
    }

    /**
     * Activity results and new intents go to the current proxy, if there is one, after the base
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxyActivity != null) {
            proxyActivity.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxyActivity != null) {
            proxyActivity.onNewIntent(intent);
        }
    }

    /**
     * 初始化地图传感器
     */
    public void initSensorManager() {
        mSM = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no sensor of this type.
        mSensor = mSM.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        //获取地图传感器
        mSM.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Adds the device heading to the camera bearing and wraps sums above 360. A heading of 300
        // with a bearing of 90 gives 390, which is set as 30; a sum of exactly 360 is passed on
        // unchanged.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = sensorEvent.values[0];
            float bearing = aMap.getCameraPosition().bearing;
            if ((x+bearing) > 360) {
                aMap.setMyLocationRotateAngle(x + bearing - 360);
            } else {
                aMap.setMyLocationRotateAngle(x + bearing);
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
