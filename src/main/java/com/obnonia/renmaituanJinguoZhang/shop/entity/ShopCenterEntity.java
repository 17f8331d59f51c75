/*
 * Describes one picture in the shop page's centre: the name and icon to show, and the business
 * code of the merchant the picture leads to.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One picture of the shop page's centre, linking to a merchant.
 */
public class ShopCenterEntity {
    /**
     * The only field that identifies the merchant; name and icon only describe how the picture
     * looks.
     */
    private String businessCode;
    private String name;
    private String icon;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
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
}
