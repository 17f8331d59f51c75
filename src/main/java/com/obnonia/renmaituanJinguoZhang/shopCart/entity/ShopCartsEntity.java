/*
 * Adds the cart page's own selection mark to one cart item, keeping every field of ShopCartEntity.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShopCartEntity;

/**
 * One item of the shopping cart (the fields of ShopCartEntity) with the page's selection mark.
 */
public class ShopCartsEntity extends ShopCartEntity {
    /**
     * Page state only, false until the page sets it.
     */
    private boolean isselect;

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
