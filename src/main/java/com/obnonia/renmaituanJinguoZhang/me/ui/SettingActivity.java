/*
 * Builds the settings screen, whose rows open other screens through one click handler, and runs
 * three flows in place: role switching, logout, and code verification before payment settings.
 * Role switching calls the server, then stores the "driver" flag in preferences and posts a
 * CarOrDriverEvent. Logout clears preferences and the static session fields in ConstantUtil, then
 * opens the phone entry screen. The payment flow sends an SMS code and shows a code dialog with a
 * 60-second countdown. The countdown runs on a background thread that reports each second to the
 * handler, and a verified code opens the password screen. The counter i and threadFlag are shared
 * between that thread and the UI thread.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.AlertDialog;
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
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.offlinemap.OfflineMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarOrDriverEvent;
import com.obnonia.renmaituanJinguoZhang.login.ui.InsentPhoneActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckCodeResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SendSmsResultBean;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置页面
 */

public class SettingActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Buttons of the bottom logout dialog; they are looked up again on each showLogoutDialog call
     * because the dialog's content view is set there.
     */
    private TextView mDiaCancle;
    private TextView mDiaLogout;
    /**
     * Shows the current role, read from the "driver" preference in initView and rewritten after a
     * successful switch.
     */
    private TextView mTextRole;
    /**
     * Code dialog of the payment flow; it is created anew on each showUpdateDialog call and never
     * set back to null here, so once it exists the handler keeps updating its button even after it
     * is dismissed.
     */
    private RegisterDialog dialog_phone;
    private EditText phoneYzm;
    private TextView phoneText;
    /**
     * Resend button; the handler greys it out and blocks taps while counting, then restores it as
     * the voice-code button.
     */
    private TextView phoneYzmBtn;
    private TextView phoneTrue;
    private TextView phoneCancle;
    /**
     * Set again to this in initView; the role listeners use it for preference reads.
     */
    private Context mContext = SettingActivity.this;
    /**
     * Assigned in initView; destoryAllData calls removeAll on it, so logout depends on initView
     * having run.
     */
    private MyApplication mApplication = null;
    private RelativeLayout setAcountRe;
    private RelativeLayout setPayRe;
    private RelativeLayout setHelpRe;
    private RelativeLayout setAboutRe;
    private RelativeLayout setExitRe;
    private RelativeLayout setRoleRe;
    /**
     * Both hold the latest countdown; each starBackNum call replaces them, so the cancel button
     * interrupts only the most recent thread.
     */
    private Runnable mRunnable;
    private Thread mThread;
    /**
     * Seconds left in the countdown. The countdown thread decrements it, while showUpdateDialog,
     * newGet, the cancel button and the -8 message reset it to 60 on the UI thread.
     */
    public int i = 60;
    /**
     * Written on the UI thread and read by the countdown thread inside its loop; volatile makes a
     * cleared flag visible to that loop without locking.
     */
    private volatile boolean threadFlag = true;
    private RelativeLayout setLanguage;
    private RelativeLayout mSetMapofflineRe;
    private RelativeLayout setAddressRe;
    /**
     * Created on the activity's thread, so messages sent from the countdown thread update the
     * button on the UI thread. -9 shows the current i and blocks taps; -8 ends the countdown,
     * re-enables the button and refills i for the next run. Messages are ignored until the code
     * dialog has been created once.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (null != dialog_phone) {
                if (msg.what == -9) {
                    phoneYzmBtn.setText(getString(R.string.resend_code,""+ i));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.gray_light_color));
                    phoneYzmBtn.setClickable(false);
                } else if (msg.what == -8) {
                    phoneYzmBtn.setText(getString(R.string.get_voice_code));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.red_color));
                    phoneYzmBtn.setClickable(true);
                    i = 60;
                }
            }
        }
    };

    /**
     * Bottom logout dialog: built in initView, re-created in showLogoutDialog only if null, and
     * dismissed by logout or by its cancel button.
     */
    private AlertDialog mDialog;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.mContext = this;
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar(getString(R.string.me_setting), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast throws unless the application object is a MyApplication.
        mApplication = (MyApplication) getApplicationContext();
        mTextRole = (TextView) findViewById(R.id.set_role_tv);
        // The "driver" preference, default false, picks the label: true shows the driver role,
        // false or absent shows the passenger role.
        if ((boolean) ToolSp.get(this, "driver", false)) {
            mTextRole.setText(getString(R.string.role_driver));
        } else {
            mTextRole.setText(getString(R.string.role_passenger));
        }
        // Built once here so showLogoutDialog can reuse the same instance; it stays hidden until
        // the exit row is tapped.
        mDialog = new AlertDialog.Builder(this).create();
        setAcountRe = (RelativeLayout) findViewById(R.id.set_acount_re);
        setAcountRe.setOnClickListener(this);
        setPayRe = (RelativeLayout) findViewById(R.id.set_pay_re);
        setPayRe.setOnClickListener(this);
        setHelpRe = (RelativeLayout) findViewById(R.id.set_help_re);
        setHelpRe.setOnClickListener(this);
        setAboutRe = (RelativeLayout) findViewById(R.id.set_about_re);
        setAboutRe.setOnClickListener(this);
        setExitRe = (RelativeLayout) findViewById(R.id.set_exit_re);
        setExitRe.setOnClickListener(this);

        setRoleRe = (RelativeLayout) findViewById(R.id.set_role_re);
        setRoleRe.setOnClickListener(this);
        setLanguage = (RelativeLayout) findViewById(R.id.set_language);
        setLanguage.setOnClickListener(this);
        mSetMapofflineRe = (RelativeLayout) findViewById(R.id.set_mapoffline_re);
        mSetMapofflineRe.setOnClickListener(this);

        setAddressRe = (RelativeLayout) findViewById(R.id.set_address_re);
        setAddressRe.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the settings rows and also the two logout dialog buttons, which
        // setDialogListener binds to this activity. The code dialog's cancel button shares the id
        // R.id.cancle but has its own listener, so it never reaches this switch.
        switch (v.getId()) {
            case R.id.set_acount_re://个人资料
                getOperation().forward(AcountSettingActivity.class);
                break;
            case R.id.set_language://语言
                SelectLangugaeActivity.start(this);
                break;
            case R.id.set_pay_re://支付
                // With a payment password, go straight to it. Without one, the verification dialog
                // opens only when a bind phone is stored. The SMS goes to the real phone number.
                if (ConstantUtil.WHETHERPAYMENTPASSWORD) {//有密码
                    getOperation().forward(PayPwdActivity.class);
                } else {//没有密码
                    if (ToolValidate.isNotEmpty(ConstantUtil.USERBINDPHONE)) {
                        getSmsCode(ConstantUtil.USERREALPHONE, "sms");
                        showUpdateDialog();
                    }
                }
                break;
            case R.id.set_address_re://地址管理
                getOperation().forward(ReceiveAddressActivity.class);
                break;
            case R.id.set_role_re://角色切换
                showRoleChooise();
                break;
            case R.id.set_mapoffline_re://离线地图
                getOperation().forward(OfflineMapActivity.class);
                break;
            case R.id.set_help_re://帮助与反馈
                getOperation().forward(FeedBackActivity.class);
                break;
            case R.id.set_about_re://关于
                getOperation().forward(AboutActivity.class);
                break;
            case R.id.set_exit_re://退出登录
                showLogoutDialog();
                break;
            case R.id.logout://确认退出登录
                logout();
                break;
            case R.id.cancle://取消
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 选择角色，乘客或司机
     */
    private void showRoleChooise() {
        // The first listener switches to driver and the second to passenger; each acts only when
        // the stored role differs, so picking the current role sends no request.
        DialogUtil.getInstallce().showRoleChooise(mContext,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(boolean) ToolSp.get(mContext, "driver", false)) {
                            changeUserRole(2, 1);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((boolean) ToolSp.get(mContext, "driver", false)) {
                            changeUserRole(1, 2);
                        }
                    }
                });
    }

    /**
     * type is sent as taxiUserTypeCurr (2 for driver, 1 for passenger, as the callers pass them),
     * and clickType selects the local update. Example: from passenger, changeUserRole(2, 1) asks
     * the server for type 2; on success it stores driver=true and posts CarOrDriverEvent(2). On
     * failure only the loading view is closed, so the stored role and label stay unchanged.
     */
    private void changeUserRole(final int type, final int clickType) {
        showLoading(getResources().getString(R.string.pregesss_toast));
        getNetClient().setRequestType(NetClient.RequestType.GET).requestApi
                ("uaa/api/users/switch-taxi-user-type").addParams("taxiUserTypeCurr", "" + type).send(new NetCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                dismiss();
                // Both cases close this screen after posting the event; any other clickType
                // changes nothing locally and keeps the screen open.
                switch (clickType) {
                    case 1:
                        ToolSp.put(mContext, "driver", true);
                        mTextRole.setText(getString(R.string.role_driver));
                        EventBus.getDefault().post(new CarOrDriverEvent(2));
                        finish();
                        break;
                    case 2:
                        ToolSp.put(mContext, "driver", false);
                        mTextRole.setText(getString(R.string.role_passenger));
                        EventBus.getDefault().post(new CarOrDriverEvent(1));
                        finish();
                        break;
                }
            }

            @Override
            public void onFail(String msg) {
                dismiss();
            }
        });
    }


    /**
     * 支付设置
     */
    private void paymentSetting() {
        // Reached only after the server accepts the SMS code. A user with a payment password goes
        // to the password screen; otherwise the set-password screen opens with type "set". Both
        // branches close the code dialog and this screen.
        if (ConstantUtil.WHETHERPAYMENTPASSWORD) {//有密码
            getOperation().forward(PayPwdActivity.class);
            dialog_phone.dismiss();
            finish();
        } else {
            Intent intent = new Intent(SettingActivity.this, SetPasswordActivity.class);
            intent.putExtra("type", "set");
            startActivity(intent);
            dialog_phone.dismiss();
            finish();
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Order matters: preferences are cleared before isFirst is written, so isFirst is the one
        // stored value that survives logout.
        mDialog.dismiss();
        ToolSp.clear(SettingActivity.this);
        destoryAllData();
        Toast.makeText(getApplicationContext(), getString(R.string.exit_login), Toast
                .LENGTH_SHORT).show();
        ToolSp.put(SettingActivity.this, "isFirst", "true");
        //跳转至登录页面
        Intent intent = new Intent(SettingActivity.this, InsentPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 清除本地保存的用户数据
     */
    private void destoryAllData() {
        ToolSp.clear(SettingActivity.this);
        mApplication.removeAll();
        // With TOKEN empty, any later request built here sends only the "Bearer " prefix; ISLOGIN
        // false and the nulled user beans mark the session as ended.
        ConstantUtil.TOKEN = "";
        ConstantUtil.USERID = null;
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.meUserEntity = null;
        ConstantUtil.USER_INFO_BEAN = null;
        ConstantUtil.USER_TOKEN_BEAN = null;
    }

    //退出登录dialog初始化
    private void showLogoutDialog() {
        // Covers the case where the dialog does not exist yet. show() comes before the window
        // changes because the custom layout is set on the window afterwards, and the logout and
        // cancel views exist only once that layout is in place.
        if (null == mDialog) {
            mDialog = new AlertDialog.Builder(this).create();
        }
        mDialog.show();

        mWindow = mDialog.getWindow();
        mWl = mWindow.getAttributes();
        // Full width and bottom gravity make the dialog sit as a sheet along the bottom edge; the
        // empty BitmapDrawable replaces the default dialog background.
        mWl.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setContentView(R.layout.dialog_buttom);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.mystyle);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mDiaLogout = (TextView) mWindow.findViewById(R.id.logout);
        mDiaCancle = (TextView) mWindow.findViewById(R.id.cancle);
        setDialogListener();
    }

    private void setDialogListener() {
        mDiaLogout.setOnClickListener(this);
        mDiaCancle.setOnClickListener(this);
        // Touching outside closes the dialog without logging out.
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void showUpdateDialog() {//show一个自定义的Dialog
        // Resets the counter and flag first, so a cancel from an earlier dialog does not stop the
        // new countdown at once.
        i = 60;
        threadFlag = true;
        dialog_phone = new RegisterDialog(this);
        dialog_phone.setCanceledOnTouchOutside(true);
        // With cancelable false, neither the back key nor an outside touch closes the dialog,
        // despite the line above; only the cancel button or paymentSetting dismisses it.
        dialog_phone.setCancelable(false);
        dialog_phone.show();
        Window window = dialog_phone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        window.setContentView(R.layout.dialog_phone);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these flags lets the code field take focus and bring up the soft keyboard;
        // ADJUST_PAN then shifts the window so the field stays visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phoneYzm = (EditText) window.findViewById(R.id.phone_yzm);
        phoneText = (TextView) window.findViewById(R.id.phone_text);
        phoneYzmBtn = (TextView) window.findViewById(R.id.phone_yzm_btn);
        phoneTrue = (TextView) window.findViewById(R.id.phone_true);
        phoneCancle = (TextView) window.findViewById(R.id.cancle);
        //设置验证码requestSuccess成功的信息
        phoneText.setText(getString(R.string.phone_code_msg, ConstantUtil.USERBINDPHONE.substring(7)));
        //重新获取验证码
        phoneYzmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newGet();
            }
        });
        //开始倒数
        starBackNum();
        // 验证码界面点击提交
        phoneTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered text is sent as it is, so an empty field still makes a request.
                String yzCode = phoneYzm.getText().toString();
                validateCode(yzCode);
            }
        });
        // 验证码界面点击取消
        phoneCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the counter and clears threadFlag so the running countdown stops.
                i = 60;
                threadFlag = false;
                // interrupt wakes the thread from its sleep. The exception is caught, i drops to
                // 59, and the loop sees the cleared flag and exits. The closing -8 message then
                // refills i to 60 and re-enables the button.
                mThread.interrupt();
                dialog_phone.dismiss();
            }
        });
    }

    /**
     * Called from the resend button: requests a voice code to the real phone number and starts a
     * fresh countdown thread.
     */
    private void newGet() {
        getTtsCode(ConstantUtil.USERREALPHONE);
        i = 60;
        threadFlag = true;
        starBackNum();
    }

    //开始倒计时
    private void starBackNum() {
        // Trace from i = 60: -9 shows 60, the thread sleeps one second and i becomes 59. This
        // repeats until 1 is shown and i reaches 0, about 60 seconds in all, and then -8 restores
        // the button.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing threadFlag stops the loop at its next check. If it is false at the
                // start, neither ticks nor the final -8 are sent, so the button is not re-enabled.
                if (threadFlag) {
                    while (i > 0 && threadFlag) {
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
                    // Sent after a full count and after a cancel alike, so the handler's reset
                    // runs in both cases.
                    handler.sendEmptyMessage(-8);
                }
            }
        };
        mThread = new Thread(mRunnable);
        mThread.start();
    }

    //获取校验码
    private void getSmsCode(String phone, String phonetype) {
        // Sends the stored token as a Bearer header together with the phone and the channel name,
        // which the payment row passes as "sms".
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendSms
                ("Bearer " + ConstantUtil.TOKEN, phone, phonetype);
        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean>
                    response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    // Success is recognised by comparing the server message to a string resource,
                    // so only an exact match with the text for the current language shows a toast.
                    // Any other message, and a missing body, is ignored silently.
                    if (getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(SettingActivity.this, sendSmsResultBean
                                .getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                ToolToast.showShort(SettingActivity.this, t.getMessage());
            }
        });
    }


    //获取语音验证码
    private void getTtsCode(final String phone) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getTtsnum("Bearer " + ConstantUtil.TOKEN, phone);
        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean>
                    response) {
                final SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    // Unlike getSmsCode, a message other than the success text is not dropped here
                    // but shown in a dialog with a single confirm button.
                    if (getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(SettingActivity.this, sendSmsResultBean
                                .getMessage());
                    } else {
                        final MaterialDialog dialog = new MaterialDialog(SettingActivity.this);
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
                ToolToast.showShort(SettingActivity.this, t.getMessage());
            }
        });
    }

    /**
     * 校验验证码
     */
    public void validateCode(String yzCode) {
        // Checks the entered code against USERREALPHONE, the number the codes were sent to, not
        // the bind phone shown in the dialog.
        Call<CheckCodeResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .checkCode("Bearer " + ConstantUtil.TOKEN, ConstantUtil.USERREALPHONE,
                        yzCode);
        call.enqueue(new Callback<CheckCodeResultBean>() {
            @Override
            public void onResponse(Call<CheckCodeResultBean> call, Response<CheckCodeResultBean>
                    response) {
                CheckCodeResultBean checkCodeResultBean = response.body();
                if (checkCodeResultBean != null) {
                    // Any server message is shown, but only one equal to the code_success resource
                    // leads to paymentSetting, so a wrong code leaves the dialog open for another
                    // try.
                    ToolToast.showShort(SettingActivity.this, checkCodeResultBean.getMessage());
                    if (getString(R.string.code_success).equals(checkCodeResultBean.getMessage())) {
                        paymentSetting();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCodeResultBean> call, Throwable t) {
                // A transport failure or an unreadable response shows the generic wrong-code text
                // rather than the throwable's message.
                ToolToast.showShort(SettingActivity.this, getString(R.string.code_error));
            }
        });
    }
}
