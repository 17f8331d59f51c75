/*
 * Describes one commodity of an order or order request: the store and commodity codes, display
 * name and image, unit price, quantity, chosen specifications with their parameter value codes,
 * and group-buy data. Every field is a plain getter/setter pair, and being Serializable the object
 * can move between screens in an extra.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

/**
 * One commodity of an order or an order request.
 */
public class CommoditiesInfoEntity implements Serializable {
    private String storeCode;
    private String commodityCode;
    private String commodityName;
    private String commodityImage;
    /**
     * A double, so sums of several prices can gather small rounding errors; nothing here rounds.
     */
    private double commodityPrice;
    /**
     * Defaults to 0 when never set, and nothing here keeps it positive.
     */
    private int commodityNum;
    private String specifications;
    /**
     * Kept as one string, so any list of codes has to be joined and split by the code that builds
     * or reads it.
     */
    private String paraValueCodes;
    /**
     * Primitive, so it defaults to false; groupCode is meaningful only alongside it.
     */
    private boolean groupBuyStatus;
    private String groupCode;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getParaValueCodes() {
        return paraValueCodes;
    }

    public void setParaValueCodes(String paraValueCodes) {
        this.paraValueCodes = paraValueCodes;
    }

    public boolean isGroupBuyStatus() {
        return groupBuyStatus;
    }

    public void setGroupBuyStatus(boolean groupBuyStatus) {
        this.groupBuyStatus = groupBuyStatus;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
