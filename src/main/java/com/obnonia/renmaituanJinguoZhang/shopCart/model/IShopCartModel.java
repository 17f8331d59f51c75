/*
 * Declares the asynchronous calls the shop-cart screens use: listing, removing and pricing cart
 * items, settling and submitting orders, looking up freight, discounts and confirm-order data, and
 * paying online or offline. Every method returns nothing and hands its outcome to the NetCallback
 * passed as its first argument.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.model;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;

public interface IShopCartModel {
    /**
     * page and size are integers here, but the implementation sends them as text query values.
     */
    public void getCarts(NetCallback netCallback, int page, int size);

    public void delCartProduct(NetCallback netCallback, String codes);

    public void countMoneyProduct(NetCallback netCallback, String codes);

    public void doSettlementCart(NetCallback netCallback, CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity);

    public void getFreightTemplates(NetCallback netCallback, String storeCoe);

    public void submitOrder(NetCallback netCallback, CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity);

    public void payOfflineOrder(NetCallback netCallback, PaySubmitRequestEntity paySubmitRequestEntity);

    public void findUserDiscountByStore(NetCallback netCallback, String storeCode);

    public void getConfirmOrder(NetCallback netCallback, String codes);

    public void payOnlineOrder(NetCallback netCallback, PaySubmitRequestEntity paySubmitRequestEntity);
}
