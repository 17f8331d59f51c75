/*
 * Lazily creates one shared UserProcess under the class lock and returns that same instance to
 * every caller as a BaseMainProcess.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process;

public class ProcessFactory {

    private static BaseMainProcess baseMainProcess;

    public static BaseMainProcess getInstance(){
        synchronized (ProcessFactory.class){
            if(baseMainProcess==null){
                baseMainProcess=new UserProcess();
            }
        }
        return baseMainProcess;
    }

}
