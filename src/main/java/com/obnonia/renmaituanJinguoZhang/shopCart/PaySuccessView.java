/*
 * Callback contract for a payment attempt: onPaySuccess receives a PayResultEntity, onPayFail a
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PayResultEntity;

public interface PaySuccessView extends BaseView {
    void onPaySuccess(PayResultEntity payResultEntity);
    void onPayFail(String msg);
}
