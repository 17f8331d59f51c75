/*
 * Describes one line of an order: quantity, specification text, commodity and type codes, unit
 * price and type. It is a plain serializable bean.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

public class OrderDetailListEntity implements Serializable {
    /**
     * commodityCode : 00000000000000000001
     * commodityDetails : 规格
     * commodityNumber : 1
     * commodityTypeCode : 00000000000000000000
     * purchasePrice : 100
     */

    private int commodityNumber;
    private String commodityDetails;
    /**
     * Kept as a String so that the leading zeros of codes in the sample format survive; a numeric
     * type would drop them.
     */
    private String commodityCode;
    /**
     * Also text, for the same leading-zero reason.
     */
    private String commodityTypeCode;
    /**
     * A double, so binary rounding applies to any totals computed from it.
     */
    private double purchasePrice;
    private String commodityType;

    public int getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(int commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public String getCommodityDetails() {
        return commodityDetails;
    }

    public void setCommodityDetails(String commodityDetails) {
        this.commodityDetails = commodityDetails;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }
}
