package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One commodity class of a merchant.
 */
public class ShopTypeEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
