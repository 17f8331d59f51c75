/*
 * Shows an unpaid or cancelled voucher order and lets the user go on to payment. start puts
 * orderCode and isCancle into the intent, and initParms reads them back. injectActiviy fills
 * prestener and registers this activity as its view. initView sets up the pull-to-refresh
 * container, the voucher list and the pay button, and doBusiness asks the presenter for the order
 * detail with type "PURCHASE_COUPONS". The presenter answers through onOrderDetailSuccess, which
 * stores the result and fills the views, or through onOrderDetailFail. Tapping pay builds a
 * payment request from the stored result and opens the payment type screen.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CashCouponContentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinOrderOfflineEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderNotPayDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderDetailView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.List;

import javax.inject.Inject;

public class LePinOrderNotPayActivity extends BaseLepinActivity implements OrderDetailView<OrderNotPayDetailResult>
        , SpringView.OnFreshListener{

    /**
     * The extra keys must match the ones read in initParms; isCancle true shows the order as not
     * payable.
     */
    public static void start(Context c, String orderCode, boolean isCancle) {
        Intent i = new Intent(c, LePinOrderNotPayActivity.class);
        i.putExtra("orderCode", orderCode);
        i.putExtra("isCancle", isCancle);
        c.startActivity(i);
    }

    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_totalmoney)
    TextView orderTotalmoney;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_pay)
    TextView orderPay;

    @Inject
    LePinOrderPrestener prestener;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.totalamount_price)
    TextView totalamountPrice;

    private String orderCode;
    /**
     * When true, initView shows a grey "already paid" style button and onViewClicked ignores taps.
     */
    boolean isCancle;
    @BindView(R.id.detail_rv)
    XRecyclerView detailRv;
    private LinearLayoutManager layoutManager;
    private BaseRvAdapter baseProductRvAdapter;

    @BindView(R.id.home_sv)
    SpringView homeSv;

    private ToolLoadView helper;

    @BindView(R.id.common_bg)
    RelativeLayout commonBg;

    /**
     * The same order type is sent on the first load and on every refresh.
     */
    private String orderSelectType = "PURCHASE_COUPONS";

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // parms must not be null; a missing key leaves orderCode null and isCancle false, the
        // Bundle default.
        orderCode = parms.getString("orderCode");
        isCancle = parms.getBoolean("isCancle");
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // setPresenter needs the injected prestener, so it must come after inject.
        setPresenter(prestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_order_notpay;
    }

    @Override
    public void doBusiness() {
        showLoading();
        // dismissfxLoading is called in both presenter callbacks, success and failure.
        prestener.getOrderDetail(orderSelectType, orderCode, false);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_order_detail);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        homeSv.setListener(this);
        homeSv.setHeader(new DefaultHeader(this));
        homeSv.setType(SpringView.Type.FOLLOW);

        //初始化数据加载
        helper = new ToolLoadView(homeSv);

        commonBg.setBackgroundColor(getResources().getColor(R.color.white_color));

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRv.setLayoutManager(layoutManager);
        // The list sits inside homeSv, which handles the pull gesture, so the list's own refresh
        // and load-more are turned off.
        detailRv.setLoadingMoreEnabled(false);
        detailRv.setPullRefreshEnabled(false);
        //生成adapter
        initProductRvItemData();
        // The adapter starts empty and is filled in setData once the detail arrives.
        detailRv.setAdapter(baseProductRvAdapter);

        // The button look depends only on the isCancle extra, not on the loaded order.
        if (!isCancle) {
            orderPay.setText(R.string.tv_pay);
            orderPay.setBackgroundResource(R.drawable.bg_red_home_btn);
        } else {
            orderPay.setText(R.string.tv_this_order_yet_pay);
            orderPay.setBackgroundResource(R.drawable.bg_gray_home_btn);
        }
    }


    /**
     * 代金券内容列表的adapter
     */
    private void initProductRvItemData() {
        baseProductRvAdapter = new BaseRvAdapter<CashCouponContentEntity>(this, R.layout.rvitem_menu_order) {
            @Override
            public void convert(BaseRvViewHolder holder, CashCouponContentEntity cashCouponContentEntity, int position) {
                holder.setTvText(R.id.menu_money, "￥" + cashCouponContentEntity.getPrice());
                holder.setTvText(R.id.menu_name, cashCouponContentEntity.getName()
                        + "(" + cashCouponContentEntity.getNumber() + cashCouponContentEntity.getUnit() + ")");
            }
        };
    }

    @Override
    public void onSpringRefresh() {
        // Without a network the refresh header closes at once and no request is sent.
        if (ToolNetwork.checkNetwork()) {
            // After a one-second delay the request is sent again. The header closes as soon as the
            // request call returns, whether or not the callback has run yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prestener.getOrderDetail(orderSelectType, orderCode, false);
                    homeSv.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            homeSv.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    @Override
    public void onOrderDetailSuccess(OrderNotPayDetailResult result) {
        dismissfxLoading();
        // Stored for the pay tap; until the first success it stays null and tapping pay does
        // nothing.
        this.orderNotPayDetailResult = result;
        setData();

    }

    private void setData() {
        storeName.setText(orderNotPayDetailResult.getBusinessName());
        // commodityInfo is a JSON string parsed into LepinOrderOfflineEntity. When it is empty,
        // the icon, name, quantity, price and description views keep whatever they showed before.
        if (ToolValidate.isNotEmpty(orderNotPayDetailResult.getCommodityInfo())) {
            LepinOrderOfflineEntity result = ToolFastJson.stringToObject(orderNotPayDetailResult.getCommodityInfo(), LepinOrderOfflineEntity.class);
            ToolFresco.glideDisplayImage(this, result.getIcon(), orderIcon);
            orderName.setText(result.getName());
            // The quantity is prefixed with "X", so a number of 3 shows as "X3".
            orderNum.setText("X"+result.getNumber());
            orderMoney.setText("￥" + result.getPurchasePrice());
            orderType.setText(result.getDepicting());
        }
        totalamountPrice.setText("￥"+orderNotPayDetailResult.getTotalAmount());
        orderNumber.setText(getString(R.string.html_order_number, orderNotPayDetailResult.getCode()));
        orderPhone.setText(getString(R.string.tv_phone, orderNotPayDetailResult.getUserId()));

        // The created time goes to ToolDate with the pattern "yyyy-MM-dd HH:mm:ss" before it is
        // put into the order time string.
        orderDate.setText(getString(R.string.html_order_time, ToolDate.getDateByYYYYMMDD(orderNotPayDetailResult.getCreatedTime(), "yyyy-MM-dd HH:mm:ss")));
        orderCount.setText(getString(R.string.html_nuber, orderNotPayDetailResult.getNumber()));
        orderTotalmoney.setText(getString(R.string.html_total_part, orderNotPayDetailResult.getTotalAmount()));

        List<CashCouponContentEntity> passwords = orderNotPayDetailResult.getCashCouponContentRequests();
        // Replaces the adapter's data with the voucher contents and redraws the whole list.
        baseProductRvAdapter.bindData(passwords);
        baseProductRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDetailFail(String msg) {
        // Only hides the loading indicator; the views keep their earlier content and
        // orderNotPayDetailResult is unchanged.
        dismissfxLoading();
    }

    /**
     * Written only by onOrderDetailSuccess; setData and onViewClicked read it.
     */
    OrderNotPayDetailResult orderNotPayDetailResult;

    @OnClick(R.id.order_pay)
    public void onViewClicked() {
        // Both conditions are needed: a cancelled order opens no payment, and without a loaded
        // result there is no order code or amount to send.
        if (!isCancle && orderNotPayDetailResult != null) {
            PaySubmitRequestEntity paySubmitRequestEntity = new PaySubmitRequestEntity();
            paySubmitRequestEntity.setOrderCode(orderNotPayDetailResult.getCode());
            // This path sends empty group and commodity codes, groupPurchase false and channel
            // LOCAL_ORDER.
            paySubmitRequestEntity.setGroupCode("");
            paySubmitRequestEntity.setGroupPurchase(false);
            paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.LOCAL_ORDER.toString());
            paySubmitRequestEntity.setCommodityCode("");
            // The amount comes from the detail result's getPurchasePrice.
            paySubmitRequestEntity.setPaymentAmount(orderNotPayDetailResult.getPurchasePrice());
            LePinPayTypeActivity.start(this, paySubmitRequestEntity);

            ((MyApplication) getApplication()).closeBeforePayClass();
        }
    }
}
