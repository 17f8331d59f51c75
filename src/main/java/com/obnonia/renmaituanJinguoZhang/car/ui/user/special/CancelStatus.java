/*
 * Status screen for a cancelled order. onCreate inflates the layout, parses the pushed order JSON
 * from the Intention and requests the order detail; the Retrofit callback then fills the text
 * views, sets the responsibility message, may open the unpaid-fee dialog, places start and end
 * markers and starts an asynchronous driving route search whose callback draws the route. onResume
 * repeats the detail request whenever an order was parsed, and onDestroy posts an update event and
 * clears the map.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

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
 * Acts as its own click listener for the back button and rules row and as the receiver of route
 * search results.
 */
public class CancelStatus extends BaseProxyActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    /**
     * Context given to onCreate; showCancleDialog casts it to Activity, so it must be one.
     */
    private Context mContext;
    /**
     * 顶部标题
     */
    private TextView car_title;
    /**
     * 取消栏
     */
    private LinearLayout car_cancle;

    /**
     * 地图
     */
    private AMap aMap;
    /**
     * 路线
     */
    private RouteSearch mRouteSearch;
    /**
     * 起点位置-纬度
     */
    private LatLonPoint mStartPoint;
    /**
     * 终点位置-纬度
     */
    private LatLonPoint mEndPoint;
    /**
     * 坐标数据
     */
    private LatLngBounds bounds;
    /**
     * 开始点-图标
     */
    private Marker startMarker;
    /**
     * 结束点图标
     */
    private Marker endMarker;
    /**
     * 路线
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * 路线
     */
    private DrivingRoute drivingRouteOverlay;
    /**
     * 返回按钮
     */
    private LinearLayout left_btns;

    /**
     * 订单创建时间
     */
    private TextView mCarTimeTv;
    /**
     * 起点地址
     */
    private TextView mCarFormTv;
    /**
     * 终点地址
     */
    private TextView mCarEndTv;

    /**
     * Root view inflated in onCreate; every screen widget is looked up from it.
     */
    private View parmentView;

    /**
     * Obtained from getMapView in onCreate rather than from the inflated layout.
     */
    private MapView mapView;
    /**
     * Applied once when the map is first obtained; setfromandtoMarker and the route overlay later
     * refit the camera.
     */
    private float zoomLevel = 18f;
    /**
     * 订单详情
     */
    private CarUserOrderDetailEntity carUserOrderDetailEntity;
    /**
     * 取消规则
     */
    private RelativeLayout mCarCancleGuize;
    /**
     * Parsed from the orderStr extra; while null, neither initParam nor onResume sends a detail
     * request.
     */
    private UserPushMsgEntity userPushMsgEntity;
    /**
     * Built on the first call to showCancleDialog and reused on later calls.
     */
    private RegisterDialog dialog_cancle;
    /**
     * 取消原因
     */
    private TextView mCancleMsg;
    /**
     * 取消费用
     */
    private TextView mCanclePrices;
    /**
     * 取消按钮
     */
    private Button mCancleBtn;

    /**
     * 驾车路线规划类型
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * 标题
     */
    private TextView mCancleMsgTitle;

    @Override
    public View onCreate(Context context) {
        mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_cancle, null);
        mapView = getMapView();
        // initParam starts the detail request before the views and map are set up; its response
        // handler uses the text views, the title view and aMap, which the next two calls create.
        initParam();
        initTripCancle();
        initMapView();
        return parmentView;

    }

    /**
     * 初始化布局控件
     */
    private void initTripCancle() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(mContext.getString(R.string.end_tour));
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        // The cancel bar is hidden and the back button shown, so on this screen the user can only
        // leave or open the cancellation rules.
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
     * 初始化界面数据
     */
    private void initViewData() {
        // Called from the detail response handler after carUserOrderDetailEntity is set; the order
        // time is a numeric string, and Long.parseLong throws NumberFormatException on anything
        // else.
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getOrderTime())) {
            mCarTimeTv.setText(ToolDate.getCarOeder(Long.parseLong(carUserOrderDetailEntity.getTradeOrder().getOrderTime())));
        } else {
            mCarTimeTv.setText("");
        }
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartAddress())) {
            mCarFormTv.setText(carUserOrderDetailEntity.getTradeOrder().getStartAddress());
        } else {
            mCarFormTv.setText("");
        }
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndAddress())) {
            mCarEndTv.setText(carUserOrderDetailEntity.getTradeOrder().getEndAddress());
        } else {
            mCarEndTv.setText("");
        }
        // A point is rebuilt only when both its latitude and longitude strings are non-empty;
        // otherwise the previous point, or null, is kept.
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndLat())
                && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEndLng())) {
            mEndPoint = new LatLonPoint(Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getEndLat()),
                    Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getEndLng()));
        }
        if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartLat())
                && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getStartLng())) {
            mStartPoint = new LatLonPoint(Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getStartLat()),
                    Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getStartLng()));
        }

    }

    /**
     * 初始化界面参数
     */
    private void initParam() {
        // An empty orderStr or a null parse result leaves userPushMsgEntity null, so no request is
        // sent.
        String orderStr = getIntention().getStringExtra("orderStr");

        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity!=null) {
                tradeOrderDetail();
            }
        }
    }

    /**
     * 请求行程订单详情
     */
    public void tradeOrderDetail() {
        // The order code falls back to the dispatch sequence number when empty; if both are empty
        // the request still goes out with an empty code.
        String ordercode = "";
        if (ToolValidate.isNotEmpty(userPushMsgEntity.getOrderCode())) {
            ordercode = userPushMsgEntity.getOrderCode();
        } else if (ToolValidate.isNotEmpty(userPushMsgEntity.getDispatchSequenceNumber())) {
            ordercode = userPushMsgEntity.getDispatchSequenceNumber();
        }
        // Asks for the order detail with the bearer token and the CUSTOMER role; the result comes
        // back through the callback below.
        Call<CarUserOrderDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTradeOrderDetail("Bearer " + ConstantUtil.TOKEN, "CUSTOMER", ordercode);
        call.enqueue(new Callback<CarUserOrderDetailEntity>() {
            @Override
            public void onResponse(Call<CarUserOrderDetailEntity> call, Response<CarUserOrderDetailEntity> response) {
                // The progress dialog is dismissed on both success and failure.
                ToolSweetDialog.dismissProgressDG();
                if (response.body() != null) {
                    carUserOrderDetailEntity = response.body();
                    if (carUserOrderDetailEntity.getTradeOrder() != null) {
                        // A cancelPeople of DIVER shows the driver-cancelled, no-responsibility
                        // title; any other value lets the amount decide the message.
                        if ("DIVER".equals(carUserOrderDetailEntity.getTradeOrder().getCancelPeople())) {
                            mCancleMsgTitle.setText(mContext.getString(R.string.driver_cancle_no_responsibility));
                        } else {
                            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                                double fee = Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getAmount());
                                // Example: amount 5 parses to 5.0; if paid the title shows the
                                // paid-duty text with 5.0, if unpaid the unpaid text plus the fee
                                // dialog; amount 0 gives the no-responsibility text; an empty
                                // amount leaves the title unchanged.
                                if (fee > 0) {
                                    if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                                        mCancleMsgTitle.setText(mContext.getString(R.string.has_duty_pay, "" + fee));
                                    } else {
                                        mCancleMsgTitle.setText(mContext.getString(R.string.has_duty_not_pay, "" + fee));
                                        showCancleDialog();
                                    }
                                } else {
                                    mCancleMsgTitle.setText(mContext.getString(R.string.passenger_cancle_no_responsibility));
                                }
                            }

                        }
                    }
                    // Runs after every non-null response, including each refresh from onResume;
                    // markers and the route search need both points that initViewData sets.
                    initViewData();
                    setfromandtoMarker();
                    searchRouteResult(ROUTE_TYPE_DRIVE, 2);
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
        // Refreshes the order detail each time the screen resumes, once an order message has been
        // parsed.
        if (userPushMsgEntity!=null) {
            tradeOrderDetail();
        }
    }

    /**
     * 显示取消费用弹窗
     */
    public void showCancleDialog() {
        // The dialog and its three views are built only on the first call; later calls show it
        // again and refresh the fee text.
        if (dialog_cancle == null) {
            dialog_cancle = new RegisterDialog(mContext);
            dialog_cancle.setCanceledOnTouchOutside(true);
            dialog_cancle.setCancelable(false);
            dialog_cancle.show();
            Window window = dialog_cancle.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_user_canncel_order_pop);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these flags lets the dialog window take focus and interact with the input
            // method.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mCancleMsg = (TextView) window.findViewById(R.id.cancle_msg);
            mCanclePrices = (TextView) window.findViewById(R.id.cancle_prices);
            mCancleBtn = (Button) window.findViewById(R.id.cancle_btn);

            // Showing is skipped while the hosting Activity is finishing.
            if (!((Activity) mContext).isFinishing()) dialog_cancle.show();

        } else {
            if (!((Activity) mContext).isFinishing()) dialog_cancle.show();
        }

        // Uses the same amount string as the title, formatted by concatenating the double, so
        // amount 5 displays as 5.0.
        if (carUserOrderDetailEntity.getTradeOrder() != null) {
            //未支付取消费
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                double fee = Double.parseDouble(carUserOrderDetailEntity.getTradeOrder().getAmount());
                mCancleMsg.setText(mContext.getString(R.string.cancle_fee_not_pay, "" + fee));
                mCanclePrices.setText(mContext.getString(R.string.cancle_fee, "" + fee));
            }
        }

        // The click listener is reattached on each call, replacing the previous one.
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_cancle.dismiss();
                // Before opening CarTypeActivity the map markers and route are cleared; the order
                // code comes from the pushed message, not from the detail response.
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
        // UserProcess calls this when switching screens; it posts a TripOrderEntity with the
        // cancel-order update text, then clears the map.
        EventBus.getDefault().post(new TripOrderEntity(300, mContext.getString(R.string.cancle_order_update)));
        destoryData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 销毁数据
     */
    public void destoryData() {
        // Each overlay is removed only if it was created; aMap.clear then removes anything left,
        // which requires initMapView to have run.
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
     * 初始化地图
     */
    private void initMapView() {
        // The map is configured only once; gestures zoom around the screen centre, and rotation
        // and tilt gestures are off.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setGestureScaleByMapCenter(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
            setUpMap();
        }
    }

    /**
     * 初始化路线搜索
     */
    private void setUpMap() {
        // Driving results for queries sent through this search arrive in onDriveRouteSearched.
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 设置marker
     */
    private void setfromandtoMarker() {
        // Both points must have been set by initViewData; the marker references are kept so
        // destoryData can remove them.
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.end)));

        // The camera fits the bounds of the two points with 50 pixels of padding, replacing the
        // fixed zoom from initMapView.
        bounds = new LatLngBounds.Builder()
                .include(AMapUtil.convertToLatLng(mStartPoint))
                .include(AMapUtil.convertToLatLng(mEndPoint)).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Only the driving type issues a query; any other routeType does nothing.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.car_cancle_guize:
                // The rules page shown depends on who cancelled; before the detail response
                // arrives a tap does nothing.
                if (carUserOrderDetailEntity != null && carUserOrderDetailEntity.getTradeOrder() != null) {

                    if ("DIVER".equals(carUserOrderDetailEntity.getTradeOrder().getCancelPeople())) {
                        WebViewActivity.start(mContext, mContext.getString(R.string.driver_cancle_rules), ConstantUtil.DRIVER_CANCELS_RULES, "");
                    } else {
                        WebViewActivity.start(mContext, mContext.getString(R.string.passenger_cancle_rules), ConstantUtil.PASSENGER_CANCELLATION_RULE, "");
                    }
                }
                break;
            case R.id.left_btns:
                // Back clears the map, posts ShowMainEvent and asks the controller to switch to
                // the main view.
                aMap.clear();
                EventBus.getDefault().post(new ShowMainEvent());
                getMainFrameController().showMainView();
                break;
            default:
                break;
        }

    }

    /**
     * Bus, walk and ride results are ignored because only driving queries are issued.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 路线规划回调
     *
     * @param result    路线
     * @param errorCode 错误码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only a success code with at least one path draws anything; any other result leaves the
        // map as it is.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn, using the start and target positions
                    // from the result.
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    drivingRouteOverlay = new DrivingRoute(mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    // The overlay is drawn with node icons hidden and a coloured line, then
                    // zoomToSpan fits the camera to the route, overriding the bounds set in
                    // setfromandtoMarker.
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
}
