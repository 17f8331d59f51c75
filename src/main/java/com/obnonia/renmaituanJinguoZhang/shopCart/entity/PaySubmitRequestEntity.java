/*
 * Serializable inputs for submitting a payment: channel and channel type, openId, order code,
 * group code with a group-purchase flag, commodity code and amount. There are only getters and
 * setters, with no checks.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

public class PaySubmitRequestEntity implements Serializable {

    /**
     * channel and channelType are separate free-text fields, and neither constrains the other.
     */
    private String channel;
    private String openId;
    private String orderCode;
    private String groupCode;
    /**
     * False unless set; groupCode stays null beside it unless it is filled separately.
     */
    private boolean groupPurchase;
    private String channelType;
    private String commodityCode;
    /**
     * A double with no rounding or range check; it is 0.0 until set.
     */
    private double paymentAmount;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
