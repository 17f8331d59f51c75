/*
 * Implements each cart and order call as one request built on the NetClient from getNetClient().
 * Each request sets the HTTP method, names the API path, attaches parameters, and then sends with
 * the caller's NetCallback, which receives the outcome. The simple calls attach named string
 * parameters. The settlement, submit and both payment calls instead set the parameter type to json
 * and attach the request entity serialized by ToolFastJson as the whole body. No fields are
 * declared here, and any ordering between calls is left to the presenter.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.model.impl;

import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

public class ShopCartModelImpl extends BaseModel implements IShopCartModel {

    @Override
    public void getCarts(NetCallback netCallback, int page, int size) {
        // The int arguments become strings by concatenation with an empty string, so page 2 and
        // size 10 are sent as "2" and "10".
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/ShopCarts/query-ShopCarts-Commodity")
                .addParams("size", "" + size)
                .addParams("page", "" + page)
                .send(netCallback);
    }

    @Override
    public void delCartProduct(NetCallback netCallback, String codes) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/ShopCarts/ShopCarts-Remove-Commodity")
                .addParams("codes", codes)
                .send(netCallback);
    }

    @Override
    public void doSettlementCart(NetCallback netCallback, CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/v2/shop-carts/current-order")
                .setParamType("json")
                .addParams(ToolFastJson.objectToString(currentOrderInfoRequestEntity))
                .send(netCallback);
    }

    @Override
    public void countMoneyProduct(NetCallback netCallback, String codes) {
        // delCartProduct and getConfirmOrder send codes with GET, but this call sends the same
        // kind of codes value with POST, as a named parameter rather than a JSON body.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/ShopCarts/shopCartStatistics")
                .addParams("codes", codes)
                .send(netCallback);
    }

    @Override
    public void getFreightTemplates(NetCallback netCallback, String storeCoe) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/freight/freight-templates-by-storeCode")
                .addParams("storeCoe", storeCoe)
                .send(netCallback);
    }

    @Override
    public void submitOrder(NetCallback netCallback, CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/v2/shop-carts/submit-order")
                .setParamType("json")
                .addParams(ToolFastJson.objectToString(currentOrderInfoRequestEntity))
                .send(netCallback);
    }

    @Override
    public void payOfflineOrder(NetCallback netCallback, PaySubmitRequestEntity paySubmitRequestEntity) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/orders/createCharge-Local")
                .setParamType("json")
                .addParams(ToolFastJson.objectToString(paySubmitRequestEntity))
                .send(netCallback);
    }

    @Override
    public void findUserDiscountByStore(NetCallback netCallback, String storeCode) {
        // A POST with a plain named parameter, not a JSON body, unlike the two payment calls to
        // ordercenter in this class.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/Discount/findUserDiscount")
                .addParams("storeCode", storeCode)
                .send(netCallback);
    }

    @Override
    public void getConfirmOrder(NetCallback netCallback, String codes) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/ShopCarts/ShopCarts-Settlement-TEST")
                .addParams("codes", codes)
                .send(netCallback);
    }

    @Override
    public void payOnlineOrder(NetCallback netCallback, PaySubmitRequestEntity paySubmitRequestEntity) {
        // Same request shape as payOfflineOrder; only the API path differs.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/orders/createCharge-onLine")
                .setParamType("json")
                .addParams(ToolFastJson.objectToString(paySubmitRequestEntity))
                .send(netCallback);
    }
}
