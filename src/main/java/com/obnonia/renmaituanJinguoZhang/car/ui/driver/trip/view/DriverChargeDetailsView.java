/*
 * Callbacks for a driver's charge details screen: the normal price and surcharge lists, a total
 * built from both, and the result of submitting the details.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

import java.util.List;

public interface DriverChargeDetailsView extends BaseView{
    void getDriverNormal(List<UserNormalPricesEntity> entity);
    void getDriverSurcharge(List<DriverSurcharge> entity);
    /**
     * Passes the normal amount and the surcharge list separately, so any summing is left to the
     * implementation.
     */
    void getDriverTotalPrices(double normal,List<DriverSurcharge> list);
    void subTotalPricesDetailsSuccess();
    void subTotalPricesDetailsFail(String msg);

}
