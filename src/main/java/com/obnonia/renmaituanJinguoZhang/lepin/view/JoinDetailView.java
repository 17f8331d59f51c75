/*
 * Callbacks for two requests, each paired with a failure method taking a message. The norm request
 * returns a StandardResultEntity, and buy-now returns a CurrentOrderInfoEntity from the shopCart
 * package.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StandardResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;

public interface JoinDetailView extends BaseView {

    void onNormSuccess(StandardResultEntity result);

    void onNormFail(String msg);

    void buyNowSuccess(CurrentOrderInfoEntity result);

    void buyNowFail(String msg);
}
