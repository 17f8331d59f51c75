/*
 * Holds one page of cart items together with the total number of pages, used to tell whether more
 * pages remain.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shopping cart's items.
 */
public class ShopCartsResultEntity implements Serializable {
    /**
     * Defaults to 0 when absent; shopCarts may then be null as well.
     */
    private int totalPage;
    private List<ShopCartsEntity> shopCarts;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ShopCartsEntity> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<ShopCartsEntity> shopCarts) {
        this.shopCarts = shopCarts;
    }
}
