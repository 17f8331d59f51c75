/*
 * Lets the user choose how to pay for the order in a PaySubmitRequestEntity and then runs the
 * payment. Alipay is selected at start, and WeChat or UnionPay rows can replace it. Submit writes
 * the matching channel and sends the request through ShopCartPrestener.payOfflineOrder. The
 * presenter answers through onPaySuccess or onPayFail. A returned credential opens the Ping++
 * payment, whose outcome arrives in onActivityResult. Either a direct success or a Ping++ success
 * ends in doIntent, which opens LePinPaySuccessActivity. The close button and the back key open
 * LePinOrderActivity instead.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.PaySuccessView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PayResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

public class LePinPayTypeActivity extends BaseLepinActivity implements PaySuccessView {
    @BindView(R.id.bank_select)
    ImageView bankSelect;
    @BindView(R.id.aplay_select)
    ImageView aplaySelect;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.yue_img)
    ImageView yueImg;
    @BindView(R.id.yue_select)
    ImageView yueSelect;
    @BindView(R.id.jifen_select)
    ImageView jifenSelect;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.pay_zfb_re)
    RelativeLayout payZfbRe;
    @BindView(R.id.pay_wx_re)
    RelativeLayout payWxRe;
    @BindView(R.id.pay_yl_re)
    RelativeLayout payYlRe;
    @BindView(R.id.pay_ye_re)
    RelativeLayout payYeRe;
    @BindView(R.id.pay_jf_re)
    RelativeLayout payJfRe;
    @BindView(R.id.pay_close)
    ImageView payClose;
    @BindView(R.id.submit_pay)
    Button submitPay;

    //1 银联  2 微信  3 支付宝
    private int selectInt = 0;

    /**
     * Read in initParms. doPay writes the channel into it, and doIntent copies its order fields
     * into the PaySuccessEntity.
     */
    private PaySubmitRequestEntity paySubmitRequestEntity;


    @Inject
    ShopCartPrestener prestener;

    /**
     * The extra key "paySubmitRequestEntity" must match the one read in initParms.
     */
    public static void start(Context context, PaySubmitRequestEntity paySubmitRequestEntity) {
        Intent intent = new Intent(context, LePinPayTypeActivity.class);
        intent.putExtra("paySubmitRequestEntity", paySubmitRequestEntity);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // The presenter is registered only after inject, since prestener is not set before that
        // call.
        setPresenter(prestener, this);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        paySubmitRequestEntity = (PaySubmitRequestEntity) parms.getSerializable("paySubmitRequestEntity");

    }

    /**
     * 设置布局id
     * returns      layout id
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_paytype;

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 设置title内容
     * returns       title
     */
    @Override
    public String setBannerTitle() {
        return "";
    }

    @Override
    public void init() {
        super.init();

        hiddeTitleBar();

        // Alipay is preselected with the same value and images as the pay_zfb_re case, so a submit
        // without tapping a row still has a channel.
        selectInt = 3;
        aplaySelect.setImageResource(R.mipmap.btn_sel);
        wxSelect.setImageResource(R.mipmap.btn_nor);
        bankSelect.setImageResource(R.mipmap.btn_nor);

        // The payment amount is formatted into the html_pay_money string resource.
        totalMoney.setText(getString(R.string.html_pay_money, paySubmitRequestEntity.getPaymentAmount()));
    }


    @OnClick({R.id.pay_zfb_re, R.id.pay_wx_re, R.id.pay_yl_re, R.id.submit_pay, R.id.pay_close, R.id.pay_ye_re, R.id.pay_jf_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each choice row sets selectInt and swaps the three check images, so only the chosen
            // row shows btn_sel.
            case R.id.pay_zfb_re:
                selectInt = 3;
                aplaySelect.setImageResource(R.mipmap.btn_sel);
                wxSelect.setImageResource(R.mipmap.btn_nor);
                bankSelect.setImageResource(R.mipmap.btn_nor);
                break;

            case R.id.pay_wx_re:
                selectInt = 2;
                wxSelect.setImageResource(R.mipmap.btn_sel);
                aplaySelect.setImageResource(R.mipmap.btn_nor);
                bankSelect.setImageResource(R.mipmap.btn_nor);
                break;

            case R.id.pay_yl_re:
                selectInt = 1;
                bankSelect.setImageResource(R.mipmap.btn_sel);
                wxSelect.setImageResource(R.mipmap.btn_nor);
                aplaySelect.setImageResource(R.mipmap.btn_nor);
                break;

            case R.id.submit_pay:
                doPay();
                break;

            // Close does not step back; it opens the order list and finishes this screen.
            case R.id.pay_close:
                LePinOrderActivity.start(this);
                finish();
                break;
        }
    }

    /**
     * Shows loading before the request, and onPaySuccess or onPayFail dismiss it. selectInt maps 1
     * to "upacp", 2 to "wx" and 3 to "alipay". Only those three values send a request.
     */
    private void doPay() {
        showLoading();
        if (selectInt == 1) {
            paySubmitRequestEntity.setChannel("upacp");
            prestener.payOfflineOrder(paySubmitRequestEntity);
        } else if (selectInt == 2) {
            paySubmitRequestEntity.setChannel("wx");
            prestener.payOfflineOrder(paySubmitRequestEntity);
        } else if (selectInt == 3) {
            paySubmitRequestEntity.setChannel("alipay");
            prestener.payOfflineOrder(paySubmitRequestEntity);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // With Pingpp.REQUEST_CODE_PAYMENT and RESULT_OK, the Ping++ outcome is read from the
            // "pay_result" extra.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                if ("success".equals(result)) {
                    // On success, a toast shows first. After 2000 ms on the handler, loading is
                    // dismissed and doIntent runs, which is the same exit taken when no credential
                    // is needed.
                    ToolToast.showShort(this, getString(R.string.tit_pay_succeed));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissfxLoading();
                            doIntent();
                        }
                    }, 2000);

                } else if ("fail".equals(result)) {
                    // fail, cancel and invalid only close the progress dialog and show a toast.
                    // The activity stays open, so another method can be chosen and submitted
                    // again.
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this, getString(R.string.toast_pay_fial));
                } else if ("cancel".equals(result)) {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this, getString(R.string.toast_cancel_pay));
                } else if ("invalid".equals(result)) {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this, getString(R.string.toast_install_wx_please));
                }
                // error_msg is read and logged together with the result for every RESULT_OK
                // outcome.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                ToolLog.e("result===", result);
                ToolLog.e("errorMsg===", errorMsg);
            } else {
                // A non-OK result, or any other request code, only closes the progress dialog.
                ToolSweetDialog.dismissProgressDG();
            }
        } else {
            ToolSweetDialog.dismissProgressDG();
        }
    }


    @Override
    public void onPaySuccess(PayResultEntity payResultEntity) {
        dismissfxLoading();
        // A non-empty credential means the charge must be completed in Ping++, and its outcome
        // comes back through onActivityResult. An empty credential means no outside step is
        // needed, so the flow goes straight to doIntent.
        if (ToolValidate.isNotEmpty(payResultEntity.getCredential())) {
            Pingpp.createPayment(this, payResultEntity.getCredential());
        } else {
            doIntent();
        }
    }

    @Override
    public void onPayFail(String msg) {
        // Failure only dismisses loading, and the screen stays so the user can retry.
        dismissfxLoading();
    }

    /**
     * Closes the earlier payment screens, then builds the success entity from the request.
     * channelType becomes submitOrderType, which LePinPaySuccessActivity compares against
     * OrderCommitTypeEnum values to choose the next screen. orderCode becomes orderCodes.
     */
    private void doIntent() {

        ((MyApplication) getApplication()).closeBeforePayClass();
        ((MyApplication) getApplication()).closeConfirmPayClass();
        PaySuccessEntity paySuccessEntity = new PaySuccessEntity();
        paySuccessEntity.setGroupPurchase(paySubmitRequestEntity.isGroupPurchase());
        paySuccessEntity.setSubmitOrderType(paySubmitRequestEntity.getChannelType());
        paySuccessEntity.setOrderCodes(paySubmitRequestEntity.getOrderCode());
        paySuccessEntity.setGroupCode(paySubmitRequestEntity.getGroupCode());
        paySuccessEntity.setCommodityCode(paySubmitRequestEntity.getCommodityCode());

        LePinPaySuccessActivity.start(this, paySuccessEntity);
        // Finishing here keeps back on the success screen from returning to the method picker.
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does the same as the close button: it opens the order list and finishes.
            LePinOrderActivity.start(this);
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created when the activity is constructed. Its only use is the 2000 ms delayed step after a
     * Ping++ success.
     */
    Handler handler = new Handler();

}
