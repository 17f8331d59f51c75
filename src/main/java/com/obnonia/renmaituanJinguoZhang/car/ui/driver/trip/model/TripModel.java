/*
 * Defines the data access behind a driver's trip: going online or offline, arriving, starting and
 * finishing service, surcharges, cancelling, trip queries, city data and fee details. Network
 * operations return nothing and hand their result to a NetCallback typed by the entity they
 * produce. The remaining methods return their results directly and work on surcharge and
 * normal-price lists or compute a total price.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverOutOfCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSameDayOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverShouCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

import java.util.List;

public interface TripModel {

    void getDriverWorkListing(NetCallback<DriverSameDayOrderInfoEntity> prersenter);

    /**
     * Going online sends the driver phone, table id and current location. The outcome arrives as a
     * DriverOutOfCarEntity.
     */
    void sendCarOnline(String driverPhone, String tabId, AMapLocationGetEntity getEntity, NetCallback<DriverOutOfCarEntity> preseneter);

    /**
     * Going offline needs only the location and reports a DriverShouCarEntity.
     */
    void sendCarOffline(AMapLocationGetEntity getEntity, NetCallback<DriverShouCarEntity> presenter);

    void sendDriverArrival(String orderNo, NetCallback<String> presenter);

    /**
     * Starting service sends the order number together with a code.
     */
    void sendStartService(String orderNo, String code, NetCallback<String> presenter);

    /**
     * Finishing takes the whole OrderTrack and answers with the computed BudgetCost.
     */
    void sendOrderFinished(OrderTrack track, NetCallback<BudgetCost> presenter);

    /**
     * Submits the surcharge list for the given order id; note the callback comes first here,
     * unlike the arrival and start calls.
     */
    void subOrderDetails(NetCallback<String> presenter, List<DriverSurcharge> list, String orderId);

    void getTradeOrderDetails(NetCallback<TradeOrderResultEntity> presenter);

    void getTrip(NetCallback<String> presenter, String tripCode);

    void getAllTrip(NetCallback<String> presenter);

    /**
     * Returns its list directly rather than through a callback; obj is passed as an untyped
     * Object.
     */
    List<UserNormalPricesEntity> getDriverNormal(Object obj, Context context);

    List<DriverSurcharge> getDriverSurcharge(Context context);

    /**
     * Takes the current surcharge adapter list and returns a list to use in its place.
     */
    List<DriverSurcharge> clearDriverAdapterData(List<DriverSurcharge> adapterData);

    /**
     * Fetches the cost of cancelling for a reason, separate from canncelOrder, which performs the
     * cancellation with the same arguments.
     */
    void getCanncelOrderPrices(NetCallback<String> presenter, String orderNo, String reason);

    void canncelOrder(NetCallback<String> presenter, String orderNo, String reason);

    /**
     * Maps an adapter position and its surcharge item to the DriverSurcharge returned.
     */
    DriverSurcharge getDriverAdapterData(int position, DriverSurcharge item);

    /**
     * Computes a total from a base total and an hour count that the parameter name marks as
     * undiscounted.
     */
    double getDriverTotalPrices(double total, int noDiscountHour);

    void getCitys(NetCallback<CityInfo> presenter);

    void getFeeOrderDetail(NetCallback<String> presenter, String orderNo);
}
