/*
 * A test screen for the car module. `initView` looks up the views, sets one button to request the
 * city list, starts a fare-calculation request and logs the swipe control's callbacks.
 * `loadCalculationInfo` and `sendStartService` are asynchronous Retrofit requests whose results
 * land in the `mCInfo` and `tradeOrderEntity` fields when their callbacks run. `getOrderInfo`
 * builds a fixed `OrderTrack`, and `sendOrderFinished` turns one into a finish-order request,
 * converting its timestamps into seconds. Every request sends `ConstantUtil.TOKEN` with a "Bearer
 * " prefix.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CalculationInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.SwipeBut;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends BaseActivity {
    /**
     * The fixed order code is read by `sendStartService` and copied into the `OrderTrack` built by
     * `getOrderInfo`.
     */
    private String orderCode = "OC" + "2017" + "6180000004735917";
    private TaxiRegisterProcessView vTaxiRegisterProcess;
    private TextView tvCost;
    private Button btn1;
    private CalculationInfo mCInfo;
    private TradeOrderEntity tradeOrderEntity;

    /**
     * Starts this activity with an explicit intent that carries no extras, so `initParms` gets
     * nothing to read.
     */
    public static void launch(Activity context) {
        Intent i = new Intent();
        i.setClass(context, TestActivity.class);
        context.startActivity(i);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // `getViewById` searches the layout returned by `bindLayout`, so these ids must exist in
        // `activity_test`.
        vTaxiRegisterProcess = (TaxiRegisterProcessView) getViewById(R.id.vTaxiRegisterProcess);
        tvCost = (TextView) getViewById(R.id.tvCost);
        btn1 = (Button) getViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The city request sends the shared static token as a bearer header and passes
                // three fixed filter strings.
                Call<CityInfo> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCitys("Bearer " + ConstantUtil.TOKEN, "ALL", "ALL", "COMPLETELY");
                call.enqueue(new Callback<CityInfo>() {
                    @Override
                    public void onResponse(Call<CityInfo> call, Response<CityInfo> response) {
                        // `body()` is null when the response is not successful, and the result is
                        // kept only in this local variable.
                        CityInfo info = response.body();

                    }

                    @Override
                    public void onFailure(Call<CityInfo> call, Throwable t) {
                        ToolSweetDialog.dismissProgressDG();

                    }
                });


            }
        });


        // The call is asynchronous, so `mCInfo` stays null until a response with a body arrives.
        loadCalculationInfo();

        // `setIsBack(true)` is applied before the listener is attached, and the listener only logs
        // the progress value and the outcome of each swipe.
        SwipeBut swipeBut = (SwipeBut) findViewById(R.id.swipeBut);
        swipeBut.setIsBack(true);
        swipeBut.setSwipeListener(new SwipeBut.SwipeListener() {
            @Override
            public void onProgress(int progress) {
                Log.d("SwipeListener:", progress + "");
            }

            @Override
            public void onSwipeSuccess() {
                Log.d("SwipeListener:", "onSwipeSuccess");
            }

            @Override
            public void onSwipeFail() {
                Log.d("SwipeListener:", "onSwipeFail");
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Requests fare-calculation data with fixed weather, service and class arguments. `mCInfo` is
     * replaced only when the response has a body, so an empty or failed response keeps the
     * previous value.
     */
    private void loadCalculationInfo() {
        Call<CalculationInfo> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCalculationInfo("Bearer " + ConstantUtil.TOKEN, "多云", "EXPRESS_BUS", "ORDINARY", "");
        call.enqueue(new Callback<CalculationInfo>() {
            @Override
            public void onResponse(Call<CalculationInfo> call, Response<CalculationInfo> response) {
                if (response.body() != null) {
                    mCInfo=response.body();
                }
            }

            @Override
            public void onFailure(Call<CalculationInfo> call, Throwable t) {

            }
        });
    }


    /**
     * The progress dialog is shown before the request is queued, and both callbacks dismiss it, so
     * it closes whether the call succeeds or fails.
     */
    private void sendStartService() {
        ToolSweetDialog.showProgressDG(this, "查看订单信息");


        Call<TradeOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).gettradeOrderFeeInfo("Bearer " + ConstantUtil.TOKEN, orderCode);
        call.enqueue(new Callback<TradeOrderEntity>() {
            @Override
            public void onResponse(Call<TradeOrderEntity> call, Response<TradeOrderEntity> response) {
                ToolSweetDialog.dismissProgressDG();

                // Unlike `loadCalculationInfo`, this assigns the body without a null check, so an
                // unsuccessful response sets `tradeOrderEntity` to null.
                tradeOrderEntity = response.body();
            }

            @Override
            public void onFailure(Call<TradeOrderEntity> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }


    /**
     * Builds a fixed trip record: mileage in kilometres, start and end times in epoch
     * milliseconds, and slow-driving time in seconds (2 * 60 = 120).
     */
    public OrderTrack getOrderInfo() {

        OrderTrack mOrderInfo = new OrderTrack();
        mOrderInfo.orderCode = orderCode;
        mOrderInfo.mileage = 7.85;//公里
        mOrderInfo.startServiceTime = 1496676945000L;//开始服务时间
        mOrderInfo.slowTime = 2 * 60;//秒
        mOrderInfo.endTime = 1496678958000L;//结束时间
        mOrderInfo.isNight = true;
        mOrderInfo.weather = "晴";

        return mOrderInfo;
    }

    private void sendOrderFinished(OrderTrack orderInfo) {

        long slowTime = orderInfo.slowTime;
        // The elapsed time is converted from milliseconds to whole seconds. With the values from
        // `getOrderInfo`, (1496678958000 - 1496676945000) / 1000 = 2013000 / 1000 = 2013 s;
        // integer division drops any leftover milliseconds.
        long totalTime = (orderInfo.endTime - orderInfo.startServiceTime) / 1000;

        Call<BudgetCost> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendOrderFinished("Bearer " + ConstantUtil.TOKEN, orderInfo.orderCode, orderInfo.mileage, slowTime, totalTime, orderInfo.weather);
        call.enqueue(new Callback<BudgetCost>() {
            @Override
            public void onResponse(Call<BudgetCost> call, Response<BudgetCost> response) {

                // Dismisses a progress dialog that the caller is expected to have shown, because
                // this method does not show one itself.
                ToolSweetDialog.dismissProgressDG();

                if (response.body() != null) {
                    BudgetCost costInfo = response.body();
                }
            }

            @Override
            public void onFailure(Call<BudgetCost> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });


    }


}
