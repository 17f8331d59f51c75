/*
 * Lets the user pick how to pay for one trade, asks the server to set that channel, then shows the
 * trade's final status. The trade comes in as JSON and is parsed in initParms. Every payment path
 * reads its trade number, so it must be set before any click. The upacp, wx and alipay rows
 * request a charge at once and hand it to Pingpp, whose outcome returns through onActivityResult.
 * The balance and integral rows first need a six-digit payment password checked by the server, and
 * only then set the channel. Both routes end in setPayStatus, which opens PaymentStatusActivity
 * and closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopStatusEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeMoneyEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择支付方式
 */
public class PaymentTypeActivity extends BaseMapActivity implements View.OnClickListener {
    private RelativeLayout payYlRe;
    private RelativeLayout payWxRe;
    private RelativeLayout payZfbRe;
    private RelativeLayout payYeRe;
    private RelativeLayout payJfRe;
    private String codeRes;
    private ImageView payYlCheck;
    private ImageView payWxCheck;
    private ImageView payZfbCheck;
    private Button payBtn;
    /**
     * Channel code: 1 upacp, 2 wx, 3 alipay, 4 balance, 5 integral. The password check reads it
     * to pick the balance or integral channel.
     */
    private int selectInt = 0;
    private TradeMoneyEntity tradeMoneyEntity;
    private RegisterDialog pingjiaDialog;
    private LinearLayout commentCloseLl;
    private PasswordView pwdView;
    private Context mContext;
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_type;
    }

    @Override
    public void initParms(Bundle parms) {
        codeRes = parms.getString("codeRes");
        String trade = parms.getString("tradeMoneyEntity");
        // Parsed from the JSON string under the "tradeMoneyEntity" extra; setPayChannel,
        // setPayStatus and the status screen all take getTradeOn() from this object.
        tradeMoneyEntity = ToolFastJson.stringToObject(trade, TradeMoneyEntity.class);

        // Turns on the Pingpp library's debug logging for the payment flow.
        PingppLog.DEBUG = true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The title-bar back button closes the screen without asking the server anything.
        initBackTitleBar("支付", Gravity.CENTER, R.color.white_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentTypeActivity.this.finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);

        // Each of the five rows sends its click to onClick, which tells them apart by view id.
        payYlRe = (RelativeLayout) findViewById(R.id.pay_yl_re);
        payYlRe.setOnClickListener(this);
        payWxRe = (RelativeLayout) findViewById(R.id.pay_wx_re);
        payWxRe.setOnClickListener(this);
        payZfbRe = (RelativeLayout) findViewById(R.id.pay_zfb_re);
        payZfbRe.setOnClickListener(this);
        payYeRe = (RelativeLayout) findViewById(R.id.pay_ye_re);
        payYeRe.setOnClickListener(this);
        payJfRe = (RelativeLayout) findViewById(R.id.pay_jf_re);
        payJfRe.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public void onClick(View view) {
        // selectInt is set before any request, so the password callback, which runs later, knows
        // whether balance or integral was tapped last.
        switch (view.getId()) {
            case R.id.pay_zfb_re://支付宝支付
                selectInt = 3;
                setPayChannel(tradeMoneyEntity.getTradeOn(), "alipay");
                break;
            case R.id.pay_wx_re://微信支付
                selectInt = 2;
                setPayChannel(tradeMoneyEntity.getTradeOn(), "wx");
                break;
            case R.id.pay_yl_re://银联支付
                selectInt = 1;
                setPayChannel(tradeMoneyEntity.getTradeOn(), "upacp");
                break;
            case R.id.pay_ye_re://余额支付
                selectInt = 4;
                // Balance payment only opens the password dialog when
                // ConstantUtil.WHETHERPAYMENTPASSWORD says a password exists; otherwise a toast
                // sends the user to the settings page instead.
                if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                    pwdDialog();
                } else {
                    ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                }
                break;
            case R.id.pay_jf_re://积分支付
                selectInt = 5;
                // Same rule as balance: integral payment needs a payment password set, and the
                // dialog is shared, with selectInt telling the two apart.
                if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                    pwdDialog();
                } else {
                    ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                }
                break;
        }
    }


    /**
     * The server gets the trade number and channel name under the keys "tradeNo" and "channel".
     * For the "balance" and "integral" channels a non-null reply counts as paid. For other
     * channels the body is handed to Ping++ as the charge.
     */
    public void setPayChannel(String tradeNo, final String channel) {

        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        map.put("channel", channel);
        // The call is queued asynchronously with the saved token sent as a Bearer header. Retrofit
        // on Android delivers the callback on the main thread, so the toasts and the activity
        // start below run on the UI.
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).putPayType("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, for example from a non-2xx reply, ends the flow with no message;
                // the user stays on this screen.
                if (response.body() != null) {
                    if ("balance".equals(channel)) {
                        ToolToast.showShort(PaymentTypeActivity.this, "余额支付成功");
                        setPayStatus(tradeMoneyEntity.getTradeOn());
                    } else if ("integral".equals(channel)) {
                        ToolToast.showShort(PaymentTypeActivity.this, "积分支付成功");
                        setPayStatus(tradeMoneyEntity.getTradeOn());
                    } else {
                        // The response text is passed as the charge. Pingpp opens its own payment
                        // screen and reports back through onActivityResult with
                        // REQUEST_CODE_PAYMENT.
                        Pingpp.createPayment(PaymentTypeActivity.this, response.body().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // "pay_result" is compared with four fixed strings. Only "success" goes on to
                // query the server; "fail", "cancel" and "invalid" only show a toast, and any
                // other value does nothing.
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    ToolToast.showShort(this, "支付成功");
                    setPayStatus(tradeMoneyEntity.getTradeOn());
                } else if ("fail".equals(result)) {
                    ToolToast.showShort(this, "支付失败");
                } else if ("cancel".equals(result)) {
                    ToolToast.showShort(this, "您已取消支付");
                } else if ("invalid".equals(result)) {
                    ToolToast.showShort(this, "请安装微信客户端完成支付");
                }
            }
        }
    }

    /**
     * Asks the server for a trade's status and forwards it to PaymentStatusActivity. The map key
     * here is "tradeNO", spelled differently from "tradeNo" in setPayChannel, so each must match
     * its own endpoint.
     */
    public void setPayStatus(String tradeNo) {

        Map<String, Object> map = new HashMap<>();
        map.put("tradeNO", tradeNo);
        Call<ShopStatusEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getPayStatus("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<ShopStatusEntity>() {
            @Override
            public void onResponse(Call<ShopStatusEntity> call, Response<ShopStatusEntity> response) {
                if (response.body() != null) {
                    ShopStatusEntity shopStatusEntity = response.body();
                    Intent intent = new Intent(PaymentTypeActivity.this, PaymentStatusActivity.class);
                    // Maps the status to paycode: TRADE_SUCCESS and TRADE_FINISHED give 1,
                    // TRADE_CLOSED gives 0. Any other status adds no paycode extra, leaving the
                    // status screen to use its own default.
                    if ("TRADE_SUCCESS".equals(shopStatusEntity.getTradeStatus())) {
                        intent.putExtra("paycode", 1);
                    } else if ("TRADE_FINISHED".equals(shopStatusEntity.getTradeStatus())) {
                        intent.putExtra("paycode", 1);
                    } else if ("TRADE_CLOSED".equals(shopStatusEntity.getTradeStatus())) {
                        intent.putExtra("paycode", 0);
                    }
                    intent.putExtra("yxbType", "yxbType");
                    intent.putExtra("tradeNO", tradeMoneyEntity.getTradeOn());
                    // The whole status entity travels as a JSON string so the next screen can
                    // rebuild it.
                    intent.putExtra("shopStatusEntity", ToolFastJson.objectToString(shopStatusEntity));
                    startActivity(intent);
                    // Finishing here means Back from the status screen does not return to the
                    // payment choice.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ShopStatusEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 密码输入框
     */
    private void pwdDialog() {//密码输入框
        // The dialog is built and wired once, then reused. A later tap only clears the digits and
        // shows it again, so the listener set by setPassWord stays attached.
        if (pingjiaDialog == null) {
            pingjiaDialog = new RegisterDialog(this);
            pingjiaDialog.setCanceledOnTouchOutside(true);
            pingjiaDialog.setCancelable(true);
            pingjiaDialog.show();
            Window window = pingjiaDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_paypwd);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A BitmapDrawable with no bitmap draws nothing, so only the dialog layout's own
            // background shows.
            window.setBackgroundDrawable(new BitmapDrawable());
            commentCloseLl = (LinearLayout) window.findViewById(R.id.comment_close_ll);
            commentCloseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pingjiaDialog.dismiss();
                }
            });

            pwdView = (PasswordView) window.findViewById(R.id.pwd_view);
            pwdView.setText("输入支付密码");
            // Must run after pwdView is found, because it installs the finish listener on that
            // view.
            setPassWord();

        } else {
            pwdView.clearAll();
            pingjiaDialog.show();
        }
    }

    /*支付密码输入完成后校验*/
    private void setPassWord() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Only a six-character entry is sent to the server; anything else just shows a
                // toast and waits for more input.
                if (password.length() == 6) {
                    uploadToCheck(password);
                } else {
                    Toast.makeText(mContext, "输入6位密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadToCheck(final String password) {
        // The password goes to checkPaymentpassword with the same Bearer token as the payment
        // calls.
        Call<CheckPaymentPasswordResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkPaymentpassword("Bearer " + ConstantUtil.TOKEN, password);
        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {
                mCheckPaymentPasswordResultBean = response.body();
                if (mCheckPaymentPasswordResultBean != null) {
                    // When status is false nothing is shown and the digits stay in place; only a
                    // null body clears the input.
                    if (mCheckPaymentPasswordResultBean.isStatus()) {
                        ToolToast.showShort(PaymentTypeActivity.this, "支付密码验证成功");
                        // selectInt 4 pays from balance and 5 from integral; any other value, such
                        // as 0 before a row was tapped, makes no payment call.
                        if (selectInt == 4) {
                            setPayChannel(tradeMoneyEntity.getTradeOn(), "balance");
                        } else if (selectInt == 5) {
                            setPayChannel(tradeMoneyEntity.getTradeOn(), "integral");
                        }
                    }
                } else {
                    pwdView.clearAll();
                }
            }

            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {

            }
        });
    }
}
