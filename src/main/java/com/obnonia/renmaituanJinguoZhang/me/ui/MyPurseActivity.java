/*
 * Shows the wallet screen: total assets, platform reward, merchant rebate, balance and game
 * currency, plus entry points for withdrawing cash and managing bank cards. getBalanceInfo fills
 * mBalanceBean from the server and setdata copies it into the text views. It runs on first
 * display, on pull-to-refresh and on the "MyPurseActivityRefresh" event. The click handlers decide
 * what to open from the ConstantUtil flags and from meUserEntity, and getUserData refreshes both
 * of them when the "MeFragmentRefresh" event arrives.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBalanceBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的钱包
 */

public class MyPurseActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private Context mContext;
    private TextView mTotalAssets;//资产总额
    private TextView mPlatFormAwars;//平台奖励红包
    private TextView mMerchantRebate;//商户返积分
    private TextView mMoney;//红包余额
    private TextView mWithDrawCash;//提现
    private TextView tv_yx_money;//游戏资产
    private TextView buyBtn;
    private ToolLoadView helper;
    private SpringView springView;
    private RelativeLayout meBankFl = null;//我的银行卡
    /**
     * Last balance response with a non-null body. It stays null until the first such response,
     * which makes the withdraw button show its refusal message.
     */
    private MyBalanceBean mBalanceBean;
    /**
     * Starts as the intent extra and is replaced by getUserData. While it is null, tapping the
     * bank-card row does nothing.
     */
    private  MeUserEntity meUserEntity=null;


    @Override
    public int bindLayout() {
        return R.layout.activity_me_purse;
    }


    @Override
    public void initParms(Bundle parms) {
        // getSerializableExtra returns null when the caller passed no "meUserEntity" extra.
        meUserEntity= (MeUserEntity) getIntent().getSerializableExtra("meUserEntity");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.YELLOW_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContext = this;
        // The title bar's right action opens the bill list.
        initTitleBar(getString(R.string.me_purse), getString(R.string.driverPursde), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOperation().forward(MyBillActivity.class);
            }
        });
        setButtomLine(View.GONE);
        springView = (SpringView) findViewById(R.id.ptrefresh_mypurse);
        //设置监听器
        springView.setListener(this);
        //通过代码改变属性
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        // The load view wraps the refresh container and is restored when a balance response
        // arrives.
        helper = new ToolLoadView(springView);
        mTotalAssets = (TextView) findViewById(R.id.tv_total_assets);
        mPlatFormAwars = (TextView) findViewById(R.id.tv_platform_awars);
        mMerchantRebate = (TextView) findViewById(R.id.tv_merchant_rebate);
        tv_yx_money = (TextView) findViewById(R.id.tv_yx_money);
        mMoney = (TextView) findViewById(R.id.tv_money);
        mWithDrawCash = (TextView) findViewById(R.id.tv_withdraw_cash);
        mWithDrawCash.setOnClickListener(this);
        meBankFl = (RelativeLayout) findViewById(R.id.ky_bank_fl);
        meBankFl.setOnClickListener(this);
        // Initial balance load; the views are already bound, so setdata can write to them when the
        // response comes back.
        getBalanceInfo();
    }

    /**
     * The posted string works as a command, and any other string is ignored. PostThread runs the
     * handler on the posting thread. MyRenMaiActivity posts "MeFragmentRefresh" after a referee is
     * added, which reloads the user flags used by onClick.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
        if ("MyPurseActivityRefresh".equals(str)) {
            getBalanceInfo();
        }else if("MeFragmentRefresh".equals(str)){
            getUserData();
        }
    }



    private void getBalanceInfo() {
        // The token from ConstantUtil is sent as a Bearer authorization header.
        Call<MyBalanceBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getBalance("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MyBalanceBean>() {
            @Override
            public void onResponse(Call<MyBalanceBean> call, Response<MyBalanceBean> response) {
                // Restored before the null check, so the load view is reset even when the body is
                // empty.
                helper.restore();
                mBalanceBean = response.body();
                // Retrofit gives a null body for unsuccessful responses, in which case the
                // previously shown amounts stay on screen.
                if (mBalanceBean != null) {
                    setdata();
                }
            }

            @Override
            public void onFailure(Call<MyBalanceBean> call, Throwable t) {
            }
        });
    }

    private void setdata() {
        // Money amounts get a "￥" prefix and go through formatFfMoney. Game currency is shown
        // unformatted with a "个" count suffix.
        mTotalAssets.setText("￥" + ToolValidate.formatFfMoney(mBalanceBean.getTotalAssets()));
        mPlatFormAwars.setText("￥" + ToolValidate.formatFfMoney(mBalanceBean.getPlatformAward()));
        mMerchantRebate.setText("￥" + ToolValidate.formatFfMoney(mBalanceBean.getMerchantRebate()));
        mMoney.setText("￥" + ToolValidate.formatFfMoney(mBalanceBean.getMoney()));
        tv_yx_money.setText(mBalanceBean.getGameCurrency() + "个");
    }


    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_withdraw_cash:
                // The bank-card requirement comes from the global flag, which getUserData keeps
                // current. With a card but no balance yet, or with a false status, the no_carsh
                // message is shown; without a card the user is asked to bind one.
                if (ConstantUtil.WHETHERBANKCARD){
                    if (mBalanceBean != null && mBalanceBean.isStatus()) {
                        withDrawCash();
                    } else {
                        ToolToast.showShort(this, getString(R.string.no_carsh));
                    }
                }else {
                    ToolToast.showShort(this, getString(R.string.please_bind_card_first));
                }
                break;
            case R.id.ky_bank_fl:
                //银行卡
                if(ToolNetwork.checkNetwork()) {
                    if (ConstantUtil.WHETHERAUTHENTIC) {
                        if (meUserEntity != null) {
                            if (meUserEntity.isWhetherPaymentPassword()) {
                                // An existing card opens the card list; otherwise the add-card
                                // screen opens.
                                if (meUserEntity.isWhetherBankCard()) {
                                    getOperation().forward(MyBankActivity.class);
                                } else {
                                    getOperation().forward(MyBankAddActivity.class);
                                }
                            } else {
                                ToolToast.showShort(mContext, getString(R.string.please_set_paypwd_first));
                            }
                        }
                    } else {
                        ToolToast.showShort(mContext, getString(R.string.please_real_name_first));
                    }
                }
                break;
        }
    }


    /**
     * 提现
     */
    private void withDrawCash() {
        Intent intent = new Intent(this, WithDrawActivity.class);
        // Concatenating with "" turns the balance into text, so the withdraw screen receives it as
        // a String extra.
        intent.putExtra("balance","" + mBalanceBean.getMoney());
        startActivity(intent);
    }

    //-----------------------------------下拉刷新--------------------------------------------

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay the balance is re-requested. The spring animation finishes
            // right after the call is queued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBalanceInfo();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // Without a network the animation is ended at once so the header does not stay stuck.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    /**
     * 获取用户数据
     */
    private void  getUserData() {
        // Stores the user both in this screen and in the ConstantUtil globals, so later clicks
        // here and other readers of those globals see the fresh flags.
        Call<MeUserEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUser("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MeUserEntity>() {
            @Override
            public void onResponse(Call<MeUserEntity> call, Response<MeUserEntity> response) {
                if (response.body() != null) {
                    meUserEntity =response.body();
                    ConstantUtil.meUserEntity = response.body();
                    // Every global below is read from the same response object.
                    ConstantUtil.USERID = ConstantUtil.meUserEntity.getUserId();
                    ConstantUtil.USERBINDPHONE = ConstantUtil.meUserEntity.getMobile();
                    ConstantUtil.USERREALPHONE = ConstantUtil.meUserEntity.getMobiles();
                    ConstantUtil.WHETHERBANKCARD = ConstantUtil.meUserEntity.isWhetherBankCard();
                    ConstantUtil.WHETHERAUTHENTIC = ConstantUtil.meUserEntity.isUserAuthentication();
                    ConstantUtil.WHETHERIDPHOTO = ConstantUtil.meUserEntity.getWhetherIdPhoto();
                    ConstantUtil.WHETHERPAYMENTPASSWORD = ConstantUtil.meUserEntity.isWhetherPaymentPassword();
                    ConstantUtil.WHETHERBUSINESS = ConstantUtil.meUserEntity.getWhetherBusinesses();
                    ConstantUtil.USERICON = ConstantUtil.meUserEntity.getHeadPortrait();
                    ConstantUtil.USERNICK = ConstantUtil.meUserEntity.getNike();
                    ConstantUtil.WXNICKNAME = ConstantUtil.meUserEntity.getWxNickName();
                }
            }

            @Override
            public void onFailure(Call<MeUserEntity> call, Throwable t) {
                // Unlike the balance request, a failed user request tells the user.
                ToolToast.showFailShort(MyPurseActivity.this, getString(R.string.servers_in_charge));
            }
        });
    }
}
