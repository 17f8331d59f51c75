/*
 * Serializable bean with a no-argument constructor and getter/setter pairs for a commodity code, a
 * group code and an order code. KaiTuanEntity inherits all three fields unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * Answer to joining a group purchase.
 */
public class CanTuanEntity implements Serializable {
    /**
     * Each code stays null until its setter runs, and nothing here checks that any of them is
     * present.
     */
    private String commodityCode;
    private String groupCoding;
    private String ordersCode;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getGroupCoding() {
        return groupCoding;
    }

    public void setGroupCoding(String groupCoding) {
        this.groupCoding = groupCoding;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }
}
