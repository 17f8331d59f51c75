/*
 * Abstract contract for a process that turns an Intention's status into a ProxyActivity built from
 * a class path and hands it to the MainFrameController supplied through setMainFrameController.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.controll.MainFrameController;

public abstract class BaseMainProcess {

    public abstract void changeStatus(Intention intention);

    public abstract ProxyActivity getProxyActivity(String path, Intention intention);

    public abstract void startProxyActivity(ProxyActivity proxyActivity);

    public abstract void setMainFrameController(MainFrameController mainFrameController);


}
