/*
 * Holds the name and icon of one shop page banner; being Serializable, it can be put into a Bundle
 * or Intent extra as a whole.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.io.Serializable;

/**
 * One banner of the shop page.
 */
public class ShopBannerItem implements Serializable {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
