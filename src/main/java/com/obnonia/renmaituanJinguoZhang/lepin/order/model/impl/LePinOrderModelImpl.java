/*
 * Sends the ILePinOrderModel order requests through the NetClient that BaseModel's getNetClient
 * supplies. Each method makes one chain of calls that sets the HTTP method, the API path and the
 * parameters, then calls send with the caller's callback, which receives the raw response. Detail
 * and list reads use GET, while cancel, delete and complete use PUT, and the coupon and refund
 * lookups use POST.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order.model.impl;

import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;

public class LePinOrderModelImpl extends BaseModel implements ILePinOrderModel {


    @Override
    public void getOrderDetail(NetCallback netCallback, String orderType, String orderCode) {
        // Both arguments are passed on as given under their own names.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("ordercenter/api/orders/get-order-details")
                .addParams("orderType", orderType)
                .addParams("orderCode", orderCode)
                .send(netCallback);
    }

    @Override
    public void getOrderList(NetCallback netCallback, String findOrderType, int page, int size) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("ordercenter/api/orders/get-order-list")
                .addParams("findOrderType", findOrderType)
                .addParams("page", page + "")
                .addParams("size", size + "")
                .send(netCallback);
    }

    @Override
    public void cancleOrder(NetCallback netCallback, String orderCode, String orderCommitType) {

        // The caller's orderCommitType is sent under the key orderType, the same way as in delete
        // and complete below.
        getNetClient().setRequestType(NetClient.RequestType.PUT)
                .requestApi("ordercenter/api/orders/cancel-order")
                .addParams("orderCode", orderCode)
                .addParams("orderType", orderCommitType)
                .send(netCallback);

    }

    @Override
    public void deleteOrder(NetCallback netCallback, String orderCode, String orderCommitType) {

        getNetClient().setRequestType(NetClient.RequestType.PUT)
                .requestApi("ordercenter/api/orders/delete-order")
                .addParams("orderCode", orderCode)
                .addParams("orderType", orderCommitType)
                .send(netCallback);

    }

    @Override
    public void completeOrder(NetCallback netCallback, String orderCode, String orderCommitType) {
        // Takes the same parameters as cancel and delete; only the path differs.
        getNetClient().setRequestType(NetClient.RequestType.PUT)
                .requestApi("ordercenter/api/orders/complete-order")
                .addParams("orderCode", orderCode)
                .addParams("orderType", orderCommitType)
                .send(netCallback);
    }

    /**
     * 订单可用代金券列表
     *
     * @param netCallback
     * @param storeCode
     */
    @Override
    public void useCouponList(NetCallback<String> netCallback, String storeCode, String discountType, int page, int size) {
        // Pages with page and size, which are turned into strings the same way as in getOrderList.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/Discount/findUserDiscountAndStore")
                .addParams("storeCode", storeCode)
                .addParams("discountType", discountType)
                .addParams("page", page + "")
                .addParams("size", size + "")
                .send(netCallback);
    }

    /**
     * 获取 订单退款详情
     *
     * @param netCallback
     * @param orderCode
     */
    @Override
    public void orderBack(NetCallback netCallback,String orderCode) {
        // Only the order code is sent; the presenter parses the reply as an OrderBackEntity.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/group-coupon-infos/get-refund-details")
                .addParams("orderCode", orderCode)
                .send(netCallback);
    }
}
