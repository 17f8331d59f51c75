/*
 * Shows the QR code for one group-buy code. initView opens a progress dialog and calls
 * getShopCode, which asks the server for a 300 by 300 image using the stored bearer token. The
 * response carries the image as a string, which ImageTools turns into a bitmap for the ImageView.
 * Both callbacks close the progress dialog, so it stays open only for the request's round trip.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopQRCodeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ImageTools;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingTuanQrCodeActivity extends BaseMapActivity {

    private ImageView  shopQrcode;
    private TextView   shopName;
    private String     groupCoding;


    @Override
    public int bindLayout() {
        return R.layout.activity_pingtuan_qrcode;
    }

    @Override
    public void initParms(Bundle parms) {
        // Cast from the extras; a missing key leaves groupCoding null.
        groupCoding = (String) parms.get("groupCoding");
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {

        initTitleBar(getString(R.string.tit_pin_code));
        StatusBarUtil.setColor(this,getResources().getColor(R.color.yellow_title_color),0);

        shopQrcode = (ImageView) findViewById(R.id.shop_qrcode);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopQrcode = (ImageView) findViewById(R.id.shop_qrcode);

        // The caption is a fixed string resource, not data from the response.
        shopName.setText(R.string.tv_code_pin_confir);

        // Opened before the request so it covers the whole round trip; each callback in
        // getShopCode closes it.
        ToolProgressBar.showProgressBar(this, getResources().getString(R.string.pregesss_toast));
        getShopCode();
    }

    public void getShopCode(){
        Map<String, Object> map = new HashMap<>();
        map.put("groupCoding",groupCoding);
        // Requested image size in the request map, sent alongside groupCoding.
        map.put("width", 300);
        map.put("height", 300);
        // The token is read from ConstantUtil at call time and prefixed with the Bearer scheme.
        Call<ShopQRCodeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingQRCODE("Bearer "+ ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<ShopQRCodeEntity>() {
            @Override
            public void onResponse(Call<ShopQRCodeEntity> call, Response<ShopQRCodeEntity> response) {
                if (response.body() != null) {
                    ShopQRCodeEntity shopQRCodeEntity = response.body();
                    // The server returns the image as a string, converted here into a Bitmap
                    // before display.
                    Bitmap bitmap = ImageTools.stringtoBitmap(shopQRCodeEntity.getQrcode());
                    shopQrcode.setImageBitmap(bitmap);
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<ShopQRCodeEntity> call, Throwable t) {
                // A failure only closes the dialog; the image view keeps whatever the layout gave
                // it.
                ToolProgressBar.closeProgressBar();
            }
        });

    }


    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
