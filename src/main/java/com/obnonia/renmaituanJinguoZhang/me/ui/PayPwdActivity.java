/*
 * Screen with two ways to manage the payment password: edit it directly, or recover it after phone
 * verification. Recovery sends an SMS code, then opens a code-entry dialog and starts a background
 * countdown thread. That thread posts ticks to a main-thread Handler, which relabels and locks the
 * resend button until the count ends. The counter i and threadFlag are shared between the UI
 * thread and the countdown thread. A voice-code resend restarts the countdown, and a check the
 * server accepts opens SetPasswordActivity in "set" mode.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckCodeResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SendSmsResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.BounceTopEnter;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.SlideBottomExit;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.exitdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Response;

public class PayPwdActivity extends BaseMapActivity implements View.OnClickListener{

    private Context mContext = this;
    private RelativeLayout updatePwdLl,forgetPwdRe;
    private RegisterDialog dialog_phone;
    private EditText phoneYzm;
    private TextView phoneText;
    private TextView phoneYzmBtn;
    private TextView phoneTrue;
    private TextView phoneCancle;

    /**
     * Seconds left in the resend countdown, decremented by the countdown thread and read by the
     * Handler for the button label; showUpdateDialog, newGet, the cancel button and the end
     * message each put it back to 60.
     */
    public int i = 60;
    /**
     * Volatile so a false written by the cancel button on the UI thread is seen by the countdown
     * loop; a runnable that starts while it is false posts nothing.
     */
    private volatile boolean threadFlag = true;
    private Runnable mRunnable;
    /**
     * Latest countdown thread; the cancel button interrupts it to cut short its one-second sleep.
     */
    private Thread mThread;


    @Override
    public int bindLayout() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        // White theme, matching the white title background set in initView.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(this.getString(R.string.acount_pay_pwd), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        updatePwdLl = (RelativeLayout) findViewById(R.id.update_pwd_ll);
        updatePwdLl.setOnClickListener(this);
        forgetPwdRe = (RelativeLayout) findViewById(R.id.forget_pwd_re);
        forgetPwdRe.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_pwd_ll:
                // This screen finishes before SetPasswordActivity opens in "check" mode, so it is
                // not left beneath that screen.
                finish();
                Intent intent =new Intent(this, SetPasswordActivity.class);
                intent.putExtra("type","check");
                startActivity(intent);
                break;
            case R.id.forget_pwd_re:
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     * */
    private void getCode() {
        // The SMS request is asynchronous, so the dialog opens at once without waiting for the
        // server's answer.
        getSmsCode(ConstantUtil.USERREALPHONE,"sms");
        showUpdateDialog();
    }

    /**
     * 发送短信
     * */
    private void getSmsCode(String phone,String send) {
        // The token goes out as a Bearer credential, and "sms" picks the text-message channel.
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendSms("Bearer "+ ConstantUtil.TOKEN,phone,send);
        call.enqueue(new retrofit2.Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response ) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if(sendSmsResultBean != null){
                    // Success is judged by matching the server message to the sent_success string;
                    // any other message is dropped here, while getTtsCode shows it in a dialog.
                    if(getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())){
                        ToolToast.showShort(PayPwdActivity.this,sendSmsResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {}
        });
    }

    /**
     * 获取语音验证码
     * */
    private void getTtsCode(String phone) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTtsnum("Bearer "+ ConstantUtil.TOKEN,phone);
        call.enqueue(new retrofit2.Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response ) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if(sendSmsResultBean != null){
                    if(getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())){
                        ToolToast.showShort(PayPwdActivity.this,sendSmsResultBean.getMessage());
                    }else {
                        // Shows the server's message with only a confirm button, because the left
                        // button text is empty.
                        final MaterialDialog dialog = new MaterialDialog(PayPwdActivity.this);
                        dialog.isTitleShow(false)
                                .content(sendSmsResultBean.getMessage())
                                .contentTextSize(18)
                                .btnText("", getString(R.string.sure))
                                .showAnim(new BounceTopEnter())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                // A network failure shows the throwable's own message as a toast.
                ToolToast.showShort(PayPwdActivity.this,t.getMessage());
            }
        });
    }

    /**
     * 校验验证码
     * */
    public void validateCode(String yzCode) {
        // The typed code is sent as it is, even when empty, for the real phone stored in
        // ConstantUtil.
        Call<CheckCodeResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkCode("Bearer "+ ConstantUtil.TOKEN,ConstantUtil.USERREALPHONE,yzCode);
        call.enqueue(new retrofit2.Callback<CheckCodeResultBean>() {
            @Override
            public void onResponse(Call<CheckCodeResultBean> call, Response<CheckCodeResultBean> response ) {
                CheckCodeResultBean checkCodeResultBean = response.body();
                if(checkCodeResultBean != null){
                    // The server message is always toasted; the flow moves on only when it equals
                    // the code_success string.
                    ToolToast.showShort(PayPwdActivity.this,checkCodeResultBean.getMessage());
                    if(getString(R.string.code_success).equals(checkCodeResultBean.getMessage())){
                        checkSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCodeResultBean> call, Throwable t) {
                // Any transport failure is reported as the generic code_error text rather than the
                // exception's message.
                ToolToast.showShort(PayPwdActivity.this,getString(R.string.code_error));
            }
        });
    }

    /**
     * 验证码校验成功跳转
     * */
    private void checkSuccess() {
        // The code dialog is dismissed before leaving, and finish comes after startActivity so
        // Back from the set screen does not return here.
        dialog_phone.dismiss();
        Intent intent = new Intent(this,SetPasswordActivity.class);
        intent.putExtra("type","set");
        startActivity(intent);
        finish();
    }

    public void showUpdateDialog() {
        // Resetting both values lets a dialog reopened after a cancel start again from 60 with a
        // live countdown.
        i = 60;
        threadFlag = true;
        dialog_phone = new RegisterDialog(this);
        dialog_phone.setCanceledOnTouchOutside(true);
        // Set last, so the Back key does not close the dialog; this code dismisses it through the
        // cancel button or a successful check.
        dialog_phone.setCancelable(false);
        dialog_phone.show();

        Window window = dialog_phone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        // The content is set after show, so the views below are looked up on the window rather
        // than on the activity.
        window.setContentView(R.layout.dialog_phone);
        window.setGravity(Gravity.CENTER);
        // An empty drawable replaces the default window background so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these flags lets the code field take focus and raise the soft keyboard inside
        // the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phoneYzm = (EditText) window.findViewById(R.id.phone_yzm);
        phoneText = (TextView) window.findViewById(R.id.phone_text);
        phoneYzmBtn = (TextView) window.findViewById(R.id.phone_yzm_btn);
        phoneTrue = (TextView) window.findViewById(R.id.phone_true);
        phoneCancle = (TextView) window.findViewById(R.id.cancle);
        //绑定的手机号
        String sourceString = getString(R.string.phone_code_msg, ConstantUtil.USERBINDPHONE.substring(7));
        phoneText.setText(sourceString);
        phoneYzmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGet();
            }
        });
        // The countdown starts straight away, so the voice-code button stays locked for the first
        // 60 seconds after the SMS.
        starBackNum();
        phoneTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read when the confirm button is tapped, not when the dialog opens.
                String yzCode = phoneYzm.getText().toString();
                validateCode(yzCode);
            }
        });
        phoneCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the count, and a cleared flag stops the running countdown thread from
                // posting ticks.
                i = 60;
                threadFlag = false;
                mThread.interrupt();
                dialog_phone.dismiss();
            }
        });
    }

    //重新获取语音验证码
    private void newGet() {
        // Reachable only after the end message makes the button clickable again; it asks for a
        // voice call and restarts the 60-second lock.
        getTtsCode(ConstantUtil.USERREALPHONE);
        i = 60;
        threadFlag = true;
        starBackNum();
    }

    private void starBackNum() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if(threadFlag){
                    // Each pass posts a tick with the current i, sleeps one second, then
                    // decrements; starting at 60 this posts ticks for 60 down to 1, then leaves
                    // the loop when i reaches 0.
                    while(i>0 && threadFlag){
                        handler.sendEmptyMessage(-9);
                        if(i<=0){
                            break;
                        }
                        try {
                            // An interrupt from the cancel button lands here; the exception is
                            // printed, i still drops by one, and the loop test then sees
                            // threadFlag false.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        i--;
                    }
                    // Sent whenever the loop ends, including after a cancel, so the button is
                    // always unlocked and the counter reset.
                    handler.sendEmptyMessage(-8);
                }
            }
        };
        mThread = new Thread(mRunnable);
        mThread.start();
    }

    /**
     * Built on the UI thread without a Looper argument, so it runs on the main looper, where the
     * dialog views may be changed.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored until a dialog has been created.
            if(dialog_phone != null){
                if(msg.what == -9){//时间循环
                    // Shows i as read when the message is handled, which may already be lower than
                    // when the tick was posted.
                    phoneYzmBtn.setText(getString(R.string.resend_code,i+""));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.gray_light_color));
                    phoneYzmBtn.setClickable(false);
                }else if(msg.what == -8){//结束循环
                    phoneYzmBtn.setText(getString(R.string.get_voice_code));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.red_color));
                    phoneYzmBtn.setClickable(true);
                    // Resets the counter so the next countdown, from newGet or a new dialog,
                    // starts at 60.
                    i = 60;
                }
            }
        }
    };
}
