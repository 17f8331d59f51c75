/*
 * Holds everything an online order detail shows: identifiers, type and status, whether it is paid,
 * the business, the creation time, the price breakdown, the delivery address and the commodity
 * lines. All values come in already set, and none of the totals is computed or checked here. Any
 * relation among the price fields therefore holds only as far as the sender keeps it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an online order.
 */
public class OrderResultEntity implements Serializable {
    private String code;
    /**
     * batchNo and groupCode are kept apart from code. Each is text and stays null until set.
     */
    private String batchNo;
    private String orderType;
    /**
     * orderStatus and orderStatusDes are set independently, so a reader must not assume that one
     * follows from the other.
     */
    private String orderStatus;
    private String orderStatusDes;
    private String groupCode;
    /**
     * The paid flag defaults to false, so an entity whose flag was never set reads as unpaid; its
     * getter is isPaymentStatus.
     */
    private boolean paymentStatus;
    private String businessName;
    private long createdTime;
    /**
     * orderPrice, freight, couponTotalPrice and actualPaymentPrice are independent doubles, each
     * 0.0 until set.
     */
    private double orderPrice;
    private double freight;
    private double couponTotalPrice;
    private double actualPaymentPrice;
    /**
     * The address is null until set, and readers must allow for that.
     */
    private DetailAddressEntity addressDetailsResponse;
    /**
     * Holds the commodity lines of the order, kept as the given list reference.
     */
    private List<OrderDetailListEntity> orderCommodityRelationshipResponses;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDes() {
        return orderStatusDes;
    }

    public void setOrderStatusDes(String orderStatusDes) {
        this.orderStatusDes = orderStatusDes;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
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

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getCouponTotalPrice() {
        return couponTotalPrice;
    }

    public void setCouponTotalPrice(double couponTotalPrice) {
        this.couponTotalPrice = couponTotalPrice;
    }

    public double getActualPaymentPrice() {
        return actualPaymentPrice;
    }

    public void setActualPaymentPrice(double actualPaymentPrice) {
        this.actualPaymentPrice = actualPaymentPrice;
    }

    public DetailAddressEntity getAddressDetailsResponse() {
        return addressDetailsResponse;
    }

    public void setAddressDetailsResponse(DetailAddressEntity addressDetailsResponse) {
        this.addressDetailsResponse = addressDetailsResponse;
    }

    public List<OrderDetailListEntity> getOrderCommodityRelationshipResponses() {
        return orderCommodityRelationshipResponses;
    }

    public void setOrderCommodityRelationshipResponses(List<OrderDetailListEntity> orderCommodityRelationshipResponses) {
        this.orderCommodityRelationshipResponses = orderCommodityRelationshipResponses;
    }
}
