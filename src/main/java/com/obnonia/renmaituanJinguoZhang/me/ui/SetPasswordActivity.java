/*
 * Drives a six-digit payment password screen in one of three modes, picked by the "type" extra:
 * "set", "check" and "checkToChangePhone". Setting takes two passes. The first pass (index 1)
 * finishes and restarts this activity with index 2, carrying the first entry in "setPsw1", and the
 * second pass compares the two entries and uploads the password. Checking sends the entry to the
 * server; on success it opens BindPhoneActivity or restarts this screen in "set" mode. A
 * successful set raises ConstantUtil.WHETHERPAYMENTPASSWORD and posts refresh events, and initView
 * relies on initParms having already filled mType and index.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SetPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext = this;
    /**
     * Which pass of the set flow this instance shows: 1 asks for the first entry, 2 asks for the
     * confirmation.
     */
    private int index = 1;
    private String mType;
    private PasswordView pwdView;
    /**
     * Holds the latest set response body, replaced on each reply and null when the reply had no
     * body.
     */
    private SetPaymentPasswordResultBean mPaymentPasswordResultBean;
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt gives 0 for a missing key, so an instance started without "index" falls
        // back to the first pass.
        if (parms.getInt("index") == 0) {
            index = 1;
        } else {
            index = parms.getInt("index");
        }
        // When "type" is absent, mType is null and none of the prompt branches below set a text.
        mType = parms.getString("type");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.acount_pay_pwd), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitleBgColor(getResources().getColor(R.color.white_color));

        pwdView = (PasswordView) findViewById(R.id.pwd_view);

        if ("set".equals(mType)) {
            pwdView.setText(getString(R.string.set_pay_pwd));
        } else if ("check".equals(mType)) {
            pwdView.setText(getString(R.string.set_pay_oldpwd));

        } else if ("checkToChangePhone".equals(mType)) {
            pwdView.setText(getString(R.string.input_pay_newpwd));
        }
        // With no payment password on record, every mode takes the set flow, so a "check" request
        // still asks for a new password. With one on record, a null or unknown type leaves the
        // keyboard with no listener.
        if (!ConstantUtil.WHETHERPAYMENTPASSWORD) {
            setPassWord();
        } else if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
            if ("check".equals(mType)) {
                checkPassWord();
            } else if ("set".equals(mType)) {
                setPassWord();
            } else if ("checkToChangePhone".equals(mType)) {
                checkPassWord();
            }
        }

    }

    private void setPassWord() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Only an entry of exactly six characters proceeds; any other length shows a toast
                // and leaves the screen as it is.
                if (password.length() == 6) {
                    if (index == 1) {
                        // The first entry reaches the confirmation instance only through the
                        // "setPsw1" extra. Finishing first means Back from the confirmation does
                        // not return to this pass.
                        finish();
                        Intent intent = new Intent(SetPasswordActivity.this, SetPasswordActivity.class);
                        intent.putExtra("index", 2);
                        intent.putExtra("type", "set");
                        intent.putExtra("setPsw1", password);
                        startActivity(intent);
                    } else if (index == 2) {
                        String setPsw1 = getIntent().getStringExtra("setPsw1");
                        // A mismatch only shows a toast; the input stays and the user remains on
                        // the confirmation pass.
                        if (!password.equals(setPsw1)) {
                            ToolToast.showShort(SetPasswordActivity.this, getString(R.string.input_pwd_different));
                        } else {
                            uploadSetPassWord(password);
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.input_pwd_sixlength), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void checkPassWord() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                if (password.length() == 6) {
                    uploadToCheck(password);
                } else {
                    Toast.makeText(mContext, getString(R.string.input_pwd_sixlength), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void uploadToCheck(String password) {
        NetWorkService netWorkService = DataEngine.getServiceApiByClass(NetWorkService.class);
        // The session token is sent with a "Bearer " prefix, and the raw six-digit entry is the
        // second argument.
        Call<CheckPaymentPasswordResultBean> call = netWorkService.checkPaymentpassword("Bearer " + ConstantUtil.TOKEN, password);
        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {
                mCheckPaymentPasswordResultBean = response.body();
                // A null body clears the input. A body whose status is false shows the
                // wrong-password text and clears the input.
                if (mCheckPaymentPasswordResultBean != null) {
                    if (mCheckPaymentPasswordResultBean.isStatus()) {
                        // The next screen is chosen from mType in checkSuccess.
                        checkSuccess();
                    } else {
                        ToolToast.showShort(SetPasswordActivity.this, getString(R.string.pay_pwd_error));
                        pwdView.clearAll();
                    }
                } else {
                    pwdView.clearAll();
                }

            }

            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {
                // A network failure shows the same wrong-password text but closes the screen,
                // unlike a false status, which keeps it open for another try.
                ToolToast.showShort(SetPasswordActivity.this, getString(R.string.pay_pwd_error));
                finish();
            }
        });

    }

    private void checkSuccess() {
        // Changing the phone leads to BindPhoneActivity. "check" reopens this screen at index 1 in
        // "set" mode without "setPsw1", so the user starts the two-pass set flow from its first
        // entry.
        if ("checkToChangePhone".equals(mType)) {
            finish();
            Intent i = new Intent(this, BindPhoneActivity.class);
            startActivity(i);
        } else if ("check".equals(mType)) {
            finish();
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", "set");
            startActivity(intent);
        }
    }

    private void uploadSetPassWord(String password) {
        NetWorkService netWorkService = DataEngine.getServiceApiByClass(NetWorkService.class);
        Call<SetPaymentPasswordResultBean> setPasswordResultBeanCall = netWorkService.setPaymentpassword("Bearer " + ConstantUtil.TOKEN, password);
        setPasswordResultBeanCall.enqueue(new Callback<SetPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<SetPaymentPasswordResultBean> call, Response<SetPaymentPasswordResultBean> response) {
                mPaymentPasswordResultBean = response.body();
                if (mPaymentPasswordResultBean != null) {
                    ToolToast.showShort(SetPasswordActivity.this, mPaymentPasswordResultBean.getMessage());
                }
                // Success is recognised only when the server message equals the update_success
                // string. Any other message is shown as a toast and the confirmation screen stays
                // open.
                if (mPaymentPasswordResultBean != null && getString(R.string.update_success).equals(mPaymentPasswordResultBean.getMessage())) {
                    setPasswordSuccess();
                }
            }

            @Override
            public void onFailure(Call<SetPaymentPasswordResultBean> call, Throwable t) {
                // The throwable's message is shown as it stands, and the screen closes without
                // changing the stored flag.
                ToolToast.showShort(SetPasswordActivity.this, t.getMessage());
                finish();
            }
        });
    }

    private void setPasswordSuccess() {
        // Raising the flag makes later instances take the check paths chosen above. The two string
        // events let subscribers refresh their views, and finishing returns to whatever started
        // the flow.
        ConstantUtil.WHETHERPAYMENTPASSWORD = true;
        EventBus.getDefault().post("MeFragmentRefresh");
        EventBus.getDefault().post("AcountSettingActivityRefresh");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

}
