/*
 * Lets the user withdraw part of their account balance to the bank card on file. Setup shows the
 * balance passed in by the caller and fetches the card asynchronously under a progress bar.
 * Tapping next checks the amount, then opens a password check for a result. Only a successful
 * reply submits the withdrawal; a non-null reply to that request refreshes the purse screen
 * through EventBus and opens the success page. One progress bar spans the tap, the password check
 * and the request, and each branch of the reply handling closes it.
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
import com.obnonia.renmaituanJinguoZhang.me.entity.WithdrawResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawActivity extends BaseMapActivity implements View.OnClickListener {
    /**
     * 校验密码页面的请求码
     */
    public static int USERTIXIAN = 0x12e;
    /**
     * 银行卡图标
     */
    private SimpleDraweeView mBankIcon;
    /**
     * 银行名称
     */
    private TextView mBankName;
    /**
     * 银行卡号
     */
    private TextView mCardNum;
    /**
     * 提现金额
     */
    private EditText mWithdrawValue;
    /**
     * 账号余额
     */
    private TextView mBalance;
    /**
     *下一步
     */
    private TextView mNext;
    /**
     * 从上个页面获取到的余额值
     */
    private String balanceValue;

    /**
     * 当前用户银行卡信息
     */
    private UsreBankCardResultBean mBankResultBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Picks the white title-bar theme through the inherited themeStyle field; initView then
        // paints the bar background white to match.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back arrow only finishes the activity; no result is set for the caller.
        initBackTitleBar(getString(R.string.discount),Gravity.CENTER,R.color.black_color,new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        mBankIcon = (SimpleDraweeView) findViewById(R.id.dv_bank_icon);
        mBankName = (TextView) findViewById(R.id.tv_bank_name);
        mCardNum = (TextView) findViewById(R.id.tv_card_num);
        mWithdrawValue = (EditText) findViewById(R.id.et_withdraw_value);
        mBalance = (TextView) findViewById(R.id.tv_balance);
        mNext = (TextView) findViewById(R.id.tv_next);
        mNext.setOnClickListener(this);
        // The caller must pass the balance as a numeric string under "balance"; a missing or
        // non-numeric value makes Double.parseDouble throw. The value is shown in double form, so
        // "100" appears as "￥100.0" and "12.5" as "￥12.5".
        balanceValue = getIntent().getStringExtra("balance");
        mBalance.setText("￥"+Double.parseDouble(balanceValue));

        //获取卡相关信息
        ToolProgressBar.showProgressBar(this,getString(R.string.please_wait));
        // The progress bar opened just above stays up until the card request answers or fails.
        getCardInfo();
    }

    /**
     * 获取用户银行卡信息
     */
    private void getCardInfo() {
        // The saved token is sent as a Bearer authorization value. Retrofit runs the callback
        // later on the main thread, which is why it can touch views directly; until then the card
        // views stay empty.
        Call<UsreBankCardResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUserBankCard("Bearer "+ConstantUtil.TOKEN);
        call.enqueue(new Callback<UsreBankCardResultBean>() {
            @Override
            public void onResponse(Call<UsreBankCardResultBean> call, Response<UsreBankCardResultBean> response) {
                mBankResultBean = response.body();
                // A null body, such as one from an error status, leaves the card views blank but
                // still closes the progress bar below.
                if(mBankResultBean!=null){
                    String card = mBankResultBean.getCardNo();
                    // Only the last four digits are shown, so the card number needs at least four
                    // characters: "6222021234567890" shows "7890", while a shorter string makes
                    // substring throw.
                    mCardNum.setText(getString(R.string.debit_card,card.substring(card.length()-4)));
                    mBankName.setText(mBankResultBean.getBankName());
                    ToolFresco.frescoDisplayImage(mBankIcon,mBankResultBean.getBankLogo());
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<UsreBankCardResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_next:
                String tiMoney = mWithdrawValue.getText().toString();
                // The empty check comes first so parseFloat never sees "". The negated comparison
                // also rejects NaN: 99.99 is refused and 100 is accepted. Text that is not a
                // number, such as ".", is read as NaN and so is refused too.
                if("".equals(tiMoney)||!(parseAmount(tiMoney)>=100)){
                    ToolToast.showShort(this, getString(R.string.withdrawal_amount_not_less_than));
                }else{
                    // Type 1 is handed to the password screen. The progress bar opened next stays
                    // up until onActivityResult or the withdrawal request closes it.
                    Intent intent = new Intent(this,CheckPasswordActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,USERTIXIAN);
                    ToolProgressBar.showProgressBar(this,getString(R.string.please_wait));
                }
                break;
            default:
                break;
        }
    }

    private static float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * 提交提现申请
     */
    private void withdrawNext() {
        // The amount is read from the field again rather than reused from the click check, so the
        // request carries whatever text the field holds when the password check returns. That text
        // is sent exactly as typed, for example "150".
        Call<WithdrawResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .withdraw("Bearer "+ConstantUtil.TOKEN,mWithdrawValue.getText().toString());
        call.enqueue(new Callback<WithdrawResultBean>() {
            @Override
            public void onResponse(Call<WithdrawResultBean> call, Response<WithdrawResultBean> response) {
                WithdrawResultBean withdrawResultBean = response.body();
                // Any non-null body counts as success: the purse screen is told to reload, the
                // success page opens and this screen closes. A null body keeps this screen open
                // and shows no message.
                if(null!=withdrawResultBean){
                    EventBus.getDefault().post("MyPurseActivityRefresh");
                    getOperation().forward(TiXianSuccessActivity.class);
                    finish();
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<WithdrawResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==USERTIXIAN){
            // With no result Intent there is no reply to read, so the pending progress bar is
            // closed and nothing is submitted.
            if(data==null){
                ToolProgressBar.closeProgressBar();
                return;
            }
            boolean issuccess = data.getBooleanExtra("issuccess", false);
            // A missing "issuccess" extra reads as false, so only an explicit true starts the
            // withdrawal. The withdrawal request then takes over closing the progress bar.
            if(issuccess){
                withdrawNext();
            }else{
                ToolProgressBar.closeProgressBar();
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
