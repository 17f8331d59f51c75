/*
 * Shows the screen for a finished taxi trip and lets the passenger pay, contact the driver and
 * rate the driver. `initParam` reads the order from the intent's "orderStr" JSON and parses the
 * start and end points, which `initMapView` then marks on the map. `getAllLabel` then loads the
 * evaluation labels, from a file or the network. Only after that does it call `tradeOrderDetail`,
 * which fills the driver card, payment state and any earlier evaluation, and `getGuiJiList`, which
 * draws the driven track. The evaluation dialog is built on first use, and submitting it posts a
 * JSON body and reloads the order detail. State shared across calls includes the global
 * `ConstantUtil.ISPAY` flag, set when the order is paid and reset in `onDestroy`, and
 * `isFirstReFresh`, which keeps `onResume` from reloading before the first detail arrives.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderGuiJiEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarUserOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.car.util.DrivingRoute;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.LocationUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFile;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * taxi行程结束
 */
public class TripedStatus extends BaseProxyActivity implements View.OnClickListener {
    /**
     * Root view inflated in onCreate; every screen view is looked up through it, while dialog
     * views are looked up through the dialog window instead.
     */
    private View parmentView;
    private MapView mapView;
    /**
     * Initial camera zoom, applied before any marker exists; setfromandtoMarker replaces it with a
     * bounds fit once both points are known.
     */
    private float zoomLevel = 18;
    private Context mContext;
    private LinearLayout mTripEndLl;//行程结束状态布局
    private LinearLayout mOrderShareLl;
    private AMap aMap;
    private TextView car_title;
    private LinearLayout car_cancle, left_btns;
    /**
     * Star count set by the rating listener: 5 selects the goodLables list and 1 to 4 the
     * chaLables list; 0 means no rating yet and blocks submit.
     */
    private int mRatingCount;  //评分成绩
    private DriveRouteResult mDriveRouteResult; //行程结果集
    private RouteSearch mRouteSearch;           //路径搜索类
    /**
     * Parsed from "lon,lat" strings in the pushed order; either stays null when its string is
     * empty or has no comma, and then no markers are drawn.
     */
    private LatLonPoint mStartPoint, mEndPoint;
    private final int ROUTE_TYPE_DRIVE = 2;
    private DrivingRoute drivingRouteOverlay;
    /**
     * 行程的marker——起始点
     */
    private Marker startMarker, endMarker;
    /**
     * 计算正确的显示比例
     */
    private LatLngBounds bounds;

    /**
     * 司机相关的布局
     */
    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname, mCarSijiFen, mCarSijiCname, mCarSijiCpai;
    private ImageView mCarSijiMsg, mCarSijiPhone;

    private TextView mCarOrderMoney;


    private TextView mCarOrderDetail;       //查看明细
    private ImageView mCarOrderPingjia;     //评价图片
    private TextView mCarOrderCancle;

    /**
     * Null until the first order detail response with a body arrives; every click handler that
     * reads it checks for null first and shows an error toast.
     */
    private CarUserOrderDetailEntity carUserOrderDetailEntity;
    /**
     * Order parsed from the intent; supplies the order code for every request and the phone number
     * and nickname used for chat and calls.
     */
    private UserPushMsgEntity userPushMsgEntity;
    private RatingBar mRatingBar;
    private RegisterDialog dialog_pingjia;
    private TextView mCarOrderShare;
    private ImageView closeButton;
    private EditText commentEtValue;
    private Button submitButton;
    private TagFlowLayout bqFlowlayout;
    /**
     * Label codes joined during submit, each followed by a comma, and sent as "lableCodes".
     */
    private String pingjiaCodes;
    private String comment;
    private List<EvaluateEntity.EvaluationLablesBean> evaluationLablesBeans;
    /**
     * Driver score taken from the order detail; a value above 0 switches the evaluation dialog
     * into read-only mode.
     */
    private int pingjaifen = 0;
    /**
     * Labels with grade 1, offered when the rating is 5.
     */
    private List<EvaluateEntity.EvaluationLablesBean> goodLables = new ArrayList<>();
    /**
     * Labels with grade 0, offered when the rating is 1 to 4.
     */
    private List<EvaluateEntity.EvaluationLablesBean> chaLables = new ArrayList<>();
    /**
     * Labels the passenger picked in an earlier evaluation, rebuilt on each detail refresh and
     * shown in read-only mode.
     */
    private List<EvaluateEntity.EvaluationLablesBean> selectLables = new ArrayList<>();
    /**
     * Label type requested from the server; it also names the cache file that getPingJiaLabel
     * reads.
     */
    private String type = ConstantUtil.EVALUATE_LIST[0];
    private CarUserOrderDetailEntity.EvaluatesBean userEvaluatesBean;
    /**
     * Stays true until setDriverInfo has run once; until then onResume does not reload the order.
     * initParam also checks it before loading labels.
     */
    private boolean isFirstReFresh = true;

    /**
     * initParam must run before initMapView because the markers need the parsed points. The
     * progress dialog shown here is dismissed by the order detail callbacks, or by the label
     * callbacks when there is no order.
     */
    @Override
    public View onCreate(Context context) {
        mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_triped, null);
        mapView = getMapView();
        ToolSweetDialog.showProgressDG(mContext, context.getString(R.string.please_wait));
        initParam();
        initDriverWaitFortune();
        initMapView();
        return parmentView;
    }

    /**
     * Labels are loaded before the order detail because tradeOrderDetail matches stored label
     * codes against goodLables and chaLables. Success and failure both go on to load the detail
     * and the track, so a label failure only leaves the lists empty.
     */
    private void getAllLabel() {
        getPingJiaLabel(userPushMsgEntity != null ? userPushMsgEntity.getOrderCode() : null, type, new NetCallback<String>() {
            @Override
            public void onSuccess(String encryptStr) {
                // Passes the raw response and the label type to ToolFile, whose file of the same
                // name getPingJiaLabel later checks before going to the network.
                ToolFile.isWriteEvaluate((Activity) mContext, type, encryptStr);
                EvaluateEntity mEvaluateEntity = JsonAnalysis.analysisJson(encryptStr, EvaluateEntity.class);
                evaluationLablesBeans = mEvaluateEntity.getEvaluationLables();
                if (evaluationLablesBeans != null && evaluationLablesBeans.size() > 0) {
                    for (EvaluateEntity.EvaluationLablesBean evaluationLablesBean : evaluationLablesBeans) {
                        // Grade 1 goes to the good list and grade 0 to the other list; labels with
                        // any other grade appear in neither.
                        if (evaluationLablesBean.getGrade() == 1) {
                            goodLables.add(evaluationLablesBean);
                        } else if (evaluationLablesBean.getGrade() == 0) {
                            chaLables.add(evaluationLablesBean);
                        }
                    }
                }
                // Without an order there is no code to query, so the progress dialog is closed
                // here instead of in the detail callback.
                if (userPushMsgEntity != null) {
                    tradeOrderDetail();
                    getGuiJiList();
                } else {
                    ToolSweetDialog.dismissProgressDG();
                }
            }

            @Override
            public void onFail(String msg) {
                if (userPushMsgEntity != null) {
                    tradeOrderDetail();
                    getGuiJiList();
                } else {
                    ToolSweetDialog.dismissProgressDG();
                }
            }
        });
    }

    /**
     * 获取参数
     */
    private void initParam() {
        // When the extra is empty nothing is parsed and no request starts.
        String orderStr = getIntention().getStringExtra("orderStr");
        if (ToolValidate.isNotEmpty(orderStr)) {
            userPushMsgEntity = ToolFastJson.stringToObject(orderStr, UserPushMsgEntity.class);
            if (userPushMsgEntity != null) {
                // The first value is the longitude and the second the latitude: "116.40,39.90"
                // gives latitude 39.90 and longitude 116.40.
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getStartPoint()) && (userPushMsgEntity.getStartPoint().contains(","))) {
                    String[] startstr = userPushMsgEntity.getStartPoint().split(",");
                    mStartPoint = new LatLonPoint(Double.parseDouble(startstr[1]), Double.parseDouble(startstr[0]));
                }
                if (ToolValidate.isNotEmpty(userPushMsgEntity.getEndPoint()) && (userPushMsgEntity.getEndPoint().contains(","))) {
                    String[] endstr = userPushMsgEntity.getEndPoint().split(",");
                    mEndPoint = new LatLonPoint(Double.parseDouble(endstr[1]), Double.parseDouble(endstr[0]));
                }
            }
            // True on creation, so labels are requested whenever an order string was present.
            if (isFirstReFresh) {
                getAllLabel();
            }
        }
    }

    /**
     * Removes the markers and overlay, clears the map and resets the global paid flag, so the next
     * trip screen starts as unpaid.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        if (aMap != null) {
            aMap.clear();
        }
        ConstantUtil.ISPAY = false;
    }

    /**
     * 初始化行程结束布局
     */
    private void initDriverWaitFortune() {
        // Sets the title to trip ended, hides the cancel action and shows the back button, whose
        // click goes through onClick.
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.trip_end);
        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.GONE);
        left_btns = (LinearLayout) parmentView.findViewById(R.id.left_btns);
        left_btns.setOnClickListener(this);
        left_btns.setVisibility(View.VISIBLE);
        initDriverView();

        // Hides the share layout and shows the trip-end layout, which holds the amount, the detail
        // link and the evaluate icon.
        mOrderShareLl = (LinearLayout) parmentView.findViewById(R.id.order_share_ll);
        mOrderShareLl.setVisibility(View.GONE);
        mTripEndLl = (LinearLayout) parmentView.findViewById(R.id.trip_end_ll);
        mTripEndLl.setVisibility(View.VISIBLE);
        mCarOrderMoney = (TextView) parmentView.findViewById(R.id.car_order_money);
        mCarOrderDetail = (TextView) parmentView.findViewById(R.id.car_order_detail);
        mCarOrderDetail.setOnClickListener(this);
        mCarOrderPingjia = (ImageView) parmentView.findViewById(R.id.car_order_pingjia);
        mCarOrderPingjia.setOnClickListener(this);

    }

    /**
     * Runs after each order detail response that has a body; when that response has no trade order
     * nothing changes and isFirstReFresh stays true.
     */
    private void setDriverInfo() {
        if (carUserOrderDetailEntity.getTradeOrder() != null) {
            ToolFresco.frescoDisplayImage(mCarSijiIcon, carUserOrderDetailEntity.getTradeOrder().getDriverHead());
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getDriverName())) {
                // Shows only the first character of the driver's name followed by the master
                // suffix string.
                mCarSijiUname.setText(carUserOrderDetailEntity.getTradeOrder().getDriverName().substring(0, 1) + mContext.getString(R.string.master));
            }
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEvaluateGrade())) {
                mCarSijiFen.setText(carUserOrderDetailEntity.getTradeOrder().getEvaluateGrade());
            } else {
                mCarSijiFen.setText("");
            }
            // A taxi shows a fixed label; other vehicles show "color.brand".
            if (VehicleTypeEnum.TAXI.toString().equals(carUserOrderDetailEntity.getTradeOrder().getVehicleType())) {
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            } else {
                if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarColor()) && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarBrand())) {
                    String str = carUserOrderDetailEntity.getTradeOrder().getCarColor() + "." + carUserOrderDetailEntity.getTradeOrder().getCarBrand();
                    // Longer text is cut to 5 characters plus "...": "White.Toyota" (12
                    // characters) becomes "White...".
                    if (str.length() <= 5) {
                        mCarSijiCname.setText(str);
                    } else {
                        String str2 = str.substring(0, 5) + "...";
                        mCarSijiCname.setText(str2);
                    }
                } else {
                    mCarSijiCname.setText("");
                }
            }
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarPlateNumber())) {
                mCarSijiCpai.setText(carUserOrderDetailEntity.getTradeOrder().getCarPlateNumber());
            }
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                mCarOrderMoney.setText(carUserOrderDetailEntity.getTradeOrder().getAmount());
            } else {
                // A missing amount is shown as "0".
                mCarOrderMoney.setText("0");
            }
            // When paid, the chat and phone icons switch to their pressed images and no listener
            // is attached here; when unpaid, both get this class as listener. onClick re-checks
            // isPaid in any case.
            if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {

                // Global flag read by the evaluate click and by onResume; onDestroy resets it.
                ConstantUtil.ISPAY = true;
                mCarSijiMsg.setImageResource(R.mipmap.car_msg_press_img);
                mCarSijiPhone.setImageResource(R.mipmap.car_phone_press_img);
            } else {
                mCarSijiMsg.setImageResource(R.mipmap.car_msg_img);
                mCarSijiMsg.setOnClickListener(this);
                mCarSijiPhone.setImageResource(R.mipmap.car_phone_img);
                mCarSijiPhone.setOnClickListener(this);
            }

            // From now on onResume may reload the order while it is unpaid.
            isFirstReFresh = false;
            showPaid();
        }
    }

    /**
     * Prompts for payment only when the driver has started payment and the order is still unpaid;
     * the dialog's button opens the pay screen for this order code. Runs after every detail
     * response with a trade order, and again when a response has no body.
     */
    private void showPaid() {
        if (carUserOrderDetailEntity != null && carUserOrderDetailEntity.getTradeOrder() != null && mContext != null) {
            if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment() && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                DialogUtil.getInstallce().showUnpaidToDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CarOrderPayActivity.class);
                        intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 初始化司机view，
     */
    private void initDriverView() {
        // Binds the driver card views; setDriverInfo fills them later.
        mCarSijiIcon = (SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        mCarSijiUname = (TextView) parmentView.findViewById(R.id.car_siji_uname);
        mCarSijiFen = (TextView) parmentView.findViewById(R.id.car_siji_fen);
        mCarSijiCname = (TextView) parmentView.findViewById(R.id.car_siji_cname);
        mCarSijiCpai = (TextView) parmentView.findViewById(R.id.car_siji_cpai);
        mCarSijiMsg = (ImageView) parmentView.findViewById(R.id.car_siji_msg);
        mCarSijiPhone = (ImageView) parmentView.findViewById(R.id.car_siji_phone);
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // The map is fetched and zoomed only once, so later calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            aMap.getUiSettings().setZoomInByScreenCenter(true);
        }
        setfromandtoMarker();

    }

    private void setfromandtoMarker() {
        // Both points are needed, because the markers and the bounds use both.
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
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
        // Fits the camera to the start and end markers with 50 px of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }


    /**
     * One handler serves both the screen views and the evaluation dialog's close and submit
     * buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_siji_msg:     //聊天
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                    return;
                }
                // Chat is offered only while unpaid, and only when both a phone number and a
                // nickname exist. The chat target is the phone number, and the title uses the
                // nickname's first character.
                if (!carUserOrderDetailEntity.getTradeOrder().isPaid()) {//未支付时，才可以聊天
                    if (ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname()))
                        RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            case R.id.car_siji_phone:   //拨打电话
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                    return;
                }
                if (!carUserOrderDetailEntity.getTradeOrder().isPaid()) {//未支付时，才可以拨打电话
                    // While unpaid, asks for confirmation with the number shown, then dials it;
                    // cancel only closes the dialog.
                    ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.call_phone), mContext.getString(R.string.confirmation_call) + userPushMsgEntity.getTelephoneNumbe() + "？", mContext.getString(R.string.confirm), mContext.getString(R.string.cancel),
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
                }
                break;
            case R.id.car_order_detail:  //查看明细
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                    return;
                }
                // Until the driver has started payment, only a wait toast is shown. After that the
                // pay screen opens with type 1.
                if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment()) {
                    Intent intent = new Intent(mContext, CarOrderPayActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                } else {
                    ToolToast.showLong(mContext, mContext.getString(R.string.wait_driver_sure_bill));
                }
                break;
            case R.id.car_order_pingjia:     //评价
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                    return;
                }
                // Evaluation needs payment started by the driver plus payment done, which is known
                // either from the global flag or from the order itself.
                if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment()) {//司机已经确认费用了
                    if (ConstantUtil.ISPAY) {//已经支付了
                        showPingJiaDialog();
                    } else {
                        if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                            showPingJiaDialog();
                        } else {
                            ToolToast.showLong(mContext, mContext.getString(R.string.first_pay_evaluate));
                        }
                    }
                } else {
                    ToolToast.showLong(mContext, mContext.getString(R.string.wait_driver_sure_bill));
                }
                break;
            case R.id.left_btns:
                // Clears the map, then finishes the host activity if payment is pending and
                // unpaid; otherwise it posts ShowMainEvent and switches the frame back to the main
                // view.
                aMap.clear();
                if (carUserOrderDetailEntity != null && carUserOrderDetailEntity.getTradeOrder() != null) {
                    if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment() && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                        ((Activity) mContext).finish();
                    } else {
                        EventBus.getDefault().post(new ShowMainEvent());
                        getMainFrameController().showMainView();
                    }
                } else {
                    EventBus.getDefault().post(new ShowMainEvent());
                    getMainFrameController().showMainView();
                }
                break;
            case R.id.close_button:
                dialog_pingjia.dismiss();
                break;
            case R.id.submit_button:
                // A rating and at least one label are both required before anything is sent.
                if (mRatingCount <= 0) {
                    ToolToast.showShort(mContext, mContext.getString(R.string.please_select_star));
                    return;
                }
                Set<Integer> sets = bqFlowlayout.getSelectedList();
                if (sets.size() <= 0) {
                    ToolToast.showShort(mContext, mContext.getString(R.string.select_evaluate_label));
                    return;
                }
                pingjiaCodes = "";
                // Selected positions index into the same list the current adapter shows,
                // goodLables for 5 stars and chaLables otherwise. For example, 5 stars with
                // positions {0, 2} and codes A, B, C gives "A,C,".
                for (Integer i : sets) {
                    if (mRatingCount == 5) {
                        EvaluateEntity.EvaluationLablesBean info = goodLables.get(i);
                        if (ToolValidate.isNotEmpty(pingjiaCodes)) {
                            pingjiaCodes = pingjiaCodes + info.getLableCode() + ",";
                        } else {
                            pingjiaCodes = info.getLableCode() + ",";
                        }
                    } else {
                        EvaluateEntity.EvaluationLablesBean info = chaLables.get(i);
                        if (ToolValidate.isNotEmpty(pingjiaCodes)) {
                            pingjiaCodes = pingjiaCodes + info.getLableCode() + ",";
                        } else {
                            pingjiaCodes = info.getLableCode() + ",";
                        }
                    }
                }
                // The comment is read even when empty, and submission goes ahead only when an
                // order exists.
                comment = commentEtValue.getText().toString();
                if (userPushMsgEntity != null) {
                    postPingJiaInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the screen is shown again, for example after the pay screen, it reloads the order while
     * it is still unpaid, so the paid state and icons update.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstReFresh && !ConstantUtil.ISPAY && userPushMsgEntity != null && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
            ToolSweetDialog.showProgressDG(mContext, mContext.getString(R.string.please_wait));
            tradeOrderDetail();
        }
    }

    /**
     * 查询订单
     */
    public void tradeOrderDetail() {
        // Sends the bearer token, the "CUSTOMER" role and the order code; the call runs
        // asynchronously.
        Call<CarUserOrderDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTradeOrderDetail("Bearer " + ConstantUtil.TOKEN, "CUSTOMER", userPushMsgEntity.getOrderCode());
        call.enqueue(new Callback<CarUserOrderDetailEntity>() {
            @Override
            public void onResponse(Call<CarUserOrderDetailEntity> call, Response<CarUserOrderDetailEntity> response) {
                // The progress dialog closes on every outcome, whether success, no body or
                // failure.
                ToolSweetDialog.dismissProgressDG();
                if (response.body() != null) {
                    carUserOrderDetailEntity = response.body();
                    setDriverInfo();

                    // With earlier evaluations, the evaluate icon reflects whether the driver
                    // score is above 0.
                    if (carUserOrderDetailEntity.getEvaluates() != null && carUserOrderDetailEntity.getEvaluates().size() > 0) {
                        pingjaifen = carUserOrderDetailEntity.getTradeOrder().getDirverEvaluate();
                        if (pingjaifen > 0) {
                            mCarOrderPingjia.setImageResource(R.mipmap.pingjia_select);
                        } else {
                            mCarOrderPingjia.setImageResource(R.mipmap.pingjia_unselect);
                        }
                        List<CarUserOrderDetailEntity.EvaluatesBean> evaluates = carUserOrderDetailEntity.getEvaluates();
                        // Cleared on every refresh so that repeated loads do not pile up labels.
                        selectLables.clear();
                        for (CarUserOrderDetailEntity.EvaluatesBean evaluatesBean : evaluates) {
                            // Only entries whose object is "DIVER" count; if several match, the
                            // last one becomes userEvaluatesBean.
                            if ("DIVER".equals(evaluatesBean.getEvaluationObject())) {
                                userEvaluatesBean = evaluatesBean;
                                if (ToolValidate.isNotEmpty(userEvaluatesBean.getLableCodes())) {
                                    String[] str = userEvaluatesBean.getLableCodes().split(",");
                                    // A score of 5 matches codes against goodLables and any other
                                    // score against chaLables, the same split used on submit.
                                    // Java's split drops trailing empty strings, so "A,C," gives
                                    // ["A","C"]; codes with no matching label are skipped.
                                    if (userEvaluatesBean.getScore() == 5) {
                                        for (int i = 0; i < str.length; i++) {
                                            for (EvaluateEntity.EvaluationLablesBean goodLable : goodLables) {
                                                if (str[i].equals(goodLable.getLableCode())) {
                                                    selectLables.add(goodLable);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < str.length; i++) {
                                            for (EvaluateEntity.EvaluationLablesBean goodLable : chaLables) {
                                                if (str[i].equals(goodLable.getLableCode())) {
                                                    selectLables.add(goodLable);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no body, the payment prompt is re-checked against the last loaded
                    // detail, if any.
                    showPaid();
                }
            }

            @Override
            public void onFailure(Call<CarUserOrderDetailEntity> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    /**
     * Fetches the recorded track for the order; failures and empty tracks leave the map as the
     * markers set it.
     */
    public void getGuiJiList() {
        Call<CarOrderGuiJiEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getOrderListGuiJi("Bearer " + ConstantUtil.TOKEN, userPushMsgEntity.getOrderCode());
        call.enqueue(new Callback<CarOrderGuiJiEntity>() {
            @Override
            public void onResponse(Call<CarOrderGuiJiEntity> call, Response<CarOrderGuiJiEntity> response) {
                if (response.body() != null) {
                    CarOrderGuiJiEntity carOrderGuiJiEntity = response.body();
                    if (carOrderGuiJiEntity.getPolyline() != null && carOrderGuiJiEntity.getPolyline().size() > 0)
                        addPolylineInPlayGround(carOrderGuiJiEntity.getPolyline());
                }
            }

            @Override
            public void onFailure(Call<CarOrderGuiJiEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 绘制一条轨迹
     *
     * @param polylineBeans 轨迹点
     */
    private void addPolylineInPlayGround(List<CarOrderGuiJiEntity.PolylineBean> polylineBeans) {
        //获取轨迹坐标点
        List<LatLng> list = readLatLngs(polylineBeans);
        // Draws every valid point as one textured, gradient polyline 18 px wide.
        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)//是否使用渐变
                .width(18));
        // The camera is refit only when more than three valid points remain after filtering. With
        // fewer, the view set by setfromandtoMarker stays. The bounds cover every point of the
        // track.
        if (list.size() > 3) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : list) {
                builder.include(latLng);
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    /**
     * Keeps the points in order and skips any pair that LocationUtil rejects, so the result can be
     * shorter than the input or empty.
     */
    private List<LatLng> readLatLngs(List<CarOrderGuiJiEntity.PolylineBean> polylineBeans) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < polylineBeans.size(); i++) {
            if (LocationUtil.isValidLatLng(polylineBeans.get(i).getLat(), polylineBeans.get(i).getLon())) {
                points.add(new LatLng(polylineBeans.get(i).getLat(), polylineBeans.get(i).getLon()));
            }
        }
        return points;
    }

    /**
     * On success it shows a toast, posts a TripOrderEntity with code 200 and reloads the order, so
     * the next dialog opens read-only. Both outcomes close the dialog, which is kept for reuse
     * along with its entered values.
     */
    public void postPingJiaInfo() {
        subEvaluateDetails(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToolToast.showShort(mContext, mContext.getString(R.string.evaluate_success));
                EventBus.getDefault().post(new TripOrderEntity(200, mContext.getString(R.string.passenger_evaluate_success)));
                if (userPushMsgEntity != null) {
                    tradeOrderDetail();
                }
                dialog_pingjia.dismiss();
            }

            @Override
            public void onFail(String msg) {
                dialog_pingjia.dismiss();
            }
        }, getEvaluateInfo());
    }

    /**
     * Posts the JSON string built by getEvaluateInfo as the request body to the commit endpoint.
     */
    public void subEvaluateDetails(NetCallback<String> netCallback, String content) {
        getNetClient()
                .setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("taxi/api/evaluates/commit-evaluate")
                .addParams(content)
                .send(netCallback);
    }

    /**
     * Builds the body from the fields set in the submit branch of onClick; the score is sent as a
     * string, for example 4 becomes "4".
     */
    public String getEvaluateInfo() {
        JSONObject object = new JSONObject();
        object.put("evaluationObject", "DIVER");
        object.put("lableCodes", pingjiaCodes);
        object.put("score", mRatingCount + "");
        object.put("textExcerpt", comment);
        object.put("orderCode", userPushMsgEntity.getOrderCode());
        return object.toString();
    }

    /**
     * The file at SD card path + "/" + lableType + ".txt" is read instead of the network only when
     * the stored flag "isUpdateEvaluate" is false and the file exists; the flag defaults to true,
     * so it is fetched from the network by default.
     */
    public void getPingJiaLabel(String code, String lableType, NetCallback<String> netCallback) {
        String path = ToolFile.gainSDCardPath() + "/" + lableType + ".txt";
        boolean isUpdateEvaluate = (boolean) ToolSp.get(mContext, "isUpdateEvaluate", true);
        if (!isUpdateEvaluate && ToolFile.isExsit(path)) {
            ToolFile.read(path, netCallback, mContext);
        } else {
            getNetClient()
                    .setRequestType(NetClient.RequestType.GET)
                    .requestApi("taxi/api/EvaluationLable/lables-by-lableType")
                    .addParams("lableType", lableType)
                    .send(netCallback);
        }
    }

    /**
     * 评价dialog
     */
    public void showPingJiaDialog() {
        // The dialog and its views are built once and kept in fields; later calls only show it
        // again and reapply the mode below.
        if (dialog_pingjia == null) {
            dialog_pingjia = new RegisterDialog(mContext);
            dialog_pingjia.setCanceledOnTouchOutside(true); // 点击Dialog外部区域关闭Dialog
            dialog_pingjia.setCancelable(true);// 可以用返回键关闭Dialog
            dialog_pingjia.show();

            Window window = dialog_pingjia.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_car_pingjia);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clears these flags so the comment field can take focus and bring up the keyboard
            // inside the dialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            closeButton = (ImageView) window.findViewById(R.id.close_button);
            mRatingBar = (RatingBar) window.findViewById(R.id.rating);
            commentEtValue = (EditText) window.findViewById(R.id.comment_et_value);
            submitButton = (Button) window.findViewById(R.id.submit_button);

            closeButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
            // At most 3 labels can be selected.
            bqFlowlayout.setMaxSelectCount(3);
        } else {
            dialog_pingjia.show();
        }
        // Read-only mode once the driver has been rated: shows the stored score, text and chosen
        // labels with checked styling, and hides submit. It relies on userEvaluatesBean having
        // been set by tradeOrderDetail.
        if (pingjaifen > 0) {
            mRatingBar.setmClickable(false);
            mRatingBar.setStar(userEvaluatesBean.getScore());
            commentEtValue.setFocusable(false);
            if (ToolValidate.isNotEmpty(userEvaluatesBean.getTextExcerpt())) {
                commentEtValue.setText(userEvaluatesBean.getTextExcerpt());
            } else {
                commentEtValue.setText("");
            }
            submitButton.setVisibility(View.GONE);
            bqFlowlayout.setClickable(false);
            bqFlowlayout.setSelected(true);
            bqFlowlayout.setAdapter(new TagAdapter<EvaluateEntity.EvaluationLablesBean>(selectLables) {
                @Override
                public View getView(FlowLayout parent, int position, EvaluateEntity.EvaluationLablesBean evaluationLablesBean) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.car_pingjia_tv, bqFlowlayout, false);
                    tv.setText(evaluationLablesBean.getLableContent());
                    tv.setBackgroundResource(R.drawable.car_checked_bg);
                    tv.setTextColor(mContext.getResources().getColor(R.color.yellow_title_color));
                    return tv;
                }
            });
        } else {
            // Editable mode: each rating change swaps the label list between goodLables (5 stars)
            // and chaLables (1 to 4), matching how submit reads the selected positions.
            mRatingBar.setmClickable(true);
            commentEtValue.setClickable(true);
            submitButton.setVisibility(View.VISIBLE);
            bqFlowlayout.setFocusable(true);
            mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    mRatingCount = (int) ratingCount;
                    if (mRatingCount == 5) {
                        bqFlowlayout.setAdapter(new TagAdapter<EvaluateEntity.EvaluationLablesBean>(goodLables) {
                            @Override
                            public View getView(FlowLayout parent, int position, EvaluateEntity.EvaluationLablesBean evaluationLablesBean) {
                                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.car_pingjia_tv, bqFlowlayout, false);
                                tv.setText(evaluationLablesBean.getLableContent());
                                return tv;
                            }
                        });
                    } else {
                        bqFlowlayout.setAdapter(new TagAdapter<EvaluateEntity.EvaluationLablesBean>(chaLables) {
                            @Override
                            public View getView(FlowLayout parent, int position, EvaluateEntity.EvaluationLablesBean evaluationLablesBean) {
                                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.car_pingjia_tv, bqFlowlayout, false);
                                tv.setText(evaluationLablesBean.getLableContent());
                                return tv;
                            }
                        });
                    }
                }
            });

            // Shows goodLables until a rating is chosen.
            bqFlowlayout.setAdapter(new TagAdapter<EvaluateEntity.EvaluationLablesBean>(goodLables) {
                @Override
                public View getView(FlowLayout parent, int position, EvaluateEntity.EvaluationLablesBean evaluationLablesBean) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.car_pingjia_tv, bqFlowlayout, false);
                    tv.setText(evaluationLablesBean.getLableContent());
                    return tv;
                }
            });
        }
    }

}
