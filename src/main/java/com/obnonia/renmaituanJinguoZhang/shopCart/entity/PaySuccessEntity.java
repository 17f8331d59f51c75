/*
 * Serializable holder of order codes, the submitted order type, a group code, a group-purchase
 * flag and a commodity code, with plain accessors and no logic.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

public class PaySuccessEntity implements Serializable {


    /**
     * A single String; this class does not split or parse it.
     */
    private String orderCodes;      //订单编号
    private String submitOrderType; //提交的订单类型

    private String groupCode;
    /**
     * False unless set; groupCode is independent of it and is not cleared when the flag is false.
     */
    private boolean groupPurchase;  //判断是否是拼团购买


    private String commodityCode;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public boolean isGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(boolean groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public String getSubmitOrderType() {
        return submitOrderType;
    }

    public void setSubmitOrderType(String submitOrderType) {
        this.submitOrderType = submitOrderType;
    }

    public String getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(String orderCodes) {
        this.orderCodes = orderCodes;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }
}
