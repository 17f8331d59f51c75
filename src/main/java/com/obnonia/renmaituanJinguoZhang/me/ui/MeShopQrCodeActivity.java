/*
 * Shows a shop's payment QR code together with a label built from the "name" value in the
 * parameter Bundle. initView shows a progress bar and then calls getShopCode, which requests a 300
 * by 300 code for ConstantUtil.businessCode. The response carries the image as a string, which
 * ImageTools.stringtoBitmap turns into the bitmap that is shown. Both the response and the failure
 * callbacks close the progress bar.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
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
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MeShopQrCodeActivity extends BaseMapActivity {


    private ImageView shopQrcode;
    private TextView shopName;
    private String name;


    @Override
    public int bindLayout() {
        return R.layout.activity_shop_qrcode;
    }



    @Override
    public void config(Bundle savedInstanceState) {

        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    @Override
    public void initParms(Bundle parms) {
        // A missing "name" key leaves name null, and string concatenation then shows it as "null"
        // in the label.
        name = (String) parms.get("name");

    }

    @Override
    public void initView(View view, final Bundle savedInstanceState) {
        initBackTitleBar("二维码", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        shopQrcode = (ImageView) findViewById(R.id.shop_qrcode);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopQrcode = (ImageView) findViewById(R.id.shop_qrcode);
        shopName.setText("扫二维码向"+name+"商家付钱");

        // The progress bar opens before the request, and each callback path in getShopCode closes
        // it.
        ToolProgressBar.showProgressBar(this,
                getResources().getString(R.string.pregesss_toast));
        getShopCode();
    }

    public void getShopCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode",ConstantUtil.businessCode);
        // Requested pixel width and height of the code image.
        map.put("width",300);
        map.put("height",300);
        retrofit2.Call<ShopQRCodeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopQRCODE("Bearer " + ConstantUtil.TOKEN,map);
        call.enqueue(new retrofit2.Callback<ShopQRCodeEntity>() {

            @Override
            public void onResponse(retrofit2.Call<ShopQRCodeEntity> call, Response<ShopQRCodeEntity> response) {
                // With no body the image view stays empty, but the progress bar is still closed
                // below.
                if (response.body()!=null) {
                    ShopQRCodeEntity shopQRCodeEntity = response.body();
                    Bitmap bitmap = ImageTools.stringtoBitmap(shopQRCodeEntity.getQrcode());
                    shopQrcode.setImageBitmap(bitmap);
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(retrofit2.Call<ShopQRCodeEntity> call, Throwable t) {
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
