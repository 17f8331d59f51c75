/*
 * Runs the checkout screen's server calls: pricing an order, placing it, and fetching the store's
 * promotion rules. calcPrice and confirmShopping both serialize the object returned by the view's
 * getCommit() to JSON and post it as the body, so the view must have its order data filled in
 * before either is called. Results come back as parsed fields passed to view callbacks. A failure
 * to place the order is shown as a short toast, while failures of the price and rule requests are
 * ignored and leave the view unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.ClearingView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

public class ClearingPresenter extends MvpPresenter<ClearingView>{
    private ClearingActivity clearingActivity;
    public ClearingPresenter(ClearingActivity clearingActivity){
        this.clearingActivity = clearingActivity;
        attachView(clearingActivity);
    }

    /**
     * 计算价格
     */
    public void calcPrice(){
        String countIntergralUrl = "life/api/businesses/get-business-info/count-actual-payment-amount";

        String s = ToolFastJson.objectToString(mvpView.getCommit());
        addParams(s);
        sendRequestByPost(countIntergralUrl, new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HeadJson headJson = new HeadJson(s);
                // calcResult takes its arguments in this order: total amount, user balance, user
                // points, integral rule code, then the info text. Swapping keys here would feed
                // the wrong values to the view.
                mvpView.calcResult(headJson.parsingString("totalAmount"), headJson.parsingString("userBalanceTotal"), headJson.parsingString("userScoreTotal"), headJson.parsingString("integralRuleCode"), headJson.parsingString("info"));
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * 下单
     */
    public void confirmShopping(){
        String commit = "life/api/businesses/get-business-info/create-Order";
        String commitObj = ToolFastJson.objectToString(mvpView.getCommit());

        // Logs the exact JSON body before posting it, so a rejected order can be compared against
        // what was sent.
        ToolLog.e("s===",commitObj);
        addParams(commitObj);

        sendRequestByPost(commit,new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HeadJson headJson = new HeadJson(s);
                mvpView.createOrder(headJson.parsingString("orderCode"),headJson.parsingString("paymentStatus"),headJson.parsingString("actualPayment"));
            }

            @Override
            public void onFail(String s) {
                // The activity is kept as a field for this toast, which needs a Context.
                Toast.makeText(clearingActivity, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取优惠活动规则
     * @param businessCode
     */
    public void getPreferential(String businessCode){
        String url = "life/api/business-preferential-activities/get-Business-Preferential-Activities-rule";
        addParams("businessCode",businessCode);
        sendRequestByGet(url, new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Unlike the other two calls, the whole reply is deserialized straight into
                // MealInstruction rather than read field by field through HeadJson.
                MealInstruction mealInstruction = ToolFastJson.stringToObject(s, MealInstruction.class);
                mvpView.getMealInsturction(mealInstruction);
            }

            @Override
            public void onFail(String s) {

            }
        });
    }
}
