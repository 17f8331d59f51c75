/*
 * Callbacks a car-order payment screen implements so fare details, a fare-fetch error message, or
 * the list of normal prices can be delivered to it.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

import java.util.List;

public interface CarOrderPayView extends BaseView {
    /**
     * 获取车费详情失败
     */
    void getFeeOrderDetailFail(String errMsg);

    /**
     * 获取车费详情成功
     */
    void getFeeOrderDetailSuccful(FeeInfoEntity feeInfoEntity);

    void getDriverNormal(List<UserNormalPricesEntity> userNormalPricesEntities);
}
