/*
 * Shows a single product to be paid for, loads the user's default shipping address, lets the user
 * pick one of five payment methods, and then starts payment. The selection in selectInt and the
 * address in addressBean are shared state that the pay button, the password check and the server
 * callbacks all read. Card, WeChat and Alipay payments fetch a charge from the server and pass it
 * to the Ping++ SDK, whose result comes back through onActivityResult. Balance and points payments
 * first need a six-digit payment password checked by the server, then call the same charge
 * endpoint and treat a non-null response as a finished payment.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.PayAddressEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.OrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddressActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle hooks come from BaseMapActivity: initParms reads the extras, initView binds views, and
 * doBusiness starts the address request, so views must exist before any callback touches them.
 */
public class ProductPayActivity extends BaseMapActivity implements View.OnClickListener {

    private String imgurl;
    private String name;
    private String money;
    private ImageView payImg;
    private TextView payName;
    private TextView payMoney;
    private TextView payCount;
    private TextView shifu;
    private RelativeLayout payZfbRe;
    private RelativeLayout payWxRe;
    private RelativeLayout payYlRe;
    private RelativeLayout payYeRe;
    private RelativeLayout payJfRe;
    private TextView payBtn;
    private ImageView payZfbCheck;
    private ImageView payWxCheck;
    private ImageView payYlCheck;
    private String groupCoding;
    private ImageView payYueCheck;
    private ImageView payJfCheck;
    /**
     * Beyond the values listed here, 4 means account balance and 5 means points; 0 means nothing
     * chosen yet, which makes the pay button ask for a method.
     */
    private int selectInt=0;//1银联2微信 3支付宝
    private String ordersCode;
    private String commodityCode;
    private Context mContext;
    private PasswordView pwdView;
    private RegisterDialog pingjiaDialog;
    private LinearLayout commentCloseLl;
    /**
     * Holds the last password-check reply; it is overwritten on every check and only read inside
     * that callback.
     */
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;
    private LinearLayout seletAddressLl;
    /**
     * When this equals "single", a finished payment opens the order detail screen; any other
     * value, including null, opens the payment success screen with group and commodity codes.
     */
    private String buystatus;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserAddress;
    /**
     * Null until the default-address request or the address picker supplies one; the pay button
     * refuses to proceed while it is null, and every payment request sends its name, mobile and
     * combined area plus detailed address.
     */
    private GetAddressResultBean addressBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_product_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // All values come from the launching screen's bundle; any missing key leaves the field
        // null.
        imgurl=parms.getString("imgurl");
        commodityCode=parms.getString("commodityCode");
        groupCoding=parms.getString("groupCoding");
        ordersCode=parms.getString("ordersCode");
        name=parms.getString("name");
        money=parms.getString("money");
        buystatus=parms.getString("buystatus");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Turns on the Ping++ SDK's debug logging for this screen.
        PingppLog.DEBUG = true;
        initTitleBar("支付");
        StatusBarUtil.setColor(this,getResources().getColor(R.color.yellow_title_color),0);
        initview();
    }


    @Override
    public void doBusiness(Context mContext) {
        // The progress bar shown here is closed by either callback of getDefaultAddress.
        this.mContext=mContext;
        ToolProgressBar.showProgressBar(this, "请稍后...");
        getDefaultAddress();
    }

    /**
     * Binds every view, fills in the product summary, and registers this activity as the click
     * handler for the five payment rows, the pay button and the address row.
     */
    public void initview(){
        payImg=(ImageView) findViewById(R.id.pay_img);
        ToolFresco.glideFullPathImg(this,imgurl,payImg);
        payName=(TextView) findViewById(R.id.pay_name);
        payName.setText(name);
        payMoney=(TextView) findViewById(R.id.pay_money);
        // A non-empty amount is shown through formatMoney; an empty or null one falls back to a
        // fixed zero amount.
        if(ToolValidate.isNotEmpty(money)){
            payMoney.setText("￥"+ ToolValidate.formatMoney(money));
        }else{
            payMoney.setText("￥0.00");
        }

        payCount=(TextView) findViewById(R.id.pay_count);
        payCount.setText("X 1");
        // The amount paid is shown from the raw money string without the formatting used above.
        shifu=(TextView) findViewById(R.id.shifu);
        shifu.setText("￥"+money);

        // Each payment row gets a click listener and has its own check icon; onClick keeps exactly
        // one icon checked.
        payYlRe=(RelativeLayout) findViewById(R.id.pay_yl_re);
        payYlRe.setOnClickListener(this);
        payYlCheck=(ImageView) findViewById(R.id.pay_yl_check);
        payWxRe=(RelativeLayout) findViewById(R.id.pay_wx_re);
        payWxRe.setOnClickListener(this);
        payWxCheck=(ImageView) findViewById(R.id.pay_wx_check);
        payZfbRe=(RelativeLayout) findViewById(R.id.pay_zfb_re);
        payZfbRe.setOnClickListener(this);
        payZfbCheck=(ImageView) findViewById(R.id.pay_zfb_check);
        payYeRe=(RelativeLayout) findViewById(R.id.pay_ye_re);
        payYeRe.setOnClickListener(this);
        payYueCheck=(ImageView) findViewById(R.id.pay_yue_check);
        payJfRe=(RelativeLayout) findViewById(R.id.pay_jf_re);
        payJfRe.setOnClickListener(this);
        payJfCheck=(ImageView) findViewById(R.id.pay_jf_check);
        payBtn=(TextView) findViewById(R.id.pay_btn);
        payBtn.setOnClickListener(this);

        // Tapping the address row opens the address picker, whose reply is handled in
        // onActivityResult under request code 500.
        seletAddressLl=(LinearLayout) findViewById(R.id.selet_address_ll);
        seletAddressLl.setOnClickListener(this);

        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
    }


    /**
     * Makes the name and phone visible again, since the no-address branches hide them before
     * setting a prompt in the address view.
     */
    public void setAddressData(GetAddressResultBean addressBean) {
        tvUserName.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserName.setText(addressBean.getName());
        tvUserPhone.setText(addressBean.getMobile());
        // Area and detailed address are joined with no separator, the same way as the address
        // string sent with a payment.
        tvUserAddress.setText(addressBean.getArea() + addressBean.getDetailedAddress());

    }

    /**
     * Routes clicks from the address row, the five payment rows and the pay button; payment rows
     * only record the choice and swap icons, and nothing is sent until the pay button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 500 has to match the check in onActivityResult for the chosen address
            // to be used.
            case R.id.selet_address_ll:
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("type", "getAddress");
                startActivityForResult(intent, 500);
                break;
            // Each payment row sets selectInt to its code, checks its own icon and unchecks the
            // other four, so switching methods never leaves two icons checked.
            case R.id.pay_zfb_re:
                selectInt=3;
                payZfbCheck.setImageResource(R.mipmap.me_check);
                payWxCheck.setImageResource(R.mipmap.me_uncheck);
                payYlCheck.setImageResource(R.mipmap.me_uncheck);
                payYueCheck.setImageResource(R.mipmap.me_uncheck);
                payJfCheck.setImageResource(R.mipmap.me_uncheck);
                break;
            case R.id.pay_wx_re:
                selectInt=2;
                payWxCheck.setImageResource(R.mipmap.me_check);
                payYlCheck.setImageResource(R.mipmap.me_uncheck);
                payZfbCheck.setImageResource(R.mipmap.me_uncheck);
                payYueCheck.setImageResource(R.mipmap.me_uncheck);
                payJfCheck.setImageResource(R.mipmap.me_uncheck);
                break;
            case R.id.pay_yl_re:
                selectInt=1;
                payYlCheck.setImageResource(R.mipmap.me_check);
                payWxCheck.setImageResource(R.mipmap.me_uncheck);
                payZfbCheck.setImageResource(R.mipmap.me_uncheck);
                payYueCheck.setImageResource(R.mipmap.me_uncheck);
                payJfCheck.setImageResource(R.mipmap.me_uncheck);
                break;
            case R.id.pay_ye_re:
                selectInt=4;
                payYueCheck.setImageResource(R.mipmap.me_check);
                payZfbCheck.setImageResource(R.mipmap.me_uncheck);
                payWxCheck.setImageResource(R.mipmap.me_uncheck);
                payYlCheck.setImageResource(R.mipmap.me_uncheck);
                payJfCheck.setImageResource(R.mipmap.me_uncheck);
                break;
            case R.id.pay_jf_re:
                selectInt=5;
                payJfCheck.setImageResource(R.mipmap.me_check);
                payYueCheck.setImageResource(R.mipmap.me_uncheck);
                payZfbCheck.setImageResource(R.mipmap.me_uncheck);
                payWxCheck.setImageResource(R.mipmap.me_uncheck);
                payYlCheck.setImageResource(R.mipmap.me_uncheck);
                break;
            // Checks are made in order: an address is required first, then a method. For example,
            // with an address set and selectInt 2, a progress bar is shown and the charge is
            // requested with channel "wx".
            case R.id.pay_btn:
                if (addressBean != null) {
                    if(selectInt==1){
                        ToolProgressBar.showProgressBar(this, "请稍后...");
                        getPayPingZheng(ordersCode, "upacp", addressBean.getName(), addressBean.getMobile(), addressBean.getArea() + addressBean.getDetailedAddress());
                    }else if(selectInt==2){
                        ToolProgressBar.showProgressBar(this, "请稍后...");
                        getPayPingZheng(ordersCode,"wx", addressBean.getName(), addressBean.getMobile(), addressBean.getArea() + addressBean.getDetailedAddress());
                    }else if(selectInt==3){
                        ToolProgressBar.showProgressBar(this, "请稍后...");
                        getPayPingZheng(ordersCode,"alipay", addressBean.getName(), addressBean.getMobile(), addressBean.getArea() + addressBean.getDetailedAddress());
                    }else if(selectInt==4){
                        // Balance and points both need a payment password;
                        // ConstantUtil.WHETHERPAYMENTPASSWORD tells whether one is set, and
                        // without it the user is only told where to set it.
                        if(ConstantUtil.WHETHERPAYMENTPASSWORD){
                            pwdDialog();
                        }else{
                            ToolToast.showShort(this,"请到(设置-支付设置)设置支付密码~");
                        }
                    }else if(selectInt==5){
                        if(ConstantUtil.WHETHERPAYMENTPASSWORD){
                            pwdDialog();
                        }else{
                            ToolToast.showShort(this,"请到(设置-支付设置)设置支付密码~");
                        }
                    }else{
                        ToolToast.showShort(this,"请选择支付方式~");
                    }
                }else{
                    ToolToast.showShort(this,"请选择收货地址~");
                }

                break;
        }
    }

    /**
     * Asks the server for a payment charge for the order on the given channel, sending the bearer
     * token and shipping details. The same call finishes balance and points payments after the
     * password check; for other channels the returned body is handed to Ping++.
     */
    public void getPayPingZheng(String tradeNo,String channel, String consignee, String recipientPhone, String recipientAddress) {
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getPayPingZheng("Bearer " + ConstantUtil.TOKEN, tradeNo,channel, consignee, recipientPhone, recipientAddress);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, such as on an error status, does nothing here.
                if (response.body() != null) {
                    // The branch is chosen by the current selectInt, so for balance (4) or points
                    // (5) a non-null body is taken as a completed payment and the user is sent on
                    // without Ping++.
                    if(selectInt==4){
                        ToolToast.showShort(ProductPayActivity.this,"余额支付成功");
                        if("single".equals(buystatus)){
                            Intent orderIntent = new Intent(ProductPayActivity.this, OrderDetailActivity.class);
                            orderIntent.putExtra("ordersCode", ordersCode);
                            orderIntent.putExtra("yxbType", "yxbType");
                            startActivity(orderIntent);
                            finish();
                        }else {
                            Intent intentpay = new Intent(ProductPayActivity.this, ProductPaySuccessActivity.class);
                            intentpay.putExtra("groupCoding", groupCoding);
                            intentpay.putExtra("ordersCode", ordersCode);
                            intentpay.putExtra("commodityCode", commodityCode);
                            intentpay.putExtra("yxbType", "yxbType");
                            startActivity(intentpay);
                            finish();
                        }
                    }else if(selectInt==5){
                        ToolToast.showShort(ProductPayActivity.this,"积分支付成功");
                        if("single".equals(buystatus)){
                            Intent orderIntent = new Intent(ProductPayActivity.this, OrderDetailActivity.class);
                            orderIntent.putExtra("ordersCode", ordersCode);
                            orderIntent.putExtra("yxbType", "yxbType");
                            startActivity(orderIntent);
                            finish();
                        }else {
                            Intent intentpay = new Intent(ProductPayActivity.this, ProductPaySuccessActivity.class);
                            intentpay.putExtra("groupCoding", groupCoding);
                            intentpay.putExtra("ordersCode", ordersCode);
                            intentpay.putExtra("commodityCode", commodityCode);
                            intentpay.putExtra("yxbType", "yxbType");
                            startActivity(intentpay);
                            finish();
                        }
                    }else{
                        // The response body is the charge that Ping++ uses to open the chosen
                        // payment app; its outcome arrives in onActivityResult with
                        // Pingpp.REQUEST_CODE_PAYMENT.
                        Pingpp.createPayment(ProductPayActivity.this,response.body().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });

    }

    /**
     * Fetches the default shipping address with the bearer token, stores it in addressBean and
     * shows it, or shows a prompt to set one.
     */
    public void getDefaultAddress() {
        Call<PayAddressEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getDefaultAddress("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<PayAddressEntity>() {
            @Override
            public void onResponse(Call<PayAddressEntity> call, Response<PayAddressEntity> response) {
                // Closes the progress bar opened in doBusiness, whatever the response holds.
                ToolProgressBar.closeProgressBar();
                // A null body, as on a non-success status, leaves the address area and addressBean
                // unchanged.
                if (response.body() != null) {
                    PayAddressEntity payAddressEntity = response.body();
                    if (payAddressEntity != null) {
                        addressBean = payAddressEntity.getAddress();
                        if (addressBean != null) {
                            setAddressData(addressBean);
                        } else {
                            // With no default address, name and phone are hidden and the address
                            // text becomes a prompt, so tapping pay will ask for an address.
                            tvUserName.setVisibility(View.GONE);
                            tvUserPhone.setVisibility(View.GONE);
                            tvUserAddress.setText("请点击设置默认地址~");
                        }
                    } else {
                        tvUserName.setVisibility(View.GONE);
                        tvUserPhone.setVisibility(View.GONE);
                        tvUserAddress.setText("请点击设置默认地址~");
                    }
                }
            }

            @Override
            public void onFailure(Call<PayAddressEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }


    /**
     * Builds the bottom-sheet password dialog on first use and reuses it afterwards, so the close
     * button and the password listener are registered only once.
     */
    private void pwdDialog() {
        if (pingjiaDialog == null) {
            pingjiaDialog = new RegisterDialog(this);
            pingjiaDialog.setCanceledOnTouchOutside(true);
            pingjiaDialog.setCancelable(true);
            // The dialog is shown before its window is configured, so the content view, gravity,
            // full width and animation are applied to a window that already exists.
            pingjiaDialog.show();
            Window window = pingjiaDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_paypwd);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An empty BitmapDrawable replaces the window background, leaving only the layout's
            // own drawing visible.
            window.setBackgroundDrawable(new BitmapDrawable());
            commentCloseLl = (LinearLayout) window.findViewById(R.id.comment_close_ll);
            commentCloseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pingjiaDialog.dismiss();
                }
            });
            pwdView = (PasswordView) window.findViewById(R.id.pwd_view);
            pwdView.setText("输入支付密码");
            setPassWord();
        } else {
            // On reuse, earlier digits are cleared so a new attempt starts empty.
            pwdView.clearAll();
            pingjiaDialog.show();
        }
    }

    /**
     * Registers the callback that fires when the password view reports input finished; only a
     * six-character entry is sent to the server.
     */
    private void setPassWord() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                if (password.length() == 6) {
                    uploadToCheck(password);
                } else {
                    Toast.makeText(mContext, "输入6位密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sends the entered password with the bearer token for a server check; on success it dismisses
     * the dialog and makes the balance or points payment with channel "balance" or "integral",
     * taken from selectInt.
     */
    private void uploadToCheck(String password) {
        Call<CheckPaymentPasswordResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkPaymentpassword("Bearer " + ConstantUtil.TOKEN, password);
        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {
                ToolProgressBar.closeProgressBar();
                mCheckPaymentPasswordResultBean = response.body();
                // A null body clears the typed digits for another try; a body whose status is
                // false leaves the dialog and digits as they are.
                if (mCheckPaymentPasswordResultBean != null) {
                    // selectInt is read when the reply arrives, so the channel matches whichever
                    // of balance or points is selected at that moment.
                    if (mCheckPaymentPasswordResultBean.isStatus()) {
                        ToolToast.showShort(ProductPayActivity.this,"支付密码验证成功");
                        if(selectInt==4){
                            pingjiaDialog.dismiss();
                            getPayPingZheng(ordersCode,"balance", addressBean.getName(), addressBean.getMobile(), addressBean.getArea() + addressBean.getDetailedAddress());
                        }else if(selectInt==5){
                            pingjiaDialog.dismiss();
                            getPayPingZheng(ordersCode,"integral", addressBean.getName(), addressBean.getMobile(), addressBean.getArea() + addressBean.getDetailedAddress());
                        }
                    }
                } else {
                    pwdView.clearAll();
                }
            }
            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    /**
     * Handles two results: the Ping++ payment outcome and the address chosen in
     * ReceiveAddressActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closing the progress bar here ends the one shown by the pay button for card, WeChat and
        // Alipay, since the charge callback leaves it open when it hands over to Ping++.
        ToolProgressBar.closeProgressBar();
        // Only RESULT_OK is read; the SDK reports success, fail, cancel or invalid in the
        // "pay_result" extra, and any other value shows nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Success sends the user on the same way as a completed balance or points payment,
                // based on buystatus.
                String result = data.getExtras().getString("pay_result");
                if("success".equals(result)){
                    ToolToast.showShort(this,"支付成功");
                    if("single".equals(buystatus)){
                        Intent orderIntent = new Intent(ProductPayActivity.this, OrderDetailActivity.class);
                        orderIntent.putExtra("ordersCode", ordersCode);
                        orderIntent.putExtra("yxbType", "yxbType");
                        startActivity(orderIntent);
                        finish();
                    }else {
                        Intent intentpay = new Intent(ProductPayActivity.this, ProductPaySuccessActivity.class);
                        intentpay.putExtra("groupCoding", groupCoding);
                        intentpay.putExtra("ordersCode", ordersCode);
                        intentpay.putExtra("commodityCode", commodityCode);
                        intentpay.putExtra("yxbType", "yxbType");
                        startActivity(intentpay);
                        finish();
                    }
                }else if("fail".equals(result)){
                    ToolToast.showShort(this,"支付失败");
                }else if("cancel".equals(result)){
                    ToolToast.showShort(this,"您已取消支付");
                }else if("invalid".equals(result)){
                    ToolToast.showShort(this,"请安装微信客户端完成支付");
                }
            }
        }
        // Result code 1 is how the address picker reports a chosen address; any other code leaves
        // the current address as it is.
        if(requestCode==500&&resultCode==1){
            // The picker returns the address as a serializable extra; a null one clears
            // addressBean and shows the set-address prompt again.
            addressBean = (GetAddressResultBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                setAddressData(addressBean);
            } else {
                tvUserName.setVisibility(View.GONE);
                tvUserPhone.setVisibility(View.GONE);
                tvUserAddress.setText("请点击设置默认地址~");
            }
        }

    }

}
