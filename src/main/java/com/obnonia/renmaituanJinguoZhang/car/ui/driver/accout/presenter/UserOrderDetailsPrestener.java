/*
 * Presenter for a rider's order-details screen, working through the injected DriverModel. It loads
 * evaluation tags, builds the evaluation list for a rating and submits an evaluation. Results go
 * to the attached view, fetched with getView() and cast to UserOrderDetailsView, and every view
 * call is skipped when getView() returns null.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseEntity;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view.UserOrderDetailsView;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.util.ToolFile;

import javax.inject.Inject;

public class UserOrderDetailsPrestener extends BasePresenter {
    /**
     * Assigned by UserOrderDetailsPrestener_MembersInjector after construction; every method below
     * depends on it.
     */
    @Inject
    DriverModel driverModel;

    /**
     * Empty constructor marked for injection; UserOrderDetailsPrestener_Factory calls it and then
     * injects driverModel.
     */
    @Inject
    public UserOrderDetailsPrestener() {
    }

    //获取订单评论标签列表
    public void getOrderEvaluateDetails(final String lableType){
        // The attached view is cast to Context for the request and, in the callback, to Activity
        // for caching, so it must be an Activity for this method. The raw JSON is cached under
        // lableType before parsing, so even a body that fails to parse is written to the cache.
        driverModel.getOrderEvaluateDetails(new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {
                //缓存标签文件
                ToolFile.isWriteEvaluate((Activity) getView(),lableType,json);
                EvaluateEntity mEvaluateEntity = JsonAnalysis.analysisJson(json,EvaluateEntity.class);
                if (mEvaluateEntity != null){
                    if ((UserOrderDetailsView)getView() != null)
                    ((UserOrderDetailsView)getView()).getOrderEvaluateDetails(mEvaluateEntity);
                }else{
                    if ((UserOrderDetailsView)getView() != null)
                    ((UserOrderDetailsView)getView()).getOrderEvaluateDetailsFail();
                }
            }

            @Override
            public void onFail(String msg) {
                if ((UserOrderDetailsView)getView() != null)
                ((UserOrderDetailsView)getView()).getOrderEvaluateDetailsFail();
            }
        },lableType, (Context) getView());
    }

    //获取评价集合
    public void getEvaluateList(float rate, EvaluateEntity mEvaluateEntity){
        // A null entity returns without touching the view. Otherwise the model builds the list for
        // rate synchronously and the result goes straight to the view.
        if (mEvaluateEntity == null){
            return;
        }
        if ((UserOrderDetailsView)getView() != null)
        ((UserOrderDetailsView)getView()).getEvaluateList(driverModel.getEvaluateInfo(rate,mEvaluateEntity));
    }
    //提交评论
    public void subEvaluateDetails(String map){
        // map is already a string and is handed to the model unchanged.
        driverModel.subEvaluateDetails(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // There are three outcomes. A non-empty body whose BaseEntity reports success
                // leads to subOrderEvaluateSuccess. A non-empty body that fails or does not parse
                // leads to a failure with a null message. A null or empty body, per
                // TextUtils.isEmpty, leads to a failure carrying the server_clouds string
                // resource.
                if (!TextUtils.isEmpty(s)){
                    BaseEntity mBaseEntity = JsonAnalysis.analysisJson(s,BaseEntity.class);
                    if (mBaseEntity != null && mBaseEntity.isSuccess()){
                        if ((UserOrderDetailsView)getView() != null)
                        ((UserOrderDetailsView)getView()).subOrderEvaluateSuccess();
                    }else{
                        if ((UserOrderDetailsView)getView() != null)
                        ((UserOrderDetailsView)getView()).subOrderEvaluateFail(null);
                    }
                }else{
                    if ((UserOrderDetailsView)getView() != null)
                    ((UserOrderDetailsView)getView()).subOrderEvaluateFail(MyApplication.getContext().getString(R.string.server_clouds));
                }
            }

            @Override
            public void onFail(String msg) {
                if ((UserOrderDetailsView)getView() != null)
                ((UserOrderDetailsView)getView()).subOrderEvaluateFail(msg);
            }
        },map);
    }
}
