/*
 * Shows the details of one bill order, fetched by its order code, with pull-to-refresh. start
 * passes the code as an extra, and initParms reads it back. doBusiness shows the loading indicator
 * and requests the detail with the fixed LOCAL_ORDER type; a pull on the SpringView repeats that
 * request after one second. The presenter answers through onOrderDetailSuccess, which stores the
 * result and fills the views through setData, or through onOrderDetailFail. Both callbacks dismiss
 * the loading indicator.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinOrderOfflineEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineOrderBillDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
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

import javax.inject.Inject;

/**
 * 账单订单详情
 */
public class LePinOfflineBillOrderDetailActivity extends BaseLepinActivity implements SpringView.OnFreshListener, OrderDetailView<OfflineOrderBillDetailResult> {
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.totalamount_price)
    TextView totalamountPrice;
    @BindView(R.id.order_discount)
    TextView orderDiscount;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.home_sv)
    SpringView homeSv;
    @BindView(R.id.common_bg)
    RelativeLayout commonBg;
    private ToolLoadView helper;
    private String orderCode;
    /**
     * Every detail request in this class passes this type, and the field is never reassigned.
     */
    private String orderSelectType = OrderCommitTypeEnum.LOCAL_ORDER.toString();

    @Inject
    LePinOrderPrestener prestener;
    /**
     * Holds the latest presenter result. setData reads it without a null check, so it has to be
     * assigned before setData runs.
     */
    OfflineOrderBillDetailResult offlineOrderBillDetailResult;
    @BindView(R.id.store_name)
    TextView storeName;

    public static void start(Context context, String orderCode) {
        Intent intent = new Intent(context, LePinOfflineBillOrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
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
        setPresenter(prestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offline_bill_order_detail;
    }

    @Override
    public void doBusiness() {
        showLoading();
        prestener.getOrderDetail(orderSelectType, orderCode, true);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_order_detail);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Registers this activity as the refresh listener, so that a pull on the SpringView calls
        // onSpringRefresh.
        homeSv.setListener(this);
        homeSv.setHeader(new DefaultHeader(this));
        homeSv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(homeSv);
        commonBg.setBackgroundColor(getResources().getColor(R.color.white_color));
    }

    @Override
    public void onSpringRefresh() {
        // With no network, the refresh is ended at once and no request is made, so the header does
        // not stay open.
        if (ToolNetwork.checkNetwork()) {
            // The request is posted 1000 ms later. The header is finished in the same runnable
            // right after the request is issued, not when its result arrives, and the refreshed
            // data appears later through onOrderDetailSuccess.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prestener.getOrderDetail(orderSelectType, orderCode, true);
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

    private void setData() {
        storeName.setText(offlineOrderBillDetailResult.getBusinessName());
        // The commodity data arrives as a JSON string. When it is empty, the icon, name, count,
        // price and description views keep their previous content, while the totals below are set
        // either way.
        if (ToolValidate.isNotEmpty(offlineOrderBillDetailResult.getOrderCommodityRelationshipResponses())) {
            // The string is parsed as a single LepinOrderOfflineEntity, not as a list.
            LepinOrderOfflineEntity entity = ToolFastJson.stringToObject(offlineOrderBillDetailResult.getOrderCommodityRelationshipResponses(), LepinOrderOfflineEntity.class);
            ToolFresco.glideDisplayImage(this, entity.getIcon(), orderIcon);
            orderName.setText(entity.getName());
            // The count gets an X prefix, so a number of 2 shows as "X2". The prices below get a ￥
            // prefix in the same way.
            orderNum.setText("X" + entity.getNumber());
            orderMoney.setText("￥" + entity.getPurchasePrice());
            orderType.setText(entity.getDepicting());
        }


        totalamountPrice.setText("￥" + offlineOrderBillDetailResult.getActualPaymentPrice());
        orderDiscount.setText(getString(R.string.html_use_deduction, offlineOrderBillDetailResult.getUseCouponAmount()));
        orderNo.setText(getString(R.string.html_order_number, offlineOrderBillDetailResult.getCode()));
        // The creation time is formatted with the yyyy-MM-dd HH:mm:ss pattern and then placed into
        // the shopping-time string resource.
        orderDate.setText(getString(R.string.html_shopping_time, ToolDate.getDateByYYYYMMDD(offlineOrderBillDetailResult.getCreatedTime(), "yyyy-MM-dd HH:mm:ss")));

    }


    @Override
    public void onOrderDetailSuccess(OfflineOrderBillDetailResult offlineOrderBillDetailResult) {
        // Loading is dismissed on both success and failure, so the indicator closes after either
        // answer.
        dismissfxLoading();
        this.offlineOrderBillDetailResult = offlineOrderBillDetailResult;
        setData();
    }


    @Override
    public void onOrderDetailFail(String msg) {
        dismissfxLoading();
    }
}
