/*
 * Shows the passenger's finished-trip screen for one ride order: the pickup and drop-off markers,
 * the driven track, the driver card, the fare, and the payment and rating actions. onCreate parses
 * the pushed order and binds the views, then places the two markers. Loading happens in a fixed
 * order: getAllLabel fetches the rating labels first, then starts tradeOrderDetail and
 * getGuiJiList, so the order detail can match saved label codes against lists that are already
 * filled. The order detail drives the driver card, the payment prompt and the saved rating. The
 * rating dialog is built once and reused, shown either read-only or editable. The static
 * ConstantUtil.ISPAY flag carries the paid state between this screen, onResume and onDestroy.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TripedStatus extends BaseProxyActivity implements View.OnClickListener {
    /**
     * Context from onCreate, used for every view, toast, dialog and Intent; onClick and onResume
     * rely on it being set.
     */
    private Context mContext;
    private TextView car_title;
    private MapView mapView;
    private LinearLayout car_cancle, left_btns, mOrderShareLl, mTripEndLl;
    private TextView mCarOrderDetail;//查看详情
    private ImageView mCarOrderPingjia;//司机评价
    private TextView mCarOrderShare;
    private View parmentView;
    private AMap aMap;
    /**
     * Starting zoom, applied once when the map is first obtained; later camera moves to marker or
     * track bounds replace it.
     */
    private float zoomLevel = 18;
    private LatLngBounds bounds;

    private Marker startMarker, endMarker;

    private DriveRouteResult mDriveRouteResult;
    private DrivingRoute drivingRouteOverlay;
    private LatLonPoint mStartPoint, mEndPoint;
    private RouteSearch mRouteSearch;
    private final int ROUTE_TYPE_DRIVE = 2;
    private TextView mCarOrderMoney;
    private UserPushMsgEntity userPushMsgEntity;
    private SimpleDraweeView mCarSijiIcon;
    private TextView mCarSijiUname, mCarSijiFen, mCarSijiCname, mCarSijiCpai;
    private ImageView mCarSijiMsg, mCarSijiPhone;
    /**
     * Latest order detail from tradeOrderDetail; null until the first successful response, which
     * is why most click branches test for null first.
     */
    private CarUserOrderDetailEntity carUserOrderDetailEntity;
    /**
     * The rating entry aimed at the driver, kept so a read-only dialog can show its score and
     * text.
     */
    private CarUserOrderDetailEntity.EvaluatesBean userEvaluatesBean;

    /**
     * The host calls this instead of a framework onCreate and shows the returned view. initParam
     * must run before initMapView, because the markers need the start and end points it parses.
     */
    @Override
    public View onCreate(Context context) {
        mContext = context;
        parmentView = LayoutInflater.from(context).inflate(R.layout.activity_car_triped, null);
        mapView = getMapView();
        // The progress dialog is dismissed later, by tradeOrderDetail's callback or by getAllLabel
        // when there is no order.
        ToolSweetDialog.showProgressDG(mContext, context.getString(R.string.please_wait));
        initParam();
        initDriverWaitFortune();
        // Retrofit's enqueue reports back asynchronously, so the views bound just above are ready
        // before any order detail arrives.
        initMapView();
        return parmentView;
    }

    /**
     * True until setDriverInfo handles a first order detail. It stops initParam from reloading
     * labels and stops onResume from refreshing too early.
     */
    private boolean isFirstReFresh = true;

    /**
     * Loads the rating labels and splits them by grade: 1 goes to goodLables, 0 to chaLables, and
     * any other grade is dropped. The lists are appended to, not cleared, so they rely on
     * initParam calling this only on the first refresh.
     */
    private void getAllLabel() {
        getPingJiaLabel(userPushMsgEntity != null ? userPushMsgEntity.getOrderCode() : null, type, new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Passes the raw label JSON to ToolFile with the label type, next to the cache
                // file that getPingJiaLabel reads on later runs.
                ToolFile.isWriteEvaluate((Activity) mContext, type, json);
                EvaluateEntity mEvaluateEntity = JsonAnalysis.analysisJson(json, EvaluateEntity.class);

                evaluationLablesBeans = mEvaluateEntity.getEvaluationLables();
                if (evaluationLablesBeans != null && evaluationLablesBeans.size() > 0) {
                    for (EvaluateEntity.EvaluationLablesBean evaluationLable : evaluationLablesBeans) {
                        if (evaluationLable.getGrade() == 1) {
                            goodLables.add(evaluationLable);
                        } else if (evaluationLable.getGrade() == 0) {
                            chaLables.add(evaluationLable);
                        }
                    }
                }

                // Loads the order detail only after the labels are in, so tradeOrderDetail can
                // rebuild selectLables from them. Without an order there is no request to close
                // the progress dialog, so it is closed here.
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
     * Reads the order pushed in the "orderStr" extra. Parsing happens only when
     * ToolValidate.isNotEmpty(orderStr) is true.
     */
    private void initParam() {
        Intent intent = getIntention();
        String orderStr = intent.getStringExtra("orderStr");

        // The points arrive as "lon,lat", while LatLonPoint takes latitude first, hence index 1
        // before index 0. For example "116.40,39.90" becomes LatLonPoint(39.90, 116.40). A point
        // with no comma stays null, and setfromandtoMarker then draws no markers.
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
            // Also needs a non-null order before the label load's callback will go on to the
            // detail and track requests.
            if (isFirstReFresh) {
                getAllLabel();
            }
        }
    }

    /**
     * Clears everything this screen put on the shared map. It also resets the global paid flag, so
     * the next order does not start out treated as paid.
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
     * Sets this panel to its trip-ended state: cancel hidden, back button shown, share row hidden,
     * trip-end row with fare, detail link and rating icon shown.
     */
    private void initDriverWaitFortune() {
        car_title = (TextView) parmentView.findViewById(R.id.car_title);
        car_title.setText(R.string.trip_end);

        car_cancle = (LinearLayout) parmentView.findViewById(R.id.car_cancle);
        car_cancle.setVisibility(View.GONE);

        left_btns = (LinearLayout) parmentView.findViewById(R.id.left_btns);
        left_btns.setOnClickListener(this);
        left_btns.setVisibility(View.VISIBLE);

        initDriverView();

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
     * Fills the driver card from the order detail, which must be set first; tradeOrderDetail
     * assigns it just before calling here. The name shows only its first character plus a title
     * string.
     */
    private void setDriverInfo() {
        if (carUserOrderDetailEntity.getTradeOrder() != null) {
            ToolFresco.frescoDisplayImage(mCarSijiIcon, carUserOrderDetailEntity.getTradeOrder().getDriverHead());
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getDriverName())) {
                mCarSijiUname.setText(carUserOrderDetailEntity.getTradeOrder().getDriverName().substring(0, 1) + mContext.getString(R.string.master));
            }
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getEvaluateGrade())) {
                mCarSijiFen.setText(carUserOrderDetailEntity.getTradeOrder().getEvaluateGrade());
            } else {
                mCarSijiFen.setText("");
            }

            // Taxis show a fixed label. Otherwise colour and brand are joined with "." and cut to
            // 5 characters: "Red" and "BMW" give "Red.BMW" (7 characters), shown as "Red.B...".
            if (VehicleTypeEnum.TAXI.toString().equals(carUserOrderDetailEntity.getTradeOrder().getVehicleType())) {
                mCarSijiCname.setText(mContext.getString(R.string.taxi));
            } else if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarColor()) && ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarBrand())) {
                String carInfo = carUserOrderDetailEntity.getTradeOrder().getCarColor() + "." + carUserOrderDetailEntity.getTradeOrder().getCarBrand();
                if (carInfo.length() <= 5) {
                    mCarSijiCname.setText(carInfo);
                } else {
                    mCarSijiCname.setText(carInfo.substring(0, 5) + "...");
                }
            } else {
                mCarSijiCname.setText("");
            }
            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getCarPlateNumber())) {
                mCarSijiCpai.setText(carUserOrderDetailEntity.getTradeOrder().getCarPlateNumber());
            }

            if (ToolValidate.isNotEmpty(carUserOrderDetailEntity.getTradeOrder().getAmount())) {
                mCarOrderMoney.setText(carUserOrderDetailEntity.getTradeOrder().getAmount());
            } else {
                mCarOrderMoney.setText("0");
            }

            // Once paid, the chat and phone icons switch to their pressed images and no listener
            // is attached. onClick still rechecks isPaid, so a listener left from an earlier
            // unpaid response does nothing after payment.
            if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                ConstantUtil.ISPAY = true;
                mCarSijiMsg.setImageResource(R.mipmap.car_msg_press_img);
                mCarSijiPhone.setImageResource(R.mipmap.car_phone_press_img);
            } else {
                mCarSijiMsg.setImageResource(R.mipmap.car_msg_img);
                mCarSijiMsg.setOnClickListener(this);
                mCarSijiPhone.setImageResource(R.mipmap.car_phone_img);
                mCarSijiPhone.setOnClickListener(this);
            }
            // Marks the first detail as handled; this is what enables the onResume refresh.
            isFirstReFresh = false;
            showPaid();
        }
    }

    /**
     * Prompts payment only when the driver has started payment and the order is still unpaid. The
     * prompt's button opens the pay screen for this order. When called after an empty response it
     * falls back to whatever detail was stored before, or does nothing if none was.
     */
    private void showPaid() {
        if (carUserOrderDetailEntity != null && carUserOrderDetailEntity.getTradeOrder() != null && mContext != null && carUserOrderDetailEntity.getTradeOrder().isInitiatePayment() && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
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

    private void initDriverView() {
        mCarSijiIcon = (SimpleDraweeView) parmentView.findViewById(R.id.car_siji_icon);
        mCarSijiUname = (TextView) parmentView.findViewById(R.id.car_siji_uname);
        mCarSijiFen = (TextView) parmentView.findViewById(R.id.car_siji_fen);
        mCarSijiCname = (TextView) parmentView.findViewById(R.id.car_siji_cname);
        mCarSijiCpai = (TextView) parmentView.findViewById(R.id.car_siji_cpai);
        mCarSijiMsg = (ImageView) parmentView.findViewById(R.id.car_siji_msg);
        mCarSijiPhone = (ImageView) parmentView.findViewById(R.id.car_siji_phone);
    }


    /**
     * The null check makes the map and zoom set up only once. Markers are placed on every call.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            aMap.getUiSettings().setZoomInByScreenCenter(true);
        }
        setfromandtoMarker();
    }

    /**
     * 给起点终点图标设置图标
     */
    private void setfromandtoMarker() {
        // Both points are needed for the markers and the bounds that frame them.
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        startMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        bounds = new LatLngBounds.Builder().include(AMapUtil.convertToLatLng(mStartPoint)).include(AMapUtil.convertToLatLng(mEndPoint)).build();
        // Fits the camera to both markers with 50 px of padding, replacing the starting zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Chat opens only for an unpaid order whose push data carries both a phone number and
            // a nickname. The nickname must be non-empty because its first character goes into the
            // chat title. The phone number is used as the chat target id.
            case R.id.car_siji_msg:
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                } else if (!carUserOrderDetailEntity.getTradeOrder().isPaid() && ToolValidate.isNotEmpty(userPushMsgEntity.getTelephoneNumbe()) && ToolValidate.isNotEmpty(userPushMsgEntity.getNickname())) {
                    RongIM.getInstance().startPrivateChat(mContext, userPushMsgEntity.getTelephoneNumbe(), mContext.getString(R.string.driver_chat_is, userPushMsgEntity.getNickname().substring(0, 1)));
                }
                break;
            // Asks for confirmation before dialling the number from the push data; unpaid orders
            // only.
            case R.id.car_siji_phone:
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                } else if (!carUserOrderDetailEntity.getTradeOrder().isPaid()) {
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
                }
                break;
            // The bill opens only after the driver has started payment; type 1 is passed to the
            // pay screen along with the order code. Before that a waiting message is shown.
            case R.id.car_order_detail://查看详情
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                } else if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment()) {
                    Intent intent = new Intent(mContext, CarOrderPayActivity.class);
                    intent.putExtra("orderCode", userPushMsgEntity.getOrderCode());
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                } else {
                    ToolToast.showLong(mContext, mContext.getString(R.string.wait_driver_sure_bill));
                }
                break;
            // Checks run in order: payment must be started, then either the global paid flag or
            // the order's own paid state opens the dialog. An unpaid order gets a pay-first
            // message.
            case R.id.car_order_pingjia:
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    ToolToast.show(mContext, mContext.getString(R.string.order_info_error), 1);
                } else if (!carUserOrderDetailEntity.getTradeOrder().isInitiatePayment()) {
                    ToolToast.showLong(mContext, mContext.getString(R.string.wait_driver_sure_bill));
                } else if (ConstantUtil.ISPAY) {
                    showPingJiaDialog();
                } else if (carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                    showPingJiaDialog();
                } else {
                    ToolToast.showLong(mContext, mContext.getString(R.string.first_pay_evaluate));

                }

                break;
            // An order with payment started but unpaid closes the hosting Activity. In every other
            // case, including no detail yet, the main view is shown and a ShowMainEvent is posted.
            case R.id.left_btns:
                aMap.clear();
                if (carUserOrderDetailEntity == null || carUserOrderDetailEntity.getTradeOrder() == null) {
                    EventBus.getDefault().post(new ShowMainEvent());
                    getMainFrameController().showMainView();
                } else if (carUserOrderDetailEntity.getTradeOrder().isInitiatePayment() && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
                    ((Activity) mContext).finish();
                } else {
                    EventBus.getDefault().post(new ShowMainEvent());
                    getMainFrameController().showMainView();
                }
                break;
            case R.id.close_button:
                dialog_pingjia.dismiss();
                break;
            // Needs a star rating and at least one tag, and the tag limit is 3. The selected
            // positions index goodLables for a 5-star rating and chaLables otherwise, the same
            // list onRatingChange gave the adapter.
            case R.id.submit_button:
                if (mRatingCount <= 0) {
                    ToolToast.showShort(mContext, mContext.getString(R.string.please_select_star));
                    return;
                }
                Set<Integer> sets = bqFlowlayout.getSelectedList();

                if (sets.size() <= 0) {
                    ToolToast.showShort(mContext, mContext.getString(R.string.select_evaluate_label));
                    return;
                }
                // Reset so a second submit does not append to the last one. Codes are joined with
                // a trailing comma: codes A and B give "A,B,".
                pingjiaCodes = "";
                for (int position : sets) {
                    EvaluateEntity.EvaluationLablesBean info;
                    if (mRatingCount == 5) {
                        info = goodLables.get(position);
                        if (ToolValidate.isNotEmpty(pingjiaCodes)) {
                            pingjiaCodes = (pingjiaCodes + info.getLableCode() + ",");
                        } else {
                            pingjiaCodes = (info.getLableCode() + ",");
                        }

                    } else {
                        info = chaLables.get(position);
                        if (ToolValidate.isNotEmpty(pingjiaCodes)) {
                            pingjiaCodes = (pingjiaCodes + info.getLableCode() + ",");
                        } else {
                            pingjiaCodes = (info.getLableCode() + ",");
                        }
                    }

                }
                comment = commentEtValue.getText().toString();

                if (userPushMsgEntity != null) postPingJiaInfo();
                break;
        }

    }

    /**
     * After the first detail load, reloads the order whenever the screen returns while unpaid, for
     * example after coming back from the pay screen. That reload lets setDriverInfo pick up the
     * new paid state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstReFresh && !ConstantUtil.ISPAY && userPushMsgEntity != null && !carUserOrderDetailEntity.getTradeOrder().isPaid()) {
            ToolSweetDialog.showProgressDG(mContext, mContext.getString(R.string.please_wait));
            tradeOrderDetail();
        }
    }

    //评价
    private int pingjaifen = 0;

    /**
     * 使用Retrofit完成网络请求
     */
    public void tradeOrderDetail() {
        // Authorises with the stored token as a Bearer header and asks for the order as the
        // "CUSTOMER" party.
        Call<CarUserOrderDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTradeOrderDetail("Bearer " + ConstantUtil.TOKEN, "CUSTOMER", userPushMsgEntity.getOrderCode());
        call.enqueue(new Callback<CarUserOrderDetailEntity>() {
            @Override
            public void onResponse(Call<CarUserOrderDetailEntity> call, Response<CarUserOrderDetailEntity> response) {
                ToolSweetDialog.dismissProgressDG();
                if (response.body() != null) {
                    carUserOrderDetailEntity = response.body();
                    setDriverInfo();
                    // Only a non-empty rating list updates the rating icon and the score;
                    // otherwise the previous score is kept.
                    if (carUserOrderDetailEntity.getEvaluates() != null && carUserOrderDetailEntity.getEvaluates().size() > 0) {
                        pingjaifen = carUserOrderDetailEntity.getTradeOrder().getDirverEvaluate();
                        if (pingjaifen > 0) {
                            mCarOrderPingjia.setImageResource(R.mipmap.pingjia_select);
                        } else {
                            mCarOrderPingjia.setImageResource(R.mipmap.pingjia_unselect);
                        }
                        List<CarUserOrderDetailEntity.EvaluatesBean> evaluates = carUserOrderDetailEntity.getEvaluates();
                        // Cleared first so repeated refreshes do not pile up duplicate tags.
                        selectLables.clear();
                        for (CarUserOrderDetailEntity.EvaluatesBean evaluate : evaluates) {
                            // "DIVER" matches the evaluationObject that getEvaluateInfo sends. If
                            // several entries match, the last one becomes userEvaluatesBean, but
                            // the tags of all of them collect in selectLables.
                            if ("DIVER".equals(evaluate.getEvaluationObject())) {//对司机，就需要判断
                                userEvaluatesBean = evaluate;
                                if (ToolValidate.isNotEmpty(userEvaluatesBean.getLableCodes())) {
                                    String[] lableCodeArray = userEvaluatesBean.getLableCodes().split(",");
                                    // A score of 5 means the codes came from goodLables, any other
                                    // score from chaLables. With lableCodes "A,C" and score 5, the
                                    // goodLables with code A and then C are added, in that order.
                                    if (userEvaluatesBean.getScore() == 5) {
                                        for (int j = 0; j < lableCodeArray.length; j++) {
                                            for (EvaluateEntity.EvaluationLablesBean goodLable : goodLables) {
                                                if (lableCodeArray[j].equals(goodLable.getLableCode())) {
                                                    selectLables.add(goodLable);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int j = 0; j < lableCodeArray.length; j++) {
                                            for (EvaluateEntity.EvaluationLablesBean goodLable : chaLables) {
                                                if (lableCodeArray[j].equals(goodLable.getLableCode())) {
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
                    showPaid();
                }
            }

            @Override
            public void onFailure(Call<CarUserOrderDetailEntity> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    //打车轨迹
    public void getGuiJiList() {
        Call<CarOrderGuiJiEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getOrderListGuiJi("Bearer " + ConstantUtil.TOKEN, userPushMsgEntity.getOrderCode());
        call.enqueue(new Callback<CarOrderGuiJiEntity>() {
            @Override
            public void onResponse(Call<CarOrderGuiJiEntity> call, Response<CarOrderGuiJiEntity> response) {
                if (response.body() != null) {
                    CarOrderGuiJiEntity carOrderGuiJiEntity = response.body();
                    if (carOrderGuiJiEntity.getPolyline() != null&&carOrderGuiJiEntity.getPolyline().size()>0) {
                        addPolylineInPlayGround(carOrderGuiJiEntity.getPolyline());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarOrderGuiJiEntity> call, Throwable t) {

            }
        });
    }

    //行程结束画轨迹
    private void addPolylineInPlayGround(List<CarOrderGuiJiEntity.PolylineBean> polylineBeans) {
        List<LatLng> list = readLatLngs(polylineBeans);

        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory
                        .fromResource(R.mipmap.custtexture))
                .addAll(list).useGradient(true).width(18));

        if (list.size() > 3) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : list) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    /**
     * Keeps the order of the points and drops any that LocationUtil.isValidLatLng rejects.
     */
    private List<LatLng> readLatLngs(List<CarOrderGuiJiEntity.PolylineBean> polylineBeans) {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < polylineBeans.size(); i++) {
            if (LocationUtil.isValidLatLng(polylineBeans.get(i).getLat(), polylineBeans.get(i).getLon())) {
                points.add(new LatLng(polylineBeans.get(i).getLat(), polylineBeans.get(i).getLon()));
            }
        }
        return points;
    }

    private RatingBar mRatingBar;
    private EditText commentEtValue;
    private Button submitButton;
    private RegisterDialog dialog_pingjia;
    private ImageView closeButton;
    /**
     * Whole-star count from the rating bar: 5 selects the good tags, anything lower the other
     * tags, and 0 blocks submit.
     */
    private int mRatingCount;
    private String pingjiaCodes;
    private String comment;

    /**
     * Submits the rating built by getEvaluateInfo. On success it tells other screens, reloads the
     * order so the score turns positive and the next open is read-only, and closes the dialog. A
     * failure only closes the dialog.
     */
    public void postPingJiaInfo() {
        subEvaluateDetails(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToolToast.showShort(mContext, mContext.getString(R.string.evaluate_success));
                EventBus.getDefault().post(new TripOrderEntity(200, mContext.getString(R.string.passenger_evaluate_success)));
                if (userPushMsgEntity != null) tradeOrderDetail();
                dialog_pingjia.dismiss();
            }

            @Override
            public void onFail(String msg) {
                dialog_pingjia.dismiss();
            }
        }, getEvaluateInfo());
    }

    /**
     * 评价
     *
     * @param netCallback
     */

    public void subEvaluateDetails(NetCallback<String> netCallback, String content) {
        // Sends the JSON string as the body of a POST to the rating endpoint; the result goes to
        // the caller's callback.
        getNetClient()
                .setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("taxi/api/evaluates/commit-evaluate")
                .addParams(content)
                .send(netCallback);
    }

    /**
     * Builds the rating body from the values stored at submit. The score is sent as text, so 4
     * stars becomes "4". Callers must make sure the push order is not null.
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
     * 获取评价标签
     *
     * @param lableType
     * @param netCallback
     */
    public void getPingJiaLabel(String code, String lableType, NetCallback<String> netCallback) {
        // Labels are cached per type in a .txt file on external storage. The network is used when
        // the "isUpdateEvaluate" preference is true (it defaults to true when missing) or the file
        // is absent. Otherwise the file is read and its text goes to the same callback.
        String path = ToolFile.gainSDCardPath() + "/" + lableType + ".txt";
        boolean isUpdateEvaluate = (boolean) ToolSp.get(mContext, "isUpdateEvaluate", true);

        if (isUpdateEvaluate || !ToolFile.isExsit(path)) {
            getNetClient()
                    .setRequestType(NetClient.RequestType.GET)
                    .requestApi("taxi/api/EvaluationLable/lables-by-lableType")
                    .addParams("lableType", lableType)
                    .send(netCallback);
        } else {
            ToolFile.read(path, netCallback, mContext);
        }
    }

    /**
     * The full label list from the last load, before it is split into goodLables and chaLables.
     */
    private List<EvaluateEntity.EvaluationLablesBean> evaluationLablesBeans;

    /**
     * Builds the dialog on first use and only re-shows it afterwards, so the window setup and view
     * lookups happen once. It shows read-only when a score exists and editable otherwise.
     */
    public void showPingJiaDialog() {
        if (dialog_pingjia == null) {
            dialog_pingjia = new RegisterDialog(mContext);
            dialog_pingjia.setCanceledOnTouchOutside(true);
            dialog_pingjia.setCancelable(true);
            dialog_pingjia.show();
            Window window = dialog_pingjia.getWindow();
            // Full width, anchored to the bottom. Clearing the two focus flags lets the comment
            // box get the keyboard, and the pan mode keeps it visible above the keyboard.
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_car_pingjia);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            closeButton = (ImageView) window.findViewById(R.id.close_button);
            mRatingBar = (RatingBar) window.findViewById(R.id.rating);
            commentEtValue = (EditText) window.findViewById(R.id.comment_et_value);
            submitButton = (Button) window.findViewById(R.id.submit_button);
            closeButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
            bqFlowlayout.setMaxSelectCount(3);
        } else {
            dialog_pingjia.show();
        }

        // Read-only mode: the saved score and text are shown, submit is hidden, and the tags come
        // from selectLables drawn in the checked style.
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

            mRatingBar.setmClickable(true);
            commentEtValue.setClickable(true);
            submitButton.setVisibility(View.VISIBLE);
            bqFlowlayout.setFocusable(true);
            // Changing the rating swaps the tag list: 5 stars shows goodLables, fewer shows
            // chaLables. Submit reads the selection against that same list, so the two rules must
            // change together.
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
            // Before any rating change the good tags are shown by default.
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

    private TagFlowLayout bqFlowlayout;
    private List<EvaluateEntity.EvaluationLablesBean> goodLables = new ArrayList<>();
    private List<EvaluateEntity.EvaluationLablesBean> chaLables = new ArrayList<>();
    private List<EvaluateEntity.EvaluationLablesBean> selectLables = new ArrayList<>();
    /**
     * Label type used both for the label request and for the cache file name.
     */
    private String type = ConstantUtil.EVALUATE_LIST[0];
}
