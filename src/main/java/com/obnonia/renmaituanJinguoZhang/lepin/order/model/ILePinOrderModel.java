/*
 * Declares the order network calls the presenter relies on. No method returns its result: each one
 * starts a request and hands the outcome to the given NetCallback, so results arrive later through
 * that callback.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order.model;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

public interface ILePinOrderModel {

    void getOrderDetail(NetCallback netCallback, String orderType, String orderCode);

    void getOrderList(NetCallback netCallback, String findOrderType, int page, int size);

    void cancleOrder(NetCallback netCallback, String orderCode, String orderCommitType);

    void deleteOrder(NetCallback netCallback, String orderCode, String orderCommitType);

    void completeOrder(NetCallback netCallback, String orderCode, String orderCommitType);

    void useCouponList(NetCallback<String> netCallback, String storeCode, String discountType, int page, int size);

    void orderBack(NetCallback<String> netCallback,String orderCode);
}
