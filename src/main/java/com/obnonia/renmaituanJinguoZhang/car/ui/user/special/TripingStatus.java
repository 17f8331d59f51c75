/*
 * Shows a passenger's trip in progress: it reads the order passed in the intent, draws the start
 * and end markers, and fills in the driver panel. A timer then asks the cloud table for the
 * driver's detail every 5 seconds. Each newer trajectory moves the car marker smoothly along its
 * points. The marker's info window shows the remaining distance, the remaining time and the fare
 * from the same cloud record, and tapping the window opens a fee breakdown. The fields
 * userPushMsgEntity, extendCommonEntity, histime, bearing and items are shared between the polling
 * callback, the animation listener and the Handler. Because of that, onCreate must build the order
 * data and the map before the timer starts.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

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

/**
 * 行程中
 */
public class TripingStatus extends BaseProxyActivity implements View.OnClickListener, CloudSearch.OnCloudSearchListener, AMap.OnInfoWindowClickListener {

    /**
     * Set in onCreate and used for every inflation, string lookup, dialog and activity start, so
     * no method here works before onCreate has run.
     */
    private Context mContext;
    /**
     * log tag
     */
    private static String TAG = TripingStatus.class.getSimpleName();
    //view
    private View parmentView;
    /**
     * Supplied by the base activity through getMapView; initMapView takes the AMap from it.
     */
    private MapView mapView;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private Marker driverMarker;
    private MarkerOptions driverOption;
    private DrivingRoute drivingRouteOverlay;
    /**
     * Starts at 18 for the first camera move. initDriverCar then overwrites it with the camera's
     * current zoom, so recentering on the car keeps whatever zoom the user has chosen.
     */
    private float zoomLevel = 18;
    private TextView mCarOrderCancle, mCarOrderShare;
    private TextView car_title, car_money;
    /**
     * Time of the last trajectory point already animated, starting at 0. Only a trajectory whose
     * last point is strictly newer triggers a new animation.
     */
    private long histime;
    /**
     * Created lazily on the first usable trajectory and reused afterwards; destoryData destroys it
     * and sets it back to null.
     */
    private SmoothMoveMarker smoothMarker;

    private LinearLayout mOrderShareLl, car_cancle;
    //车主信息
    private TextView mCarSijiCname, mCarSijiFen, mCarSijiUname, mCarSijiCpai, mCarStatusMsg;
    private SimpleDraweeView mCarSijiIcon;
    private ImageView mCarSijiStar, mCarSijiMsg, mCarSijiPhone;

    /**
     * Order parsed from the intent's "orderStr" extra. It stays null when the extra is empty or
     * fails to parse, and the click handlers dereference it without checking.
     */
    private UserPushMsgEntity userPushMsgEntity;


    /**
     * Box around the start and end points, used to frame both markers with the camera.
     */
    private LatLngBounds bounds;
    /**
     * Pricing and remaining distance and time, parsed from the cloud field "passenger_pricing". It
     * stays null until the first successful detail search, and every reader checks for that.
     */
    private ExtendCommonEntity extendCommonEntity;
    /**
     * Seat-belt tip container; any Handler message other than 300 hides it, and that message is
     * posted 3 seconds after setup.
     */
    private View linear_tip_msg;

    /**
     * The order of these calls matters. initParam fills userPushMsgEntity and the two points.
     * initDriverWaitFortune reads that entity for the driver panel. initMapView needs the points
     * for the markers, and it creates mCloudSearch, which the timer task uses through searchById.
     * Only after that is the timer scheduled, with its first run 5000 ms after creation and then
     * every 5000 ms.
     */
    @Override
    public View onCreate(Context context) {
        this.mContext = context;
        EventBus.getDefault().register(this);
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_triping, null);
        mapView = getMapView();
        initParam();
        initDriverWaitFortune();
        initMapView();
        timer.schedule(task, 5000, 5000);
        return parmentView;
    }

    /**
     * Both callbacks return the same cached view from getInfoWindowView, so the custom layout is
     * used whichever one the map asks for.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    /**
     * One shared info-window layout, inflated on first use and reused for every marker; the
     * Handler later updates its text views in place.
     */
    View infoWindowLayout;
    private TextView titleUi;
    private TextView snippetUi;

    /**
     * Fills the text only on the first call, while the layout is still null; later calls return
     * the cached view without reading the marker. Fresh distance, time and money reach the view
     * only through Handler message 300.
     */
    private View getInfoWindowView(Marker marker) {
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(mContext).inflate(R.layout.custom_info_contents_triping, null);
            if (titleUi == null) {
                titleUi = (TextView) infoWindowLayout.findViewById(R.id.car_title);
                if (marker.getTitle() != null) {
                    titleUi.setText(marker.getTitle());
                } else {
                    titleUi.setText("");
                }
            }
            if (snippetUi == null) {
                snippetUi = (TextView) infoWindowLayout.findViewById(R.id.car_snippet);
                if (marker.getSnippet() != null) {
                    snippetUi.setText(marker.getSnippet());
                } else {
                    snippetUi.setText("");
                }
            }
            // car_money starts null, so this lookup runs once. If pricing has not arrived yet the
            // field stays blank until the next message 300 fills it.
            if (car_money == null) {
                car_money = (TextView) infoWindowLayout.findViewById(R.id.car_money);
                if (extendCommonEntity != null) {
                    car_money.setText(ToolValidate.formatMoney(extendCommonEntity.getTotal() + "") + mContext.getString(R.string.yuan));
                }
            }
        }
        return infoWindowLayout;
    }

    /**
     * Nothing happens when "orderStr" is empty, including the share-data request. Points arrive as
     * "lon,lat": for "116.4,39.9" the split gives index 1 = 39.9 as latitude and index 0 = 116.4
     * as longitude. A string without a comma leaves the point null, and a non-numeric part makes
     * parseDouble throw NumberFormatException.
     */
    private void initParam() {
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                // This class treats a true result from ToolValidate.isNotEmpty as "value present";
                // each guarded branch then reads the string.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && userPushMsgEntity.getStartPoint().contains(",")) {
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && userPushMsgEntity.getEndPoint().contains(",")) {
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                }
            }
            // Runs whenever orderStr is non-empty, even if parsing returned null.
            shareData(ConstantUtil.SHARE_CAR_PARAM);
        }
    }


    /**
     * Asynchronous Retrofit request that sends the stored token as a Bearer header. Only a
     * non-null body replaces shareEntity, and a failure is ignored, so the share button stays
     * inactive until a response arrives.
     */
    public void shareData(String type) {
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData("Bearer " + ConstantUtil.TOKEN,type);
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

    /**
     * Stops polling and animation, then drops the EventBus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isRefreshData is cleared first so a timer run already in progress skips searchById. The
     * timer and task are then cancelled and nulled so no further runs happen. aMap.clear removes
     * every marker, which requires initMapView to have set aMap.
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
     * Remain null when the order lacks a usable "lon,lat" string; setfromandtoMarker then draws
     * nothing.
     */
    private LatLonPoint mStartPoint, mEndPoint;


    /**
     * Sets the trip title and hides the cancel controls. It shows the seat-belt tip and posts
     * message 0 with a 3000 ms delay, which hides the tip again. The share row stays visible, and
     * the driver panel is filled last, after its views have been looked up.
     */
    private void initDriverWaitFortune() {
        car_title = ((TextView) parmentView.findViewById(R.id.car_title));
        car_title.setText(mContext.getString(R.string.on_the_road));
        car_cancle = ((LinearLayout) parmentView.findViewById(R.id.car_cancle));
        car_cancle.setVisibility(View.GONE);
        car_cancle.setOnClickListener(this);
        TextView tip_msg = (TextView) parmentView.findViewById(R.id.tip_msg);
        tip_msg.setText(mContext.getString(R.string.start_fasten_seat));
        linear_tip_msg = parmentView.findViewById(R.id.car_tip_msg);
        handler.sendEmptyMessageDelayed(0, 3000);


        initDriverView();
        mOrderShareLl = ((LinearLayout) parmentView.findViewById(R.id.order_share_ll));
        mOrderShareLl.setVisibility(View.VISIBLE);
        mCarOrderCancle = ((TextView) parmentView.findViewById(R.id.car_order_cancle));
        mCarOrderCancle.setVisibility(View.GONE);
        mCarOrderCancle.setOnClickListener(this);
        mCarOrderShare = ((TextView) parmentView.findViewById(R.id.car_order_share));
        mCarOrderShare.setOnClickListener(this);

        setDriverInfo();
    }

    /**
     * Looks up the driver panel views; the chat and phone icons are routed to onClick.
     */
    private void initDriverView() {
        mCarSijiIcon = ((SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon));
        mCarSijiUname = ((TextView) parmentView.findViewById(R.id.car_siji_uname));
        mCarSijiFen = ((TextView) parmentView.findViewById(R.id.car_siji_fen));
        mCarSijiCname = ((TextView) parmentView.findViewById(R.id.car_siji_cname));
        mCarSijiCpai = ((TextView) parmentView.findViewById(R.id.car_siji_cpai));
        mCarSijiMsg = ((ImageView) parmentView.findViewById(R.id.car_siji_msg));
        mCarSijiMsg.setOnClickListener(this);
        mCarSijiPhone = ((ImageView) parmentView.findViewById(R.id.car_siji_phone));
        mCarSijiPhone.setOnClickListener(this);
        mCarStatusMsg = ((TextView) parmentView.findViewById(R.id.car_status_msg));

    }

    /**
     * Shows the first character of the nickname followed by the "master" string. A taxi shows the
     * taxi label. Any other vehicle shows "color.type" cut to five characters plus "...": for
     * "Black" and "Audi", the text "Black.Audi" has length 10 and becomes "Black...". A string of
     * five characters or fewer is shown whole.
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
     * The null check makes the zoom, gesture settings and listener setup run only once. The start
     * and end markers are added on every call.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            aMap.getUiSettings().setZoomInByScreenCenter(true);

            setUpMap();
        }
        setfromandtoMarker();
    }

    /**
     * Runs on the Timer's thread. It picks the cloud table by vehicle type and searches by the
     * order's trimmed cloud id; any other vehicle type sends no request. Results arrive in
     * onCloudItemDetailSearched.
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
     * Registers the info-window adapter and click listener. It also creates the CloudSearch that
     * searchById depends on, which is why it must run before the first timer tick.
     */
    private void setUpMap() {
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnInfoWindowClickListener(TripingStatus.this);

        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);
    }


    /**
     * Needs both points. After placing the start and end markers, it moves the camera so the box
     * around them fits with 50 units of padding.
     */
    private void setfromandtoMarker() {
        if (mStartPoint == null || mEndPoint == null) return;
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        bounds = new LatLngBounds.Builder()
                .include(AMapUtil.convertToLatLng(mStartPoint))
                .include(AMapUtil.convertToLatLng(mEndPoint))
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * Chat hides the unread badge, then opens a private RongIM chat. The chat target is the
     * driver's phone number and its title is built from the first character of the nickname; it
     * opens only when both are non-empty. Phone asks for confirmation before dialling. Share works
     * only once shareEntity has loaded. The cancel views are registered here too, but no case
     * handles them, so tapping them does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_siji_msg:
                mCarStatusMsg.setVisibility(View.GONE);
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname()))
                    RongIM.getInstance().startPrivateChat(mContext,
                            userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                break;
            case R.id.car_siji_phone:
                ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone),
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
            case R.id.car_order_share:
                if (shareEntity != null) {
                    // The dialog is built once. Its link is the share URL with the order code
                    // appended, and its thumbnail URL has a resize query asking for 100×100. Later
                    // taps reuse it without rebuilding.
                    if (toolShareDialog == null)
                        toolShareDialog = new ToolShareDialog(mContext, shareEntity.getUrl()+userPushMsgEntity.getOrderCode(),shareEntity.getTitle(), shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity.getDescription());
                    toolShareDialog.showDialog();
                }
                break;
        }
    }

    /**
     * Null until shareData gets a non-null response body.
     */
    private ShareStrategyEntity shareEntity;
    private ToolShareDialog toolShareDialog;

    /**
     * Only detail searches are issued here, so list-search results are never acted on.
     */
    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {


    }

    /**
     * The task runs on the Timer's own thread and searches only while isRefreshData is true.
     * destoryData cancels both the timer and the task.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        public void run() {
            if (isRefreshData)
                searchById();
        }
    };

    private CloudSearch mCloudSearch;
    /**
     * Taken from the first trajectory point when that point's bearing is positive; otherwise the
     * previous value is kept. At 0 it selects the plain GPS-point icon.
     */
    private float bearing = 0f;

    /**
     * On success, backslashes are stripped from "passenger_pricing" before parsing. An empty value
     * or the literal "null" keeps the previous pricing. The trajectory from "trajectory_ext" is
     * animated only when its last time beats histime. For example, with histime 900 and a last
     * time of 1000, the car is animated and histime becomes 1000; the same data on the next poll
     * is skipped.
     */
    @Override
    public void onCloudItemDetailSearched(CloudItemDetail item, int rCode) {

        if (rCode == AMapException.CODE_AMAP_SUCCESS && item != null) {
            String passenger_pricing = item.getCustomfield().get("passenger_pricing").replace("\\", "");
            if (ToolValidate.isNotEmpty(passenger_pricing) && !"null".equals(passenger_pricing)) {
                extendCommonEntity = ToolFastJson.stringToObject(passenger_pricing, ExtendCommonEntity.class);
            }

            // items must be emptied because initDriverCar appends to it; without this, the new
            // path would be tacked onto the old one.
            items.clear();

            //获取轨迹数据
            cloudPointsEntitys.clear();
            cloudPointsEntitys = ToolFastJson.stringToList(item.getCustomfield().get("trajectory_ext").replace("\\", ""), CloudPointsEntity.class);
            // An empty trajectory leaves histime and the marker unchanged.
            if (cloudPointsEntitys.size() > 0) {
                long currtime = cloudPointsEntitys.get(cloudPointsEntitys.size() - 1).getTime();
                if (currtime > histime) {
                    histime = currtime;
                    initDriverCar(item);
                }
            }

        }

    }

    /**
     * Delivered on the main thread when an EventBus RongYunPushEvent arrives, and shows the
     * new-message badge that opening the chat hides again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMsgData(RongYunPushEvent rongYunPushEvent) {
        mCarStatusMsg.setVisibility(View.VISIBLE);
    }


    /**
     * Cleared only by destoryData, which stops further searches.
     */
    private boolean isRefreshData = true;

    /**
     * Path points rebuilt from each newer trajectory, in order; initDriverCar fills it.
     */
    private List<LatLng> items = new ArrayList<LatLng>();
    /**
     * Replaced by the parsed list on every successful detail search.
     */
    private List<CloudPointsEntity> cloudPointsEntitys = new ArrayList<>();
    /**
     * 点平移动画：车辆标记沿轨迹点平滑移动
     */
    private void initDriverCar(CloudItemDetail item) {

        // Converts each point to a LatLng in order. Only the first point's bearing is read, and
        // only when it is positive.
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

            // Reads the live zoom so the recentering below does not undo the user's zoom.
            zoomLevel = aMap.getCameraPosition().zoom;
            // The icon is chosen only when the marker is created. A later bearing change does not
            // switch it between the GPS point and the car image, and a vehicle type outside the
            // three listed sets no descriptor.
            if (smoothMarker == null) {
                smoothMarker = new SmoothMoveMarker(aMap);

                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));
                    }
                } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_zc));
                    }
                } else if (VehicleTypeEnum.TAXI.toString().equals(userPushMsgEntity.getVehicleInfo())) {
                    if (bearing == 0) {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
                    } else {
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_ds));
                    }
                }
            }

            // The index returned in pair.first gets items' first point. The path handed to the
            // marker then runs from that index to the end. subList is a view backed by items, not
            // a separate list.
            LatLng drivePoint = items.get(0);
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(items, drivePoint);
            items.set(pair.first, drivePoint);
            List<LatLng> subList = items.subList(pair.first, items.size());
            smoothMarker.setPoints(subList);
            // Points, duration and rotation are reset before every start, so each newer trajectory
            // starts a fresh move.
            smoothMarker.setTotalDuration(8);

            smoothMarker.setRotate(bearing);
            smoothMarker.startSmoothMove();
            // On each move step, once pricing is known, the marker's title and snippet are set.
            // The remaining minutes and distance are also posted as message 300, so the Handler
            // updates the info-window text on its own thread. Each call replaces the previous
            // listener.
            smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                @Override
                public void move(double v) {
                    if (extendCommonEntity != null) {
                        smoothMarker.getMarker().setSnippet(extendCommonEntity.getTimeleft());
                        smoothMarker.getMarker().setTitle(extendCommonEntity.getDistanceleft());
                        Bundle bundle = new Bundle();
                        bundle.putString("minutes", extendCommonEntity.getTimeleft());
                        bundle.putString("distance", extendCommonEntity.getDistanceleft());
                        Message message = new Message();
                        message.what = 300;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                }
            });

            // Recenters on the trajectory's first point at the kept zoom, with tilt and bearing 0.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(items.get(0), zoomLevel, 0, 0)));
        }
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built this object. Message 300 updates the info-window title with the distance, the snippet
     * with the minutes and the money line. Those views stay null until the info window is first
     * shown, so earlier updates are skipped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {
                Bundle data = msg.getData();
                String distance = data.getString("distance");
                String minutes = data.getString("minutes");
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
                if (extendCommonEntity != null && car_money != null)
                    car_money.setText(ToolValidate.formatMoney(extendCommonEntity.getTotal() + "") + mContext.getString(R.string.yuan));
            } else {
                // delayed message: hide the seat-belt tip
                if (linear_tip_msg != null)
                    linear_tip_msg.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Does nothing until pricing has arrived. Each money and distance value is turned into text
     * and formatted through formatMoneyByDouble; low-speed time and travel time are copied as they
     * are. The result goes to CarTripingFeeActivity under the extra "mFeeInfoEntity".
     */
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

            Intent intent = new Intent(mContext, CarTripingFeeActivity.class);
            intent.putExtra("mFeeInfoEntity", feeInfoEntity);
            mContext.startActivity(intent);
        }

    }
}
