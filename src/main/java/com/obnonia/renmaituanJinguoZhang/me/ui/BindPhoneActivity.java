/*
 * Lets the user replace their bound phone number. The flow checks the entered number, requests an
 * SMS code and opens a dialog that asks for it, then verifies the code and sends the change to the
 * server. onClick starts the flow through getCode, which requests the SMS and opens the dialog in
 * one step; the dialog's confirm button calls validateCode, and a passing code leads through
 * checkSuccess to bindPhone. A background thread started by starBackNum counts the shared field i
 * down once per second and posts messages to handler, which redraws the resend button on the main
 * thread, while threadFlag lets the dialog stop that thread. After a successful change the phone
 * values in ConstantUtil are updated and two EventBus events are posted before the activity
 * finishes.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.DialogInterface;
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
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangePhoneResultBean;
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

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @describe 更换绑定手机号
 */
public class BindPhoneActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext = this;
    // 手机号
    private EditText bindPhone;

    // 提交
    private TextView bindBtn;

    // 重新发送倒计时（秒）
    public int i = 60;

    /**
     * Code input field inside the dialog; this field and the views on the next line are looked up
     * again each time showUpdateDialog builds a new dialog.
     */
    private EditText phoneYzm;

    private TextView phoneText, phoneYzmBtn, phoneTrue, phoneCancle;

    /**
     * Current verification dialog; it is null until showUpdateDialog first runs, and the handler
     * ignores all messages while it is null.
     */
    private RegisterDialog dialog_phone;


    // 流程运行状态
    private volatile boolean threadFlag = true;

    /**
     * Thread running the current countdown; starBackNum replaces it on each start, and the
     * dialog's cancel button interrupts it to cut short its one-second sleep. threadFlag above is
     * volatile so that this thread sees changes made on the main thread.
     */
    private Thread mThread;
    private Runnable mRunnable;



    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views; the countdown thread only sends -9 for each tick and -8 when the count ends.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (null != dialog_phone)
            {
                // -9 shows the remaining seconds from i and keeps the button unclickable while the
                // count runs.
                if (msg.what == -9)
                {
                    phoneYzmBtn.setText(getString(R.string.resend_code,i+""));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.gray_light_color));
                    phoneYzmBtn.setClickable(false);
                }
                else if (msg.what == -8)
                {
                    // -8 turns the button back into a clickable voice-code request, which is the
                    // only way newGet can be reached, and resets i for the next run.
                    phoneYzmBtn.setText(getString(R.string.get_voice_code));

                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.red_color));
                    phoneYzmBtn.setClickable(true);
                    i = 60;
                }
            }
        };
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_phone;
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
        // The back arrow in the title bar just closes the activity without changing anything.
        initBackTitleBar(getString(R.string.acount_update_phone), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        bindPhone = (EditText) findViewById(R.id.bind_phone);
        bindBtn = (TextView) findViewById(R.id.bind_btn);
        bindBtn.setOnClickListener(this);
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
        switch (view.getId()){
            case R.id.bind_btn:
                // Only a number that passes ToolValidate and differs from the current real number
                // in ConstantUtil.USERREALPHONE starts the flow; otherwise a toast explains why.
                if(ToolValidate.validatePhoneNum(bindPhone.getText().toString())) {
                    if (bindPhone.getText().toString().equals(ConstantUtil.USERREALPHONE)) {
                        ToolToast.showShort(this, getString(R.string.phone_defferent_and_old));
                        return;
                    }
                    getCode();
                }else{
                    ToolToast.showShort(this, getString(R.string.input_true_phone));
                    return;
                }
                break;
        }
    }

    private void getCode() {
        // The dialog opens at once without waiting for the SMS response, so the countdown runs
        // even when sending fails.
        getSmsCode(bindPhone.getText().toString(), "sms");
        showUpdateDialog();
    }

    private void getSmsCode(String phone, String send) {
        // Each request sends the stored token as a Bearer header; the last argument selects
        // delivery by SMS.
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendSms("Bearer "+ ConstantUtil.TOKEN, phone,send);
        call.enqueue(new retrofit2.Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    // A toast appears only when the server message equals the sent_success string;
                    // any other reply is ignored here, unlike in getTtsCode.
                    if(getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(BindPhoneActivity.this, sendSmsResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                // A network error is shown as a toast with the exception message.
                ToolToast.showShort(BindPhoneActivity.this, t.getMessage());
            }
        });
    }

    private void getTtsCode(String phone) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTtsnum("Bearer "+ ConstantUtil.TOKEN, phone);
        call.enqueue(new retrofit2.Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    if(getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(BindPhoneActivity.this, sendSmsResultBean.getMessage());
                    }else{
                        // Any other message from the voice-code request is shown in a modal dialog
                        // with a single confirm button.
                        final MaterialDialog dialog = new MaterialDialog(BindPhoneActivity.this);
                        dialog.isTitleShow(false)
                                .content(sendSmsResultBean.getMessage())//
                                .contentTextSize(18)//
                                .btnText("", getString(R.string.sure))//
                                .showAnim(new BounceTopEnter())//
                                .dismissAnim(new SlideBottomExit())//
                                .show();

                        // Cancelling this dialog, for example with the back key, dismisses it.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog1) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                ToolToast.showShort(BindPhoneActivity.this, t.getMessage());
            }
        });
    }


    public void validateCode(String yzCode) {
        // The number is read from the input field at the moment of the call, not from a copy taken
        // when the SMS was sent.
        Call<CheckCodeResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkCode("Bearer "+ ConstantUtil.TOKEN, bindPhone.getText().toString(), yzCode);
        call.enqueue(new retrofit2.Callback<CheckCodeResultBean>() {
            @Override
            public void onResponse(Call<CheckCodeResultBean> call, Response<CheckCodeResultBean> response) {
                CheckCodeResultBean checkCodeResultBean = response.body();
                if (checkCodeResultBean != null) {
                    ToolToast.showShort(BindPhoneActivity.this, checkCodeResultBean.getMessage());
                    // The server message is always toasted, but only an exact match with the
                    // code_success string goes on to the binding step.
                    if(getString(R.string.code_success).equals(checkCodeResultBean.getMessage())) {
                        checkSuccess();
                    }
                }
            }

            // A network failure here shows nothing and leaves the dialog open for another try.
            @Override
            public void onFailure(Call<CheckCodeResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * 修改手机号
     */
    public void showUpdateDialog()
    {
        // Resets the counter and the flag before the dialog's countdown starts.
        i = 60;
        threadFlag = true;
        // A new dialog is built on each call, so the view fields below always point at the latest
        // one.
        dialog_phone = new RegisterDialog(this);
        // Touching outside dismisses the dialog without going through the cancel button, so in
        // that case threadFlag stays true and the countdown thread keeps running.
        dialog_phone.setCanceledOnTouchOutside(true);
        dialog_phone.setCancelable(false);//返回键不可取消
        dialog_phone.show();
        Window window = dialog_phone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        window.setContentView(R.layout.dialog_phone);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  //允许输入框获取焦点
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘

        phoneYzm = (EditText) window.findViewById(R.id.phone_yzm);
        phoneText = (TextView) window.findViewById(R.id.phone_text);
        phoneYzmBtn = (TextView) window.findViewById(R.id.phone_yzm_btn);
        phoneTrue = (TextView) window.findViewById(R.id.phone_true);
        phoneCancle = (TextView) window.findViewById(R.id.cancle);

        // Shows the digits from index 7 onward; for example, the eleven-digit number 12345678901
        // gives 8901.
        String mPhone = bindPhone.getText().toString().substring(7);
        phoneText.setText(getString(R.string.phone_code_msg,mPhone));

        phoneYzmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is reachable only after the countdown posts -8, since -9 makes the button
                // unclickable.
                newGet();
            }
        });

        //启动倒数
        starBackNum();

        phoneTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yzCode = phoneYzm.getText().toString();
                // Validation is asynchronous; the dialog stays open until bindPhone finishes the
                // activity after a successful change.
                validateCode(yzCode);
            }
        });

        phoneCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the counter and stops the running countdown, before closing the
                // dialog.
                i = 60;
                threadFlag = false;
                mThread.interrupt();
                dialog_phone.dismiss();
            }
        });
    }

    private void newGet()
    {
        // The voice code goes to the new number, the one validateCode checks the code against
        // (it went to the old number before, so its code could never pass).
        getTtsCode(bindPhone.getText().toString());
        // Resetting the counter and flag makes the new thread count from 60 again; the previous
        // thread has already ended, because the button only became clickable after its -8.
        i = 60;
        threadFlag = true;
        starBackNum();
    }

    //重发启动
    private void starBackNum()
    {
        // Trace with i at 60: the thread posts -9 showing 60, sleeps, drops to 59, and so on until
        // it posts -9 showing 1 and i reaches 0, then it posts -8. That makes 60 ticks about a
        // second apart.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing threadFlag stops the loop at its next check; a run that starts with it
                // false posts no -8, so the button stays as it was.
                if (threadFlag) {
                    while (i > 0 && threadFlag)
                    {
                        handler.sendEmptyMessage(-9);
                        if (i <= 0) {
                            break;
                        }
                        try
                        {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt from the cancel button lands here; the loop then
                            // decrements i and stops because threadFlag is already false, and -8
                            // is still posted afterwards.
                            e.printStackTrace();
                        }
                        i--;
                    }
                    handler.sendEmptyMessage(-8);
                }
            }
        };
        mThread = new Thread(mRunnable);
        mThread.start();
    }



    private void checkSuccess() {
        // Runs only after the server has accepted the code.
        bindPhone();
    }


    private void bindPhone() {
        // The number is validated again because it is read fresh from the input field.
        if(ToolValidate.validatePhoneNum(bindPhone.getText().toString())) {
            final String phone = bindPhone.getText().toString();
            Call<ChangePhoneResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changePhone("Bearer "+ ConstantUtil.TOKEN, phone);
            call.enqueue(new retrofit2.Callback<ChangePhoneResultBean>() {
                @Override
                public void onResponse(Call<ChangePhoneResultBean> call, Response<ChangePhoneResultBean> response) {
                    ChangePhoneResultBean changePhoneResultBean = response.body();
                    if (changePhoneResultBean != null) {
                        ToolToast.showShort(BindPhoneActivity.this, changePhoneResultBean.getMessage());
                        if (getString(R.string.update_success).equals(changePhoneResultBean.getMessage())) {
                            StringBuffer mPhone = new StringBuffer(phone);
                            // Masks the middle digits for display; for example, 12345678901
                            // becomes 123****8901.
                            mPhone.replace(3, 7, "****");
                            ConstantUtil.USERREALPHONE = phone;
                            ConstantUtil.USERBINDPHONE = mPhone.toString();
                            // These string events tell other screens to refresh so they show the
                            // new number.
                            EventBus.getDefault().post("MeFragmentRefresh");
                            EventBus.getDefault().post("AcountSettingActivityRefresh");
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChangePhoneResultBean> call, Throwable t) {

                }
            });
        }else{
            ToolToast.showShort(this, getString(R.string.input_true_phone));
            return;
        }
    }
}
