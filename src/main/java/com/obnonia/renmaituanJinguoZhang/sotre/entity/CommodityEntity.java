package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One quality commodity of the store page.
 */
public class CommodityEntity implements Serializable {
    private String code;
    private String name;
    private String icon;
    private String price;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
