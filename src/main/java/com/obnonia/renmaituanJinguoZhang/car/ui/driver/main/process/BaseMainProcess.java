/*
 * Abstract process that turns an Intention's status into a ProxyActivity and installs it through a
 * MainFrameController; ProcessFactory supplies the concrete instance.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.controll.MainFrameController;

/**
 * 触发主页状态的改变，通过ProcessFactory获取对应业务的实例
 */
public abstract class BaseMainProcess {
    /**
     * 根据当前意图改变主页状态
     */
    public abstract void changeStatus(Intention intention);

    /**
     * 获取对应状态的实例
     */
    public abstract ProxyActivity getProxyActivity(String className, Intention intention);

    /**
     * 执行主页状态的切换操作
     * @param baseActivity 要切换的ProxyActivity
     */
    public abstract void startProxyActivity(ProxyActivity baseActivity);

    /**
     * Must be called before changeStatus, since the concrete process uses this controller to
     * install each proxy it builds.
     */
    public abstract void setMainFrameController(MainFrameController mainFrameController);
}
