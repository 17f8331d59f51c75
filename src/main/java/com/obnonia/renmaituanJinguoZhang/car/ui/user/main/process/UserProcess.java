/*
 * Drives the user screen from order status changes: changeStatus picks a package for the
 * controller's business type, appends the status value to form a class name, builds that screen
 * reflectively and installs it through the controller. setMainFrameController must run before
 * changeStatus, since each step calls the controller. The last status and current screen are kept,
 * so a repeated status is ignored and the old screen is destroyed before a new one is installed.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.BaseProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;

import java.lang.reflect.Constructor;

public class UserProcess extends BaseMainProcess {

    /**
     * Last status acted on; an equal status is skipped, and null lets the next status of any kind
     * through.
     */
    private Intention.Status oldStatus;

    private MainFrameController mainFrameController;

    private ProxyActivity currentProxyActivity;
    @Override
    public void changeStatus(Intention intention) {
        Intention.Status status = intention.getIntention();

        if (status != oldStatus) {
            oldStatus = status;
            String statusStr = status.getValue();

            String path = "";
            Intention.BusinessType businessType=mainFrameController.getType();
            switch (businessType) {
                case FAST_TRAIN:
                    path = "com.obnonia.renmaituanJinguoZhang.car.ui.user.fast.";
                    break;
                case SPECIAL_TRAIN:
                    path = "com.obnonia.renmaituanJinguoZhang.car.ui.user.special.";
                    break;
            }
            if(StringUtils.isEmptyString(path)){
                throw new RuntimeException("path is null");
            }
            switch (status) {
                case EMPTY_STAUS:
                    // Clearing the remembered status lets a later EMPTY_STAUS be handled again
                    // instead of being skipped as a duplicate.
                    oldStatus=null;
                    mainFrameController.showMainView();
                    break;
                case CANCEL_STAUS:
                case WAIT_ORDER:
                case WAIT_DRIVER_STATUS:
                case WAIT_USER_STATUS:
                case TRIPING_STATUS:
                case TRIPED_STATUS:
                    mainFrameController.showStatusView();
                    // Example: SPECIAL_TRAIN with WAIT_ORDER loads
                    // com.obnonia.renmaituanJinguoZhang.car.ui.user.special.WaitOrderStatus.
                    ProxyActivity proxyActivity = getProxyActivity(path+statusStr, intention);
                    if(proxyActivity==null){
                        throw new RuntimeException("proxyActivity is null");
                    }
                    // The previous screen gets onDestroy before the new one is installed, so only
                    // one status screen is live at a time.
                    if(currentProxyActivity!=null){
                        currentProxyActivity.onDestroy();
                    }
                    currentProxyActivity=proxyActivity;
                    startProxyActivity(proxyActivity);

                    break;
            }
        }
    }

    @Override
    public ProxyActivity getProxyActivity(String path, Intention intention) {
        try {
            // The loaded class needs a public no-argument constructor and must extend
            // BaseProxyActivity; any failure is rethrown as a RuntimeException keeping only the
            // message.
            Class<?> cls = Class.forName(path);
            Constructor<?> con = cls.getConstructor();//获取无参数的构造函数
            BaseProxyActivity baseActivity = (BaseProxyActivity) con.newInstance();
            baseActivity.setIntention(intention);
            baseActivity.setMainFrameController(mainFrameController);
            return baseActivity;
        } catch (Exception e) {
           throw new RuntimeException(""+e.getMessage());
        }
    }

    @Override
    public void startProxyActivity(ProxyActivity proxyActivity) {
        if(mainFrameController==null){
            throw new RuntimeException("mainFrameController is null");
        }
        mainFrameController.setProxyActivity(proxyActivity);
    }

    @Override
    public void setMainFrameController(MainFrameController mainFrameController) {
        this.mainFrameController = mainFrameController;
    }
}
