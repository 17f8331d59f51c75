/*
 * Runs the account security screen. It shows the bound phone, the payment password and real-name
 * states, the ID photo review status, the WeChat binding, and a three-step safety grade, all read
 * from global fields in ConstantUtil. initView binds the rows, then calls getData, which may fetch
 * the authentication status over Retrofit before setData2 fills the ID row, and setData, which
 * fills the other rows and the grade. The string event "AcountSettingActivityRefresh" repeats
 * those two calls. Setting a payment password goes paymentPassword, getCode, showUpdateDialog,
 * then a countdown thread that talks to the handler; a code the server accepts leads to
 * SetPasswordActivity.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckCodeResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAuthenticationsBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SendSmsResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.WxInfoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLoginDialog;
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
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcountSettingActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext = this;
    private RelativeLayout acountPhoneRe, acountPwdRe, acountSmRe, acountCardRe, acountWxRe;
    private TextView acountPhoneVa, acountPwdVa, acountSmVa, acountCardVa, acountWxVa;
    private TextView mSafeLeval;
    /**
     * Drives the WeChat login started from the WeChat row; created once in initView.
     */
    private ToolLoginDialog tool;
    /**
     * Last body returned by getAuthentications. It stays null until a response with a body
     * arrives, and while it is null an authenticated user's real-name and ID rows ignore taps.
     */
    private GetAuthenticationsBean mAuthenticationsBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting_acount;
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
        // Initialises ShareSDK here, before the WeChat row's login can run.
        ShareSDK.initSDK(this);

        initBackTitleBar(getString(R.string.acount_safe), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        tool = new ToolLoginDialog(this);
        acountPhoneRe = (RelativeLayout) findViewById(R.id.acount_phone_re);
        acountPhoneRe.setOnClickListener(this);
        acountPhoneVa = (TextView) findViewById(R.id.acount_phone_va);

        acountPwdRe = (RelativeLayout) findViewById(R.id.acount_pwd_re);
        acountPwdRe.setOnClickListener(this);
        acountPwdVa = (TextView) findViewById(R.id.acount_pwd_va);

        acountSmRe = (RelativeLayout) findViewById(R.id.acount_sm_re);
        acountSmRe.setOnClickListener(this);
        acountSmVa = (TextView) findViewById(R.id.acount_sm_va);

        acountCardRe = (RelativeLayout) findViewById(R.id.acount_card_re);
        acountCardRe.setOnClickListener(this);
        acountCardVa = (TextView) findViewById(R.id.acount_card_va);

        mSafeLeval = (TextView) findViewById(R.id.tv_safe_leval);

        acountWxRe = (RelativeLayout) findViewById(R.id.acount_wx_re);
        acountWxRe.setOnClickListener(this);
        acountWxVa = (TextView) findViewById(R.id.acount_wx_va);

        // The nickname is shown only when ToolValidate.isNotEmpty returns true. The phone checks
        // below use the same helper in the same way, so they have to change together.
        if (ToolValidate.isNotEmpty(ConstantUtil.WXNICKNAME)) {
            acountWxVa.setText(ConstantUtil.WXNICKNAME);
        } else {
            acountWxVa.setText(this.getString(R.string.acount_not_bind));
        }

        // getData may fill the ID photo row later, when the network answers, while setData fills
        // the remaining rows and the grade at once from ConstantUtil.
        getData();
        setData();

    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String msg) {
        // Only this exact string triggers a reload; other String events posted on the bus are
        // ignored here. PostThread delivers on the poster's thread.
        if ("AcountSettingActivityRefresh".equals(msg)) {

            getData();
            setData();
        }
    }

    private void getData() {
        // Only an authenticated user has a status to fetch. Every other path, including a failed
        // call, forces status "0" so the ID row still gets a label.
        if (ConstantUtil.WHETHERAUTHENTIC) {
            Call<GetAuthenticationsBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                    .getAuthentications("Bearer " + ConstantUtil.TOKEN);
            call.enqueue(new Callback<GetAuthenticationsBean>() {
                @Override
                public void onResponse(Call<GetAuthenticationsBean> call, Response<GetAuthenticationsBean> response) {
                    // A response without a body leaves IDPHOTOSTATUS and the ID row unchanged.
                    mAuthenticationsBean = response.body();
                    if (mAuthenticationsBean != null) {
                        ConstantUtil.IDPHOTOSTATUS = mAuthenticationsBean.getStatus();
                        setData2();

                    }
                }

                @Override
                public void onFailure(Call<GetAuthenticationsBean> call, Throwable t) {
                    ConstantUtil.IDPHOTOSTATUS = "0";
                    setData2();
                }
            });
        }else {
            ConstantUtil.IDPHOTOSTATUS = "0";
            setData2();
        }

    }


    private void setData2() {
        // "0" to "3" map to not uploaded, in review, audit failed and certified; only certified
        // uses the gray colour, and any other value leaves the row as it was.
        switch (ConstantUtil.IDPHOTOSTATUS) {
            case "0":
                acountCardVa.setText(this.getString(R.string.acount_not_upload));
                acountCardVa.setTextColor(getResources().getColor(R.color.red_score_color));
                break;
            case "1":
                acountCardVa.setText(this.getString(R.string.acount_in_review));
                acountCardVa.setTextColor(getResources().getColor(R.color.red_score_color));
                break;
            case "2":
                acountCardVa.setText(this.getString(R.string.acount_audit_fail));
                acountCardVa.setTextColor(getResources().getColor(R.color.red_score_color));
                break;
            case "3":
                acountCardVa.setText(this.getString(R.string.acount_certified));
                acountCardVa.setTextColor(getResources().getColor(R.color.gray_light_color));
                break;
            default:
                break;
        }

    }

    private void setData() {
        // Adds one point each for a payment password, real-name authentication and WHETHERIDPHOTO
        // equal to "3", then maps the total to a grade.
        int count = 0;
        acountPhoneVa.setText(ConstantUtil.USERBINDPHONE);
        if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
            count++;
            acountPwdVa.setText(this.getString(R.string.acount_is_activie));
            acountPwdVa.setTextColor(getResources().getColor(R.color.gray_light_color));
        } else {
            acountPwdVa.setText(this.getString(R.string.acount_not_activie));
            acountPwdVa.setTextColor(getResources().getColor(R.color.red_score_color));
        }

        if (ConstantUtil.WHETHERAUTHENTIC) {
            count++;
            acountSmVa.setText(this.getString(R.string.acount_is_activie));
            acountSmVa.setTextColor(getResources().getColor(R.color.gray_light_color));
        } else {
            acountSmVa.setText(this.getString(R.string.acount_not_activie));
            acountSmVa.setTextColor(getResources().getColor(R.color.red_score_color));
        }
        // This third point reads ConstantUtil.WHETHERIDPHOTO, a separate field from the
        // IDPHOTOSTATUS that setData2 shows.
        if ("3".equals(ConstantUtil.WHETHERIDPHOTO)) {
            count++;
        }
        // Example: password set, not authenticated, photo "3" gives count 2, the center grade; a
        // count of 0 or 1 both give the bottom grade.
        if (count == 3) {
            mSafeLeval.setText(this.getString(R.string.acount_grade_top));
        } else if (count == 2) {
            mSafeLeval.setText(this.getString(R.string.acount_grade_center));
        } else {
            mSafeLeval.setText(this.getString(R.string.acount_grade_bottom));
        }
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
            case R.id.acount_phone_re:
                //是否绑定手机号
                boolean whetherBindPone = ToolValidate.isNotEmpty(ConstantUtil.USERBINDPHONE);
                // With no bound phone the tap does nothing.
                if (whetherBindPone) {
                    Intent intent = new Intent(this, PhoneYZCommonActivity.class);
                    intent.putExtra("type", "changePhone");
                    startActivity(intent);
                }
                break;
            case R.id.acount_pwd_re:
                paymentPassword();
                break;
            // The real-name row and the ID row act the same: authenticated users see
            // RealNameSuccessActivity with the fetched name, identity and status, others go to
            // RealNameProofActivity.
            case R.id.acount_sm_re:
                if (ConstantUtil.WHETHERAUTHENTIC) {
                    if (mAuthenticationsBean != null) {
                        Intent intent = new Intent(this, RealNameSuccessActivity.class);
                        intent.putExtra("name", mAuthenticationsBean.getName());
                        intent.putExtra("credit", mAuthenticationsBean.getIdentity());
                        intent.putExtra("status", mAuthenticationsBean.getStatus());
                        startActivity(intent);
                    }
                } else {
                    getOperation().forward(RealNameProofActivity.class);
                }
                break;
            case R.id.acount_card_re:
                if (ConstantUtil.WHETHERAUTHENTIC) {
                    if (mAuthenticationsBean != null) {
                        Intent intent = new Intent(this, RealNameSuccessActivity.class);
                        intent.putExtra("name", mAuthenticationsBean.getName());
                        intent.putExtra("credit", mAuthenticationsBean.getIdentity());
                        intent.putExtra("status", mAuthenticationsBean.getStatus());
                        startActivity(intent);
                    }
                } else {
                    getOperation().forward(RealNameProofActivity.class);
                }
                break;
            case R.id.acount_wx_re:
                if (!ToolValidate.isNotEmpty(ConstantUtil.WXNICKNAME)) {
                    // The row is disabled while the login runs so repeated taps cannot start a
                    // second login; each of the three callbacks re-enables it.
                    acountWxRe.setClickable(false);
                    tool.onWxLoginListener(new ToolLoginDialog.WxLoginListener() {
                        @Override
                        public void onComplete(Platform plat, HashMap<String, Object> res) {
                            acountWxRe.setClickable(true);
                            postWxData(plat, res);
                        }

                        @Override
                        public void onError() {
                            acountWxRe.setClickable(true);
                        }

                        @Override
                        public void onCancel() {
                            acountWxRe.setClickable(true);
                        }
                    });
                    // The listener is registered first, then wxlogin starts the login whose
                    // outcome reaches it.
                    tool.wxlogin();
                } else {
                    // An existing nickname counts as already bound, so only a toast is shown.
                    ToolToast.showShort(this, this.getString(R.string.acount_wechat_bind));
                }
                break;

        }
    }

    private void postWxData(final Platform plat, HashMap<String, Object> res) {
        // Copies the token, expiry, icon, name, openid, refresh token, unionid and sex that the
        // login left in the platform's PlatformDb and the result map into one entity, then saves
        // it to the server with the user's bearer token.
        PlatformDb platformDb = plat.getDb();
        WxInfoEntity wxInfoEntity = new WxInfoEntity();
        wxInfoEntity.setAccessToken(platformDb.getToken());
        wxInfoEntity.setExpiresIn(platformDb.getExpiresIn());
        wxInfoEntity.setHeadimgurl(platformDb.getUserIcon());
        wxInfoEntity.setNickname(platformDb.getUserName());
        wxInfoEntity.setOpenid(platformDb.get("openid"));
        wxInfoEntity.setRefreshToken(platformDb.get("refresh_token"));
        // The scope field carries the platform version turned into a string.
        wxInfoEntity.setScope("" + platformDb.getPlatformVersion());
        wxInfoEntity.setSex((Integer) res.get("sex"));
        wxInfoEntity.setUnionid(platformDb.get("unionid"));

        Call<WxInfoEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .saveWxData("Bearer " + ConstantUtil.TOKEN, wxInfoEntity);
        call.enqueue(new Callback<WxInfoEntity>() {
            @Override
            public void onResponse(Call<WxInfoEntity> call, Response<WxInfoEntity> response) {
                WxInfoEntity wxInfoEntity = response.body();
                if (wxInfoEntity != null) {
                    ToolToast.showShort(AcountSettingActivity.this, AcountSettingActivity.this.getString(R.string.acount_wechat_success));
                    // On success the row shows the WeChat user name and "MeFragmentRefresh" is
                    // posted so that screen can reload; a response without a body shows the
                    // failure toast.
                    acountWxVa.setText(platformDb.getUserName());
                    EventBus.getDefault().post("MeFragmentRefresh");

                } else {
                    ToolToast.showShort(AcountSettingActivity.this, AcountSettingActivity.this.getString(R.string.acount_wechat_fail));
                }
            }

            @Override
            public void onFailure(Call<WxInfoEntity> call, Throwable t) {

            }
        });

    }

    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * touch views. Codes -9 and -8 come from the countdown in starBackNum. 100 and 300 show the
     * WeChat toasts, and 300 also prints msg.obj as JSON. Nothing runs until dialog_phone exists.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (dialog_phone != null) {
                if (msg.what == -9) {
                    // -9 is one tick: shows the seconds left in i and blocks the resend button.
                    phoneYzmBtn.setText(AcountSettingActivity.this.getString(R.string.resend_code, "" + i));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.gray_light_color));
                    phoneYzmBtn.setClickable(false);
                } else if (msg.what == -8) {
                    // -8 ends the countdown: the button offers a voice code and becomes clickable
                    // again, and i is reset to 60 for the next round.
                    phoneYzmBtn.setText(AcountSettingActivity.this.getString(R.string.get_voice_code));
                    phoneYzmBtn.setTextColor(getResources().getColor(R.color.red_color));
                    phoneYzmBtn.setClickable(true);
                    i = 60;

                } else if (msg.what == 100) {
                    ToolToast.showShort(AcountSettingActivity.this, AcountSettingActivity.this.getString(R.string.acount_wechat_fail));

                } else if (msg.what == 200) {
                    handler.sendEmptyMessage(200);

                } else if (msg.what == 300) {
                    ToolToast.showShort(AcountSettingActivity.this, AcountSettingActivity.this.getString(R.string.acount_wechat_success));

                    ToolToast.showShort(AcountSettingActivity.this, ToolFastJson.objectToString(msg.obj));

                }

            }
        }

    };
    /**
     * A set password goes straight to PayPwdActivity. Otherwise a code is sent and the dialog
     * opens, but only when ToolValidate.isNotEmpty(USERREALPHONE) is true.
     */
    private void paymentPassword() {
        if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
            getOperation().forward(PayPwdActivity.class);
        } else {
            if (ToolValidate.isNotEmpty(ConstantUtil.USERREALPHONE)) {
                getCode("sms");

            }
        }
    }
    private void getCode(String send) {
        // The SMS request is queued asynchronously, so the dialog opens and the countdown starts
        // without waiting for its answer.
        getSmsCode(ConstantUtil.USERREALPHONE, send);
        showUpdateDialog();
    }
    /**
     * 网络请求
     */
    private void getSmsCode(String phone, String send) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .sendSms("Bearer " + ConstantUtil.TOKEN, phone, send);
        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    // Only a message equal to the localised sent_success text is toasted; any
                    // other server message is dropped silently.
                    if (AcountSettingActivity.this.getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(AcountSettingActivity.this, sendSmsResultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSmsResultBean> call, Throwable t) {
                ToolToast.showShort(AcountSettingActivity.this,t.getMessage());
            }
        });
    }
    /**
     * Requests the code by voice call for the resend button. Unlike getSmsCode, a message other
     * than sent_success is shown in a MaterialDialog, not dropped.
     */
    private void getTtsCode(String phone) {
        Call<SendSmsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getTtsnum("Bearer " + ConstantUtil.TOKEN, phone);
        call.enqueue(new Callback<SendSmsResultBean>() {
            @Override
            public void onResponse(Call<SendSmsResultBean> call, Response<SendSmsResultBean> response) {
                SendSmsResultBean sendSmsResultBean = response.body();
                if (sendSmsResultBean != null) {
                    if (AcountSettingActivity.this.getString(R.string.sent_success).equals(sendSmsResultBean.getMessage())) {
                        ToolToast.showShort(AcountSettingActivity.this, sendSmsResultBean.getMessage());
                    } else {
                        final MaterialDialog dialog = new MaterialDialog(AcountSettingActivity.this);
                        dialog.isTitleShow(false)
                                .content(sendSmsResultBean.getMessage())
                                .contentTextSize(18)
                                .btnText("", AcountSettingActivity.this.getString(R.string.sure))
                                .showAnim(new BounceTopEnter())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                        // Cancelling the dialog also dismisses it.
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
                ToolToast.showShort(AcountSettingActivity.this,t.getMessage());
            }
        });
    }

    /**
     * 验证码校验
     * @param yzCode
     */
    public void validateCode(String yzCode){
        Call<CheckCodeResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .checkCode("Bearer "+ConstantUtil.TOKEN, ConstantUtil.USERREALPHONE,yzCode);
        call.enqueue(new Callback<CheckCodeResultBean>() {
            @Override
            public void onResponse(Call<CheckCodeResultBean> call, Response<CheckCodeResultBean> response) {
                CheckCodeResultBean checkCodeResultBean = response.body();
                if (checkCodeResultBean!=null) {
                    // The server message is toasted whether the code was right or wrong; only a
                    // message equal to code_success moves on.
                    ToolToast.showShort(AcountSettingActivity.this,checkCodeResultBean.getMessage());
                    if (AcountSettingActivity.this.getString(R.string.code_success).equals(checkCodeResultBean.getMessage())) {
                        checkSuccess();
                    }


                }
            }

            @Override
            public void onFailure(Call<CheckCodeResultBean> call, Throwable t) {
                ToolToast.showShort(AcountSettingActivity.this,AcountSettingActivity.this.getString(R.string.code_error));
            }
        });
    }

    /**
     * 支付密码验证码成功
     */
    private void checkSuccess() {
        // Opens SetPasswordActivity in "set" mode, then dismisses the code dialog. The countdown
        // thread is not stopped here.
        Intent intent = new Intent(AcountSettingActivity.this,SetPasswordActivity.class);
        intent.putExtra("type","set");
        startActivity(intent);
        dialog_phone.dismiss();
    }
    private RegisterDialog dialog_phone;

    /**
     * 显示验证码输入对话框并开始倒计时
     */
    public void showUpdateDialog() {
        // Resets the countdown to 60 seconds and re-arms the loop flag before the thread starts.
        i = 60;
        threadFlag = true;
        // dialog_phone is assigned before starBackNum so the handler's null check passes for the
        // first tick.
        dialog_phone = new RegisterDialog(this);
        dialog_phone.setCanceledOnTouchOutside(true);
        // setCancelable(false) is called last, so back presses and outside touches do not close
        // the dialog; the cancel button and a successful check close it.
        dialog_phone.setCancelable(false);
        dialog_phone.show();

        Window window = dialog_phone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        // The layout is put on the window after show, and the fields below are looked up in that
        // window.
        window.setContentView(R.layout.dialog_phone);
        window.setGravity(Gravity.CENTER);
        // Replaces the default window background with an empty drawable so only the layout draws.
        window.setBackgroundDrawable(new BitmapDrawable());

        // Clears the focus flags so the code EditText can take focus and raise the soft keyboard;
        // ADJUST_PAN pans the window to keep it visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phoneYzm = (EditText) window.findViewById(R.id.phone_yzm);
        phoneText = (TextView) window.findViewById(R.id.phone_text);
        phoneYzmBtn = (TextView) window.findViewById(R.id.phone_yzm_btn);
        phoneTrue = (TextView) window.findViewById(R.id.phone_true);
        phoneCancle = (TextView) window.findViewById(R.id.cancle);

        if (ToolValidate.isNotEmpty(ConstantUtil.USERREALPHONE)) {
            // Shows the phone number from index 7 on; for an 11-digit number that is the last four
            // digits.
            phoneText.setText(this.getString(R.string.phone_code_msg, ConstantUtil.USERREALPHONE.substring(7)));
        }
        phoneYzmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGet();
            }
        });
        // The countdown starts as soon as the dialog is built, matching the code just requested by
        // getCode.
        starBackNum();
        phoneTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yzCode = phoneYzm.getText().toString();
                validateCode(yzCode);

            }
        });

        phoneCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 60;
                threadFlag = false;
                // Clearing threadFlag stops the loop. The interrupt cuts the current one-second
                // sleep short, so the thread leaves within a tick and still posts -8.
                mThread.interrupt();
                dialog_phone.dismiss();
            }
        });
    }

    private TextView phoneYzmBtn, phoneText, phoneCancle, phoneTrue;
    private EditText phoneYzm;
    /**
     * Seconds left in the countdown. The worker thread decrements it, and the handler reads it for
     * the button text and resets it to 60.
     */
    public int i = 60;
    /**
     * volatile so the worker thread sees the cancel button's write at once.
     */
    private volatile boolean threadFlag = true;
    private Thread mThread;
    private Runnable mRunnable;

    /**
     * 从新发送验证码
     */
    private void newGet() {
        // Requests a voice code and restarts the countdown at 60 seconds. The button becomes
        // clickable only on -8, which the previous worker posts just before it ends.
        getTtsCode(ConstantUtil.USERREALPHONE);
        i = 60;
        threadFlag = true;
        starBackNum();

    }
    private void starBackNum() {

        // Ticks once a second: posts -9, sleeps, decrements i, and posts -8 when i reaches 0 or
        // threadFlag is cleared. The outer loop always breaks after one pass.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                while (threadFlag) {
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
                    // Posted both when the countdown runs out and after a cancel, so the button is
                    // always restored.
                    handler.sendEmptyMessage(-8);
                    break;
                }
            }
        };
        mThread = new Thread(mRunnable);
        mThread.start();

    }
}
