/*
 * Declares the operations a driver's trip route screen exposes: loading and toast feedback,
 * lookups of the order code and track, and trip events such as service start, driver arrival and
 * order completion.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

public interface DriveRouteView extends BaseView{
    String getOrderCode();
    void updateUI();
    void shoewLoading(String tip);
    void hideLoading();
    void showToast(String msg);
    OrderTrack getOrderTrack();
    void startService();
    /**
     * Carries the order's BudgetCost so the view can show the cost once the order is finished.
     */
    void orderFinished(BudgetCost cost);
    void setHintIcon(int resId);
    void driverArrival();

    void setTradeOrderEntity(TradeOrderEntity tradeOrderEntity);
}
