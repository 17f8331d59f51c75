/*
 * Prices and places a cash-coupon purchase for the order view. Both calls serialize the view's
 * getCommit() object to JSON and post it as the body, so the view's order data must be set first.
 * confirmShopping shows a loading dialog before sending and dismisses it on both success and
 * failure. On success it passes the order code, payment status and actual payment to createOrder.
 * calcPrice shows no loading dialog and does nothing on failure.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.CommitOrderView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

public class CommitOrderPresenter extends MvpPresenter<CommitOrderView>{
    private CommitOrderActivity activity;


    public CommitOrderPresenter(CommitOrderActivity activity){
        this.activity = activity;
        attachView(activity);
    }
    /**
     * 计算价格
     */
    public void calcPrice(){
        String countIntergralUrl = "life/api/user-cash-coupons/count-purchase-CashCoupon-total-amount";
        String s = ToolFastJson.objectToString(mvpView.getCommit());
        addParams(s);
        sendRequestByPost(countIntergralUrl, new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HeadJson headJson = new HeadJson(s);
                // calcResult takes its arguments in this order: total, balance, points, rule code,
                // then info.
                mvpView.calcResult(headJson.parsingString("totalAmount"), headJson.parsingString("userBalanceTotal"), headJson.parsingString("userScoreTotal"), headJson.parsingString("integralRuleCode"), headJson.parsingString("info"));
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    public void confirmShopping(){
        String commit = "life/api/user-cash-coupons/purchase-CashCoupon";
        String commitObj = ToolFastJson.objectToString(mvpView.getCommit());

        ToolLog.e("s===",commitObj);
        addParams(commitObj);
        // In this class, the activity field is used only to resolve this loading string resource.
        mvpView.showLoading(activity.getString(R.string.loading_committing));
        sendRequestByPost(commit,new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mvpView.dismissfxLoading();
                HeadJson headJson = new HeadJson(s);
                mvpView.createOrder(headJson.parsingString("orderCode"),headJson.parsingString("paymentStatus"),headJson.parsingString("actualPayment"));
            }

            @Override
            public void onFail(String s) {
                mvpView.dismissfxLoading();
            }
        });

    }
}
