package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One group-buy commodity a store sells.
 */
public class BusinessCroupCommodityListEntity implements Serializable {
    private String code;
    private String name;
    private String icon;
    private String purchasePrice;
    private String historyPurchasePrice;
    private String purchaseNumber;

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

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getHistoryPurchasePrice() {
        return historyPurchasePrice;
    }

    public void setHistoryPurchasePrice(String historyPurchasePrice) {
        this.historyPurchasePrice = historyPurchasePrice;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }
}
