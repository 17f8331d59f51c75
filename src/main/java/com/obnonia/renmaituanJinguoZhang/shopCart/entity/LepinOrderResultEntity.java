/*
 * Holds the server's answer to a submitted order: the order and batch numbers, the group code with
 * its group-purchase flag, whether a payment step follows, and the amount actually to pay.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

/**
 * Answer to a submitted order: its numbers, the amount to pay and whether payment follows.
 */
public class LepinOrderResultEntity implements Serializable {
    private String orderNo;
    private String batchNo;
    private String groupCode;
    private boolean groupPurchase;
    /**
     * Defaults to false when the answer leaves it out, the same as no payment.
     */
    private boolean payment;
    /**
     * A double that defaults to 0.0 if absent, and nothing here rounds it.
     */
    private double factPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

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

    public boolean isPayment() {
        return payment;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    public double getFactPrice() {
        return factPrice;
    }

    public void setFactPrice(double factPrice) {
        this.factPrice = factPrice;
    }
}
