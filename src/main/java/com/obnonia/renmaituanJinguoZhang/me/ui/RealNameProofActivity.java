/*
 * Collects a name and ID card number, checks them locally and sends them to the authentications
 * endpoint with the bearer token. When the verify status is "0", it marks the user as
 * authenticated in ConstantUtil, posts two refresh strings on EventBus and opens
 * RealNameSuccessActivity with the masked name and ID before finishing. Any other status shows the
 * server's description. A progress bar is shown before the request and closed on every response
 * path and on failure.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.AuthenticationsResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadAuthenticationBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealNameProofActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext = RealNameProofActivity.this;

    private EditText editName;
    private EditText editCard;
    private TextView rnBtn;
    /**
     * Holds the latest response body, written in the Retrofit callback.
     */
    private AuthenticationsResultBean mAuthenticationsResultBean;
    @Override
    public int bindLayout() {
        return R.layout.activity_realname;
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
        initBackTitleBar(getString(R.string.acount_realname_certification), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        editName = (EditText) findViewById(R.id.edit_name);
        editCard = (EditText) findViewById(R.id.edit_card);

        rnBtn = (TextView) findViewById(R.id.rn_btn);
        rnBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rn_btn:
                Authentications();
                break;
        }
    }

    /**
     * Checks in order for an empty name, an empty ID, then ToolValidate.validateIDCard. The last
     * two checks share the please_input_card message. Only input that passes all three reaches the
     * network, and a whitespace-only name is not treated as empty.
     */
    private void Authentications() {
        final String name = editName.getText().toString();
        final String idCard = editCard.getText().toString();
        String userId = ConstantUtil.USERID;
        if("".equals(name)){
            Toast.makeText(this, getString(R.string.please_input_name), Toast.LENGTH_SHORT).show();
        }else if ("".equals(idCard)){
            Toast.makeText(this, getString(R.string.please_input_card), Toast.LENGTH_SHORT).show();
        }else if (!ToolValidate.validateIDCard(idCard)){
            Toast.makeText(this, getString(R.string.please_input_card), Toast.LENGTH_SHORT).show();
        }else {
            ToolProgressBar.showProgressBar(this,getString(R.string.please_wait));
            // The ID and name go in as the second and third constructor arguments, and the other
            // two are empty strings.
            UploadAuthenticationBean authenticationBean = new UploadAuthenticationBean("",idCard, name, "");
            Call<AuthenticationsResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).authentications("Bearer " + ConstantUtil.TOKEN, authenticationBean);
            call.enqueue(new Callback<AuthenticationsResultBean>() {
                @Override
                public void onResponse(Call<AuthenticationsResultBean> call, Response<AuthenticationsResultBean> response) {
                    mAuthenticationsResultBean = response.body();
                    if (mAuthenticationsResultBean != null) {
                        // Only the exact status "0" counts as success; any other status, including
                        // null, goes to the else branch.
                        if ("0".equals(mAuthenticationsResultBean.getVerifystatus())) {
                            ToolToast.showShort(RealNameProofActivity.this, mAuthenticationsResultBean.getMessage());
                            ConstantUtil.WHETHERAUTHENTIC = true;
                            // Both events are posted before this activity finishes, so they are
                            // sent even though the screen closes right after.
                            EventBus.getDefault().post("MeFragmentRefresh");
                            EventBus.getDefault().post("AcountSettingActivityRefresh");
                            Intent intent = new Intent(RealNameProofActivity.this, RealNameSuccessActivity.class);
                            String mName = name;
                            String mIdCard = idCard;
                            // The name is known to be non-empty here, so charAt(0) is safe. For
                            // example, "ABC" becomes "A*C", while "AB" or "A" becomes "A*".
                            if(name.length()>=3){
                                mName = name.charAt(0) +"*"+ name.charAt(name.length()-1);
                            }else{
                                mName = name.charAt(0)+"*";
                            }
                            // Keeps the first 6 and last 4 characters around six stars, so
                            // "123456789012345678" becomes "123456******5678"; this needs the ID
                            // to have at least 6 characters.
                            mIdCard = idCard.substring(0,6)+"******"+idCard.substring(idCard.length()-4);
                            intent.putExtra("name", mName);
                            intent.putExtra("credit", mIdCard);
                            intent.putExtra("status", "0");
                            startActivity(intent);
                            ToolProgressBar.closeProgressBar();
                            finish();
                        } else {
                            ToolProgressBar.closeProgressBar();
                            ToolToast.showShort(RealNameProofActivity.this, mAuthenticationsResultBean.getDescription());
                        }
                    }else{
                        // Retrofit gives a null body for unsuccessful HTTP responses, and in that
                        // case only the progress bar is closed, with no message.
                        ToolProgressBar.closeProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<AuthenticationsResultBean> call, Throwable t) {
                    // On a network failure the progress bar closes without any message, so the
                    // user can press the button again.
                    ToolProgressBar.closeProgressBar();
                }
            });
        }
    }
}
