/*
 * Shows the detail of one offline purchase order: store, product, amounts, order number and time,
 * usage rules, a refund button and the coupon codes grouped by status. The order code arrives as
 * the "orderCode" intent extra, read in initParms. The injected presenter is asked for the detail
 * in doBusiness and again on every resume through onSpringRefresh, and each success lands in
 * onOrderDetailSuccess, which keeps the result and fills the views in setData. The coupon list has
 * two levels: an outer adapter renders one row per coupon group, and each row builds an inner
 * adapter that renders that group's codes.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ConpouUseEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinOrderOfflineEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineOrderCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineOrderPayDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderUseRuleEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.refund.OfflineGodaddyActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderDetailView;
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

public class LePinOfflineOrderDetailActivity extends BaseLepinActivity implements OrderDetailView<OfflineOrderPayDetailResult>,
        SpringView.OnFreshListener {
    @Inject
    LePinOrderPrestener prestener;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.totalamount_price)
    TextView totalamountPrice;
    @BindView(R.id.order_discount)
    TextView orderDiscount;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.conpou_rv)
    XRecyclerView conpouRv;
    @BindView(R.id.order_use_date)
    TextView orderUseDate;
    @BindView(R.id.order_use_time)
    TextView orderUseTime;
    @BindView(R.id.order_use_rule)
    TextView orderUseRule;
    /**
     * Read from the intent in initParms; every detail request and the refund-detail link use it.
     */
    private String orderCode;
    /**
     * Outer adapter with one row per coupon group; created in initView and fed by setData.
     */
    private BaseRvAdapter baseProductRvAdapter;
    /**
     * Replaced by a new inner adapter every time an outer row is bound, so afterwards it refers
     * only to the last group bound; each nested list keeps its own adapter through setAdapter.
     */
    private BaseRvAdapter baseConpouRvAdapter;
    /**
     * Latest detail from the presenter; null until the first success, which is why the refund
     * click returns early.
     */
    OfflineOrderPayDetailResult offlineOrderPayDetailResult;
    @BindView(R.id.home_sv)
    SpringView homeSv;
    @BindView(R.id.common_bg)
    RelativeLayout commonBg;
    private ToolLoadView helper;
    private LinearLayoutManager layoutManager;
    /**
     * Sent as the first argument of every detail request and never changed in this class.
     */
    private String orderSelectType = "PURCHASE_COUPONS";
    @BindView(R.id.refund_btn)
    TextView refundBtn;

    /**
     * Launches the screen; the extra key must match the one initParms reads.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, LePinOfflineOrderDetailActivity.class);
        intent.putExtra("orderCode", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        orderCode = parms.getString("orderCode");
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Hands the injected presenter and this view to the base class; the inject call must run
        // first or the presenter field would still be null.
        this.setPresenter(prestener,this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_offline_order_detail;
    }

    @Override
    public void doBusiness() {
        // The loading shown here is dismissed in both the success and the failure callback.
        showLoading(getString(R.string.please_wait));
        prestener.getOrderDetail(orderSelectType,orderCode,true);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_order_detail);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        homeSv.setListener(this);
        DefaultHeader header = new DefaultHeader(this);
        homeSv.setHeader(header);
        homeSv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(homeSv);
        commonBg.setBackgroundColor(getResources().getColor(R.color.white_color));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        conpouRv.setLayoutManager(layoutManager);
        // The outer list neither pages nor pulls to refresh; refreshing comes from the SpringView
        // around it.
        conpouRv.setLoadingMoreEnabled(false);
        conpouRv.setPullRefreshEnabled(false);
        initProductRvItemData();
        conpouRv.setAdapter(baseProductRvAdapter);


    }

    private void initProductRvItemData() {
        baseProductRvAdapter = new BaseRvAdapter<OfflineOrderCouponListEntity>(this, R.layout.rvitem_lepin_offline_order_conpou) {
            @Override
            public void convert(BaseRvViewHolder holder, final OfflineOrderCouponListEntity offlineOrderCouponListEntity, int position) {
                // Status label; the refund detail link only shows for refunded coupons
                String msg = "";
                // A status other than the three checked leaves the text empty and leaves the
                // refund link's visibility as the recycled holder last had it.
                if (ConpouUseEnum.CAN_USE.toString().equals(offlineOrderCouponListEntity.getStatus())) {
                    msg = getString(R.string.use);
                    holder.setIsVisible(R.id.refund_detail,View.GONE);
                } else if (ConpouUseEnum.ALREADY_USE.toString().equals(offlineOrderCouponListEntity.getStatus())) {
                    msg = getString(R.string.yet_use);
                    holder.setIsVisible(R.id.refund_detail,View.GONE);
                } else if (ConpouUseEnum.ALREADY_REFUND.toString().equals(offlineOrderCouponListEntity.getStatus())) {
                    msg = getString(R.string.yet_back_order);
                    holder.setIsVisible(R.id.refund_detail,View.VISIBLE);
                }
                // The label joins the status text with the group's code count, which is passed
                // into the html_part_zhang string.
                holder.setTvText(R.id.use_count, msg + getString(R.string.html_part_zhang, offlineOrderCouponListEntity.getPasswords().size()));
                XRecyclerView mOrderRv = (XRecyclerView) holder.getView(R.id.detail_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(LePinOfflineOrderDetailActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mOrderRv.setLayoutManager(layoutManager);
                mOrderRv.setLoadingMoreEnabled(false);
                mOrderRv.setPullRefreshEnabled(false);
                // A fresh inner adapter is built for this row's group, so its status checks read
                // this group and not another row's.
                initCouponListRvItemData(offlineOrderCouponListEntity);
                mOrderRv.setAdapter(baseConpouRvAdapter);
                baseConpouRvAdapter.bindData(offlineOrderCouponListEntity.getPasswords());
                baseConpouRvAdapter.notifyDataSetChanged();
                holder.setOnClickListener(R.id.refund_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link opens the refund view for the whole order code, not for this
                        // group alone.
                        LePinBackOrderActivity.start(LePinOfflineOrderDetailActivity.this, orderCode);
                    }
                });
            }
        };
    }

    private void initCouponListRvItemData(final OfflineOrderCouponListEntity offlineOrderCouponListEntity) {
        baseConpouRvAdapter = new BaseRvAdapter<Long>(this, R.layout.rvitem_conpou_order) {
            @Override
            public void convert(BaseRvViewHolder holder, final Long passwd, int position) {
                TextView tvTest = holder.getTextView(R.id.conpou_num);
                // Each code is a Long turned into text and formatted by ToolValidate before
                // display.
                tvTest.setText(ToolValidate.formatConpouNum(passwd + ""));
                // Codes that are not usable are struck through and drawn in the dark color;
                // setFlags replaces the paint's existing flags rather than adding to them.
                if (!ConpouUseEnum.CAN_USE.toString().equals(offlineOrderCouponListEntity.getStatus())) {
                    tvTest.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvTest.setTextColor(getResources().getColor(R.color.base_home_lottery_black));
                } else {
                    tvTest.setTextColor(getResources().getColor(R.color.lp_font_red));
                }

                holder.setOnClickListener(R.id.conpou_qrCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The QR screen opens only for usable codes; taps on other codes do
                        // nothing.
                        if (ConpouUseEnum.CAN_USE.toString().equals(offlineOrderCouponListEntity.getStatus())) {
                            LePinOfflineQrCodeActivity.start(LePinOfflineOrderDetailActivity.this, passwd.toString());
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onSpringRefresh() {
        // Without a network the refresh indicator is closed at once and no request is made.
        if (ToolNetwork.checkNetwork()) {
            // With a network the request is posted one second later on a Handler bound to the
            // calling thread's looper, and the indicator is closed right after the request is
            // sent, without waiting for its answer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prestener.getOrderDetail(orderSelectType,orderCode,true);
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
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, requests the detail again through the refresh
        // path, in addition to the request made in doBusiness.
        onSpringRefresh();
    }

    @OnClick(R.id.refund_btn)
    public void onViewClicked() {
        if (offlineOrderPayDetailResult == null) {
            return;
        }
        // The refund screen gets the order code, the count of usable codes, the store name and the
        // order type from the last loaded detail.
        OfflineGodaddyActivity.start(this,offlineOrderPayDetailResult.getCode(),
                offlineOrderPayDetailResult.getCanUsePasswordNumber(),offlineOrderPayDetailResult.getBusinessName(),offlineOrderPayDetailResult.getOrderType());
    }

    @Override
    public void onOrderDetailSuccess(OfflineOrderPayDetailResult offlineOrderPayDetailResult) {
        // The result replaces any earlier one, so each refresh redraws the views from the newest
        // data.
        dismissfxLoading();
        this.offlineOrderPayDetailResult = offlineOrderPayDetailResult;
        setData();
    }

    private void setData() {
        String msg = "";
        storeName.setText(offlineOrderPayDetailResult.getBusinessName());
        // Product info comes as a JSON string; when it is empty, the product views keep their
        // previous text.
        if (ToolValidate.isNotEmpty(offlineOrderPayDetailResult.getCommodityInfo())) {
            LepinOrderOfflineEntity lepinOrderOfflineEntity = ToolFastJson.stringToObject(offlineOrderPayDetailResult.getCommodityInfo(), LepinOrderOfflineEntity.class);
            ToolFresco.glideDisplayImage(this, lepinOrderOfflineEntity.getIcon(), orderIcon);
            orderName.setText(lepinOrderOfflineEntity.getName());
            // For example, a number of 2 shows as X2 and a price of 19.9 shows as ￥19.9.
            orderNum.setText("X" + lepinOrderOfflineEntity.getNumber());
            orderMoney.setText("￥" + lepinOrderOfflineEntity.getPurchasePrice());
            orderType.setText(lepinOrderOfflineEntity.getDepicting());
        }

        totalamountPrice.setText("￥" + offlineOrderPayDetailResult.getTotalAmount());
        orderDiscount.setText(getString(R.string.html_use_deduction_promotion, offlineOrderPayDetailResult.getUseCouponAmount()));
        orderNumber.setText(getString(R.string.html_order_number, offlineOrderPayDetailResult.getCode()));
        // The creation time is formatted as year-month-day followed by hours, minutes and seconds.
        orderDate.setText(getString(R.string.html_order_time, ToolDate.getDateByYYYYMMDD(offlineOrderPayDetailResult.getCreatedTime(), "yyyy-MM-dd HH:mm:ss")));

        // The refund button is shown only while isRefund is true and hidden otherwise.
        if (offlineOrderPayDetailResult.isRefund()) {
            refundBtn.setVisibility(View.VISIBLE);
        } else {
            refundBtn.setVisibility(View.GONE);
        }

        if (ToolValidate.isNotEmpty(offlineOrderPayDetailResult.getPurchaseNotes())) {
            OrderUseRuleEntity orderUseRuleEntity = ToolFastJson.stringToObject(offlineOrderPayDetailResult.getPurchaseNotes(), OrderUseRuleEntity.class);
            String res = "";
            // When both the weekend and holiday flags are set, the combined text is picked; one
            // flag picks its own text, and no flag leaves the suffix empty.
            if (orderUseRuleEntity.isWeekendUsr() && orderUseRuleEntity.isHolidayUsr()) {
                res = getString(R.string.holiday_statutory_common);
            } else if (orderUseRuleEntity.isHolidayUsr()) {
                res = getString(R.string.statutory_common);
            } else if (orderUseRuleEntity.isWeekendUsr()) {
                res = getString(R.string.holiday_common);
            }
            // The usage period is the start and end dates in yyyy.MM.dd form joined by a dash,
            // followed by that suffix.
            msg = ToolDate.getDateByYYYYMMDD(orderUseRuleEntity.getStartTime(), "yyyy.MM.dd") + "-" + ToolDate.getDateByYYYYMMDD(orderUseRuleEntity.getAeadTime(), "yyyy.MM.dd") + res;
            orderUseDate.setText(msg);
            orderUseTime.setText(orderUseRuleEntity.getUsrTime());
            // Rules come as one string split on the pipe character, so "A|B" becomes " · A" and "
            // · B", each ending with a newline.
            String[] strings = orderUseRuleEntity.getUsrRule().split("\\|");
            String str = "";
            for (String string : strings) {
                str = str + " · " + string + "\n";
            }
            orderUseRule.setText(str);
        }

        // The coupon groups go to the outer adapter, whose rows then build their inner lists.
        List<OfflineOrderCouponListEntity> list = offlineOrderPayDetailResult.getPasswords();
        baseProductRvAdapter.bindData(list);
        baseProductRvAdapter.notifyDataSetChanged();


    }

    @Override
    public void onOrderDetailFail(String msg) {
        // On failure only the loading is closed, and the views keep whatever the last success
        // showed.
        dismissfxLoading();
    }
}
