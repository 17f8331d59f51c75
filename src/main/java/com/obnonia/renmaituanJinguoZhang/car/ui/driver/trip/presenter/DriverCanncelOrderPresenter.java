/*
 * Asks the server, through the injected TripModel, either to cancel an order or to quote the
 * cancellation fee, and passes the outcome to the attached view cast to DriverCanncelOrderView.
 * Both methods pass the account and order code after the callback. The view is fetched with
 * getView() only when a callback runs.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import android.text.TextUtils;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseEntity;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriverCanncelOrderView;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

import javax.inject.Inject;

public class DriverCanncelOrderPresenter extends BasePresenter {
    /**
     * Set by the members injector after construction.
     */
    @Inject TripModel tripModel;
    @Inject
    public DriverCanncelOrderPresenter() {
    }

    /**
     * 请求取消订单
     */
    public void onCanncelOrder(String cancleAccount,String orderCode){

        // The success body is ignored, so any success response counts as cancelled.
        tripModel.canncelOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String content) {
                ((DriverCanncelOrderView)getView()).onCanncelSuccse();
            }

            @Override
            public void onFail(String msg) {
                ((DriverCanncelOrderView)getView()).onCanncelFail(msg);
            }
        }, cancleAccount,orderCode);

    }

    /**
     * 获取取消指定订单的金额
     */
    public void getCanncelOrderPrices(String cancleAccount,String orderCode){
        tripModel.getCanncelOrderPrices(new NetCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // A null or empty body, both caught by TextUtils.isEmpty, is reported as an error
                // with the app's server message string.
                if(!TextUtils.isEmpty(content)){
                    BaseEntity entity = JsonAnalysis.analysisJson(content,BaseEntity.class);
                    // If no fee is charged, the view gets 0.0 even when the entity holds a fee
                    // value; if a fee is charged, the view gets getCancelOrderFee().
                    if(entity.isPayCancelFee()){//是否收取取消费用
                        ((DriverCanncelOrderView)getView()).getCanncelPrices(entity.getCancelOrderFee());
                    }else{
                        ((DriverCanncelOrderView)getView()).getCanncelPrices(0.0F);
                    }
                }else{
                    ((DriverCanncelOrderView)getView()).getCanncelPricesError(MyApplication.getContext().getString(R.string.server_clouds));
                }
            }

            @Override
            public void onFail(String msg) {
                ((DriverCanncelOrderView)getView()).getCanncelPricesError(msg);
            }
        }, cancleAccount,orderCode);

    }
}
