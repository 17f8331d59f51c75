/*
 * Shopping hub with three tiles: orders, shop entry and delivery addresses. Every tap first needs
 * a network connection and a logged-in user; a tap while logged out opens login and closes this
 * screen. The shop tile checks the real-name flag and the merchant status string in ConstantUtil.
 * Status "0" or "1" opens the store application, "2" reports that review is pending, "3" reports a
 * rejection and reopens the application, and "4" fetches the merchant's business code and opens
 * MyShopActivity.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.BusinessInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc 购物
 */
public class MyShopBuyActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout meOrderFl, meShopFl,getAddressFl;


    public MyShopBuyActivity(){}

    @Override
    public int bindLayout() {
        return R.layout.activity_me_shop_all;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(final View view, final Bundle savedInstanceState) {
        initBackTitleBar("购物", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitleBgColor(getResources().getColor(R.color.white_color));

        meOrderFl = (RelativeLayout) findViewById(R.id.me_my_order);
        meOrderFl.setOnClickListener(this);

        meShopFl = (RelativeLayout) findViewById(R.id.me_shop_fl);
        meShopFl.setOnClickListener(this);

        getAddressFl = (RelativeLayout) findViewById(R.id.me_get_address);
        getAddressFl.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        // When checkNetwork reports no connection, the tap is ignored without any message.
        if(ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN  ) {
                ToolToast.showShort(MyShopBuyActivity.this, "请先登录！");
                getOperation().forward(LoginBeginActivity.class);
                // After login is started, this screen is closed.
                finish();
            }else {
                switch (view.getId()) {
                    case R.id.me_my_order://订单
                        LePinOrderActivity.start(this);
                        break;
                    case R.id.me_shop_fl://商家入驻/进入商家
                        if (!ToolNetwork.checkNetwork()) {
                            return;
                        }
                        // With no user entity loaded, the shop tile does nothing.
                        if (ConstantUtil.meUserEntity == null) {
                            return;
                        }

                        if (ConstantUtil.WHETHERAUTHENTIC) {
                            // The status is trimmed before each comparison; a value other than "0"
                            // to "4" leaves the tap without effect.
                            if ("1".equals(ConstantUtil.WHETHERBUSINESS.trim()) || "0".equals(ConstantUtil.WHETHERBUSINESS.trim())) {
                                getOperation().forward(StoreInActivity.class);
                            } else if ("2".equals(ConstantUtil.WHETHERBUSINESS.trim())) {
                                ToolToast.showShort(MyShopBuyActivity.this, "商铺正在审核中");
                            } else if ("3".equals(ConstantUtil.WHETHERBUSINESS.trim())) {
                                ToolToast.showShort(MyShopBuyActivity.this, "您的商铺入驻请求被拒绝，请重新入驻");
                                getOperation().forward(StoreInActivity.class);
                            } else if ("4".equals(ConstantUtil.WHETHERBUSINESS.trim())) {
                                getBusinessInfo();
                            }
                        } else {
                            // A user without real-name verification gets only a toast, whatever
                            // the merchant status is.
                            ToolToast.showShort(MyShopBuyActivity.this, "请先实名认证");
                            return;
                        }
                        break;
                    case R.id.me_get_address://我的收货地址
                        getOperation().forward(ReceiveAddressActivity.class);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Stores the returned business code in ConstantUtil.businessCode before it opens
     * MyShopActivity, whose getShopInfo query reads that field. An empty body does nothing, and a
     * network failure shows a toast.
     */
    private void getBusinessInfo() {
        Call<BusinessInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getBusinessInfo("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new retrofit2.Callback<BusinessInfoBean>() {
            @Override
            public void onResponse(Call<BusinessInfoBean> call, Response<BusinessInfoBean> response) {
                // Logs the HTTP status code whether or not a body came back.
                ToolLog.e("获取用户数据==== ", response.code() + "");
                BusinessInfoBean businessInfoEntity = response.body();
                if (businessInfoEntity != null) {
                    ConstantUtil.businessCode = businessInfoEntity.getBusinessCode();
                    Intent intent=new Intent(MyShopBuyActivity.this, MyShopActivity.class);
                    intent.putExtra("businessCode", businessInfoEntity.getBusinessCode());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BusinessInfoBean> call, Throwable t) {
                ToolToast.showFailShort(MyShopBuyActivity.this, "服务器充电中...");
            }
        });
    }
}
