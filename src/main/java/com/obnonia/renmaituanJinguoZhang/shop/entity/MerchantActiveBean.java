/*
 * Holds one activity name, read-only: no setter or constructor sets it here.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One activity of a merchant; the merchant detail screens list its name.
 */
public class MerchantActiveBean {
    private String name;

    public String getName() {
        return name;
    }
}
