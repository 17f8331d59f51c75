/*
 * Lets a merchant withdraw money to the bound bank card. initParms reads the available amount from
 * the bundle, and initView fetches the card and wires the next button. A tap checks the entered
 * amount and opens CheckPasswordActivity for a result. When onActivityResult reports success,
 * postTixan sends the amount, and a true reply closes this screen and opens TiXianSuccessActivity.
 * The amount sent is the edmoney field captured at the tap, so it is shared state between the
 * click handler and onActivityResult.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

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
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.UsreBankCardResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 商家提现
 */
public class ShopWithDrawActivity extends BaseMapActivity {
    /**
     * Request code that lets onActivityResult recognise the password check's result.
     */
    private int SHOPTIXIAN = 301;
    private UsreBankCardResultBean mResultBean;
    private SimpleDraweeView tvBankImg;
    private TextView tvBankName;
    private TextView tvBankNum;
    private EditText etBankTixian;
    private TextView etMoneyKeyong;
    private TextView btnTixianNext;
    /**
     * assetExtract is shown as the available amount; edmoney keeps the text from the last tap and
     * is what postTixan later sends.
     */
    private String assetExtract,edmoney;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_shop;
    }

    @Override
    public void initParms(Bundle parms) {
        assetExtract = (String) parms.get("assetExtract");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.discount),Gravity.CENTER,R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        // The card request runs asynchronously; its Retrofit callback arrives later on the main
        // thread, after initViewLa has assigned the views that setData writes to.
        getCardInfo();
        initViewLa();
    }

    private void initViewLa() {
        tvBankImg = (SimpleDraweeView) findViewById(R.id.tv_bank_img);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvBankNum = (TextView) findViewById(R.id.tv_bank_num);
        etBankTixian = (EditText) findViewById(R.id.et_bank_tixian);
        etMoneyKeyong = (TextView) findViewById(R.id.et_money_keyong);
        btnTixianNext = (TextView) findViewById(R.id.btn_tixian_next);

        etMoneyKeyong.setText(assetExtract);

        btnTixianNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edmoney = etBankTixian.getText().toString();
                // getText().toString() gives a String, so in practice this tests only for empty
                // input.
                if (edmoney != null && !edmoney.isEmpty()) {
                    double amount;
                    try {
                        // Text that does not parse becomes 0 and falls into the too-small message;
                        // "99.9" is rejected and "100" passes.
                        amount = Double.parseDouble(edmoney);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    if (amount >= 100) {
                        Intent intent = new Intent(ShopWithDrawActivity.this,CheckPasswordActivity.class);
                        // Type 2 is passed to the password screen, and its result comes back under
                        // SHOPTIXIAN.
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, SHOPTIXIAN);
                    } else {
                        ToolToast.showShort(ShopWithDrawActivity.this, getString(R.string.carsh_money_big));
                    }
                } else {
                    ToolToast.showShort(ShopWithDrawActivity.this, getString(R.string.carsh_money_no_empty));
                }
            }
        });
    }

    private void getCardInfo() {
        Call<UsreBankCardResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getUserBankCard("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<UsreBankCardResultBean>() {

            @Override
            public void onResponse(Call<UsreBankCardResultBean> call, Response<UsreBankCardResultBean> response) {
                // A null body or a failed call leaves the card views as the layout defines them.
                mResultBean = response.body();
                if (mResultBean != null) {
                    setData();
                }
            }

            @Override
            public void onFailure(Call<UsreBankCardResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * 显示银行卡信息
     */
    private void setData() {
        tvBankName.setText(mResultBean.getBankName());
        // Shows the branch followed by the last four characters of the card number, e.g. a number
        // ending in 1234 gives "Branch(1234)".
        tvBankNum.setText(mResultBean.getBankBranch() + "(" + mResultBean.getCardNo().substring(mResultBean.getCardNo().length() - 4, mResultBean.getCardNo().length()) + ")");
        ToolFresco.frescoDisplayImage(tvBankImg, mResultBean.getBankLogo());
    }

    /**
     * Sends the merchant's businessCode and the amount string. A true reply finishes the screen,
     * false or a failed call shows a failure toast, and a null body does nothing.
     */
    private void postTixan(String value) {
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getShopTiXian("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode, value);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body() != null) {
                    boolean results = response.body();
                    if (results) {
                        // This screen is finished before the success screen is opened.
                        finish();
                        getOperation().forward(TiXianSuccessActivity.class);
                        ToolToast.showShort(ShopWithDrawActivity.this, getString(R.string.discount_success));
                    } else {
                        ToolToast.showShort(ShopWithDrawActivity.this, getString(R.string.discount_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                ToolToast.showShort(ShopWithDrawActivity.this, getString(R.string.discount_fail));
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the password-check request is handled. A null data intent does nothing, and
        // issuccess false shows the validation-failure toast instead of submitting.
        if (requestCode == SHOPTIXIAN) {
            if (data != null) {
                boolean issuccess = data.getBooleanExtra("issuccess", false);
                if (issuccess) {
                    postTixan(edmoney);
                } else {
                    ToolToast.showShort(this, getString(R.string.pay_pwd_validate_fail));
                }
            }
        }
    }
}
