/*
 * Holds the summary of a settled offline bill: its code, the business, the creation time, the
 * amount paid, the coupon amount used, and the commodity lines as one text field. Nothing is
 * computed here; the amounts are returned exactly as they were set.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * Detail of an offline bill order; orderCommodityRelationshipResponses is JSON text of a
 * LepinOrderOfflineEntity.
 */
public class OfflineOrderBillDetailResult implements Serializable {
    private String code;
    private String businessName;
    /**
     * Holds the creation time as a long that is 0 until set; its unit is whatever the sender
     * supplies.
     */
    private long createdTime;
    private double actualPaymentPrice;
    private double useCouponAmount;
    /**
     * Kept as a raw string, so the reader must parse the commodity lines before using them. The
     * field is null when it was never set.
     */
    private String orderCommodityRelationshipResponses;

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

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public double getActualPaymentPrice() {
        return actualPaymentPrice;
    }

    public void setActualPaymentPrice(double actualPaymentPrice) {
        this.actualPaymentPrice = actualPaymentPrice;
    }

    public double getUseCouponAmount() {
        return useCouponAmount;
    }

    public void setUseCouponAmount(double useCouponAmount) {
        this.useCouponAmount = useCouponAmount;
    }

    public String getOrderCommodityRelationshipResponses() {
        return orderCommodityRelationshipResponses;
    }

    public void setOrderCommodityRelationshipResponses(String orderCommodityRelationshipResponses) {
        this.orderCommodityRelationshipResponses = orderCommodityRelationshipResponses;
    }
}
