/*
 * Reports two requests as success and failure pairs. The load returns an OfflineGodaddyResult and
 * the godaddy request returns a LepinCommonResultEntity. Both failures receive only a message
 * string.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineGodaddyResult;

public interface OfflineGodaddyView extends BaseView {
    void onGodaddySuccess(OfflineGodaddyResult result);

    void onGodaddyFail(String msg);

    void onGodaddyRequestSuccess(LepinCommonResultEntity result);

    void onGodaddyRequestFail(String msg);
}
