/*
 * Fee-details presenter shared by the driver's charge screen and the user's order-pay screen. Each
 * method casts the attached view to either DriverChargeDetailsView or CarOrderPayView, so it must
 * only be called from the matching screen. init loads the normal fare lines from a BudgetCost and
 * then the surcharge items, both worked out by TripModel with the view passed as a Context.
 * Surcharge edits replace one list item and recompute the total. Payment submission and fee
 * lookups go through TripModel callbacks, and fee details arrive as JSON that is parsed into
 * FeeInfoEntity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.RefreshdriverCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view.DriverChargeDetailsView;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.view.CarOrderPayView;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverChargeDetailsPrestener extends BasePresenter {
    @Inject
    TripModel tripModel;

    @Inject
    public DriverChargeDetailsPrestener() {
    }

    /**
     * Normal fares are delivered to the view before surcharges; both are synchronous TripModel
     * calls.
     */
    public void init(BudgetCost budgetCost) {
        getDriverNormal(budgetCost);
        getDriverSurcharge();
    }


    /**
     * Asynchronously posts data for the given key and table ID to datamanage/data/update under
     * ConstantUtil.getCloudUrl(), using Retrofit's enqueue.
     */
    public void refreshdriverCar(String data, String mKey, String mTableID) {
        Call<RefreshdriverCarEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .refreshdriverCar(ConstantUtil.getCloudUrl() + "datamanage/data/update", mKey, mTableID, data);
        call.enqueue(new Callback<RefreshdriverCarEntity>() {
            @Override
            public void onResponse(Call<RefreshdriverCarEntity> call, Response<RefreshdriverCarEntity> response) {
            }

            @Override
            public void onFailure(Call<RefreshdriverCarEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 司机端
     */
    public void getDriverSurcharge() {
        // The view is cast to Context, so the attached view must be one. With no view attached
        // TripModel gets null, and the computed list is then dropped by the check below.
        List<DriverSurcharge> list = tripModel.getDriverSurcharge((Context) getView());
        if (((DriverChargeDetailsView) getView()) != null)
            ((DriverChargeDetailsView) getView()).getDriverSurcharge(list);
    }

    /***
     * 正常费用
     */
    public void getDriverNormal(BudgetCost budgetCost) {
        List<UserNormalPricesEntity> list = tripModel.getDriverNormal(budgetCost, (Context) getView());
        if (((DriverChargeDetailsView) getView()) != null)
            ((DriverChargeDetailsView) getView()).getDriverNormal(list);
    }

    /**
     * subOrderDetails takes the callback first, then the surcharge list and the order code.
     */
    public void sendPayment(List<DriverSurcharge> result, String orderCode) {
        tripModel.subOrderDetails(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (((DriverChargeDetailsView) getView()) != null)
                    ((DriverChargeDetailsView) getView()).subTotalPricesDetailsSuccess();
            }

            @Override
            public void onFail(String msg) {
                if (((DriverChargeDetailsView) getView()) != null)
                    ((DriverChargeDetailsView) getView()).subTotalPricesDetailsFail(msg);
            }


        }, result, orderCode);
    }

    /***
     * 用户端
     */
    public void getFeeOrderList(Object obj) {
        // User side: obj is passed to TripModel.getDriverNormal in place of a BudgetCost, and the
        // result goes to a CarOrderPayView.
        List<UserNormalPricesEntity> list = tripModel.getDriverNormal(obj, (Context) getView());
        if (((CarOrderPayView) getView()) != null)
            ((CarOrderPayView) getView()).getDriverNormal(list);

    }

    /**
     * 更新每个item的值
     *
     * @param totalPrices
     * @param type
     * @param position
     * @param list
     */
    public void updataPrices(double totalPrices, int type, int position, List<DriverSurcharge> list) {
        // Mutates the caller's list in place by swapping the item at position for TripModel's
        // version for this type. position must be within 0..size-1, or get and set throw.
        list.set(position, tripModel.getDriverAdapterData(type, list.get(position)));
        // The total shown comes from getDriverTotalPrices(totalPrices, type), not from summing the
        // list.
        if (((DriverChargeDetailsView) getView()) != null)
            ((DriverChargeDetailsView) getView()).getDriverTotalPrices(tripModel.getDriverTotalPrices(totalPrices, type), list);
    }

    /***
     * 清除掉司机增加费用的 每项 和 总价格
     *
     * @param mBudgetCost
     * @param list
     */
    public void clearSurchargeList(BudgetCost mBudgetCost, List<DriverSurcharge> list) {
        // After clearing, the view gets the budget's base total with no surcharges. mBudgetCost is
        // only read when a view is attached.
        List<DriverSurcharge> list1 = tripModel.clearDriverAdapterData(list);
        if (((DriverChargeDetailsView) getView()) != null)
            ((DriverChargeDetailsView) getView()).getDriverTotalPrices(mBudgetCost.total, list1);
    }

    public void getFeeOrderDetail(String orderCode) {
        tripModel.getFeeOrderDetail(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty or null body and JSON that parses to null both report failure with a
                // null message. Only onFail passes a message through.
                if (!TextUtils.isEmpty(s)) {
                    FeeInfoEntity mFeeInfoEntity = JsonAnalysis.analysisJson(s, FeeInfoEntity.class);
                    if (mFeeInfoEntity == null) {
                        if (((CarOrderPayView) getView()) != null)
                            ((CarOrderPayView) getView()).getFeeOrderDetailFail(null);
                    } else {
                        if (((CarOrderPayView) getView()) != null)
                            ((CarOrderPayView) getView()).getFeeOrderDetailSuccful(mFeeInfoEntity);
                    }
                } else {
                    if (((CarOrderPayView) getView()) != null)
                        ((CarOrderPayView) getView()).getFeeOrderDetailFail(null);
                }
            }

            @Override
            public void onFail(String msg) {
                if (((CarOrderPayView) getView()) != null)
                    ((CarOrderPayView) getView()).getFeeOrderDetailFail(msg);
            }
        }, orderCode);
    }
}
