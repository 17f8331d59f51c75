/*
 * Reports two requests. The list request delivers FindCouponListEntity items. The select action
 * passes only a message string on both success and failure.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;

import java.util.List;

/**
 *
 * Desc:首页优惠券
 *
 */
public interface HomeCouponView extends BaseView {

    void onSuccess(List<FindCouponListEntity> dataBeans);

    void onFail(String msg);

    void onSelectSuccess(String msg);

    void onSelectFail(String msg);
}
