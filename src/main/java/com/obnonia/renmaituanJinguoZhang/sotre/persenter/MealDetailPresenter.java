/*
 * Fetches one meal package by its code with a GET request and passes the result to the attached
 * view. On success the response is parsed into a BusinesMealDetailEntity and passed to
 * successData; on failure the message goes to requestError.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinesMealDetailEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.MealDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.MealDetailView;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

public class MealDetailPresenter extends MvpPresenter<MealDetailView> {
    private MealDetailActivity activity;


    public MealDetailPresenter(MealDetailActivity activity) {
        this.activity = activity;
        // The activity is attached as the view, so mvpView in the callbacks below refers to this
        // same activity.
        attachView(this.activity);
    }



    /**
     * 获取套餐详情
     * @param code
     */
    public void mealDetailInfo(String code) {
        addParams("code", code);
        sendRequestByGet("life/api/business-cash-coupons/get-Business-Cash-Coupon-by-code", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // HeadJson wraps the raw response, and parsingObject maps it onto a
                // BusinesMealDetailEntity, which goes to the view without further checks.
                HeadJson headJson=new HeadJson(response);
                BusinesMealDetailEntity businesMealDetailEntity=headJson.parsingObject(BusinesMealDetailEntity.class);
                mvpView.successData(businesMealDetailEntity);
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);

            }
        });
    }
}
