/*
 * Extends BusinessTypeEntity with three string fields, all holding text as received, with no
 * parsing or checks.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

/**
 * One group-buy commodity a store sells: code, name and icon plus its prices and number sold.
 */
public class BusinessCroupCommodityListEntity extends BusinessTypeEntity {
    private String purchasePrice;
    /**
     * A second price beside purchasePrice; this class never compares the two.
     */
    private String historyPurchasePrice;
    /**
     * Stored as text; it is not parsed or summed here.
     */
    private String purchaseNumber;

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
