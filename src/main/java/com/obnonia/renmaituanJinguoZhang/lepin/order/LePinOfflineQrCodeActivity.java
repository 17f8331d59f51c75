/*
 * Shows a coupon number both as text and as a QR code so it can be redeemed offline, and closes
 * when the close icon is tapped. start puts the number in the launch intent under "conpouNum",
 * initParms reads it back into a field, and initView then renders it, so the field must be set
 * before initView runs. The title bar is hidden and the banner title is empty.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.util.ToolQRCode;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

/**
 * Describe: 二维码核销
 */
public class LePinOfflineQrCodeActivity extends BaseLepinActivity {
    @BindView(R.id.qrcode_pwd)
    TextView qrcodePwd;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.pay_top_ll)
    LinearLayout payTopLl;
    @BindView(R.id.qrcode_close)
    ImageView qrcodeClose;
    @Inject
    LePinOrderPrestener prestener;
    /**
     * Filled only in initParms from the "conpouNum" extra; it is the one value the screen
     * displays.
     */
    private String conpouNum;

    /**
     * 启动入口
     */
    public static void start(Context context, String conpouNum) {
        Intent starter = new Intent(context, LePinOfflineQrCodeActivity.class);
        // The key must match the one read in initParms, or the screen shows no number and no code.
        starter.putExtra("conpouNum", conpouNum);
        context.startActivity(starter);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Chosen in config, ahead of view setup, so the base activity applies the white title
        // style.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Null when the activity is started without the extra, and that null then reaches both the
        // text view and the QR encoder.
        conpouNum = parms.getString("conpouNum");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offline_qrcode;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public String setBannerTitle() {
        return "";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The full-screen code view replaces the title bar, so the empty banner title is never
        // shown.
        hiddeTitleBar();
        qrcodePwd.setText(conpouNum);

        // The same string shown as text is encoded, so the readable number and the scanned value
        // always agree.
        Bitmap bitmap = ToolQRCode.createQRCode(conpouNum,600);

        qrcodeImg.setImageBitmap(bitmap);
    }

    @OnClick(R.id.qrcode_close)
    public void onViewClicked() {
        // Tied to the close icon by the binding's click listener; finishing returns to the screen
        // that called start.
        finish();
    }
}
