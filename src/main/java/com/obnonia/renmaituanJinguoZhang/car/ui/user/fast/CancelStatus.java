/*
 * Shows a cancelled trip inside the main frame: the time and addresses, a message about any
 * cancellation fee, and a map with start and end markers and a driving route. onCreate inflates
 * the layout, parses the pushed order JSON from the intent and, if it parses, requests the order
 * detail with Retrofit. The reply fills the text, places the markers and starts an asynchronous
 * AMap driving search whose callback draws the route. The detail is fetched again on every resume,
 * and an unpaid fee opens a dialog whose button starts CarTypeActivity. The order entity, both
 * coordinate points and aMap are shared between these steps.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obnonia.renmaituanJinguoZhang.car.entity.CarUserOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTypeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户取消页面
 */

public class CancelStatus extends BaseProxyActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    private TextView car_title;
    private LinearLayout car_cancle;
    private LinearLayout left_btns;
    /**
     * The context given to onCreate; showCancleDialog casts it to Activity.
     */
    private Context mContext;
    /**
     * Root of the inflated page; every view in initTripCancle is looked up from it.
     */
    private View parmentView;
    private MapView mapView;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    private DrivingRoute drivingRouteOverlay;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Initial zoom applied once in initMapView; setfromandtoMarker and the route overlay later
     * refit the camera.
     */
    private float zoomLevel = 18;
    /**
     * The only route type searchRouteResult acts on; any other value starts no search.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Latest order detail from the server; null until the first reply with a body, and replaced by
     * each later one.
     */
    private CarUserOrderDetailEntity carUserOrderDetailEntity;
    private LatLngBounds bounds;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Built on the first unpaid-fee reply and reused afterwards; its inner views are looked up
     * only when it is built.
     */
    private RegisterDialog dialog_cancle;
    private Button mCancleBtn;
    private TextView mCanclePrices;
    /**
     * Set in initViewData only when both coordinates pass the check; otherwise it keeps its
     * earlier value or stays null, and the markers and route search read it as it is.
     */
    private LatLonPoint mEndPoint;
    private LatLonPoint mStartPoint;
    private TextView mCarTimeTv;
    private TextView mCarFormTv;
    private TextView mCarEndTv;
    /**
     * Parsed from the intent's orderStr; while it is null, no detail request is made, neither at
     * creation nor on resume.
     */
    private UserPushMsgEntity userPushMsgEntity;
    private TextView mCancleMsg;
    private RelativeLayout mCarCancleGuize;
    private TextView mCancleMsgTitle;

    @Override
    public View onCreate(Context context) {
        // initParam queues the detail request before initMapView sets aMap. The reply handler
        // draws on aMap, so initMapView must have run before that reply is handled; keep this in
        // mind if these calls are moved.
        mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_cancle, null);
        mapView = getMapView();
        initParam();
        initTripCancle();
        initMapView();
        return parmentView;
    }

    /**
     * 初始化取消行程页面
     */
    private void initTripCancle() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(mContext.getString(R.string.end_tour));
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        // On this page the title bar's cancel area is hidden and the back area (left_btns) is
        // shown instead.
        car_cancle.setVisibility(View.GONE);
        left_btns = (LinearLayout) parmentView.findViewById(R.id.left_btns);
        left_btns.setOnClickListener(this);
        left_btns.setVisibility(View.VISIBLE);
        mCarTimeTv = (TextView) parmentView.findViewById(R.id.car_time_tv);
        mCarFormTv = (TextView) parmentView.findViewById(R.id.car_form_tv);
        mCarEndTv = (TextView) parmentView.findViewById(R.id.car_end_tv);
        mCarCancleGuize = (RelativeLayout) parmentView.findViewById(R.id.car_cancle_guize);
        mCarCancleGuize.setOnClickListener(this);
        mCancleMsgTitle = (TextView) parmentView.findViewById(R.id.cancle_msg_title);
    }

    /**
     * Each field is used only when ToolValidate.isNotEmpty accepts it; otherwise the text is blanked.
     * The time is parsed as a long and the coordinates as doubles.
     */
    private void initViewData() {
        //初始用车时间
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getOrderTime())) {
            // The order time must be a numeric string; ToolDate formats the parsed long, and a
            // non-numeric value throws NumberFormatException here.
            mCarTimeTv.setText(ToolDate.getCarOeder(Long.parseLong(carUserOrderDetailEntity.getTradeOrder().getOrderTime())));
        } else {
            mCarTimeTv.setText("");
        }
        //初始出发地名称
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartAddress())) {
            mCarFormTv.setText(carUserOrderDetailEntity.getTradeOrder().getStartAddress());
        } else {
            mCarFormTv.setText("");
        }
        //初始目的地
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndAddress())) {
            mCarEndTv.setText(carUserOrderDetailEntity.getTradeOrder().getEndAddress());
        } else {
            mCarEndTv.setText("");
        }
        //初始化目的地经纬度
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndLat())
                && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndLng())) {
            // LatLonPoint takes latitude first, then longitude, each parsed from text.
            mEndPoint = new LatLonPoint(Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getEndLat()),
                    Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getEndLng()));
        }
        //初始化出发地经纬度
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartLat())
                && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartLng())) {
            mStartPoint = new LatLonPoint(Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getStartLat()),
                    Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getStartLng()));
        }
    }

    //初始化数据
    private void initParam() {
        Intent intent = getIntention();
        // orderStr carries the pushed order as JSON. When it is rejected or fails to parse,
        // userPushMsgEntity stays null and the page shows no order data.
        String orderStr = intent.getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                tradeOrderDetail();
            }
        }
    }

    //获取行程详情
    public void tradeOrderDetail() {
        // The order code is preferred, then the dispatch sequence number; if both are rejected, an
        // empty code is sent.
        String ordercode = "";
        if (ToolValidate.isNotEmpty(userPushMsgEntity.getOrderCode())) {
            ordercode = userPushMsgEntity.getOrderCode();
        } else if (ToolValidate.isNotEmpty(userPushMsgEntity.getDispatchSequenceNumber())) {
            ordercode = userPushMsgEntity.getDispatchSequenceNumber();
        }
        // The first argument is the global token prefixed with "Bearer ", and the role is fixed to
        // "CUSTOMER".
        Call<CarUserOrderDetailEntity> call = DataEngine
                .getServiceApiByClass(NetWorkService.class)
                .getTradeOrderDetail("Bearer " + ConstantUtil.TOKEN, "CUSTOMER", ordercode);
        call.enqueue(new Callback<CarUserOrderDetailEntity>() {
            @Override
            public void onResponse(Call<CarUserOrderDetailEntity> call, Response<CarUserOrderDetailEntity> response) {
                // The progress dialog is closed on every outcome, including a reply with no body.
                ToolSweetDialog.dismissProgressDG();
                // With no body (Retrofit gives none for an error status), the previous entity and
                // screen are left as they were.
                if (response.body() != null) {
                    carUserOrderDetailEntity = response.body();
                    if (carUserOrderDetailEntity.getTradeOrder() != null) {
                        // Message choice: a cancel by "DIVER" shows the driver-not-responsible
                        // text. Otherwise an amount above zero picks paid or unpaid wording; for
                        // example amount "5", unpaid, gives has_duty_not_pay with "5.0" and opens
                        // the dialog. "0" or a negative amount gives the passenger-not-responsible
                        // text, and an empty amount leaves the title untouched.
                        if ("DIVER".equals(carUserOrderDetailEntity.getTradeOrder().getCancelPeople())) {
                            mCancleMsgTitle.setText(mContext.getString(R.string.driver_cancle_no_responsibility));
                        } else if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                            // A non-numeric amount throws NumberFormatException here.
                            double fee = Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getAmount());
                            if (fee > 0) {
                                if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                                    mCancleMsgTitle.setText(mContext.getString(R.string.has_duty_pay, "" + fee));
                                } else {
                                    // 未支付取消费用时弹出缴费对话框
                                    mCancleMsgTitle.setText(mContext.getString(R.string.has_duty_not_pay, "" + fee));
                                    showCancleDialog();
                                }
                            } else {
                                mCancleMsgTitle.setText(mContext.getString(R.string.passenger_cancle_no_responsibility));
                            }
                        }
                    }
                    // These run only when getTradeOrder() is present, since initViewData reads
                    // getTradeOrder() directly.
                    if (carUserOrderDetailEntity.getTradeOrder() != null) {
                        // initViewData must come first because it sets mStartPoint and mEndPoint,
                        // which the marker and route steps read.
                        initViewData();
                        setfromandtoMarker();
                        searchRouteResult(ROUTE_TYPE_DRIVE, 2);
                    }

                }
            }

            @Override
            public void onFailure(Call<CarUserOrderDetailEntity> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume lets a fee paid in between switch the title to the paid wording,
        // while the dialog is skipped because the paid branch does not call it.
        if (userPushMsgEntity != null) {
            tradeOrderDetail();
        }
    }

    public void showCancleDialog() {
        // The dialog and its view lookups happen once; later calls only re-show it and refresh its
        // texts and button listener.
        if (dialog_cancle == null) {
            dialog_cancle = new RegisterDialog(mContext);
            dialog_cancle.setCanceledOnTouchOutside(true);
            dialog_cancle.setCancelable(false);
            dialog_cancle.show();
            Window window = dialog_cancle.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_user_canncel_order_pop);
            window.setGravity(Gravity.CENTER);
            // An empty BitmapDrawable replaces the window's default background, so only the layout
            // is drawn.
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these two flags lets the dialog window take focus and input-method input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mCancleMsg = (TextView) window.findViewById(R.id.cancle_msg);
            mCanclePrices = (TextView) window.findViewById(R.id.cancle_prices);
            mCancleBtn = (Button) window.findViewById(R.id.cancle_btn);
            // The cast needs mContext to be an Activity; showing is skipped while that activity is
            // finishing.
            if (!((Activity) mContext).isFinishing()) {
                dialog_cancle.show();
            }
        } else {
            if (!((Activity) mContext).isFinishing()) {
                dialog_cancle.show();
            }
        }
        // The texts are refreshed on every call, so a changed amount shows when the dialog
        // reappears; an empty amount keeps the earlier texts.
        if (carUserOrderDetailEntity.getTradeOrder() != null) {
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                double fee = Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getAmount());
                mCancleMsg.setText(mContext.getString(R.string.cancle_fee_not_pay, "" + fee));
                mCanclePrices.setText(mContext.getString(R.string.cancle_fee, "" + fee));
            }
        }
        // The listener is replaced on each call. A click clears the map overlays and starts
        // CarTypeActivity with orderType 6 and userType 1. It passes getOrderCode only, not the
        // dispatch-number fallback used in tradeOrderDetail.
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_cancle.dismiss();
                destoryData();
                Intent intent = new Intent(mContext, CarTypeActivity.class);
                intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                intent.putExtra("orderType", 6);
                intent.putExtra("userType", 1);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The TripOrderEntity (300 plus the cancle_order_update text) is posted before the map is
        // cleared and this object is unregistered from EventBus.
        EventBus.getDefault().post(new TripOrderEntity(300, mContext.getString(R.string.cancle_order_update)));
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 销毁当前图层上的点
     */
    public void destoryData() {
        // The route overlay and markers are removed one by one when present, then aMap.clear
        // removes anything else. aMap must already be set, which initMapView does in onCreate.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        aMap.clear();
    }

    /**
     * 初始化AMap对象
     */
    private void initMapView() {
        // Setup runs only once; a later call keeps the existing map settings and route search.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            // Pinch zoom and zoom-in both centre on the screen, and rotate and tilt gestures are
            // off, so the map stays flat and unrotated.
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            setUpMap();
        }
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mRouteSearch = new RouteSearch(mContext);
        // Results come back to this class's route callbacks; only onDriveRouteSearched acts on
        // them.
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 配置出发地和目的地
     */
    private void setfromandtoMarker() {
        // Both points must be set before this runs; initViewData fills them only when their
        // coordinates pass the check.
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.end)));
        bounds = new LatLngBounds.Builder().include(
                AMapUtil.convertToLatLng(mStartPoint)).include(
                AMapUtil.convertToLatLng(mEndPoint)).build();
        // Fits both markers with 50 pixels of padding, replacing the initial zoom; a successful
        // route search later zooms again to the route span.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * 发起路线搜索
     */
    public void searchRouteResult(int routeType, int mode) {
        // mode is passed as the driving strategy; the only caller in this page passes 2.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Returns at once; the result arrives later in onDriveRouteSearched.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消规则
            case R.id.car_cancle_guize:
                // Before the detail has arrived, this click does nothing. Afterwards a cancel by
                // "DIVER" opens the driver rules page, and any other value opens the passenger
                // rules page.
                if (carUserOrderDetailEntity != null && carUserOrderDetailEntity.getTradeOrder() != null) {
                    if ("DIVER".equals(carUserOrderDetailEntity.getTradeOrder().getCancelPeople())) {
                        WebViewActivity.start(mContext, mContext.getString(R.string.driver_cancle_rules),
                                ConstantUtil.DRIVER_CANCELS_RULES, "");
                    } else {
                        WebViewActivity.start(mContext, mContext.getString(R.string.passenger_cancle_rules),
                                ConstantUtil.PASSENGER_CANCELLATION_RULE, "");
                    }
                }
                break;
            case R.id.left_btns:
                // Back clears the map first, so the markers and route are not left on it when the
                // main view is shown.
                aMap.clear();
                EventBus.getDefault().post(new ShowMainEvent());
                getMainFrameController().showMainView();
                break;
        }
    }

    /**
     * Only driving searches are started here, so the bus, walk and ride callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A route is drawn only on success with at least one path, and the first path is used. Any
        // other error code, a null result or an empty path list leaves the map without a route.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    drivingRouteOverlay = new DrivingRoute(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Zooms to the drawn route, replacing the two-marker fit set by
                    // setfromandtoMarker.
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
}
