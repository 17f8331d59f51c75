/*
 * Carries what an unpaid offline order shows before payment: its code, business, user, creation
 * time, quantity, amounts, the commodity as text, and the cash coupons that may apply. It only
 * stores values. It neither derives the total from the quantity and price nor checks the coupons
 * against the order.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an unpaid offline order; commodityInfo is JSON text of a LepinOrderOfflineEntity.
 */
public class OrderNotPayDetailResult implements Serializable {
    private String code;
    private String businessName;
    private String userId;
    private long createdTime;
    private int number;
    /**
     * totalAmount and purchasePrice are separate doubles. Nothing here relates either one to the
     * other or to number, and both read 0.0 until set.
     */
    private double totalAmount;
    private double purchasePrice;
    /**
     * Raw text that the reader must parse; it is null when unset.
     */
    private String commodityInfo;
    /**
     * Holds the cash coupon entries for this order, kept as the given list reference.
     */
    private List<CashCouponContentEntity> cashCouponContentRequests;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(String commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public List<CashCouponContentEntity> getCashCouponContentRequests() {
        return cashCouponContentRequests;
    }

    public void setCashCouponContentRequests(List<CashCouponContentEntity> cashCouponContentRequests) {
        this.cashCouponContentRequests = cashCouponContentRequests;
    }
}
