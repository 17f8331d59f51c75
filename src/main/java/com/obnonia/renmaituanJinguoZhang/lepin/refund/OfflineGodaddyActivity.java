/*
 * Refund screen for an order. The activity is opened through start, and initParms reads back the
 * extras that start wrote. doBusiness asks the presenter for refund details by order code, and the
 * presenter answers through onGodaddySuccess or onGodaddyFail. Success stores the result, prices
 * the current count and fills the reason list. The submit click builds a RefundRequestEntity and
 * hands it to the presenter, whose answer comes back through onGodaddyRequestSuccess or
 * onGodaddyRequestFail. Every presenter callback closes the loading dialog that the matching
 * request opened.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineGodaddyResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.RefundReasonsEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.RefundRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OfflineGodaddyView;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

/**
 * 到店团购券申请退款：选退款张数（1 到可用张数）、退款原因和补充说明，提交后关闭。
 * 退款信息（单价、最多可退金额、不退的优惠券、原路退回的支付渠道、原因列表）由 presenter 按订单编码读取。
 */
public class OfflineGodaddyActivity extends BaseLepinActivity implements OfflineGodaddyView {
    /**
     * Filled by OfflineGodaddyActivity_MembersInjector during injectActiviy. It must be set before
     * setPresenter and doBusiness use it.
     */
    @Inject
    LePinPrestener lePinPrestener;
    @BindView(R.id.godaddy_storename)
    TextView godaddyStorename;
    @BindView(R.id.godaddy_less)
    ImageView godaddyLess;
    @BindView(R.id.godaddy_value)
    TextView godaddyValue;
    @BindView(R.id.godaddy_add)
    ImageView godaddyAdd;
    @BindView(R.id.godaddy_money)
    TextView godaddyMoney;
    @BindView(R.id.godaddy_benefits)
    TextView godaddyBenefits;
    @BindView(R.id.godaddy_date)
    TextView godaddyDate;
    @BindView(R.id.godaddy_pay)
    TextView godaddyPay;
    @BindView(R.id.reason_msg)
    TextView reasonMsg;
    @BindView(R.id.reason_list)
    XRecyclerView reasonList;
    @BindView(R.id.godaddy_msg)
    EditText godaddyMsg;
    @BindView(R.id.godaddy_btn)
    Button godaddyBtn;

    private String orderCode;
    private String businessName;
    /** 可退的张数，也是退款张数的上限 */
    private int canUsePasswordNumber;
    /** 当前选的退款张数 */
    private int number;
    /**
     * Null until onGodaddySuccess stores the presenter's answer. While it is null, showMoney
     * updates the count but leaves the amount untouched.
     */
    private OfflineGodaddyResult godaddyResult;
    /**
     * Compared by reference in the adapter to mark the chosen row. It stays null until a row is
     * tapped, and while it is null submit stops with a toast.
     */
    private RefundReasonsEntity selectReason;
    private BaseRvAdapter<RefundReasonsEntity> reasonAdapter;

    /**
     * The extra keys match the ones initParms reads, and canUsePasswordNumber also becomes the
     * starting refund count.
     */
    public static void start(Context context, String orderCode, int canUsePasswordNumber, String businessName, String orderType) {
        Intent intent = new Intent(context, OfflineGodaddyActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("canUsePasswordNumber", canUsePasswordNumber);
        intent.putExtra("businessName", businessName);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        orderCode = parms.getString("orderCode");
        // If the extra is missing, getInt gives 0, so number starts at 0 and neither minus nor
        // plus can change it.
        canUsePasswordNumber = parms.getInt("canUsePasswordNumber");
        businessName = parms.getString("businessName");
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Called after inject so that the presenter registered here is the injected instance.
        setPresenter(lePinPrestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offline_godaddy;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_apply_refund);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        godaddyStorename.setText(businessName);
        // The count starts at the maximum, so by default every refundable unit is included.
        number = canUsePasswordNumber;
        godaddyValue.setText(String.valueOf(number));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonList.setLayoutManager(layoutManager);
        // Pull to refresh and load more are turned off because the reasons arrive in one list
        // together with the refund details.
        reasonList.setPullRefreshEnabled(false);
        reasonList.setLoadingMoreEnabled(false);
        reasonAdapter = new BaseRvAdapter<RefundReasonsEntity>(this, R.layout.rvitem_refund_reason) {
            @Override
            public void convert(BaseRvViewHolder holder, final RefundReasonsEntity reason, int position) {
                holder.setTvText(R.id.reason_name, reason.getName());
                // Every row is redrawn on notifyDataSetChanged, so only the row whose object is
                // selectReason shows the selected image.
                holder.setImgResource(R.id.reason_select, reason == selectReason ? R.mipmap.btn_sel : R.mipmap.btn_nor);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap stores the reason, shows its name in reasonMsg and redraws all
                        // rows, which clears the mark on the previous choice.
                        selectReason = reason;
                        reasonMsg.setText(reason.getName());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        reasonList.setAdapter(reasonAdapter);
    }

    @Override
    public void doBusiness() {
        // The dialog stays up until onGodaddySuccess or onGodaddyFail dismisses it.
        showLoading(getString(R.string.please_wait));
        lePinPrestener.godaddy(orderCode);
    }

    /** 退款金额 = 张数 × 可退单价，不超过最多可退金额 */
    private void showMoney() {
        godaddyValue.setText(String.valueOf(number));
        if (godaddyResult != null) {
            // Example: a count of 3 at a unit price of 25.0 with a maximum of 60.0 gives min(75.0,
            // 60.0) = 60.0, which is then formatted into the price string.
            double money = Math.min(number * godaddyResult.getCanRefundUnitPrcie(), godaddyResult.getRefundMaxMoney());
            godaddyMoney.setText(getString(R.string.price, String.valueOf(ToolValidate.formatMoneyByDouble(String.valueOf(money)))));
        }
    }

    @OnClick({R.id.godaddy_less, R.id.godaddy_add, R.id.godaddy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.godaddy_less:
                // The lower bound is 1. At 1, minus does nothing and the amount is not recomputed.
                if (number > 1) {
                    number--;
                    showMoney();
                }
                break;
            case R.id.godaddy_add:
                // The upper bound is the count passed to start. At the maximum, plus does nothing.
                if (number < canUsePasswordNumber) {
                    number++;
                    showMoney();
                }
                break;
            case R.id.godaddy_btn:
                // Without a reason, no request is sent and no loading dialog is shown.
                if (selectReason == null) {
                    ToolToast.showShort(this, getString(R.string.please_select_refund_reason));
                    return;
                }
                RefundRequestEntity refundRequestEntity = new RefundRequestEntity();
                refundRequestEntity.setOrderCode(orderCode);
                refundRequestEntity.setRefundNumber(number);
                // Uses the same capped formula as showMoney, so the amount sent matches the amount
                // displayed.
                refundRequestEntity.setRefundMoney(Math.min(number * godaddyResult.getCanRefundUnitPrcie(), godaddyResult.getRefundMaxMoney()));
                refundRequestEntity.setRefundReasonCode(selectReason.getCode());
                // The note is sent exactly as typed, including when it is empty.
                refundRequestEntity.setSupplementaryNotes(godaddyMsg.getText().toString());
                showLoading(getString(R.string.please_wait));
                lePinPrestener.godaddyRequest(refundRequestEntity);
                break;
        }
    }

    @Override
    public void onGodaddySuccess(OfflineGodaddyResult result) {
        dismissfxLoading();
        godaddyResult = result;
        showMoney();
        godaddyBenefits.setText(result.getNotRefundCouponName());
        godaddyPay.setText(result.getPaymentChannel());
        // Replaces the adapter's data with the presenter's reasons and redraws the list.
        // selectReason is not reset here.
        reasonAdapter.bindData(result.getRefundReasons());
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGodaddyFail(String msg) {
        // Only the dialog is closed. godaddyResult stays null and no message is shown.
        dismissfxLoading();
    }

    @Override
    public void onGodaddyRequestSuccess(LepinCommonResultEntity result) {
        dismissfxLoading();
        // A reply with a false status is treated as a failure, and the screen stays open so the
        // user can submit again.
        if (result.isStatus()) {
            ToolToast.showShort(this, getString(R.string.refund_apply_success));
            finish();
        } else {
            ToolToast.showShort(this, getString(R.string.refund_apply_fail));
        }
    }

    @Override
    public void onGodaddyRequestFail(String msg) {
        dismissfxLoading();
        ToolToast.showShort(this, getString(R.string.refund_apply_fail));
    }
}
