/*
 * Driver wallet screen. doBusiness calls getData, which shows a progress dialog and asks the
 * presenter for "WALLET" bill data, then shows the balance and the next payout day. The four rows
 * wired in init open the bill list, the discount history, the rule web page, or the invite-share
 * flow. The invite flow fetches a share strategy through Retrofit with the bearer token. If that
 * strategy has an image path, it opens CarWebViewActivity with the strategy as JSON; otherwise it
 * shows a share dialog that is built once and then reused.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverBillEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ShareStrategyEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 司机钱包
 *
 */

public class DriverPurseActivity extends BaseDriverActivity implements View.OnClickListener {

    /**
     * Filled by activityComponent.inject in injectActiviy; getData uses it to load the wallet
     * bill.
     */
    @Inject
    DriverPrestener driverPrestener;
    @BindView(R.id.textView_balance)
    TextView textView_balance;
    @BindView(R.id.textView_info)
    TextView textView_info;
    @BindView(R.id.relativeLayout_checkbill)
    RelativeLayout relativeLayout_checkbill;
    @BindView(R.id.linearLayout_discountHistory)
    LinearLayout linearLayout_discountHistory;
    @BindView(R.id.relativeLayout_invite)
    RelativeLayout relativeLayout_invite;
    @BindView(R.id.linearLayout_ruleInformation)
    LinearLayout linearLayout_ruleInformation;
    /**
     * Holds the result of the latest successful wallet query.
     */
    private DriverBillEntity driverBill;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    /**
     * 司机账户
     *
     * @param startContext
     */
    public static void start(Context startContext) {
        Intent intent = new Intent(startContext, DriverPurseActivity.class);
        startContext.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * Loading starts here rather than in init, so the query runs after the views are bound and the
     * rows are wired.
     */
    @Override
    public void doBusiness() {

        getData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_purse;
    }

    @Override
    public void init() {
        super.init();
        linearLayout_discountHistory.setOnClickListener(this);
        linearLayout_ruleInformation.setOnClickListener(this);
        relativeLayout_invite.setOnClickListener(this);
        relativeLayout_checkbill.setOnClickListener(this);
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driverPursde);
    }

    private void getData() {
        // Both callbacks dismiss this progress dialog, so it closes whether the query succeeds or
        // fails.
        ToolSweetDialog.showProgressDG(this, getString(R.string.data_loading));
        driverPrestener.queryDriverBill(new NetCallback<DriverBillEntity>() {
            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
            }

            @Override
            public void onSuccess(DriverBillEntity driverBillEntity) {
                driverBill = driverBillEntity;
                ToolSweetDialog.dismissProgressDG();
                setData(driverBillEntity);
            }

        }, "WALLET", System.currentTimeMillis(), System.currentTimeMillis(), 1, 10);
    }

    private void setData(DriverBillEntity driverBillEntity) {
        textView_balance.setText(driverBillEntity.getAmount());
        // A null payout day is replaced by a fixed placeholder text, which is passed as the format
        // argument of R.string.next_day.
        String paly = driverBillEntity.getPlayMoneyDay();
        textView_info.setText(getString(R.string.next_day, paly == null ? "暂无" : paly));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.relativeLayout_invite://邀请同行

                // Both getShareData callbacks dismiss this dialog, whatever the response.
                ToolSweetDialog.showProgressDG(mContext, getString(R.string.please_wait));
                getShareData(ConstantUtil.INVITE_SHARE_STRATEGY);
                break;

            case R.id.relativeLayout_checkbill://查看账单
                CheckBillActivity.start(this);
                break;

            case R.id.linearLayout_discountHistory://账单历史

                DiscountHistoryActivity.start(this);

                break;

            case R.id.linearLayout_ruleInformation://规则说明

                WebViewActivity.start(this, getResources().getString(R.string.ruleInformation), ConstantUtil.WITHDRAW_DEPOSIT_RULE_EXPLAIN, "");
                break;
        }


    }

    private ToolShareDialog toolShareDialog;

    private void getShareData(String shareCode) {

        // The stored token is sent with a "Bearer " prefix, together with the strategy code passed
        // in.
        Call<ShareStrategyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarShareData("Bearer " + ConstantUtil.TOKEN, shareCode);
        call.enqueue(new Callback<ShareStrategyEntity>() {
            @Override
            public void onResponse(Call<ShareStrategyEntity> call, Response<ShareStrategyEntity> response) {
                ToolSweetDialog.dismissProgressDG();
                // Retrofit gives a null body for unsuccessful responses, so nothing opens in that
                // case beyond closing the progress dialog.
                if (response.body() != null) {
                    ShareStrategyEntity shareEntity = response.body();
                    if (shareEntity != null) {
                        // A non-empty image path sends the whole strategy, serialized with
                        // ToolFastJson, to the web view; otherwise the native share dialog is
                        // used.
                        if (ToolValidate.isNotEmpty(shareEntity.getImgPath())) {
                            CarWebViewActivity.start(mContext, "ddd" + "", ToolFastJson.objectToString(shareEntity));
                        } else {
                            if (toolShareDialog == null) {
                                // The dialog is built from the first response only, and later taps
                                // reuse it even if the server returns new data. The share link is
                                // the strategy URL with ConstantUtil.USERID added at the end, and
                                // the thumbnail URL gets an OSS resize query that fits it within
                                // 100×100.
                                toolShareDialog = new ToolShareDialog(mContext, shareEntity.getUrl() + ConstantUtil.USERID, shareEntity.getTitle(), shareEntity.getThumbnailPath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity.getDescription());
                            }
                            toolShareDialog.showDialog();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<ShareStrategyEntity> call, Throwable t) {
                // A network failure only closes the progress dialog.
                ToolSweetDialog.dismissProgressDG();
            }
        });


    }

}
