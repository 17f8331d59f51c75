/*
 * One success and failure pair: a DigitalResultEntity on success, a message string on failure.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.DigitalResultEntity;

public interface DigitalFragmentView extends BaseView {

    void onSuccess(DigitalResultEntity result);

    void onFail(String msg);
}
