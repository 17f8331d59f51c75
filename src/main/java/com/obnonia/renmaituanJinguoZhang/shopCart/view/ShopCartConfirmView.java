/*
 * Callback interface extending BaseView for two operations, order submission and cart settlement,
 * each with a success method taking its result entity and a failure method taking a String
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.LepinOrderResultEntity;

public interface ShopCartConfirmView extends BaseView {
    void onSubmitOrderSuccess(LepinOrderResultEntity result);

    void onSubmitOrderFail(String err);

    void onSettlementCartSuccess(CurrentOrderInfoEntity entity);

    void onSettlementCartFail(String err);


}
