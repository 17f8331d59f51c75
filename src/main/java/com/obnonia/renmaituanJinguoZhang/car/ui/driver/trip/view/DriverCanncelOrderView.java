/*
 * Callbacks for a driver's order cancellation: the cancellation price or its error, then the
 * cancellation outcome.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

public interface DriverCanncelOrderView extends BaseView{
    void getCanncelPrices(float price);
    void getCanncelPricesError(String msg);
    void onCanncelSuccse();
    void onCanncelFail(String msg);
}
