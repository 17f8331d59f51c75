/*
 * Callback interface extending BaseView that returns the results of four operations: cart loading,
 * statistics, product deletion and cart settlement. Each operation has a success method that takes
 * its result entity and a failure method that takes a String message. The settlement pair has the
 * same signatures as the pair in ShopCartConfirmView, so a class implementing both interfaces
 * writes those two methods once.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StatisticEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ShopCartsResultEntity;

public interface ShopCartView extends BaseView {

    void onCartsSuccess(ShopCartsResultEntity result);

    void onCartsFail(String err);

    void onStatisticsSuccess(StatisticEntity result);

    void onStatisticsFail(String msg);

    void onDelProductSuccess(LepinCommonResultEntity resultEntity);

    void onDelProductFail(String err);

    void onSettlementCartSuccess(CurrentOrderInfoEntity entity);

    void onSettlementCartFail(String err);
}
