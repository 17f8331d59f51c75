/*
 * Adds two string fields to CommodityEntity; both hold text, so any arithmetic on them needs
 * parsing first.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

/**
 * One cash coupon a store sells: CommodityEntity's code, name and price plus the purchase price
 * and number (its icon is not read).
 */
public class BusinessCashCouponListEntity extends CommodityEntity {
    /**
     * Kept as given; an unset price reads back as null.
     */
    private String purchasePrice;
    private String purchaseNumber;

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }
}
