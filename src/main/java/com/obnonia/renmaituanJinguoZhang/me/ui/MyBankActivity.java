/*
 * Shows the user's bound bank card and starts the flow for replacing it. initView finds the views,
 * shows a progress bar and calls getCardInfo. That method requests the card with the stored token,
 * keeps the response in mResultBean and fills the views through setData. The progress bar is
 * closed whether the request succeeds or fails. A posted "MyBankActivityRefresh" string event
 * repeats the request. The change button first opens CheckPasswordActivity for a result. Only if
 * that returns issuccess true does changeBank open MyBankAddCardActivity in "changecard" mode with
 * the current card's id.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.UsreBankCardResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 将银行卡的信息显示在这，然后点击按钮进行 更换银行卡绑定
 */
public class MyBankActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext;
    private LinearLayout bankLl;
    private ImageView bankLogo;
    private TextView bankName;
    private TextView bankNum;
    private TextView bankUname;
    private TextView bankLocation;
    private RelativeLayout buyBtn;
    /**
     * Last card received from the server; null until a response with a body arrives, which is why
     * changeBank checks it.
     */
    private UsreBankCardResultBean mResultBean;
    /**
     * Request code for the password check, matched in onActivityResult.
     */
    public static int CHANGEBANK = 303;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_bank;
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
        initBackTitleBar(getString(R.string.my_bank), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        bankLl = (LinearLayout) findViewById(R.id.bank_ll);
        bankLogo = (ImageView) findViewById(R.id.bank_logo);
        bankName = (TextView) findViewById(R.id.bank_name);
        bankNum = (TextView) findViewById(R.id.bank_num);
        bankUname = (TextView) findViewById(R.id.bank_uname);
        bankLocation = (TextView) findViewById(R.id.bank_local_value);
        buyBtn = (RelativeLayout) findViewById(R.id.buy_btn);
        buyBtn.setOnClickListener(this);
        // Shown before the request starts; both callbacks in getCardInfo close it, so it cannot
        // remain open after a failure.
        ToolProgressBar.showProgressBar(this, getString(R.string.please_wait));
        getCardInfo();



    }

    /**
     * PostThread delivers the event on whatever thread posted it; getCardInfo only enqueues an
     * asynchronous call, so it does not block that thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String event){
        if("MyBankActivityRefresh".equals(event)){
            getCardInfo();
        }
    }

    private void getCardInfo() {
        Call<UsreBankCardResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getUserBankCard("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<UsreBankCardResultBean>() {
            @Override
            public void onResponse(Call<UsreBankCardResultBean> call, Response<UsreBankCardResultBean> response) {
                mResultBean = response.body();
                // A null body leaves whatever the views already show, so a failed refresh does not
                // clear an earlier card.
                if (mResultBean != null) {
                    setData();
                }
                ToolProgressBar.closeProgressBar();

            }

            @Override
            public void onFailure(Call<UsreBankCardResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();

            }
        });
    }

    private void setData() {

        ToolFresco.glideDisplayImage(this,mResultBean.getBankLogo(),bankLogo);
        bankName.setText(mResultBean.getBankName());
        bankNum.setText(mResultBean.getCardNo());
        // Keeps the first character and replaces each following char with "*": a three-character
        // name "ABC" becomes "A**". A null or empty name shows " ***" instead.
        if (mResultBean.getCardholder() != null && !"".equals(mResultBean.getCardholder())) {
            // Show only the first character of the cardholder name, mask the rest
            String card = "";
            // Masking counts Java chars, so a character stored as a surrogate pair yields two
            // asterisks.
            char[] items = mResultBean.getCardholder().toCharArray();
            for (int i = 0; i < items.length; i++) {
                if (i == 0) {
                    card = card + items[i];
                } else {
                    card = card + "*";
                }
            }

            bankUname.setText(getString(R.string.person_use_card) + card);
        }else {
            bankUname.setText(getString(R.string.person_use_card) + " ***");
        }

        bankLocation.setText(mResultBean.getBankBranch());
    }
    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_btn:
                Intent intent = new Intent(this, CheckPasswordActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent , CHANGEBANK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when CheckPasswordActivity closes without setting a result, for example on
        // back, and then nothing happens.
        if(requestCode == CHANGEBANK){
            if(data != null){
                boolean issuccess = data.getBooleanExtra("issuccess",false);
                if(issuccess){
                    changeBank();
                }
            }
        }
    }

    private void changeBank() {
        // If the card never loaded there is no card id to send, so the change screen is not
        // opened.
        if (mResultBean == null) {
            return;
        }
        Intent intent = new Intent(this, MyBankAddCardActivity.class);
        intent.putExtra("type", "changecard");
        // The id is appended to "" so it travels as a String extra, like the "type" value.
        intent.putExtra("id", mResultBean.getBankCardId()+"");
        startActivity(intent);
    }
}
