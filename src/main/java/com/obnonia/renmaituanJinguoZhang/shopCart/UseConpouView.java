/*
 * Callback contract for loading coupons: success hands over the UseCouponEntity list, failure a
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UseCouponEntity;

import java.util.List;

public interface UseConpouView extends BaseView {

    void onUseConpouSuccess(List<UseCouponEntity> list);

    void onUseConpouFail(String msg);
}
