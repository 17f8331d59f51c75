/*
 * Verifies the user's six-digit pay password against the server and returns the outcome to the
 * screen that opened it. A "type" parameter picks the result code: 1 returns USERTIXIAN, 2 returns
 * SHOPTIXIAN and 3 returns CHANGEBANK. Both the back button and a passed check finish with an
 * Intent carrying the boolean "issuccess", false or true respectively. A wrong password only
 * clears the entry so it can be typed again.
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
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPPPEntity;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPasswordActivity extends BaseMapActivity {
    private PasswordView pwdView;
    private Context mContext = this;
    private int mType;
    /**
     * Used as result codes rather than request codes. The caller tells outcomes apart by these
     * values plus the "issuccess" extra; the class set on each result Intent plays no part in
     * delivering it.
     */
    public static int SHOPTIXIAN = 301, USERTIXIAN = 302, CHANGEBANK = 303;
    private CheckPPPEntity checkPPPEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt gives 0 when "type" is missing, and 0 matches none of the branches below.
        mType = parms.getInt("type");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.acount_pay_pwd), Gravity.CENTER,
                R.color.black_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Backing out reports issuccess false under the same result code a
                        // successful check would use, so the caller must read the extra, not just
                        // the code.
                        if (mType == 1){
                            Intent intent = new Intent(CheckPasswordActivity.this, WithDrawActivity.class);
                            intent.putExtra("issuccess", false);
                            setResult(USERTIXIAN, intent);
                            finish();
                        }else if (mType == 2){
                            Intent intent = new Intent(CheckPasswordActivity.this, ShopWithDrawActivity.class);
                            intent.putExtra("issuccess", false);
                            setResult(SHOPTIXIAN, intent);
                            finish();
                        }else if (mType == 3){
                            Intent intent = new Intent(CheckPasswordActivity.this, MyBankActivity.class);
                            intent.putExtra("issuccess", false);
                            setResult(CHANGEBANK, intent);
                            finish();
                        }
                    }
                });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        pwdView = (PasswordView) findViewById(R.id.pwd_view);
        pwdView.setText(getString(R.string.input_pay_newpwd));
        setPassWord();
    }

    private void setPassWord() {
        /**
         * 调用设置输入完成监听事件
         */
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Only an entry of exactly six characters is sent; any other length just shows a
                // toast.
                if (password.length() == 6) {
                    uploadToCheck(password);
                } else {
                    Toast.makeText(mContext, getString(R.string.input_pwd_sixlength), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void uploadToCheck(String password) {
        Call<CheckPPPEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).checkShoppassword("Bearer " + ConstantUtil.TOKEN, password);
        call.enqueue(new Callback<CheckPPPEntity>() {
            @Override
            public void onResponse(Call<CheckPPPEntity> call, Response<CheckPPPEntity> response) {
                // A null body, for example from an error response, leaves the entered digits as
                // they are. A body with status false clears them for another try.
                if (response.body() != null) {
                    checkPPPEntity = response.body();
                    if (checkPPPEntity != null && checkPPPEntity.isStatus()) {
                        checkSuccess();
                    } else {
                        pwdView.clearAll();
                    }
                }
            }

            // Network failures are ignored, so the activity stays open with the digits still
            // entered.
            @Override
            public void onFailure(Call<CheckPPPEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Mirrors the back-button branches with issuccess true. Each matched branch sets the result
     * before finish, so the caller receives it.
     */
    private void checkSuccess() {
        if (mType == 1){
            Intent intent = new Intent(CheckPasswordActivity.this, WithDrawActivity.class);
            intent.putExtra("issuccess", true);
            setResult(USERTIXIAN, intent);
            finish();
        }else if (mType == 2){
            Intent intent = new Intent(CheckPasswordActivity.this, ShopWithDrawActivity.class);
            intent.putExtra("issuccess", true);
            setResult(SHOPTIXIAN, intent);
            finish();
        }else if (mType == 3){
            Intent intent = new Intent(CheckPasswordActivity.this, MyBankActivity.class);
            intent.putExtra("issuccess", true);
            setResult(CHANGEBANK, intent);
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
