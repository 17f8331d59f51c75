/*
 * Operations a process uses to drive the host screen: installing the current ProxyActivity,
 * switching location on or off, reporting the business type and closing the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.controll;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.Intention;

public interface MainFrameController {
    void setProxyActivity(ProxyActivity baseActivity);
    void openLocation();
    void closeLocaion();
    Intention.BusinessType getType();
    void finshMainActivity();
}
