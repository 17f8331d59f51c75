/*
 * Callbacks a process uses to switch the host screen between main and status views, install a
 * ProxyActivity and report the business type.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main.controll;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.Intention;

public interface MainFrameController {

    void showMainView();
    void showStatusView();
    void setProxyActivity(ProxyActivity proxyActivity);

    Intention.BusinessType getType();

    void openLocation();

    void closeLocaion();
}
