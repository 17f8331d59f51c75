/*
 * Holds one quick-checkout order row: a product name and icon, the actual and historical purchase
 * prices, a business name, a short description, a quantity, a star level and a total amount, all
 * kept as plain fields.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * 订单列表线下购(快速结算订单)
 */
public class LepinOrderOfflineEntity implements Serializable {
    private String name;//商品名称
    private String icon;//商品图标
    /**
     * Both prices are doubles stored as given, and nothing here compares the actual price with the
     * historical one.
     */
    private double purchasePrice;//实际购买价格
    private double historyPurchasePrice;//历史购买价格
    private String businessName;
    private String depicting;//简述
    /**
     * The quantity is an int with no lower bound enforced, so zero or negative values are stored
     * as they are.
     */
    private int number;//购买数量
    /**
     * Reads as 0 when never set, and no upper limit on the star count is applied here.
     */
    private float starLevel; //点评的星级数量
    private double amount;//总金额

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDepicting() {
        return depicting;
    }

    public void setDepicting(String depicting) {
        this.depicting = depicting;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public double getHistoryPurchasePrice() {
        return historyPurchasePrice;
    }

    public void setHistoryPurchasePrice(double historyPurchasePrice) {
        this.historyPurchasePrice = historyPurchasePrice;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(float starLevel) {
        this.starLevel = starLevel;
    }
}
