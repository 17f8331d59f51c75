/*
 * Runs the checkout screen for buying a store item. Unit price, business code and cash-coupon
 * fields come from the launching intent, and the user sets a quantity with buttons or by typing.
 * Every choice is kept in one shared ShoppingCouponsEntity, which the injected presenter reads
 * back through getCommit(). Quantity and coupon changes call presenter.calcPrice(), which answers
 * through calcResult with the payable amount and the balance and points figures. Submitting calls
 * confirmShopping directly, or first shows a password dialog when balance or points are switched
 * on. createOrder then opens the pay-success screen for an already-paid order, or the payment-type
 * screen otherwise.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CouponResponseTypeMunu;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ShoppingCouponsEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommitOrderPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.CommitOrderView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.LepinPwdCheckDialog;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import java.math.BigDecimal;

import javax.inject.Inject;

public class CommitOrderActivity extends MvpActivity implements CommitOrderView, LepinPwdCheckDialog.OnPwdCheckSuccessListener {


    /**
     * Unit price as a string from the intent; it is re-parsed with ParseUtil.parseFloat each time
     * it is shown or multiplied by the quantity.
     */
    private String price;
    @Inject
    CommitOrderPresenter commitOrderPresenter;
    @BindView(R.id.jian)
    ImageView jian;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.jia)
    ImageView jia;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.sub_total)
    TextView subTotal;
    @BindView(R.id.simple_price)
    TextView simplePrice;
    @BindView(R.id.use_vouchers)
    View useVouchers;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.vouchers_value)
    TextView vouchersValue;
    @BindView(R.id.balance_money)
    TextView balanceMoney;
    @BindView(R.id.balance_switch)
    ToggleButton balanceSwitch;
    @BindView(R.id.deduction_money)
    TextView deductionMoney;
    @BindView(R.id.deduction_switch)
    ToggleButton deductionSwitch;
    @BindView(R.id.deduction_order)
    TextView deductionOrder;
    @BindView(R.id.deduction_detail)
    RelativeLayout deductionDetail;
    @BindView(R.id.conpou_value)
    View conpouValue;
    private String code;
    /**
     * The single request object the presenter reads via getCommit; initParms, init, the toggles,
     * the quantity and the coupon result all write into it, so confirmShopping sees whatever these
     * steps last set.
     */
    ShoppingCouponsEntity commitObj = new ShoppingCouponsEntity();
    /**
     * Filled on every calcResult and passed to WebViewActivity when conpou_value is tapped; it is
     * null until the first result arrives.
     */
    private String integralRuleCode;
    /**
     * Created on the first submit that uses balance or points, then reused for later submits.
     */
    LepinPwdCheckDialog lepinPwdCheckDialog;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_commit_order;
    }

    @Override
    public void initParms(Bundle parms) {
        // Both values are cast to String, so these extras must have been put as strings, as start
        // does.
        price = (String) parms.get("price");
        code = (String) parms.get("code");
        // The cash-coupon fields fall back to "" when the extras are missing.
        commitObj.setCashCouponCode(parms.getString("cashCouponCode",""));
        commitObj.setCashCouponType(parms.getString("cashCouponType",""));
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_commit));
        contactPhone.setText(ConstantUtil.USERPHONE);
        commitObj.setBusinessCode(code);
        simplePrice.setText(getString(R.string.price, ParseUtil.parseFloat(price)));
        // Only records the flag; no price recalculation happens here, so the shown total changes
        // only on the next calcPrice.
        balanceSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    commitObj.setUseBalances(true);
                } else {
                    commitObj.setUseBalances(false);
                }
            }
        });
        // Besides the flag, this shows or hides the points deduction detail row.
        deductionSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    commitObj.setUseIntegral(true);
                    deductionDetail.setVisibility(View.VISIBLE);
                } else {
                    commitObj.setUseIntegral(false);
                    deductionDetail.setVisibility(View.GONE);
                }
            }
        });
        // Every text change, including the setText calls from the plus and minus buttons,
        // recomputes the subtotal; typed values are not clamped to the 1 to 99 range the buttons
        // keep.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calcSubTotal(ParseUtil.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shows the subtotal for quantity 1 and triggers the first calcPrice before the user
        // touches the quantity.
        calcSubTotal(1);
    }

    @OnClick({R.id.use_vouchers, R.id.jian, R.id.jia, R.id.commit_btn, R.id.conpou_value})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_vouchers:
                // Request code 200 must match the check in onActivityResult, or the chosen coupon
                // is ignored.
                UseConpouActivity.start(this, CouponResponseTypeMunu.BUSINESS_TYPE.toString(), commitObj.getBusinessCode(), 200);
                break;
            case R.id.jian:
                subtractingNumber();
                break;
            case R.id.jia:
                addNumber();
                break;
            case R.id.commit_btn:
                // paying with balance or points needs the payment password first
                if (commitObj.isUseBalances() || commitObj.isUseIntegral()) {
                    // This activity is registered as the dialog's listener, so a passed password
                    // check continues in onSuccess.
                    if (lepinPwdCheckDialog == null) {
                        lepinPwdCheckDialog = new LepinPwdCheckDialog(this);
                        lepinPwdCheckDialog.setConfirmClickListener(this);
                    }
                    lepinPwdCheckDialog.show();
                } else {
                    commitOrderPresenter.confirmShopping();
                }
                break;
            case R.id.conpou_value:
                WebViewActivity.start(getContext(), "", integralRuleCode, "");
                break;
        }
    }

    /**
     * Handles only the coupon picker, where both the request and result codes are 200.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == 200) {
            StoreConpouListEntity coupon = (StoreConpouListEntity) data.getSerializableExtra("coupon");
            // A returned coupon is stored as its type plus a one-element code array; a null coupon
            // clears the choice back to type "COUPON" with an empty array. Either way the price is
            // recomputed.
            if (coupon != null) {
                vouchersValue.setText(coupon.getName());
                commitObj.setPlatformCouponType(coupon.getPlatformCouponType());
                commitObj.setCashCoupon(true);
                commitObj.setCashCouponCodes(new String[]{coupon.getCouponCode()});
            } else {
                vouchersValue.setText("");
                commitObj.setPlatformCouponType("COUPON");
                commitObj.setCashCoupon(false);
                commitObj.setCashCouponCodes(new String[0]);
            }
            commitOrderPresenter.calcPrice();
        }
    }

    /**
     * For example, price "12.5" and num 3 show 37.5, set number to 3 and set totalAmount from
     * ParseUtil.format("37.5"), then ask the presenter for a new payable amount.
     */
    public void calcSubTotal(int num) {
        subTotal.setText(getString(R.string.price, num * ParseUtil.parseFloat(price)));
        commitObj.setNumber(num);
        commitObj.setTotalAmount(ParseUtil.format(String.valueOf(num * ParseUtil.parseFloat(price))));
        commitOrderPresenter.calcPrice();
    }

    /**
     * Adds one and caps at 99, so 99 stays 99; setText fires the TextWatcher, which runs
     * calcSubTotal, and setSelection keeps the cursor at the end.
     */
    public void addNumber() {
        int num = ParseUtil.parseInt(number.getText().toString()) + 1;
        if (num > 99) num = 99;
        number.setText(String.valueOf(num));
        number.setSelection(number.getText().length());
    }

    /**
     * Subtracts one with a floor of 1, so 1 stays 1; the TextWatcher recomputes the subtotal as in
     * addNumber.
     */
    public void subtractingNumber() {
        int num = ParseUtil.parseInt(number.getText().toString()) - 1;
        if (num < 1) num = 1;
        number.setText(String.valueOf(num));
        number.setSelection(number.getText().length());
    }

    @Override
    protected MvpPresenter setPresenter() {
        // Returns the field filled by injectActiviy; it is null until injection has run.
        return commitOrderPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public ShoppingCouponsEntity getCommit() {
        // Returns the live object rather than a snapshot, so the presenter sees every later
        // change.
        return commitObj;
    }

    /**
     * Stores the rule code and payable amount, then shows the totals; useBalanceTotal and
     * useScoreTotal go through new BigDecimal, which throws NumberFormatException on a non-numeric
     * string. A non-empty info is shown as a toast.
     */
    @Override
    public void calcResult(String price, String useBalanceTotal, String useScoreTotal, String integralRuleCode, String info) {
        this.integralRuleCode = integralRuleCode;
        commitObj.setPayAmount(price);
        orderTotal.setText(getString(R.string.price, ParseUtil.parseFloat(price)));
        balanceMoney.setText(getString(R.string.use_balance, new BigDecimal(useBalanceTotal).doubleValue()));
        deductionMoney.setText(getString(R.string.use_soreTotal, new BigDecimal(useScoreTotal).doubleValue()));
        deductionOrder.setText(getString(R.string.use_soreTotal_, useScoreTotal));
        if (!StringUtils.isEmptyString(info)) {
            ToolToast.showShort(this, info);
        }
    }

    @Override
    public void createOrder(String orderSn, String paymentStatus, String totalActual) {
        // paymentStatus is a string parsed as a boolean; true means the order needs no further
        // payment step.
        if (ParseUtil.parseBoolean(paymentStatus)) {
            PaySuccessEntity paySuccessEntity = new PaySuccessEntity();
            paySuccessEntity.setGroupPurchase(false);
            paySuccessEntity.setSubmitOrderType(OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
            paySuccessEntity.setOrderCodes(orderSn);
            paySuccessEntity.setGroupCode("");
            paySuccessEntity.setCommodityCode("");
            LePinPaySuccessActivity.start(this, paySuccessEntity);
        } else {
            PaySubmitRequestEntity paySubmitRequestEntity = new PaySubmitRequestEntity();
            paySubmitRequestEntity.setOrderCode(orderSn);
            paySubmitRequestEntity.setGroupCode("");
            paySubmitRequestEntity.setGroupPurchase(false);
            paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
            paySubmitRequestEntity.setCommodityCode("");
            // The remaining amount from totalActual is handed to the payment-type screen.
            paySubmitRequestEntity.setPaymentAmount(ParseUtil.parseMoney(totalActual));
            LePinPayTypeActivity.start(this, paySubmitRequestEntity);
        }

    }

    @Override
    public void getMealInsturction(MealInstruction instruction) {

    }

    /**
     * Puts the four extras under exactly the keys initParms reads back.
     */
    public static void start(MealDetailActivity mealDetailActivity, String purchasePrice, String code, String cashCouponCode, String cashCouponType) {
        Intent intent = new Intent(mealDetailActivity, CommitOrderActivity.class);
        intent.putExtra("price", purchasePrice);
        intent.putExtra("code", code);
        intent.putExtra("cashCouponCode", cashCouponCode);
        intent.putExtra("cashCouponType", cashCouponType);
        mealDetailActivity.startActivity(intent);
    }

    @Override
    public void onSuccess() {
        // A passed password check lets the submit go on, the same call used when neither balance
        // nor points is on.
        commitOrderPresenter.confirmShopping();
    }

    @Override
    public void onPwdFail() {

    }
}
