/*
 * Asks a driver for an ID card number and checks it before the add-car step. start launches the
 * screen with the owner's name in the extra "userName"; init reads it and hooks up the button, and
 * doBusiness shows the name. A tap first runs the local ToolValidate check, and only a number that
 * passes is sent to the presenter's validDriverIdcard. A true status in the reply opens
 * AddCarActivity, and a false one shows an error toast.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.VerifyCertificateResponse;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

/**
 * 验证身份证表单
 */

public class VerifyCertificateActivity extends BaseDriverActivity implements View.OnClickListener {
    /**
     * Set in injectActiviy and used only for the ID card check.
     */
    @Inject
    DriverPrestener driverPrestener;
    @BindView(R.id.textView_carOwner)
    TextView textView_carOwner;
    @BindView(R.id.editText_certificate)
    EditText editText_certificate;
    @BindView(R.id.button_verify)
    Button button_verify;
    private String userName;
    /**
     * userName may be null; doBusiness then leaves the owner label as the layout set it.
     */
    public static void start(Context context,String userName) {
        Intent intent = new Intent(context, VerifyCertificateActivity.class);
        intent.putExtra("userName",userName);
        context.startActivity(intent);
    }
    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_verify_certificate;
    }

    @Override
    public void init() {
        super.init();
        userName = getIntent().getStringExtra("userName");
        button_verify.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Guards against a launch without the "userName" extra.
        if(userName!=null){
            textView_carOwner.setText(userName);
        }
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.verifyCertificate);
    }

    private void verifyCertificate(String idCard){
        // The reply comes through the NetCallback; isStatus true means the number was accepted.
        // This screen does not call finish, so it stays below AddCarActivity.
        driverPrestener.validDriverIdcard(idCard, new NetCallback<VerifyCertificateResponse>() {
            @Override
            public void onSuccess(VerifyCertificateResponse verifyCertificateResponse) {
                if(verifyCertificateResponse.isStatus()){
                    AddCarActivity.start(VerifyCertificateActivity.this);
                }else{
                    ToolToast.showShort(VerifyCertificateActivity.this,getString(R.string.id_card_error));
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_verify:
                // The local format check gates the network call, so input that fails it only shows
                // the idcard_error_check toast and sends no request.
                if(ToolValidate.validateIDCard(editText_certificate.getText().toString())){
                    verifyCertificate(editText_certificate.getText().toString());
                }else{
                    ToolToast.showShort(this,getString(R.string.idcard_error_check));
                }

                break;
        }
    }
}
