/*
 * Holds the figures behind a refund request: a refundable unit price, a maximum refund amount, a
 * coupon name, a payment channel and a list of selectable reasons. It is a plain serializable bean
 * with no logic linking the fields.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class OfflineGodaddyResult implements Serializable{
    private double canRefundUnitPrcie;
    /**
     * A double that defaults to 0.0 when unset, and no code here checks it against
     * canRefundUnitPrcie.
     */
    private double refundMaxMoney;
    private String notRefundCouponName;
    private String paymentChannel;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<RefundReasonsEntity> refundReasons;

    public double getCanRefundUnitPrcie() {
        return canRefundUnitPrcie;
    }

    public void setCanRefundUnitPrcie(double canRefundUnitPrcie) {
        this.canRefundUnitPrcie = canRefundUnitPrcie;
    }

    public double getRefundMaxMoney() {
        return refundMaxMoney;
    }

    public void setRefundMaxMoney(double refundMaxMoney) {
        this.refundMaxMoney = refundMaxMoney;
    }

    public String getNotRefundCouponName() {
        return notRefundCouponName;
    }

    public void setNotRefundCouponName(String notRefundCouponName) {
        this.notRefundCouponName = notRefundCouponName;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public List<RefundReasonsEntity> getRefundReasons() {
        return refundReasons;
    }

    public void setRefundReasons(List<RefundReasonsEntity> refundReasons) {
        this.refundReasons = refundReasons;
    }
}
