/*
 * Shows a merchant's shop income. On creation, and again on every restart, it asks the backend for
 * the account of ConstantUtil.businessCode through the Retrofit service from DataEngine, passing a
 * Bearer token, and writes four asset amounts into the text views. The fetched
 * MerchantAccountEntity is kept in a field so the withdraw button can check the extractable amount
 * before opening ShopWithDrawActivity. The bill-detail row opens MeShopShouZhiDetailActivity.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantAccountEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile: 店舖收入
 */
public class MeShopIncomeActivity extends BaseMapActivity implements View.OnClickListener {
    private RelativeLayout meIncomeDetailLl;//账单明细
    private TextView btnTixian;//提现
    private TextView tvZzc, tvKtx, tvYtx, tvYe;
    /**
     * Holds the last successful response. It stays null until the first fetch succeeds, and while
     * it is null the withdraw button refuses.
     */
    private MerchantAccountEntity merchantAccountEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_income;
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
        initBackTitleBar("店铺收入", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        btnTixian = (TextView) findViewById(R.id.btn_tixian);
        btnTixian.setOnClickListener(this);
        meIncomeDetailLl = (RelativeLayout) findViewById(R.id.me_income_detail_ll);
        meIncomeDetailLl.setOnClickListener(this);
        tvZzc = (TextView) findViewById(R.id.tv_zzc);
        tvKtx = (TextView) findViewById(R.id.tv_ktx);
        tvYtx = (TextView) findViewById(R.id.tv_ytx);
        tvYe = (TextView) findViewById(R.id.tv_ye);
        // The views must be bound before this call, because the asynchronous callback writes into
        // them.
        getShopIncome();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the amounts when the user returns to this screen, for example from the
        // withdraw or detail screen, because initView runs only once.
        getShopIncome();
    }

    public void getShopIncome() {
        // The request map carries only the business code; the token is passed as a separate
        // argument, as "Bearer " plus ConstantUtil.TOKEN.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("businessCode", ConstantUtil.businessCode);
        Call<MerchantAccountEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopInCome("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<MerchantAccountEntity>() {
            @Override
            public void onResponse(Call<MerchantAccountEntity> call, Response<MerchantAccountEntity> response) {
                // In Retrofit, a non-success HTTP status gives a null body, so an empty reply and
                // an error status both end in the same toast as a network failure.
                if (response.body() != null) {
                    merchantAccountEntity = response.body();
                    // Each amount is shown with a yuan sign before the value's default string
                    // form, so a value printing as 120 shows as ￥120.
                    tvZzc.setText("￥" + merchantAccountEntity.getAssetTotal());
                    tvKtx.setText("￥" + merchantAccountEntity.getAssetExtract());
                    tvYtx.setText("￥" + merchantAccountEntity.getAssetExtracted());
                    tvYe.setText("￥" + merchantAccountEntity.getAssetFreeze());
                } else {
                    ToolToast.showShort(MeShopIncomeActivity.this, "获取店铺收入异常！");
                }
            }

            @Override
            public void onFailure(Call<MerchantAccountEntity> call, Throwable t) {
                ToolToast.showShort(MeShopIncomeActivity.this, "获取店铺收入异常！");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_income_detail_ll:
                getOperation().forward(MeShopShouZhiDetailActivity.class);
                break;
            case R.id.btn_tixian:
                // Both ConstantUtil flags, bank card bound and identity verified, must be true
                // before the balance is checked at all.
                if (ConstantUtil.WHETHERBANKCARD && ConstantUtil.WHETHERAUTHENTIC) {
                    // The extractable amount must be at least 100. A value of 99 shows the
                    // insufficient-balance toast, while 100 or 150 opens the withdraw screen. A
                    // null entity, meaning no data has arrived yet, is refused the same way.
                    if(merchantAccountEntity == null||merchantAccountEntity.getAssetExtract()<100||merchantAccountEntity.getAssetExtract()<100||merchantAccountEntity.getAssetExtract()<100){
                        ToolToast.showShort(this, "提现余额不足！");
                    }else {
                        Intent intent = new Intent(this, ShopWithDrawActivity.class);
                        // The amount is passed as a String extra under "assetExtract", built by
                        // string concatenation, so the receiving screen must parse it.
                        intent.putExtra("assetExtract", "" + merchantAccountEntity.getAssetExtract());
                        startActivity(intent);
                    }
                } else {
                    ToolToast.showShort(this, "请先实名认证和绑定银行卡！");
                }
                break;
        }
    }
}
