/*
 * Runs a store checkout screen where the user types an amount to pay, can mark part of it as
 * non-discountable, can pick at most one preferential activity and a coupon, and can switch
 * balance and points use on or off. Every choice is written into the single ShoppingEntity
 * commitObj, and most choices are followed by clearingPresenter.calcPrice(). The presenter reads
 * commitObj through getCommit and answers through calcResult, which refreshes the price labels.
 * Settlement calls confirmShopping, either directly or after the password dialog reports
 * onSuccess. The presenter then answers through createOrder, which opens either the pay-success
 * screen or the pay-type screen.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShopCartsSettlementEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessPreferentialActivitiesEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CouponResponseTypeMunu;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ShoppingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ClearingPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.ClearingView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.LepinPwdCheckDialog;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClearingActivity extends MvpActivity implements ClearingView, LepinPwdCheckDialog.OnPwdCheckSuccessListener {
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.check_pref)
    CheckBox checkPref;
    @BindView(R.id.pref_layout)
    RelativeLayout prefLayout;
    @BindView(R.id.input_price_no_pref)
    EditText inputPriceNoPref;
    @BindView(R.id.radio_group)
    LinearLayout radioGroup;
    @BindView(R.id.use_vouchers)
    View useVouchers;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.vouchers_value)
    TextView vouchersValue;
    @BindView(R.id.settlement)
    Button settlement;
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
    @Inject
    ClearingPresenter clearingPresenter;
    @BindView(R.id.conpou_value)
    View conpouValue;
    /**
     * Preferential activities passed in by start; init turns each one into a clickable row.
     */
    private List<BusinessPreferentialActivitiesEntity> pList = new ArrayList<>();
    /**
     * Row views in pList order, each tagged with its entity; resetRadio walks this list to clear
     * the selection.
     */
    private List<TextView> views = new ArrayList<>();
    /**
     * Request state shared with the presenter, which reads this same object through getCommit
     * rather than a copy.
     */
    private ShoppingEntity commitObj = new ShoppingEntity();
    private BusinessPreferentialActivitiesEntity currentPreferential;
    /**
     * Set by getMealInsturction and handed to PreferentialInstructionActivity when the title bar's
     * right text is tapped; null until it arrives.
     */
    private MealInstruction instruction;
    /**
     * Last rule code from calcResult; null before the first result.
     */
    private String integralRuleCode;
    private ShopCartsSettlementEntity shopCartsSettlementEntity;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_clearing;
    }

    @Override
    public void initParms(Bundle parms) {
        // The list was put in as an ArrayList by start, so it comes back as a Serializable list;
        // init calls pList.size(), so this extra must not be null.
        pList = (List<BusinessPreferentialActivitiesEntity>) parms.getSerializable("pList");
        // The business code is kept in commitObj because getPreferential and the coupon picker
        // both read it from there.
        commitObj.setBusinessCode(parms.getString("businessCode"));
        initTitleBar(parms.getString("businessName"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one passed to UseConpouActivity.start on the vouchers click;
        // both codes must match before the coupon extra is read.
        if (resultCode == 200 && requestCode == 200) {
            StoreConpouListEntity coupon = (StoreConpouListEntity) data.getSerializableExtra("coupon");
            // A null coupon means the choice was cleared: the type goes back to "COUPON", the flag
            // to false and the codes to an empty array rather than null.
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
            // The price is recomputed in both branches, so removing a coupon also updates the
            // total.
            clearingPresenter.calcPrice();
        }
    }

    @Override
    public void init() {
        conpouValue.setOnClickListener(onclick);
        titleBar.addRightTextView(getString(R.string.tit_preferential), onclick, getResources().getColor(R.color.app_color));
        settlement.setOnClickListener(onclick);
        addListener();
        useVouchers.setOnClickListener(onclick);
        // Clearing both first keeps radioGroup and views in step: each inflated row is added to
        // both in pList order.
        radioGroup.removeAllViews();
        views.clear();
        for (int i = 0; i < pList.size(); i++) {
            TextView radioButton = (TextView) LayoutInflater.from(this).inflate(R.layout.radio_button, null);
            // The entity is stored as the tag so onClickListener and resetRadio can read and flip
            // its select flag.
            radioButton.setTag(pList.get(i));
            radioButton.setText(pList.get(i).getDescribe());
            radioButton.setOnClickListener(onClickListener);
            views.add(radioButton);
            radioGroup.addView(radioButton);
        }
        // Uses the business code that initParms put into commitObj.
        clearingPresenter.getPreferential(commitObj.getBusinessCode());
        // Only the flag changes here; it is checked again at settlement to decide whether the
        // password dialog is needed.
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
        // Turning points off clears the rule code to "" and hides the deduction detail; turning
        // them on shows it again.
        deductionSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    commitObj.setUseIntegral(true);
                    // integralRuleCode is filled by calcResult. It is null if the switch is turned
                    // on before any result has arrived; calcResult then puts it into commitObj.
                    commitObj.setIntegralRuleCode(integralRuleCode);
                    deductionDetail.setVisibility(View.VISIBLE);
                } else {
                    commitObj.setUseIntegral(false);
                    commitObj.setIntegralRuleCode("");
                    deductionDetail.setVisibility(View.GONE);
                }
            }
        });

    }

    private void addListener() {
        // Unchecking also empties the non-discountable field, which makes its watcher clear the
        // amount and flag and recalculate.
        checkPref.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    prefLayout.setVisibility(View.VISIBLE);
                } else {
                    prefLayout.setVisibility(View.GONE);
                    inputPriceNoPref.setText("");
                }
            }
        });
        // Focusing the total field empties the non-discountable field, so that amount is always
        // entered against the current total.
        inputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputPriceNoPref.setText("");
                }
            }
        });
        inputPriceNoPref.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The non-discountable amount may not exceed the total amount
                if (ParseUtil.parseFloat(charSequence.toString()) > ParseUtil.parseFloat(inputPrice.getText().toString())) {
                    inputPriceNoPref.setText(charSequence.toString().
                            substring(0, charSequence.length() - 1));
                }

                // Reads the field rather than charSequence, so the value that is stored is the one
                // after any trimming.
                commitObj.setNotPreferentialAmount(inputPriceNoPref.getText().toString());
                // setText puts the cursor back at the start; this moves it to the end so typing
                // can go on.
                inputPriceNoPref.setSelection(inputPriceNoPref.length());
                // Any non-empty text marks the order as having a non-preferential amount.
                if (StringUtils.isEmptyString(charSequence.toString())) {
                    commitObj.setPreferentialAmount(false);
                } else {
                    commitObj.setPreferentialAmount(true);
                }
                clearingPresenter.calcPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke stores the parsed total and recomputes the price, so partial
                // input such as "12." is priced as well.
                commitObj.setTotalAmount(ParseUtil.parseFloat(charSequence.toString()));
                clearingPresenter.calcPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rightId:
                    PreferentialInstructionActivity.start(ClearingActivity.this, instruction);
                    break;
                case R.id.use_vouchers:
                    UseConpouActivity.start(ClearingActivity.this, CouponResponseTypeMunu.BUSINESS_TYPE.toString(), commitObj.getBusinessCode(), 200);
                    break;
                case R.id.settlement:
                    // Totals below 0.01, such as 0 or 0.005, are refused with a toast and no order
                    // is sent.
                    if (commitObj.getTotalAmount() < 0.01) {
                        ToolToast.showShort(ClearingActivity.this, getString(R.string.input_money));
                        return;
                    }
                    // Paying with balance or points requires the payment password first
                    if (commitObj.isUseBalances() || commitObj.isUseIntegral()) {
                        // The dialog is created once and reused. clearData wipes the previous
                        // entry, and the return defers confirmShopping until onSuccess.
                        if (lepinPwdCheckDialog == null) {
                            lepinPwdCheckDialog = new LepinPwdCheckDialog(ClearingActivity.this);
                            lepinPwdCheckDialog.setConfirmClickListener(ClearingActivity.this);
                        }
                        lepinPwdCheckDialog.clearData();
                        lepinPwdCheckDialog.show();
                        return;
                    }
                    clearingPresenter.confirmShopping();
                    break;
                case R.id.conpou_value:
                    // Opens the web page with the rule code from the last calcResult, which may
                    // still be null.
                    WebViewActivity.start(getContext(), "", integralRuleCode, "");
                    break;
            }
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping an unselected row clears every row, then marks this one and sets its code;
            // tapping the selected row clears all rows and drops the activity. At most one row
            // stays selected.
            BusinessPreferentialActivitiesEntity tag = (BusinessPreferentialActivitiesEntity) view.getTag();
            if (!tag.isSelect()) {
                resetRadio();
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_shopping, 0, R.mipmap.store_checked, 0);
                commitObj.setActivitiesCode(tag.getCode());
                commitObj.setParticipationActivities(true);
                clearingPresenter.calcPrice();
                // The flag is set after resetRadio, because resetRadio clears every flag,
                // including this one.
                tag.setSelect(true);
            } else {
                resetRadio();
                commitObj.setParticipationActivities(false);
                commitObj.setActivitiesCode("");
                clearingPresenter.calcPrice();
            }
        }
    };

    /**
     * Resets every row's end icon to the normal one and its entity's select flag to false.
     */
    public void resetRadio() {
        for (TextView v : views) {
            v.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_shopping, 0, R.mipmap.normal, 0);
            BusinessPreferentialActivitiesEntity tag = (BusinessPreferentialActivitiesEntity) v.getTag();
            tag.setSelect(false);
        }
    }

    @Override
    protected MvpPresenter setPresenter() {
        // Returns the injected presenter, which stays null until injectActiviy has run.
        return clearingPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * The list must really be an ArrayList; the cast throws ClassCastException for any other List.
     */
    public static void start(StoreDetailActivity context, List<BusinessPreferentialActivitiesEntity> pList, String businessCode, String businessName) {
        Intent intent = new Intent(context, ClearingActivity.class);
        intent.putExtra("pList", (ArrayList) pList);
        intent.putExtra("businessCode", businessCode);
        intent.putExtra("businessName", businessName);
        context.startActivity(intent);
    }

    @Override
    public ShoppingEntity getCommit() {
        return commitObj;
    }

    @Override
    public void calcResult(String realPrice, String useBalanceTotal, String useScoreTotal, String stringReplace, String info) {
        this.realPrice.setText(getString(R.string.price, ParseUtil.parseFloat(realPrice)));
        balanceMoney.setText(getString(R.string.use_balance, new BigDecimal(useBalanceTotal).doubleValue()));
        deductionMoney.setText(getString(R.string.use_soreTotal, new BigDecimal(useScoreTotal).doubleValue()));
        deductionOrder.setText(getString(R.string.use_soreTotal_, useScoreTotal));
        integralRuleCode = stringReplace;
        if (commitObj.isUseIntegral()) {
            commitObj.setIntegralRuleCode(integralRuleCode);
        }
        // The presenter's info message is shown only when it is non-empty.
        if (!StringUtils.isEmptyString(info)) {
            ToolToast.showShort(ClearingActivity.this, info);
        }
    }

    @Override
    public void createOrder(String orderSn, String paymentStatus, String totalAmount) {
        // When paymentStatus parses as true, the pay-success screen opens with orderSn. Otherwise
        // the pay-type screen opens with totalAmount as the amount to pay. Both paths send a
        // local, non-group order with empty group and commodity codes.
        if (ParseUtil.parseBoolean(paymentStatus)) {
            PaySuccessEntity paySuccessEntity = new PaySuccessEntity();
            paySuccessEntity.setGroupPurchase(false);
            paySuccessEntity.setSubmitOrderType(OrderCommitTypeEnum.LOCAL_ORDER.toString());
            paySuccessEntity.setOrderCodes(orderSn);
            paySuccessEntity.setGroupCode("");
            paySuccessEntity.setCommodityCode("");
            LePinPaySuccessActivity.start(ClearingActivity.this, paySuccessEntity);
        } else {
            PaySubmitRequestEntity paySubmitRequestEntity = new PaySubmitRequestEntity();
            paySubmitRequestEntity.setOrderCode(orderSn);
            paySubmitRequestEntity.setGroupCode("");
            paySubmitRequestEntity.setGroupPurchase(false);
            paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.LOCAL_ORDER.toString());
            paySubmitRequestEntity.setCommodityCode("");
            paySubmitRequestEntity.setPaymentAmount(ParseUtil.parseFloat(totalAmount));
            LePinPayTypeActivity.start(ClearingActivity.this, paySubmitRequestEntity);
        }
    }

    @Override
    public void getMealInsturction(MealInstruction instruction) {
        this.instruction = instruction;
    }

    LepinPwdCheckDialog lepinPwdCheckDialog;

    @Override
    public void onSuccess() {
        clearingPresenter.confirmShopping();
    }

    @Override
    public void onPwdFail() {

    }
}
