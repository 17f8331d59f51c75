/*
 * Each of the three order actions has its own success method receiving a LepinCommonResultEntity
 * and its own failure method receiving a message. One implementer can therefore tell the actions
 * apart by which method is called.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;

/**
 *
 * Desc:取消订单，完成订单，删除订单
 *
 */
public interface OrderCRUDView extends BaseView {

    void onCancleOrderSuccess(LepinCommonResultEntity result);

    void onCancleOrderFail(String msg);

    void onCompleteOrderSuccess(LepinCommonResultEntity result);

    void onCompleteOrderFail(String msg);

    void onDeleteOrderSuccess(LepinCommonResultEntity result);

    void onDeleteOrderFail(String msg);
}
