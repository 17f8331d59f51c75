/*
 * Reads the phone number handed in under the "phone" extra, requests an SMS code at once, and
 * counts down on a background thread. The thread posts -9 messages each second to a main-thread
 * Handler, and posts a final -8 message that turns the button into a voice-code request ("tts").
 * The SMS response is saved in mLoginSmsBody. When the code field reaches 4 characters,
 * validateCode sends phone and code together. Its response stores the token in ConstantUtil and
 * routes to MainActivity for a registered user, or to PersonFileToLoginActivity otherwise. The
 * shared countdown field is written by the worker thread, the network callbacks and the Handler.
 */
package com.obnonia.renmaituanJinguoZhang.login.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.LoginSmsCodeEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserTokenBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.BounceTopEnter;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.SlideBottomExit;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.exitdialog.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:验证输入的验证码
 */

public class CheckCodeActivity extends BaseMapActivity implements View.OnClickListener {
    private TextView mNext;
    private String phone;
    private EditText codeOne;
    private EditText mCheckcode;
    private MaterialDialog dialog;
    /**
     * Last text read from the code field; validateCode sends this value, not a fresh read.
     */
    private String code1 = "";
    /**
     * Seconds left before a resend is offered. It starts at 60, the worker decrements it, the SMS
     * callbacks zero it, and the -8 message restores it to 60.
     */
    private int countdown = 60;
    /**
     * Stays null until an SMS response with a body arrives; validateCode then reports
     * code_fail_get_code instead of routing.
     */
    private LoginSmsCodeEntity mLoginSmsBody;

    @Override
    public int bindLayout() {
        return R.layout.activity_check_code;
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
        initTitleBar("");
        phone = getIntent().getStringExtra("phone");
        mNext = (TextView) findViewById(R.id.tv_next);
        codeOne = (EditText) findViewById(R.id.code_one);
        codeOne.addTextChangedListener(oneTextWatcher);
        initListener();
        // Starts the SMS request and the countdown thread. This is the only "sms" call, which
        // matters because a Thread can be started only once.
        getCode("sms");

    }

    private void initListener() {
        mNext.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // A voice-code request disables the button but skips thread.start, so the button
                // stays unclickable until a callback re-enables it.
                getCode("tts");
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getSmsCOde(String phonetype) {
        // Retrofit runs the Android callbacks on the main thread, so the view updates below are
        // made on the UI thread.
        Call<LoginSmsCodeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getSmsCode(phone, phonetype);
        call.enqueue(new Callback<LoginSmsCodeEntity>() {
            @Override
            public void onResponse(Call<LoginSmsCodeEntity> call, Response<LoginSmsCodeEntity> response) {
                if (response.body() != null) {
                    mLoginSmsBody = response.body();
                    // This value is overwritten with phone once validation succeeds.
                    ConstantUtil.USERID = mLoginSmsBody.getUserId() + "";
                    ConstantUtil.USERPHONE = phone;
                    // Zeroing countdown and then interrupting the thread cuts the one-second sleep
                    // short and stops the ticks. The button then offers a voice code, and the
                    // stopping thread's -8 puts countdown back to 60 (resetting it here raced the
                    // woken thread, which then ticked on from 59).
                    countdown = 0;
                    thread.interrupt();
                    mNext.setText(getString(R.string.get_voice_code));
                    mNext.setTextColor(getResources().getColor(R.color.red_color));
                    mNext.setClickable(true);

                    // Only a message equal to the sent_success text counts as success and is shown
                    // as a toast; any other message is shown in a dialog.
                    if (!getString(R.string.sent_success).equals(mLoginSmsBody.getMessage())) {
                        showDialog(CheckCodeActivity.this);
                    } else {
                        ToolToast.showShort(CheckCodeActivity.this, mLoginSmsBody.getMessage());
                    }

                } else {
                    // A null body, as Retrofit gives for an unsuccessful HTTP status, leaves the
                    // countdown running. The button is then re-enabled by the -8 message when it
                    // reaches 0.
                    ToolToast.showShort(CheckCodeActivity.this, getString(R.string.service_away_get_code));
                }
            }
            @Override
            public void onFailure(Call<LoginSmsCodeEntity> call, Throwable t) {
                // A network failure resets the button just as a response does, but shows no
                // message.
                countdown = 0;
                thread.interrupt();
                mNext.setText(getString(R.string.get_voice_code));
                mNext.setTextColor(getResources().getColor(R.color.red_color));
                mNext.setClickable(true);
            }
        });
    }


    private void showDialog(@NonNull Context context) {
        // Skips the dialog while the activity is finishing, so nothing is shown against a closing
        // window.
        if (!isFinishing()) {

            dialog = new MaterialDialog(context);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.isTitleShow(false)
                    .content(mLoginSmsBody.getMessage())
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

    TextWatcher oneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An edit that leaves 5 characters does not send a check; deleting back to 4 sends one
            // again.
            code1 = codeOne.getText().toString();
            if (ToolValidate.isNotEmpty(code1)) {
                // A check is sent only when ToolValidate.isNotEmpty returns true and the field holds
                // exactly 4 characters. Every edit that leaves 4 characters sends another check.
                if (code1.length() == 4) {
                    validateCode();
                }

            }
        }
    };

    private void getCode(String phonetype) {
        getSmsCOde(phonetype);
        mNext.setClickable(false);
        if (!"tts".equals(phonetype)) {
            // The first label uses reenter_the_countdown with 60; each -9 message then switches it
            // to the resend_code format.
            mNext.setText(getString(R.string.reenter_the_countdown, countdown + ""));
            thread.start();
        }
    }

    /**
     * Traced from 60, the loop shows 60 down to 1, sleeps after each, and exits when countdown
     * hits 0 before sending -8. If a callback zeroes countdown mid-sleep, the interrupt lands in
     * the catch, the decrement makes it -1, and the loop ends.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (countdown > 0) {
                handler.sendEmptyMessage(-9);
                // Catches a countdown zeroed by a callback between the loop test and the sleep.
                if (countdown <= 0) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                countdown--;
            }
            handler.sendEmptyMessage(-8);
        }
    });

    /**
     * Built by a field initializer while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main Looper and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -9) {
                mNext.setText(getString(R.string.resend_code, countdown + ""));
                mNext.setTextColor(getResources().getColor(R.color.gray_light_color));
            } else if (msg.what == -8) {
                mNext.setText(getString(R.string.get_voice_code));
                mNext.setTextColor(getResources().getColor(R.color.red_color));
                mNext.setClickable(true);
                // Restores the full count after the thread stops.
                countdown = 60;
            }
        }
    };

    public void validateCode() {
        Call<UserTokenBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).validareSmsCode(phone, code1);
        call.enqueue(new Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                if (response.body() != null) {
                    // The token is stored globally before the registration check, so it is set on
                    // both routes.
                    ConstantUtil.USER_TOKEN_BEAN = response.body();
                    ConstantUtil.TOKEN = response.body().getAccess_token();
                    if (mLoginSmsBody != null) {
                        // Registration comes from the earlier SMS response, not from this token
                        // response.
                        if (mLoginSmsBody.isWhetherRegister()) { //判断是否注册
                            ConstantUtil.ISLOGIN = true;
                            // The "userId" preference holds the phone number. The token bean is
                            // stored as JSON with its save time in epoch milliseconds.
                            ToolSp.put(CheckCodeActivity.this, "userId", "" + phone);
                            MobclickAgent.onProfileSignIn(phone); // 友盟统计用户登陆接口
                            ConstantUtil.USERID = phone;
                            ToolSp.put(CheckCodeActivity.this, "tokenBean", ToolFastJson.objectToString(ConstantUtil.USER_TOKEN_BEAN));
                            ToolSp.put(CheckCodeActivity.this, "tokenBean_date", new Date().getTime());
                            ToolSp.put(CheckCodeActivity.this,"isFirst","true");
                            getOperation().forward(MainActivity.class);
                        } else {
                            // An unregistered user goes on with the server user id and the phone;
                            // this activity is not finished.
                            Intent intent = new Intent(CheckCodeActivity.this, PersonFileToLoginActivity.class);
                            intent.putExtra("id", "" + mLoginSmsBody.getUserId());
                            intent.putExtra("phone", phone);
                            ConstantUtil.USERID = phone;
                            startActivity(intent);
                        }
                    } else {
                        ToolToast.showShort(CheckCodeActivity.this, getString(R.string.code_fail_get_code));
                    }
                } else {
                    // A null body is reported as a wrong code for the user to type again.
                    ToolToast.showShort(CheckCodeActivity.this, getString(R.string.code_error_reinput));
                }
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
                //登录失败
                ToolToast.showShort(CheckCodeActivity.this, getString(R.string.login_fail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt only ends a pending sleep early; the loop still runs until countdown
        // reaches 0, because countdown alone controls it.
        thread.interrupt();
    }
}
