/*
 * Shows the detail screen for one order. The order code from the launching Intent drives a
 * presenter fetch, and the result fills the status, address and price views and a list of
 * purchased items. The activity also receives the bottom action bar's button callbacks (cancel,
 * delete, pay, review, confirm receipt, logistics, refund, group detail) and turns them into
 * presenter calls or launches of other screens. Presenter results come back through the
 * OrderCRUDView and OrderDetailView callbacks. These hide the loading indicator and then re-fetch
 * the order, close the screen or post a RefreshOrderEvent. orderResultEntity and list hold the
 * last loaded order, so the handlers that read them check orderResultEntity before acting.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshOrderEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.DetailAddressEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderDetailListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderCRUDView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderDetailView;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.LepinOrderBottomBtnsView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:乐拼订单详情
 */
public class LePinOrderDetailActivity extends BaseLepinActivity implements OrderCRUDView,
        OrderDetailView<OrderResultEntity>, SpringView.OnFreshListener, LepinOrderBottomBtnsView.OnBtnsClickListener {
    /**
     * Pull-to-refresh container; initView makes this activity its listener, so a pull-down calls
     * onSpringRefresh.
     */
    @BindView(R.id.home_sv)
    SpringView homeSv;
    /**
     * Item list; initView turns off its own pull refresh, load-more and nested scrolling, so
     * refreshing goes only through homeSv.
     */
    @BindView(R.id.detail_rv)
    XRecyclerView detailRv;
    /**
     * Filled by activityComponent.inject in injectActiviy and still null before that call.
     */
    @Inject
    LePinOrderPrestener prestener;
    @BindView(R.id.benefits_price)
    TextView benefitsPrice;
    @BindView(R.id.bottom_view)
    LepinOrderBottomBtnsView bottomView;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.commodity_price)
    TextView commodityPrice;
    @BindView(R.id.delivery_price)
    TextView deliveryPrice;
    @BindView(R.id.conpou_price)
    TextView conpouPrice;
    @BindView(R.id.totalamount_price)
    TextView totalamountPrice;
    @BindView(R.id.group_detail)
    TextView groupDetail;
    @BindView(R.id.detail_status)
    TextView detailStatus;
    @BindView(R.id.detail_desc)
    TextView detailDesc;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.group_ll)
    RelativeLayout groupLl;
    private ToolLoadView helper;
    private LinearLayoutManager layoutManager;
    /**
     * Code of the order shown; initParms reads it from the "orderCode" entry, and every detail
     * request sends it.
     */
    private String orderCode;
    /**
     * Selection type sent with every getOrderDetail call; nothing in this class changes it.
     */
    private String orderSelectType = "ON_LINE_ORDER";
    /**
     * Last order delivered to onOrderDetailSuccess; it stays null until the first fetch succeeds,
     * which is why the click handlers test it.
     */
    OrderResultEntity orderResultEntity;
    private BaseRvAdapter baseProductRvAdapter;
    /**
     * Commodities parsed from each relationship's commodityDetails in setData and rebuilt on every
     * load; doGroupDetail, doPayment and doEvaluate read it, taking index 0 as the order's main
     * commodity.
     */
    List<CommoditiesInfoEntity> list;//线上类型

    /**
     * The "orderCode" extra key must match the key initParms reads back.
     */
    public static void start(Context context, String orderCode) {
        Intent intent = new Intent(context, LePinOrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        // Order matters: inject fills prestener first, so setPresenter receives a non-null
        // presenter bound to this view.
        activityComponent.inject(this);
        setPresenter(prestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_order_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        orderCode = parms.getString("orderCode");

    }

    @Override
    public void doBusiness() {
        // The indicator shown here is hidden by dismissfxLoading in onOrderDetailSuccess or
        // onOrderDetailFail.
        showLoading();
        prestener.getOrderDetail(orderSelectType, orderCode, true);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_order_detail);
    }

    @Override
    public void initView(final View view, final Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        homeSv.setListener(this);
        homeSv.setHeader(new DefaultHeader(this));
        homeSv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(homeSv);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRv.setLayoutManager(layoutManager);
        detailRv.setHasFixedSize(true);
        detailRv.setNestedScrollingEnabled(false);
        detailRv.setLoadingMoreEnabled(false);
        detailRv.setPullRefreshEnabled(false);
        // Must run before setAdapter, because it is what creates baseProductRvAdapter; otherwise
        // setAdapter would be given null.
        initProductRvItemData();
        detailRv.setAdapter(baseProductRvAdapter);
    }

    /**
     * description:初始化显示线上购物列表
     */
    private void initProductRvItemData() {

        // Binds one CommoditiesInfoEntity per row; setData supplies the rows through bindData.
        baseProductRvAdapter = new BaseRvAdapter<CommoditiesInfoEntity>(this, R.layout.rvitem_common_lepin_order) {
            @Override
            public void convert(BaseRvViewHolder holder, final CommoditiesInfoEntity listBean, int position) {
                holder.setGlideImgResource(R.id.order_icon, listBean.getCommodityImage());//商品图片
                holder.setTvText(R.id.order_name, listBean.getCommodityName());//商品名称
                // Turns the specification JSON text into plain words: quotes and commas become
                // spaces and braces are dropped, so {"color":"red"} shows as " color : red ".
                holder.setTvText(R.id.order_type, (listBean.getSpecifications().replace("\"", " ")
                        .replace(",", " ").replace("{", "").replace("}", "")));//商品型号
                holder.setTvText(R.id.order_money, "￥" + listBean.getCommodityPrice());//商品单价
                holder.setTvText(R.id.order_num, "X " + listBean.getCommodityNum());//商品数量
                // Tapping a row opens that commodity's product page by its commodity code.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LePinProductDetailActivity.start(LePinOrderDetailActivity.this, listBean.getCommodityCode());
                    }
                });
            }
        };
    }


    @OnClick({R.id.group_detail})
    public void onViewClicked(View view) {
        // Does nothing until an order is loaded. After that, the group screen opens only for a
        // non-empty group code, using the first relationship's commodity code.
        if (orderResultEntity != null) {
            switch (view.getId()) {
                case R.id.group_detail:
                    if (ToolValidate.isNotEmpty(orderResultEntity.getGroupCode())) {
                        LePinJoinStateActivity.start(this, orderResultEntity.getOrderCommodityRelationshipResponses().get(0).getCommodityCode(), orderResultEntity.getGroupCode());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * description:适配Detail数据
     */
    private void setData() {
        // Reads the orderResultEntity field, so it must run after onOrderDetailSuccess has stored
        // it.
        detailStatus.setText(orderResultEntity.getOrderStatusDes());//订单状态
        detailDesc.setText("");//订单状态描述
        //判断是否拼团单 和拼团详情显示与隐藏
        if (ToolValidate.isNotEmpty(orderResultEntity.getGroupCode())) {//组团编号
            // The group-detail link shows only when the group code is non-empty, differs from
            // "ordinary" and payment status is true; an unpaid group order, for example, keeps it
            // hidden.
            if (!"ordinary".equals(orderResultEntity.getGroupCode())) {
                if (orderResultEntity.isPaymentStatus()) {
                    groupDetail.setVisibility(View.VISIBLE);
                } else {
                    groupDetail.setVisibility(View.GONE);
                }
            } else {
                groupDetail.setVisibility(View.GONE);
            }
        } else {
            groupDetail.setVisibility(View.GONE);
        }
        // Hands status, type and order code to the bottom bar, with this activity as its click
        // listener, so its buttons call the do* methods below.
        bottomView.setViewData(orderResultEntity.getOrderStatus(), orderResultEntity.getOrderType(), orderResultEntity.getCode(), this);
        DetailAddressEntity detailAddressEntity = orderResultEntity.getAddressDetailsResponse();
        // With no address response, the three address views keep their previous text.
        if (detailAddressEntity != null) {
            addressName.setText(detailAddressEntity.getPurchaserName());
            addressPhone.setText(detailAddressEntity.getPurchaserPhone());
            addressTxt.setText(detailAddressEntity.getPurchaserAddress());
        }
        storeName.setText(orderResultEntity.getBusinessName());
        commodityPrice.setText("￥" + orderResultEntity.getOrderPrice());
        deliveryPrice.setText("￥" + orderResultEntity.getFreight());
        conpouPrice.setText("-￥" + orderResultEntity.getCouponTotalPrice());
        // Shown total = actual payment + freight − coupon total. For example 100.0 + 8.0 − 10.0 =
        // 98.0, displayed as "￥98.0" because the double is concatenated without formatting.
        double paymentprice = orderResultEntity.getActualPaymentPrice() + orderResultEntity.getFreight() - orderResultEntity.getCouponTotalPrice();
        totalamountPrice.setText("￥" + paymentprice);
        orderNum.setText(getString(R.string.html_order_number, orderResultEntity.getCode()));
        orderDate.setText(getString(R.string.html_order_time, ToolDate.getDateByYYYYMMDD(orderResultEntity.getCreatedTime(), "yyyy-MM-dd H:m:s")));//创建时间

        List<OrderDetailListEntity> orderCommodityRelationshipResponses = orderResultEntity.getOrderCommodityRelationshipResponses();
        // A fresh list on each load replaces the previous one, so the handlers see only the latest
        // order's items.
        list = new ArrayList<>();
        for (OrderDetailListEntity orderCommodityRelationshipResponse : orderCommodityRelationshipResponses) {
            // FastJson parses each commodityDetails string into one entry, keeping the
            // relationships' order.
            list.add(ToolFastJson.stringToObject(orderCommodityRelationshipResponse.getCommodityDetails(), CommoditiesInfoEntity.class));
        }
        baseProductRvAdapter.bindData(list);
        // Redraws the rows after bindData swaps in the new list.
        baseProductRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDetailSuccess(OrderResultEntity orderResultEntity) {
        //成功
        dismissfxLoading();
        // Stored before setData because setData reads the field, not this parameter.
        this.orderResultEntity = orderResultEntity;
        setData();
    }

    @Override
    public void onOrderDetailFail(String msg) {
        // Only hides the loading indicator; no message is shown and the views keep their last
        // content.
        dismissfxLoading();
    }

    /**
     * A delivered RefreshOrderEvent re-fetches the detail through the same path as a pull-down, on
     * the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void refreshDataEvent(RefreshOrderEvent refreshOrderEvent) {
        onSpringRefresh();
    }

    @Override
    public void onSpringRefresh() {
        // Without a network connection, the refresh header closes at once and no request is sent.
        if (ToolNetwork.checkNetwork()) {   // 网络连接正常
            // After a one-second delay the detail is requested again. The header closes right
            // after the request is issued, not when its result arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prestener.getOrderDetail(orderSelectType, orderCode, true);
                    homeSv.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {    // 网络未连接
            homeSv.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    /**
     * Asks for confirmation first; only the yes button shows loading and calls cancleOrder, which
     * answers through onCancleOrderSuccess or onCancleOrderFail. The no button just closes the
     * dialog.
     */
    @Override
    public void doCancle(final String orderCode, final String orderCommitType) {
        //取消订单
        ToolSweetDialog.showAllClickDG(this, getString(R.string.warm_prompt), getString(R.string.is_cancle_order),
                getString(R.string.yes), getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        //成功
                        showLoading();
                        prestener.cancleOrder(orderCode, orderCommitType);
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        //取消
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
    }

    /**
     * Same confirmation flow as doCancle; yes calls deleteOrder, whose result arrives in
     * onDeleteOrderSuccess or onDeleteOrderFail.
     */
    @Override
    public void doDelete(final String orderCode, final String orderCommitType) {
        //删除订单
        ToolSweetDialog.showAllClickDG(this, getString(R.string.warm_prompt), getString(R.string.is_del_order),
                getString(R.string.yes), getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        //成功
                        showLoading();
                        prestener.deleteOrder(orderCode, orderCommitType);
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        //取消
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });

    }

    @Override
    public void doLogistics(String orderCode) {
        //物流信息
        LogisticsActivity.start(this, orderCode);
    }

    /**
     * Uses the first parsed commodity's code and the loaded group code, and does nothing when no
     * order is loaded or it has no items.
     */
    @Override
    public void doGroupDetail(String orderCode) {
        //组团详情
        if (orderResultEntity != null && list.size() != 0) {
            LePinJoinStateActivity.start(this, list.get(0).getCommodityCode(), orderResultEntity.getGroupCode());
        }
    }

    @Override
    public void doRefund(String orderCode) {
        //退款详情
        LePinBackOrderActivity.start(this, orderCode);
    }

    @Override
    public void doPayment(String orderCode) {//支付
        // Only online orders build a payment request; other order types fall through with no
        // action.
        if (orderResultEntity != null) {
            PaySubmitRequestEntity paySubmitRequestEntity = new PaySubmitRequestEntity();
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderResultEntity.getOrderType())) {
                // The request's order code is the loaded order's batch number, not the orderCode
                // argument.
                paySubmitRequestEntity.setOrderCode(orderResultEntity.getBatchNo());
                paySubmitRequestEntity.setGroupCode(orderResultEntity.getGroupCode());
                // The group-purchase flag follows ToolValidate.isNotEmpty on the group code, the same
                // test used to show the group-detail link.
                if (ToolValidate.isNotEmpty(orderResultEntity.getGroupCode())) {
                    paySubmitRequestEntity.setGroupPurchase(true);
                } else {
                    paySubmitRequestEntity.setGroupPurchase(false);
                }
                //线上支付
                paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.ON_LINE_ORDER.toString());
                // The first parsed commodity is taken as the paid commodity.
                paySubmitRequestEntity.setCommodityCode(list.get(0).getCommodityCode());
                // The amount sent is actualPaymentPrice alone: 100.0 in the setData example, not
                // the 98.0 shown after freight and coupon.
                paySubmitRequestEntity.setPaymentAmount(orderResultEntity.getActualPaymentPrice());
                LePinPayTypeActivity.start(this, paySubmitRequestEntity);
            }
        }

    }

    @Override
    public void doEvaluate(String orderCode) {//评价
        // Builds a review draft for online orders only, with default scores of 5.0 for logistics,
        // merchant service and each commodity; other order types open nothing.
        if (orderResultEntity != null) {
            SbumitCommentEntity sbumitCommentEntity = new SbumitCommentEntity();
            sbumitCommentEntity.setOrderCode(orderResultEntity.getCode());
            List<CommentRequestEntity> comms = new ArrayList<>();
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderResultEntity.getOrderType())) {
                sbumitCommentEntity.setLogisticsServices(5.0F);
                sbumitCommentEntity.setMerchantServices(5.0F);
                for (CommoditiesInfoEntity lepinOrderOnlineEntity : list) {
                    // Set on every pass, so with items from stores A then B the draft keeps B's
                    // store code.
                    sbumitCommentEntity.setStoreCode(lepinOrderOnlineEntity.getStoreCode());
                    //线上订单
                    CommentRequestEntity commentRequestEntity = new CommentRequestEntity();
                    commentRequestEntity.setCommodityIcon(lepinOrderOnlineEntity.getCommodityImage());
                    commentRequestEntity.setCommodityCode(lepinOrderOnlineEntity.getCommodityCode());
                    commentRequestEntity.setStarLevel(5.0F);
                    comms.add(commentRequestEntity);
                }
                // Holds one CommentRequestEntity per item, in list order.
                sbumitCommentEntity.setCommentInfos(comms);
                LePinAddCommentActivity.start(this, sbumitCommentEntity, orderResultEntity.getOrderType());
            }
        }

    }

    @Override
    public void doReceipt(String orderCode, final String orderCommitType) {
        //确认收货
        showLoading(getString(R.string.please_wait));
        // The result arrives in onCompleteOrderSuccess or onCompleteOrderFail, which hide this
        // indicator.
        prestener.completeOrder(orderCode, orderCommitType);
    }

    @Override
    public void onCancleOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        dismissfxLoading();
        ToolToast.showShort(this, getString(R.string.cancle_success));
        // After a successful cancel, the screen re-fetches itself and posts RefreshOrderEvent for
        // other subscribers.
        onSpringRefresh();
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onCancleOrderFail(String msg) {
        // Failure callbacks only hide the loading indicator; the order shown stays unchanged.
        dismissfxLoading();

    }

    @Override
    public void onDeleteOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        dismissfxLoading();
        ToolToast.showShort(this, getString(R.string.delete_success));
        //刷新界面
        finish();
        EventBus.getDefault().post(new RefreshOrderEvent());
    }

    @Override
    public void onDeleteOrderFail(String msg) {
        dismissfxLoading();
    }

    @Override
    public void onCompleteOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        dismissfxLoading();
        ToolToast.showShort(this, getString(R.string.recive_success));
        //刷新界面
        onSpringRefresh();
        // As with cancel, confirming receipt re-fetches this screen and notifies subscribers
        // through RefreshOrderEvent.
        EventBus.getDefault().post(new RefreshOrderEvent());

    }

    @Override
    public void onCompleteOrderFail(String msg) {
        dismissfxLoading();
    }


}
