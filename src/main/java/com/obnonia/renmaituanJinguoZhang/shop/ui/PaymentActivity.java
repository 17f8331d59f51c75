/*
 * Collects a payment amount for one trade and submits it to the server, then hands the server's
 * reply to the payment-type screen. The base activity drives it: initParms decodes the trade from
 * JSON, and initView binds the views and fills the seller logo and subject through setViewData,
 * which needs that decoded trade. The confirm button runs the checks in onClick before
 * putPayMoney. putPayMoney sends the trade number and amount with the bearer token, and on a
 * non-null body it opens PaymentTypeActivity with the reply as JSON and closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeMoneyEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends BaseMapActivity implements View.OnClickListener{


    private SimpleDraweeView payImg;
    private TextView payShopName;
    private EditText payMoney;
    private TextView payTrue;
    private Context mContext;
    private String paymon;
    /**
     * Decoded from the "tradeEntity" extra; its trade number keys the payment request and its logo
     * and subject fill the header.
     */
    private TradeEntity tradeEntity;
    private String codeRes;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment;
    }

    @Override
    public void initParms(Bundle parms) {
        // The extra must hold the trade serialized as a JSON string, not a parcelable object.
        String tradestr = parms.getString("tradeEntity");
        tradeEntity = ToolFastJson.stringToObject(tradestr,TradeEntity.class);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("付款", Gravity.CENTER, R.color.white_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        payImg = (SimpleDraweeView)findViewById(R.id.pay_img);
        payShopName = (TextView)findViewById(R.id.pay_shop_name);
        payMoney = (EditText)findViewById(R.id.pay_money);
        payTrue = (TextView)findViewById(R.id.pay_true);
        payTrue.setOnClickListener(this);
        setViewData(tradeEntity);

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pay_true:{
                // Trimming first means input made only of spaces counts as empty and gets the
                // "enter an amount" toast.
                paymon = payMoney.getText().toString().trim();
                // A lone "." would make Double.parseDouble throw, so it is refused along with empty
                // input; surrounding spaces are trimmed first.
                if(paymon!=null&&!paymon.isEmpty()&&!".".equals(paymon)){
                    // A typed "12.5" parses to 12.5 and passes both bounds below.
                    double money = Double.parseDouble(paymon);
                    // The lower bound is checked before the upper one, so the accepted range is
                    // 0.01 to 999999 inclusive. For example, 0 gets the minimum toast and 1000000
                    // gets the maximum toast.
                    if(money>=0.01f){
                        if(money<=999999){
                            // With no decoded trade, a valid amount does nothing and shows no
                            // message.
                            if(tradeEntity!=null){
                                putPayMoney(tradeEntity.getTradeOn(),money);
                            }
                        }else{
                            ToolToast.showShort(PaymentActivity.this,"支付金额必须小于等于999999");
                        }
                    }else{
                        ToolToast.showShort(PaymentActivity.this,"支付金额必须大于等于0.01");
                    }
                }else{
                    ToolToast.showShort(PaymentActivity.this,"请输入支付金额！");
                }

            }break;
        }
    }

    /**
     * 支付
     * @param tradeNo
     * @param totalAmount
     */
    public void putPayMoney(String tradeNo, double totalAmount){
        String noStr = tradeNo;
        double TotalAmount = totalAmount;
        // The body keys "tradeNo" and "totalAmount" are the names the server-side request reads.
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo",noStr);
        // The amount goes into the request body as a number, not as a string.
        map.put("totalAmount",TotalAmount);
        Call<TradeMoneyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).putPayMoney("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<TradeMoneyEntity>() {
            @Override
            public void onResponse(Call<TradeMoneyEntity> call, Response<TradeMoneyEntity> response) {
                // Only a non-null body moves on. Any other response keeps the user on this screen
                // with the amount still entered.
                if (response.body() != null) {
                    TradeMoneyEntity tradeMoneyEntity = response.body();
                    Intent intent = new Intent(PaymentActivity.this,PaymentTypeActivity.class);
                    intent.putExtra("codeRes",codeRes);
                    // The reply is passed as a JSON string, so the next screen must decode it with
                    // the same entity type.
                    intent.putExtra("tradeMoneyEntity", ToolFastJson.objectToString(tradeMoneyEntity));
                    startActivity(intent);
                    // Finishing here means the back button from the payment-type screen skips this
                    // amount form.
                    finish();
                }
            }
            @Override
            public void onFailure(Call<TradeMoneyEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 设置界面
     * @param viewData
     */
    public void setViewData(TradeEntity viewData){
        // The logo is a relative path appended to CommonUrl.BASEIMGURL; when it is null or empty,
        // no image is requested.
        if(viewData.getSellerLogo()!=null&&!"".equals(viewData.getSellerLogo())){
            ToolFresco.frescoDisplayImage(payImg, CommonUrl.BASEIMGURL+viewData.getSellerLogo());
        }
        if(viewData.getSubject()!=null&&!"".equals(viewData.getSubject())){
            payShopName.setText(viewData.getSubject());
        }else{
            payShopName.setText("");
        }
    }
}
