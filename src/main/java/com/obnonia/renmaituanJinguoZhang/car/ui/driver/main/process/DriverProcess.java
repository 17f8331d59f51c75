/*
 * Reacts to a status change by destroying the current proxy and, for the four trip-related
 * statuses, building the matching status class by reflection and handing it to the controller. The
 * class name is the status package prefix plus the enum's value string, so TRIPING_STATUS gives
 * the TripingStatus class in that package. A request for the status already handled is ignored.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.ProxyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;

import java.lang.reflect.Constructor;

public class DriverProcess extends BaseMainProcess {
    private MainFrameController mainFrameController;
    private ProxyActivity baseActivity;
    /**
     * Last status handled; it starts null, so the first changeStatus always proceeds.
     */
    private Intention.Status oldStatus;


    @Override
    public void changeStatus(Intention intention) {
        Intention.Status status=intention.getIntention();
        // Identity comparison is enough because enum constants are single instances.
        if(status!=oldStatus){
            oldStatus=status;
            String statusStr=status.getValue();
            String path="com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.status.";
            if (!StringUtils.isEmptyString(path)){
                // The previous proxy is destroyed before the switch, even for statuses that build
                // no replacement.
                if(baseActivity!=null){
                    baseActivity.onDestroy();
                    baseActivity=null;
                }
                switch (status){
                    case WAIT_DRIVER_STATUS:
                    case WAIT_USER_STATUS:
                    case TRIPING_STATUS:
                    case TRIPED_STATUS:
                        // 状态值即status包下对应类的类名，通过反射创建
                        startProxyActivity(getProxyActivity(path+statusStr,intention));
                        break;
                    // These statuses build no proxy; they only update oldStatus after the old
                    // proxy was destroyed.
                    case EMPTY_STAUS:
                    case CANCEL_STAUS:
                    case WAIT_ORDER:
                        break;
                }
            }
        }
    }

    @Override
    public ProxyActivity getProxyActivity(String className, Intention intention) {
        try {
            Class cls=Class.forName(className);
            Constructor con=cls.getConstructor();
            // Needs a public no-argument constructor; the new instance is stored in baseActivity
            // before its intention and controller are injected.
            baseActivity=(ProxyActivity) con.newInstance();
            baseActivity.setIntention(intention);
            baseActivity.setMainFrameController(mainFrameController);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed build gives null, never the proxy stored before.
            return null;
        }
        return baseActivity;
    }

    @Override
    public void startProxyActivity(ProxyActivity baseActivity) {
        // Null from a failed build is not shown.
        if (baseActivity != null) {
            mainFrameController.setProxyActivity(baseActivity);
        }
    }

    @Override
    public void setMainFrameController(MainFrameController mainFrameController) {
        this.mainFrameController=mainFrameController;
    }
}
