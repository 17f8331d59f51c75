/*
 * Lazily creates one DriverProcess and returns that same instance to every caller; the check runs
 * under a class lock, so concurrent first calls create only one.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process;

public class ProcessFactory {
    private static BaseMainProcess baseMainProcess;
    public static BaseMainProcess getInstance(){
        synchronized (ProcessFactory.class){
            if (baseMainProcess==null){
                baseMainProcess=new DriverProcess();
            }
        }
        return baseMainProcess;
    }
}
