/*
 * Shows the account's bound phone and, on "next", requests an SMS code and opens a dialog where
 * the user types it in. The code is checked with the server, and on success the activity goes to
 * the screen picked by the "type" extra and then finishes. A background thread counts the field i
 * down from 60 once a second and posts messages to the main-thread handler, which rewrites the
 * resend button's label and, at zero, re-enables it to request a voice code. The countdown thread,
 * the handler and newGet share i and threadFlag. All network calls are enqueued Retrofit calls
 * with a bearer token from ConstantUtil, and success is judged by comparing the server's message
 * text with string resources.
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
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.LoginSmsCodeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckCodeResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SendSmsResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.BounceTopEnter;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.SlideBottomExit;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.exitdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验证手机、修改密码
 */

public class PhoneYZCommonActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext = PhoneYZCommonActivity.this;

    /*
     验证手机页面
     */
    private TextView updatePhone;
    /**
     * update_phone_true starts verification; what update_phone_false does depends on mType.
     */
    private TextView updatePhoneTrue, updatePhoneFalse;

    /**
     * Each starBackNum call creates a new Runnable and Thread and stores them here, replacing the
     * previous pair.
     */
    private Thread mThread;
    private Runnable mRunnable;
    private RegisterDialog dialog_phone;
    private EditText phoneYzm;
    private TextView phoneText;
    private TextView phoneYzmBtn;
    private TextView phoneTrue;
    private TextView phoneCancle;
    /**
     * A countdown run only loops if this is true when its thread starts; newGet sets it to true
     * before each restart.
     */
    private boolean threadFlag = true;
    //时间
    public int i = 60;
    private LoginSmsCodeEntity mMLoginSmsBody;
    /**
     * Read from the "type" intent extra in initView. "changePhone" or "changePsw" select what the
     * second button does and where checkSuccess goes; any other value makes both do nothing.
     */
    private String mType;


    @Override
    public int bindLayout() {
        return R.layout.activity_phone_yz;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }



    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.sure_phone_num), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        mType = getIntent().getStringExtra("type");


            /*验证码content和btn*/
        updatePhone = (TextView) findViewById(R.id.update_phone);
        // The bound phone is shown only when ToolValidate.isNotEmpty passes; otherwise the field is
        // cleared.
        if(ToolValidate.isNotEmpty(ConstantUtil.USERBINDPHONE)){
            updatePhone.setText(ConstantUtil.USERBINDPHONE);
        }else{
            updatePhone.setText("");
        }
        /*下一步*/
        updatePhoneTrue = (TextView) findViewById(R.id.update_phone_true);
        updatePhoneTrue.setOnClickListener(this);
        /*重新设置手机号*/
        updatePhoneFalse = (TextView) findViewById(R.id.update_phone_false);
        updatePhoneFalse.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Resets i to 60, builds the dialog window by hand, wires its buttons and starts a countdown
     * at once. The resend button is left unclickable until the countdown's -8 message enables it.
     */
    public void showUpdateDialog() {
         /*点击下一步 弹出修改手机号的dialog*/
        i = 60;
        dialog_phone = new RegisterDialog(this);
        dialog_phone.setCanceledOnTouchOutside(true);
        dialog_phone.setCancelable(false);
        dialog_phone.show();
        Window window = dialog_phone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        // The content view is set on the window after show(), so the dialog's views are looked up
        // through window.findViewById rather than through the activity.
        window.setContentView(R.layout.dialog_phone);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these flags lets the EditText in the dialog take focus and bring up the soft
        // keyboard.
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phoneYzm = (EditText) window.findViewById(R.id.phone_yzm);
        phoneText = (TextView) window.findViewById(R.id.phone_text);
        phoneYzmBtn = (TextView) window.findViewById(R.id.phone_yzm_btn);
        phoneTrue = (TextView) window.findViewById(R.id.phone_true);
        phoneCancle = (TextView) window.findViewById(R.id.cancle);
        if(ToolValidate.isNotEmpty(ConstantUtil.USERBINDPHONE)){
            // Shows the number from index 7 on, so for an 11-digit number only the last four
            // digits appear; this needs the stored number to have at least 7 characters.
            phoneText.setText( getString(R.string.phone_code_msg, ConstantUtil.USERBINDPHONE.substring(7)));
        }
        phoneYzmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGet();
            }
        });
        // Starts counting right away, because getCode has already sent the SMS request before
        // opening the dialog.
        starBackNum();

        phoneTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yzCode = phoneYzm.getText().toString();
                // Whatever is typed, including an empty string, is sent to the server without
                // local checks.
                validateCode(yzCode);
            }
        });
        phoneCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_phone.dismiss();
            }
        });
        // The button stays disabled until the first countdown ends and the handler enables it.
        phoneYzmBtn.setClickable(false);
    }

    /**
     * Requests a voice code for USERREALPHONE, disables the button, resets i to 60 and restarts
     * the countdown, so a new 60-second wait begins with each request.
     */
    private void newGet() {
        phoneYzmBtn.setClickable(false);
        getTtsCode(ConstantUtil.USERREALPHONE);
        i = 60;
        threadFlag = true;
        starBackNum();
    }

    /**
     * The loop posts -9, sleeps one second, then decrements i. Starting from 60 it posts 60 ticks
     * about a second apart, then a single -8 once i reaches 0.
     */
    private void starBackNum() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (threadFlag) {
                    while (i > 0) {
                        handler.sendEmptyMessage(-9);
                        if (i <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        i--;
                    }
                    //加载完毕，显示按钮
                    handler.sendEmptyMessage(-8);
                }
            }
        };
        mThread = new Thread(mRunnable);
        mThread.start();
    }

    /**
     * Built while the activity is constructed, so this Handler uses the main looper and
     * handleMessage can touch views that the countdown thread cannot.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==-9){
                phoneYzmBtn.setText(getString(R.string.resend_code,""+i));
                phoneYzmBtn.setTextColor(getResources().getColor(R.color.gray_light_color));
            }else if(msg.what==-8){
                phoneYzmBtn.setText(getString(R.string.get_voice_code));
                phoneYzmBtn.setTextColor(getResources().getColor(R.color.red_color));
                phoneYzmBtn.setClickable(true);
                // Restores i to 60 so the next countdown starts full; newGet also resets it.
                i = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_phone_true://下一步
                getCode();
                break;
            case R.id.update_phone_false://重新设置手机号码
                // For "changePhone", a payment password must already be set
                // (WHETHERPAYMENTPASSWORD) before it goes to SetPasswordActivity with
                // "checkToChangePhone"; otherwise only a toast appears. "changePsw" only shows the
                // contact-support toast.
                if("changePhone".equals(mType)){
                    if(ConstantUtil.WHETHERPAYMENTPASSWORD){
                        passwordToChangePhone();
                    }else{
                        ToolToast.showShort(this,getString(R.string.not_set_pay_pwd));
                    }
                }else if("changePsw".equals(mType)){
                    ToolToast.showShort(this,getString(R.string.contact_customer));
                }
                break;
        }

    }
    /**
     * The SMS request is asynchronous, so the dialog opens without waiting for its result.
     */
    private void getCode() {
        getSmsCode(ConstantUtil.USERREALPHONE, "sms");
        showUpdateDialog();
    }
    private void passwordToChangePhone() {
        Intent intent = new Intent(this,SetPasswordActivity.class);
        intent.putExtra("type","checkToChangePhone");
        startActivity(intent);
        finish();
    }
    private void getSmsCode(String phone,String send) {
        // The "sms" argument from getCode selects a text message; getTtsCode uses a separate
        // endpoint for the voice code.
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendSms("Bearer "+ ConstantUtil.TOKEN,phone,send);

        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if(sendSmsResultBean != null){
                    // Only a message equal to the sent_success text produces a toast; other
                    // messages and a null body pass silently.
                    if (getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(PhoneYZCommonActivity.this, sendSmsResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                ToolToast.showShort(PhoneYZCommonActivity.this,t.getMessage());
            }
        });
    }
    /**
     * Voice-code counterpart of getSmsCode. Here a non-success message is shown in a
     * MaterialDialog with one confirm button, while success shows a toast.
     */
    private void getTtsCode(String phone) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTtsnum("Bearer "+ ConstantUtil.TOKEN,phone);

        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if(sendSmsResultBean != null){
                    if (!getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        final MaterialDialog dialog = new MaterialDialog(PhoneYZCommonActivity.this);
                        dialog.isTitleShow(false).content(sendSmsResultBean.getMessage()).contentTextSize(18)
                                .btnText("",getString(R.string.sure))
                                .showAnim(new BounceTopEnter())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                dialog.dismiss();
                            }
                        });
                    }else {
                        ToolToast.showShort(PhoneYZCommonActivity.this, sendSmsResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                ToolToast.showShort(PhoneYZCommonActivity.this,t.getMessage());
            }
        });
    }

    public void validateCode(String yzCode) {
        // Checks the code against USERREALPHONE, the same number both code requests were sent to.
        Call<CheckCodeResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkCode("Bearer "+ ConstantUtil.TOKEN,ConstantUtil.USERREALPHONE,yzCode);

        call.enqueue(new Callback<CheckCodeResultBean>() {
            @Override
            public void onResponse(Call<CheckCodeResultBean> call, Response<CheckCodeResultBean> response) {
                CheckCodeResultBean checkCodeResultBean = response.body();
                if(checkCodeResultBean != null){
                    // The server's message is shown whatever it says, and the check succeeds only
                    // when the message equals the code_success text.
                    ToolToast.showShort(PhoneYZCommonActivity.this, checkCodeResultBean.getMessage());
                    if(getString(R.string.code_success).equals(checkCodeResultBean.getMessage())){
                        checkSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCodeResultBean> call, Throwable t) {
                // A network failure shows the fixed code_error text, not the exception message
                // used by the two request methods.
                ToolToast.showShort(PhoneYZCommonActivity.this,getString(R.string.code_error));
            }
        });

    }

    /**
     * Goes to BindPhoneActivity for "changePhone" or to SetPasswordActivity with "set" for
     * "changePsw", then dismisses the dialog and finishes. With any other type it only closes.
     */
    private void checkSuccess() {
        if ("changePhone".equals(mType)) {
            getOperation().forward(BindPhoneActivity.class);
        } else if ("changePsw".equals(mType)) {
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("type", "set");
            startActivity(intent);
        }
        dialog_phone.dismiss();
        finish();
    }
}
