/*
 * Shows the merchant's shop dashboard: it loads the store record from the server, shows the shop's
 * name and logo, and sends each tile tap to a sub-screen. initView wires every tile to onClick and
 * then calls getShopInfo behind a progress dialog. The loaded StoreInfoEnity is kept in a field
 * that the management, QR-code and marketing tiles read, and a RefreshShopInfoEvent reloads it.
 * The scan tile opens ZxingActivity for a result. onActivityResult then treats the scanned text as
 * a group-buy code or a payment code and passes it to valudateCOde or getPayDetail, and each of
 * these opens a confirmation screen when the server returns a body.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshShopInfoEvent;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInfoEnity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.PaymentActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ZxingActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc  我的店铺
 *
 */
public class MyShopActivity extends BaseMapActivity implements View.OnClickListener{


    private Context mContext;
    /**
     * Marks the scanner launch so onActivityResult can recognise its result; a result is handled
     * only when it carries this code together with result code 2.
     */
    private static final int SCAN_REQUEST_CODE = 100;


    private RelativeLayout meShopOrderLl, meShopMoneyLl, meShopNoticeLl, meShopSaoLl, meShopSpLl
            ,meShopYxLl, meShopTypeLl, meShopQrcodeLl;
    private LinearLayout meShopActivityLl, meShopManagerLl;
    private SimpleDraweeView shopIcon;
    private TextView shopName;

    private String businessCode;
    /**
     * Stays null until a getShopInfo response has a body; the QR-code and marketing tiles ignore
     * taps while it is null.
     */
    private StoreInfoEnity storeInfoEnity;


    @Override
    public int bindLayout() {
        return R.layout.activity_me_shop;
    }

    @Override
    public void initParms(Bundle parms) {
        businessCode = (String) parms.get("businessInfo");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(final View view, final Bundle savedInstanceState) {
        initBackTitleBar("我的商铺", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitleBgColor(getResources().getColor(R.color.white_color));

        shopIcon = (SimpleDraweeView) findViewById(R.id.shop_icon);
        shopName = (TextView) findViewById(R.id.shop_name);

        meShopActivityLl = (LinearLayout) findViewById(R.id.me_shop_activity_ll);
        meShopActivityLl.setOnClickListener(this);

        meShopManagerLl = (LinearLayout) findViewById(R.id.me_shop_manager_ll);
        meShopManagerLl.setOnClickListener(this);

        meShopQrcodeLl = (RelativeLayout) findViewById(R.id.me_shop_qrcode_ll);
        meShopQrcodeLl.setOnClickListener(this);

        meShopOrderLl = (RelativeLayout) findViewById(R.id.me_shop_order_ll);
        meShopOrderLl.setOnClickListener(this);

        meShopMoneyLl = (RelativeLayout) findViewById(R.id.me_shop_money_ll);
        meShopMoneyLl.setOnClickListener(this);

        meShopNoticeLl = (RelativeLayout) findViewById(R.id.me_shop_notice_ll);
        meShopNoticeLl.setOnClickListener(this);

        meShopSaoLl = (RelativeLayout) findViewById(R.id.me_shop_sao_ll);
        meShopSaoLl.setOnClickListener(this);

        meShopYxLl = (RelativeLayout) findViewById(R.id.me_shop_yx_ll);
        meShopYxLl.setOnClickListener(this);

        meShopSpLl = (RelativeLayout) findViewById(R.id.me_shop_sp_ll);
        meShopSpLl.setOnClickListener(this);

        meShopTypeLl = (RelativeLayout) findViewById(R.id.me_shop_type_ll);
        meShopTypeLl.setOnClickListener(this);
        // Both getShopInfo callbacks close this dialog, so it stays up until the request succeeds,
        // returns an error or fails.
        ToolProgressBar.showProgressBar(this,"请稍后...");
        getShopInfo();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_shop_activity_ll:  //商铺活动
                // Tiles that need no data use forward; the others build an Intent themselves
                // because they pass extras.
                getOperation().forward(MeShopActiveActivity.class);
                break;
            case R.id.me_shop_manager_ll: {//商铺管理
                Intent manaIntent = new Intent(this, StoreManagerActivity.class);
                // The store record goes over as a JSON string made by ToolFastJson, under the key
                // "storeInfoEnity".
                manaIntent.putExtra("storeInfoEnity", ToolFastJson.objectToString(storeInfoEnity));
                startActivity(manaIntent);
                break;
            }
            case R.id.me_shop_qrcode_ll://商铺二维码
                if (storeInfoEnity != null) {
                    Intent intent = new Intent(this, MeShopQrCodeActivity.class);
                    intent.putExtra("name", storeInfoEnity.getName());
                    startActivity(intent);
                }
                break;
            case R.id.me_shop_sao_ll: {  //扫一扫
                Intent intent = new Intent(this, ZxingActivity.class);
                // The scanned text comes back to onActivityResult under SCAN_REQUEST_CODE.
                startActivityForResult(intent, SCAN_REQUEST_CODE);
                break;
            }
            case R.id.me_shop_order_ll:  //我的订单
                getOperation().forward(MeShopOrderActivity.class);
                break;
            case R.id.me_shop_money_ll:  //商铺收益
                getOperation().forward(MeShopIncomeActivity.class);
                break;
            case R.id.me_shop_notice_ll:  //消息公告
                getOperation().forward(MeShopNoticeActivity.class);
                break;
            case R.id.me_shop_yx_ll: {  //商铺营销
                if (storeInfoEnity != null) {
                    Intent intent = new Intent(this, ShopYingXiaoActivity.class);
                    intent.putExtra("merchantCode", storeInfoEnity.getBusinessCode());
                    intent.putExtra("logo", storeInfoEnity.getLogo());
                    startActivity(intent);
                }
                break;
            }
            case R.id.me_shop_sp_ll:  //我的商品
                getOperation().forward(MyShopProductActivity.class);
                break;
            case R.id.me_shop_type_ll:  //商品分类
                getOperation().forward(MyClassifyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Queries by ConstantUtil.businessCode, which MyShopBuyActivity.getBusinessInfo sets before it
     * opens this screen, and sends the bearer token with it. The view updates run in the Retrofit
     * callback, which Android delivers on the main thread.
     */
    public void getShopInfo() {
        Map<String,Object> map= new HashMap<>();
        map.put("businessCode", ConstantUtil.businessCode);
        Call<StoreInfoEnity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopInfo("Bearer "+ConstantUtil.TOKEN,map);
        call.enqueue(new retrofit2.Callback<StoreInfoEnity>() {
            @Override
            public void onResponse(Call<StoreInfoEnity> call, Response<StoreInfoEnity> response) {
                // The field is replaced even when body() is null, as it is for a non-2xx response,
                // so a failed refresh also turns off the QR-code and marketing tiles.
                storeInfoEnity = response.body();
                if (storeInfoEnity != null) {
                    if(storeInfoEnity.getName() != null && !storeInfoEnity.getName().isEmpty()) {
                        shopName.setText(storeInfoEnity.getName());
                        ConstantUtil.Store_name = storeInfoEnity.getName();
                    }else {
                        shopName.setText("请修改店铺名称！");
                        ConstantUtil.Store_name = "";
                    }
                    ConstantUtil.Store_businessCode = storeInfoEnity.getBusinessCode();
                    if(storeInfoEnity.getLogo() != null && !storeInfoEnity.getLogo().isEmpty()) {
                        // The logo is a relative path joined to CommonUrl.BASEIMGURL; without a
                        // logo the icon keeps whatever it showed before.
                        ToolFresco.frescoDisplayImage(shopIcon, CommonUrl.BASEIMGURL + storeInfoEnity.getLogo());
                    }
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<StoreInfoEnity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    /**
     * Reloads the record through the same request on the main thread, so the callback can update
     * the name and icon views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshShopInfo(RefreshShopInfoEvent refreshShopInfoEvent) {
        getShopInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with the scanner's request code is handled; a cancel or any other
        // result does nothing.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == 2) {
            String codeRes = data.getStringExtra("ID");
            if (!TextUtils.isEmpty(codeRes)) {
                // The string is decoded only to count its fields. Both paths send the undecoded
                // string to the server. Input that is not valid Base64 counts as a payment code.
                String jiemi;
                try {
                    jiemi = new String(Base64.decode(codeRes.getBytes(), Base64.DEFAULT));
                } catch (IllegalArgumentException e) {
                    jiemi = "";
                }
                // split drops trailing empty fields, so decoded "a:b:c:" gives three parts, and a
                // string made only of colons gives an empty array.
                String[] arr = jiemi.split(":");
                int index = 0;
                //冒号分隔数 >=3 时按拼团码校验，否则按支付码处理
                if (arr.length > 0) {
                    index = arr.length - 1;
                }
                // Example: decoded "a:b:c:d" splits into 4 parts, so index is 3 and the group-buy
                // check runs. "a:b:c" gives index 2 and is handled as a payment code.
                if (index >= 3) {
                    valudateCOde(codeRes);
                } else {
                    // When no latitude is known, both coordinates are sent as "0"; the longitude
                    // is not checked on its own.
                    if (ConstantUtil.MAP_LATITUDE == null || ConstantUtil.MAP_LATITUDE.equals("")) {
                        getPayDetail(codeRes, "0", "0");
                    } else {
                        getPayDetail(codeRes, ConstantUtil.MAP_LATITUDE, ConstantUtil.MAP_LONGITUDE);
                    }
                }
            }
        }
    }

    /**
     * Sends the raw scanned code and the coordinates. A response body opens PaymentActivity with
     * the TradeEntity as a JSON string; an empty body or a network failure shows nothing.
     */
    public void getPayDetail(String qrcode,String latitude,String longitude) {
        Call<TradeEntity> orderDetailCall =   DataEngine.getServiceApiByClass(NetWorkService.class).payShopDetail("Bearer "+ConstantUtil.TOKEN, qrcode,latitude,longitude);
        orderDetailCall.enqueue(new retrofit2.Callback<TradeEntity>() {
            @Override
            public void onResponse(Call<TradeEntity> call, Response<TradeEntity> response) {

                if (response.body()!=null) {
                    TradeEntity tradeEntity=response.body();

                    Intent intent = new Intent(MyShopActivity.this, PaymentActivity.class);
                    intent.putExtra("tradeEntity", ToolFastJson.objectToString(tradeEntity));
                    startActivity(intent);

                }
            }
            @Override
            public void onFailure(Call<TradeEntity> call, Throwable t) {
            }
        });
    }


    /**
     * Asks the server to check a group-buy code. On a body, it opens the confirm screen with the
     * group's businessCode and groupCoding, read from getGroupCenter(), plus the scanned string;
     * an empty body or a failure shows nothing.
     */
    public void valudateCOde(String codeRes) {
        Call<PingTuanDetailEntity> orderDetailCall = DataEngine.getServiceApiByClass(NetWorkService.class).yanPingQRCODE("Bearer " + ConstantUtil.TOKEN,codeRes);
        orderDetailCall.enqueue(new retrofit2.Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    PingTuanDetailEntity pingTuanDetailEntity = response.body();
                    Intent intentpay = new Intent(MyShopActivity.this, PingTuanQueRenActivity.class);
                    intentpay.putExtra("businessCode", pingTuanDetailEntity.getGroupCenter().getBusinessCode());
                    intentpay.putExtra("groupCoding", pingTuanDetailEntity.getGroupCenter().getGroupCoding());
                    // The undecoded string is passed on, the same form the server was given.
                    intentpay.putExtra("codeRes",codeRes);
                    startActivity(intentpay);
                }
            }

            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {
            }
        });
    }
}
