/*
 * Callback interface taking either a DriverDetailEntity through initCarInfo or an error message
 * through onError.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;

public interface MyCarView {
    public void initCarInfo(DriverDetailEntity data);
    public void onError(String msg);
}
