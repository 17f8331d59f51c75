/*
 * Builds the driver-side fare and surcharge lists and issues every trip-related server request.
 * getDriverNormal picks one of three builders by the runtime type of the fee object, and each
 * builder turns positive fee fields into labelled UserNormalPricesEntity rows through setObject.
 * Surcharge editing runs as a cycle: getDriverSurcharge creates zero-priced rows from a string
 * array, getDriverAdapterData nudges one row by one unit, clearDriverAdapterData zeroes them all,
 * and subOrderDetails sends the first four prices by position. Network calls take one of two
 * routes: the BaseModel NetClient chain with NetCallback, or Retrofit NetWorkService calls with a
 * Bearer token, queued asynchronously and relayed to the caller's NetCallback.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.impl;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverOutOfCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSameDayOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverShouCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeTripingDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so every method works only on its arguments and, for network calls, the shared
 * ConstantUtil.TOKEN and NetClient.
 */
public class TripModelImpl extends BaseModel implements TripModel {

    @Override
    public void getAllTrip(NetCallback<String> netCallback) {

    }

    @Override
    public void getTrip(NetCallback<String> netCallback, String tripId) {

    }

    @Override
    public List<DriverSurcharge> getDriverSurcharge(Context mContext) {
        // Builds one row per entry of R.array.surcharge_item, in array order. subOrderDetails
        // later reads positions 0 to 3 as highway, road-and-bridge, parking and extra surcharge,
        // so the array order and that mapping must stay in step.
        String[] title = mContext.getResources().getStringArray(R.array.surcharge_item);
        List<DriverSurcharge> list = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            DriverSurcharge mDriverSurcharge = new DriverSurcharge();
            // Every row starts at price 0, which is also the value clearDriverAdapterData resets
            // to.
            mDriverSurcharge.setPrice(0);
            mDriverSurcharge.setTitle(title[i]);
            list.add(mDriverSurcharge);
        }
        return list;
    }

    @Override
    public List<UserNormalPricesEntity> getDriverNormal(Object mObject, Context mContext) {
        // Dispatch depends only on instanceof: BudgetCost goes to the order-details builder,
        // FeeTripingDetailEntity to the in-trip builder, and anything else is cast to
        // FeeInfoEntity.
        if (mObject instanceof BudgetCost) {
            return getDriverOrderDetailsData(mObject, mContext);
        } else if (mObject instanceof FeeTripingDetailEntity) {
            return getDriverTripingData(mObject, mContext);
        } else {
            // null also lands here, because instanceof is false for null; the cast then succeeds
            // and the first getter throws NullPointerException. A non-null object of another type
            // throws ClassCastException.
            return getOtherOrderDetailsData(mObject, mContext);
        }
    }

    /**
     * 获取行程中的明细信息
     */
    private List<UserNormalPricesEntity> getDriverTripingData(Object mObject, Context mContext) {
        // Rows come out in a fixed order: the payable total first (type 0), then detail rows (type
        // 1). Any field that is zero or negative is left out.
        FeeTripingDetailEntity mBudgetCost = (FeeTripingDetailEntity) mObject;
        List<UserNormalPricesEntity> mList = new ArrayList<>();
        // A total of 0 gives no type-0 row, so the list can start straight with a detail row, or
        // be empty if every fee is also zero.
        if (mBudgetCost.getTotal() > 0) {
            mList.add(setObject(mContext.getString(R.string.payable), 0, mBudgetCost.getTotal()));
        }
        //最低消费
        if (mBudgetCost.getMinimumConsumption() > 0) {
            // A positive minimum consumption replaces the whole breakdown. For example, total 15,
            // minimumConsumption 15 and startingPrice 10 give exactly two rows, payable 15 and
            // minimum charge 15; the starting price is never shown.
            mList.add(setObject(mContext.getString(R.string.minimum_charge), 1, mBudgetCost.getMinimumConsumption()));
        } else {
            //起步价
            if (mBudgetCost.getStartingPrice() > 0) {
                mList.add(setObject(mContext.getString(R.string.starting_price), 1, mBudgetCost.getStartingPrice()));
            }
            //公里费
            if (mBudgetCost.getKilometreFee() > 0) {
                // Here the distance is concatenated as returned by getDistance, unlike the other
                // two builders, which format it through StringUtils.getFormatDecimal with argument
                // 1. The label takes the form "<fee name>(<distance><unit>)".
                mList.add(setObject(mContext.getString(R.string.driver_details_item2) + "(" + mBudgetCost.getDistance() + mContext.getString(R.string.driver_details_item3) + ")", 1, mBudgetCost.getKilometreFee()));
            }
            //时间费
            if (mBudgetCost.getTimeFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.driver_details_item4) + "(" + mBudgetCost.getTravelTime() + mContext.getString(R.string.driver_details_item5) + ")", 1, mBudgetCost.getTimeFee()));
            }
            //远程费
            if (mBudgetCost.getFarKilometreFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.driver_details_item6) + "(" + mBudgetCost.getFarKilometre() + mContext.getString(R.string.driver_details_item3) + ")", 1, mBudgetCost.getFarKilometreFee()));
            }
            //低速费
            if (mBudgetCost.getLowSpeedFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.low_fees) + "(" + mBudgetCost.getLowSpeedTime() + mContext.getString(R.string.driver_details_item5) + ")", 1, mBudgetCost.getLowSpeedFee()));
            }
            //夜间费
            if (mBudgetCost.getNightFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.night_fee), 1, mBudgetCost.getNightFee()));
            }
            //溢价费用
            if (mBudgetCost.getFloatFinalFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.premium_charges), 1, mBudgetCost.getFloatFinalFee()));
            }
        }
        return mList;
    }

    /**
     * 获取行程中车辆费用信息
     */
    private List<UserNormalPricesEntity> getDriverOrderDetailsData(Object mObject, Context mContext) {
        // Reads public fields of BudgetCost rather than getters. It lists more items than the
        // in-trip builder: tolls, road-and-bridge, parking, cancellation penalty, customerCeward
        // and surcharge. It follows the same rules: type 0 total first, and a positive minimum
        // consumption suppresses every other row.
        BudgetCost mBudgetCost = (BudgetCost) mObject;
        List<UserNormalPricesEntity> mList = new ArrayList<>();
        if (mBudgetCost.total > 0) {
            mList.add(setObject(mContext.getString(R.string.payable), 0, mBudgetCost.total));
        }
        //最低消费
        if (mBudgetCost.minimumConsumption > 0) {
            mList.add(setObject(mContext.getString(R.string.minimum_charge), 1, mBudgetCost.minimumConsumption));
        } else {
            //起步价
            if (mBudgetCost.startingPrice > 0) {
                mList.add(setObject(mContext.getString(R.string.starting_price), 1, mBudgetCost.startingPrice));
            }
            //公里费
            if (mBudgetCost.kilometreFee > 0) {
                // The label embeds the distance passed through
                // StringUtils.getFormatDecimal(distance, 1), followed by the unit string, inside
                // parentheses.
                mList.add(setObject(mContext.getResources().getString(R.string.driver_details_item2) + "(" + StringUtils.getFormatDecimal(mBudgetCost.distance, 1) + mContext.getResources().getString(R.string.driver_details_item3) + ")", 1, mBudgetCost.kilometreFee));
            }
            //时间费
            if (mBudgetCost.timeFee > 0) {
                mList.add(setObject(mContext.getResources().getString(R.string.driver_details_item4) + "(" + mBudgetCost.travelTime + mContext.getResources().getString(R.string.driver_details_item5) + ")", 1, mBudgetCost.timeFee));
            }
            //远程费
            if (mBudgetCost.farKilometreFee > 0) {
                mList.add(setObject(mContext.getString(R.string.driver_details_item6) + "(" + StringUtils.getFormatDecimal(mBudgetCost.farKilometre, 1) + mContext.getResources().getString(R.string.driver_details_item3) + ")", 1, mBudgetCost.farKilometreFee));
            }
            //低速费
            if (mBudgetCost.lowSpeedFee > 0) {
                mList.add(setObject(mContext.getString(R.string.low_fees) + "(" + mBudgetCost.lowSpeedTime + mContext.getResources().getString(R.string.driver_details_item5) + ")", 1, mBudgetCost.lowSpeedFee));
            }
            //夜间费
            if (mBudgetCost.nightFee > 0) {
                mList.add(setObject(mContext.getString(R.string.night_fee), 1, mBudgetCost.nightFee));
            }
            //过路费
            if (mBudgetCost.highFee > 0) {
                mList.add(setObject(mContext.getString(R.string.toll_fee), 1, mBudgetCost.highFee));
            }
            //路桥费
            if (mBudgetCost.luqiaoFee > 0) {
                mList.add(setObject(mContext.getString(R.string.toll_charge), 1, mBudgetCost.luqiaoFee));
            }
            //停车费
            if (mBudgetCost.parkingRateFee > 0) {
                mList.add(setObject(mContext.getString(R.string.parking_fee), 1, mBudgetCost.parkingRateFee));
            }
            //罚金
            if (mBudgetCost.cancelPrice > 0) {
                mList.add(setObject(mContext.getString(R.string.cancellation_price), 1, mBudgetCost.cancelPrice));
            }
            //赏金
            if (mBudgetCost.customerCeward > 0) {
                // customerCeward is shown under the premium_charges label, the same label the
                // other builders use for floatFinalFee.
                mList.add(setObject(mContext.getString(R.string.premium_charges), 1, mBudgetCost.customerCeward));
            }
            //附加费
            if (mBudgetCost.surcharge > 0) {
                mList.add(setObject(mContext.getString(R.string.surcharges), 1, mBudgetCost.surcharge));
            }
        }
        return mList;
    }

    /**
     * 获取其他付款方式的车辆费用明细
     */
    private List<UserNormalPricesEntity> getOtherOrderDetailsData(Object mObject, Context mContext) {
        // The total row uses driver_details_item1 as its label instead of payable. The
        // far-kilometre fee uses remote_fee, without a distance in parentheses. The low-speed time
        // unit comes from R.string.minute rather than driver_details_item5.
        FeeInfoEntity mFeeInfoEntity = (FeeInfoEntity) mObject;
        List<UserNormalPricesEntity> mList = new ArrayList<>();

        if (mFeeInfoEntity.getTotal() > 0) {
            mList.add(setObject(mContext.getResources().getString(R.string.driver_details_item1), 0, mFeeInfoEntity.getTotal()));
        }
        //最低消费
        if (mFeeInfoEntity.getMinimumConsumption() > 0) {
            mList.add(setObject(mContext.getString(R.string.minimum_charge), 1, mFeeInfoEntity.getMinimumConsumption()));
        } else {
            //起步费
            if (mFeeInfoEntity.getStartingPrice() > 0) {
                mList.add(setObject(mContext.getString(R.string.starting_price), 1, mFeeInfoEntity.getStartingPrice()));
            }
            //公里费
            if (mFeeInfoEntity.getKilometreFee() > 0) {
                mList.add(setObject(mContext.getResources().getString(R.string.driver_details_item2) + "(" + StringUtils.getFormatDecimal(mFeeInfoEntity.getDistance(), 1) + mContext.getResources().getString(R.string.driver_details_item3) + ")", 1, mFeeInfoEntity.getKilometreFee()));
            }
            //时间费
            if (mFeeInfoEntity.getTimeFee() > 0) {
                mList.add(setObject(mContext.getResources().getString(R.string.driver_details_item4) + "(" + mFeeInfoEntity.getTravelTime() + mContext.getResources().getString(R.string.driver_details_item5) + ")", 1, mFeeInfoEntity.getTimeFee()));
            }
            //空驶费
            if (mFeeInfoEntity.getFarKilometreFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.remote_fee), 1, mFeeInfoEntity.getFarKilometreFee()));
            }
            //高速费
            if (mFeeInfoEntity.getHighFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.toll_fee), 1, mFeeInfoEntity.getHighFee()));
            }
            //路桥费
            if (mFeeInfoEntity.getLuqiaoFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.toll_charge), 1, mFeeInfoEntity.getLuqiaoFee()));
            }
            //夜间费
            if (mFeeInfoEntity.getNightFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.night_fee), 1, mFeeInfoEntity.getNightFee()));
            }
            //停车费
            if (mFeeInfoEntity.getParkingRateFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.parking_fee), 1, mFeeInfoEntity.getParkingRateFee()));
            }
            //低速费
            if (mFeeInfoEntity.getLowSpeedFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.low_fees) + "(" + mFeeInfoEntity.getLowSpeedTime() + mContext.getString(R.string.minute) + ")", 1, mFeeInfoEntity.getLowSpeedFee()));
            }
            //罚金
            if (mFeeInfoEntity.getCancelPrice() > 0) {
                mList.add(setObject(mContext.getString(R.string.cancellation_price), 1, mFeeInfoEntity.getCancelPrice()));
            }
            //赏金
            if (mFeeInfoEntity.getFloatFinalFee() > 0) {
                mList.add(setObject(mContext.getString(R.string.premium_charges), 1, mFeeInfoEntity.getFloatFinalFee()));
            }
            //附加费
            if (mFeeInfoEntity.getSurcharge() > 0) {
                mList.add(setObject(mContext.getString(R.string.surcharges), 1, mFeeInfoEntity.getSurcharge()));
            }
        }
        return mList;
    }

    /**
     * 设置需要的数据源
     */
    private UserNormalPricesEntity setObject(String name, int type, double prices) {
        // Packs one display row. The type is 0 for the total row and 1 for each fee item in every
        // builder above, and the price is stored unchanged.
        UserNormalPricesEntity mUserNormalPricesEntity = new UserNormalPricesEntity();
        mUserNormalPricesEntity.setName(name);
        mUserNormalPricesEntity.setType(type);
        mUserNormalPricesEntity.setPrices(prices);
        return mUserNormalPricesEntity;
    }

    /**
     * Steps a running total by one unit: type 0 subtracts 1, type 1 adds 1, and any other type
     * returns the value unchanged. For example, 12.5 with type 0 gives 11.5, and with type 1 gives
     * 13.5. There is no bound, so 0 with type 0 returns -1.
     */
    @Override
    public double getDriverTotalPrices(double totalPrices, int type) {
        switch (type) {
            case 0:
                totalPrices--;
                break;
            case 1:
                totalPrices++;
                break;
            default:
                break;
        }
        return totalPrices;
    }

    /**
     * Changes the given object in place and returns the same instance, so the caller's list entry
     * is already updated. The type codes match getDriverTotalPrices: 0 lowers the price by 1, 1
     * raises it by 1, and others leave it unchanged.
     */
    @Override
    public DriverSurcharge getDriverAdapterData(int type, DriverSurcharge mDriverSurcharge) {
        switch (type) {
            case 0:
                mDriverSurcharge.setPrice(mDriverSurcharge.getPrice() - 1);
                break;
            case 1:
                mDriverSurcharge.setPrice(mDriverSurcharge.getPrice() + 1);
                break;
            default:
                break;
        }
        return mDriverSurcharge;
    }

    /**
     * Resets each row's price to 0 in place and returns the same list; an empty list is returned
     * untouched.
     */
    @Override
    public List<DriverSurcharge> clearDriverAdapterData(List<DriverSurcharge> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPrice(0);
        }
        return list;
    }

    @Override
    public void canncelOrder(NetCallback<String> mNetCallback,String cancelPeople,String orderCode) {
        // Posts the cancelling party and order code, then hands the raw response string straight
        // to the caller's callback.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/cancel-order")
                .addParams("cancelPeople",cancelPeople)
                .addParams("orderCode",orderCode)
                .send(mNetCallback);
    }

    @Override
    public void getCanncelOrderPrices(NetCallback<String> mNetCallback, String cancelPeople, String orderCode) {
        // Uses the same two parameters as canncelOrder but a different endpoint. Callers can ask
        // for the cancellation fee with this request before confirming.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/cancel-Order-Fee")
                .addParams("cancelPeople",cancelPeople)
                .addParams("orderCode",orderCode).send(mNetCallback);
    }

    @Override
    public void subOrderDetails(NetCallback<String> netCallback, List<DriverSurcharge> result,String orderCode) {
        // Needs at least four rows, or result.get(3) throws IndexOutOfBoundsException. Each price
        // is turned into text by string concatenation, so a price of 5 is sent as its default
        // string form.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/launch-Payment")
                .addParams("orderCode",orderCode)
                .addParams("highFee",""+result.get(0).getPrice())
                .addParams("luqiaoFee",""+result.get(1).getPrice())
                .addParams("parkingRateFee",""+result.get(2).getPrice())
                .addParams("surcharge",""+result.get(3).getPrice())
                .send(netCallback);
    }

    @Override
    public void getFeeOrderDetail(NetCallback<String> netCallback,String orderCode) {
        // The order code is sent under the parameter name "code", not "orderCode".
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder-FeeInfo").addParams("code", orderCode).send(netCallback);
    }

    @Override
    public void getTradeOrderDetails(final NetCallback<TradeOrderResultEntity> netCallback) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/find-driver-order").send(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                TradeOrderResultEntity tradeOrderResultEntity = ToolFastJson.stringToObject(s, TradeOrderResultEntity.class);
                netCallback.onSuccess(tradeOrderResultEntity);
            }

            @Override
            public void onFail(String e) {
                netCallback.onFail(e);
            }
        });
    }

    @Override
    public void sendDriverArrival(final String orderCode, final NetCallback<String> netCallback) {
        // Adds the "Bearer " prefix to ConstantUtil.TOKEN as it stands at call time. enqueue
        // returns at once, and the result arrives later through the callbacks.
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendDriverArrival("Bearer " + ConstantUtil.TOKEN, orderCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit also calls onResponse for non-2xx statuses, and body() is then null, so
                // those go to onFail here; some other Retrofit callbacks below pass null to onSuccess.
                if (response.isSuccessful()) {
                    netCallback.onSuccess(response.body());
                } else {
                    netCallback.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallback.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void sendStartService(final String orderCode, String weather, final NetCallback<String> netCallback) {
        // The weather string is forwarded as given along with the order code. Unlike
        // sendDriverArrival, the response status is not checked before the body reaches onSuccess.
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendStartService("Bearer " + ConstantUtil.TOKEN, orderCode, weather);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                netCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallback.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void sendOrderFinished(OrderTrack orderTrack, final NetCallback<BudgetCost> netCallback) {
        long slowTime= orderTrack.slowTime;
        // An endTime of 0 counts as not yet recorded. It is filled with the current time and
        // written back into the caller's OrderTrack, so a second call reuses that same end time.
        if (orderTrack.endTime==0){
            orderTrack.endTime=System.currentTimeMillis();

        }

        // service duration in seconds
        long totalTime=(orderTrack.endTime-orderTrack.startServiceTime)/1000;

        // Sends mileage and slowTime unchanged, plus totalTime in whole seconds. Integer division
        // truncates, so a start of 1,000,000 ms and an end of 1,090,500 ms give 90.
        Call<BudgetCost> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendOrderFinished("Bearer " + ConstantUtil.TOKEN, orderTrack.orderCode, orderTrack.mileage, slowTime, totalTime, orderTrack.weather);
        call.enqueue(new Callback<BudgetCost>() {
            @Override
            public void onResponse(Call<BudgetCost> call, Response<BudgetCost> response) {
               // The parsed BudgetCost is what getDriverNormal later dispatches to
               // getDriverOrderDetailsData.
               netCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BudgetCost> call, Throwable t) {
                netCallback.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void sendCarOnline(String name, String tableId, AMapLocationGetEntity aMapLocationGetEntity, final NetCallback<DriverOutOfCarEntity> netCallback) {
        // The location is sent as "longitude,latitude" joined by a comma, together with the
        // address, name and tableId.
        Call<DriverOutOfCarEntity>  call=DataEngine.getServiceApiByClass(NetWorkService.class).driverOutOfCar("Bearer " + ConstantUtil.TOKEN,name, aMapLocationGetEntity.getLongitude()+","+aMapLocationGetEntity.getLatitude(),aMapLocationGetEntity.getAddress(),tableId);
        call.enqueue(new Callback<DriverOutOfCarEntity>() {
            @Override
            public void onResponse(Call<DriverOutOfCarEntity> call, Response<DriverOutOfCarEntity> response) {
                netCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<DriverOutOfCarEntity> call, Throwable t) {
                // The Throwable is dropped and an empty message is passed on, so callers cannot
                // tell failure causes apart.
                netCallback.onFail("");
            }
        });
    }

    @Override
    public void sendCarOffline(AMapLocationGetEntity aMapLocationGetEntity, final NetCallback<DriverShouCarEntity> netCallback) {
        // Here the coordinates are joined as "latitude,longitude", and only the token and this
        // string are sent.
        Call<DriverShouCarEntity>  call=DataEngine.getServiceApiByClass(NetWorkService.class).driverShouOfCar("Bearer " + ConstantUtil.TOKEN, aMapLocationGetEntity.getLatitude()+","+aMapLocationGetEntity.getLongitude());
        call.enqueue(new Callback<DriverShouCarEntity>() {
            @Override
            public void onResponse(Call<DriverShouCarEntity> call, Response<DriverShouCarEntity> response) {
                    netCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<DriverShouCarEntity> call, Throwable t) {
                netCallback.onFail("");
            }
        });
    }

    @Override
    public void getDriverWorkListing(final NetCallback<DriverSameDayOrderInfoEntity> netCallback) {
        // Posts with no parameters. The JSON reply is parsed with JsonAnalysis rather than
        // ToolFastJson before it reaches the typed callback.
        getNetClient().setRequestType(NetClient.RequestType.POST).requestApi("taxi/api/TradeOrder/Statistics-by-driever").send(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                DriverSameDayOrderInfoEntity entity= JsonAnalysis.analysisJson(s,DriverSameDayOrderInfoEntity.class);
                netCallback.onSuccess(entity);
            }

            @Override
            public void onFail(String e) {
                netCallback.onFail(e);
            }
        });
    }

    @Override
    public void getCitys(final NetCallback<CityInfo> netCallback) {
        // Always asks for cities with the fixed arguments "ALL", "ALL" and "COMPLETELY"; callers
        // cannot narrow the query.
        Call<CityInfo> call=DataEngine.getServiceApiByClass(NetWorkService.class).getCitys("Bearer " + ConstantUtil.TOKEN,"ALL","ALL","COMPLETELY");
        call.enqueue(new Callback<CityInfo>() {
            @Override
            public void onResponse(Call<CityInfo> call, Response<CityInfo> response) {
                netCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CityInfo> call, Throwable t) {
                // As with the car online and offline calls, any network error is reported to the
                // caller as an empty string.
                netCallback.onFail("");
            }
        });
    }
}
