/*
 * Callback interface: an implementer receives either a loaded DriverDetailEntity through initInfo
 * or an error text through onError.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;

public interface DriverAccoutView{
    void initInfo(DriverDetailEntity driverDetailEntity);

    void onError(String msg);
}
