/*
 * Groups the cart items of one store for the cart page, with the store's code, name and a
 * selection mark for the whole store. Being Serializable, it can pass between screens in an extra.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cart items of one store as the cart page groups them, with the store's selection mark and
 * the sum of its items' unit prices.
 */
public class ShopCartsStoreEntity implements Serializable {
    private String storeCode;
    private String storeName;
    /**
     * Set by whoever builds the group, not computed here, so it can fall out of step with
     * shopCarts after an item changes.
     */
    private double storeTotalPrice;
    /**
     * The same item objects the page lists, kept by reference.
     */
    private List<ShopCartsEntity> shopCarts;
    /**
     * The store-level mark; nothing here keeps it in step with the items' own marks.
     */
    private boolean isselect;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getStoreTotalPrice() {
        return storeTotalPrice;
    }

    public void setStoreTotalPrice(double storeTotalPrice) {
        this.storeTotalPrice = storeTotalPrice;
    }

    public List<ShopCartsEntity> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<ShopCartsEntity> shopCarts) {
        this.shopCarts = shopCarts;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
