/*
 * Lets the user pay a car order through one of five channels and then tells other screens that the
 * payment is done. Tapping a channel row shows a progress dialog. For the "upacp", "wx" and
 * "alipay" rows, setPayChannel sends the channel to the server and hands the reply string to
 * Pingpp, whose result comes back in onActivityResult. The balance and points rows first open the
 * payment-password dialog, and a confirmed password leads uploadToCheck to call setPayChannel with
 * "balance" or "integral". The shared field selectInt tells the asynchronous callbacks which
 * branch to take, and orderType decides in initIntentType which events are posted before the
 * payment screens are closed.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pingplusplus.android.Pingpp;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.PayStatusEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowCancleEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ShowMainEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：支付方式选择页面
 */

public class CarTypeActivity extends BaseMapActivity implements View.OnClickListener{
    /**
     * Taken from the launch extras; while it is empty, onClick ignores every tap.
     */
    private String orderCode;
    /**
     * Taken from the launch extras. Bundle.getInt yields 0 when the key is absent. Only values 1
     * to 6 make initIntentType post anything, and only 1 changes what the back button does.
     */
    private int orderType = 0;
    private Button payBtn;
    private RelativeLayout payYlRe,payWxRe,payZfbRe,payYeRe,payJfRe;
    private ImageView payYlCheck,payWxCheck,payZfbCheck;
    private Context mContext;
    /**
     * Written in onClick before any request starts and read later in both network callbacks. It
     * keeps the last tapped channel until another row is tapped.
     */
    private int selectInt = 0;//1银联，2微信，3支付宝，4余额,5积分
    /**
     * Built on the first balance or points tap and reused afterwards, so its window setup runs
     * once.
     */
    private RegisterDialog pingjiaDialog;
    private LinearLayout commentCloseLl;
    private PasswordView pwdView;
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;
    @Override
    public int bindLayout() {
        return R.layout.activity_payment_type;
    }

    @Override
    public void initParms(Bundle parms) {
        // Assumes the launcher always supplies a non-null bundle.
        orderCode=parms.getString("orderCode");
        orderType=parms.getInt("orderType");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.taxi_payment),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For orderType 1, leaving the screen also posts a ShowCancleEvent whose payload
                // is a UserPushMsgEntity carrying only orderCode, serialised to JSON.
                if(orderType == 1){
                    UserPushMsgEntity userPushMsgEntity = new UserPushMsgEntity();
                    userPushMsgEntity.setOrderCode(orderCode);
                    ShowCancleEvent showCancleEvent = new ShowCancleEvent(ToolFastJson.objectToString(userPushMsgEntity));
                    EventBus.getDefault().post(showCancleEvent);
                }
                finish();
            }
        });
        setButtomLine(0);
        payYlRe = (RelativeLayout) findViewById(R.id.pay_yl_re);
        payYlRe.setOnClickListener(this);
        payWxRe = (RelativeLayout) findViewById(R.id.pay_wx_re);
        payWxRe.setOnClickListener(this);
        payZfbRe = (RelativeLayout) findViewById(R.id.pay_zfb_re);
        payZfbRe.setOnClickListener(this);
        payYeRe = (RelativeLayout) findViewById(R.id.pay_ye_re);
        payYeRe.setOnClickListener(this);
        payJfRe = (RelativeLayout)findViewById(R.id.pay_jf_re);
        payJfRe.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext =mContext;
    }

    @Override
    public void onClick(View v) {
        if(ToolValidate.isNotEmpty(orderCode)){
            // The progress dialog opens before the branch, so every path must dismiss it later: in
            // a network callback, in onActivityResult, or right away when no payment password is
            // set.
            ToolSweetDialog.showProgressDG(this,getString(R.string.please_wait));
            switch (v.getId()){
                case R.id.pay_yl_re:
                    selectInt = 1;
                    setPayChannel(orderCode,"upacp");
                    break;
                case R.id.pay_wx_re:
                    selectInt = 2;
                    setPayChannel(orderCode,"wx");
                    break;
                case R.id.pay_zfb_re:
                    selectInt = 3;
                    setPayChannel(orderCode,"alipay");
                    break;
                case R.id.pay_ye_re:
                    selectInt = 4;
                    // A global flag. When it is false, balance payment cannot start, and the user
                    // is only told to set a password first.
                    if(ConstantUtil.WHETHERPAYMENTPASSWORD){
                        pwdDialog();
                    }else{
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.showShort(this,getString(R.string.please_go_set_paypwd));
                    }
                    break;
                case R.id.pay_jf_re:
                    selectInt = 5;  //积分支付
                    if(ConstantUtil.WHETHERPAYMENTPASSWORD){
                        pwdDialog();
                    }else{
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.showShort(this,getString(R.string.please_go_set_paypwd));
                    }
                    break;
            }
        }
    }
    /**
     * Posts the order code as tradeNo together with the channel name, authorised with the stored
     * bearer token. The reply is read as a raw string.
     */
    public void setPayChannel(String tradeNo, String channel) {
        Map<String,Object> map = new HashMap<>();
        map.put("tradeNo",tradeNo);
        map.put("channel",channel);
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).carPayType("Bearer "+ConstantUtil.TOKEN,map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body()!=null){
                    // For balance (4) and points (5) a non-null body counts as a finished payment.
                    // For the other channels the body is the charge that Pingpp needs to open its
                    // own payment screen, which answers through onActivityResult while the
                    // progress dialog stays open.
                    if(selectInt == 4){
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.showShort(CarTypeActivity.this,getString(R.string.balance_pay_success));
                        initIntentType();
                    }else if(selectInt == 5){ //积分支付
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.showShort(CarTypeActivity.this,getString(R.string.integral_pay_success));
                        initIntentType();
                    } else{
                        Pingpp.createPayment(CarTypeActivity.this,response.body());
                    }
                }else {
                    // A null body, which Retrofit returns for non-2xx responses, only closes the
                    // dialog and shows no message.
                    ToolSweetDialog.dismissProgressDG();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors are handled the same way: the dialog closes with no message.
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The extras are read only on RESULT_OK. Any other result code simply closes the
            // dialog.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                if("success".equals(result)){
                    // On success the toast shows at once, but the dialog stays up for 2000 ms
                    // before it closes and initIntentType runs.
                    ToolToast.showShort(this,getString(R.string.pay_success));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolSweetDialog.dismissProgressDG();
                            initIntentType();
                        }
                    },2000);
                }else if("fail".equals(result)){
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this,getString(R.string.pay_fail));
                }else if("cancel".equals(result)){
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this,getString(R.string.cancle_pay));
                }else if("invalid".equals(result)){
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.showShort(this,getString(R.string.install_wx_pay));
                }
                // The error message is logged for every OK result, including values that match
                // none of the four branches above. For such values the dialog is left open.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                ToolLog.e("result===",result);
                ToolLog.e("errorMsg===",errorMsg);
            }
            else {
                ToolSweetDialog.dismissProgressDG();
            }
        }else{
            // Results meant for other request codes still close the progress dialog.
            ToolSweetDialog.dismissProgressDG();
        }
    }
    /**
     * Created when the activity is constructed on the main thread, so the delayed runnable also
     * runs on the UI thread.
     */
    Handler handler = new Handler();

    //返回order页面广播并切换tab
    private void initIntentType(){
        // Every handled case posts a TripOrderEntity with code 100 and then calls closeCarPay.
        // Cases 1 and 6 post ShowMainEvent first. Case 3 also sets ISPAY and posts PayStatusEvent.
        // Any other orderType posts nothing and leaves this screen open.
        switch (orderType){
            case 1:
                EventBus.getDefault().post(new ShowMainEvent());
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
            case 2:
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
            case 3:
                ConstantUtil.ISPAY = true;
                EventBus.getDefault().post(new PayStatusEvent());
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
            case 4:
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
            case 5:
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
            case 6:
                EventBus.getDefault().post(new ShowMainEvent());
                EventBus.getDefault().post(new TripOrderEntity(100,getString(R.string.pay_update)));
                ((MyApplication)getApplication()).closeCarPay();
                break;
        }
    }
    /**
     * The first call builds the dialog and shows it. The layout is then set on its window, so the
     * close row and PasswordView can only be looked up after setContentView. Later calls clear any
     * digits already entered and show the same dialog again.
     */
    private void pwdDialog() {
        if (pingjiaDialog == null) {
            pingjiaDialog = new RegisterDialog(this);
            pingjiaDialog.setCanceledOnTouchOutside(true);// 点击屏幕外可关闭Dialog
            pingjiaDialog.setCancelable(true);
            pingjiaDialog.show();
            Window window = pingjiaDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_paypwd);// 设置布局
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A BitmapDrawable with no bitmap draws nothing, so it replaces the default dialog
            // background.
            window.setBackgroundDrawable(new BitmapDrawable());
            commentCloseLl = (LinearLayout) window.findViewById(R.id.comment_close_ll);
            commentCloseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing hides the dialog without destroying it, so the next pwdDialog call
                    // reuses the same views.
                    pingjiaDialog.dismiss();
                }
            });

            pwdView = (PasswordView) window.findViewById(R.id.pwd_view);
            pwdView.setText(getString(R.string.input_pay_newpwd));

            // Runs only in the first-build branch, so the finish listener is attached exactly
            // once.
            setPassWord();
        } else {
            pwdView.clearAll();
            pingjiaDialog.show();
        }

    }
    private void setPassWord(){
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // A full six-character entry goes to the server. For example, a five-digit entry
                // only shows a toast and sends no request.
                if(password.length()==6) {
                    uploadToCheck(password);
                }else{
                    Toast.makeText(mContext, R.string.input_pwd_sixlength, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Checks the password with the token. If the status is true, the same progress dialog stays
     * open while setPayChannel charges the order, and that call's callback closes it. If the
     * status is false, the dialog closes and the digits are cleared.
     */
    private void uploadToCheck(String password){
        Call<CheckPaymentPasswordResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkPaymentpassword("Bearer "+ ConstantUtil.TOKEN,password);
        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {
                // The bean is kept in the field, but only this callback reads it.
                mCheckPaymentPasswordResultBean = response.body();
                if(mCheckPaymentPasswordResultBean!=null){
                    if(mCheckPaymentPasswordResultBean.isStatus()){
                        ToolToast.showShort(CarTypeActivity.this,getString(R.string.pay_pwd_validate_success));
                        if(selectInt == 4){
                            setPayChannel(orderCode,"balance");
                        }else if(selectInt==5){
                            setPayChannel(orderCode,"integral");
                        }
                    }else {
                        ToolSweetDialog.dismissProgressDG();
                        pwdView.clearAll();
                        ToolToast.showShort(CarTypeActivity.this,getString(R.string.pay_pwd_error));
                    }
                }else {
                    // A null body clears the digits but leaves the progress dialog open.
                    pwdView.clearAll();
                }
            }

            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {
                // On a network failure the dialog closes, the entry is cleared, and a
                // payment-failure message is shown.
                ToolSweetDialog.dismissProgressDG();
                pwdView.clearAll();
                ToolToast.showShort(CarTypeActivity.this,getString(R.string.pay_fail));
            }
        });
    }
}
