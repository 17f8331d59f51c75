/*
 * Extends BusinessTypeEntity with a single price field held as an unparsed String.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

/**
 * One quality commodity of the store page: a category's code, name and icon plus its price.
 */
public class CommodityEntity extends BusinessTypeEntity {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
