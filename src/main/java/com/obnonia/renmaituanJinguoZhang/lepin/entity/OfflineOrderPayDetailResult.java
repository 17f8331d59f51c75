/*
 * Carries the detail of one offline order after payment: codes, the store, amounts, coupon data,
 * timestamps, refund flags and a list of password entries. It is a serializable bean whose getters
 * and setters only store and return values, so nothing here checks that the fields agree with each
 * other. The count field canUsePasswordNumber is set on its own and is not derived from the
 * passwords list, and the boolean refund sits beside the text refundStatus with no code tying the
 * two together. Unset long times read as 0 and unset strings as null.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class OfflineOrderPayDetailResult implements Serializable {
    private String code;
    private String purchaseNotes;
    private String businessName;
    private String groupCouponCode;
    private String refundStatus;
    private String userId;
    /**
     * Monetary values here and in purchasePrice, refundMaxMoney and useCouponAmount are doubles,
     * so binary rounding applies and sums such as 0.1 + 0.2 do not come out exactly 0.3.
     */
    private double totalAmount;
    private String businessCode;
    /**
     * A long that stays 0 until set, as do paymentTime and effectiveDate. No time unit is fixed by
     * this class.
     */
    private long createdTime;
    private String cashCouponType;
    private String groupCouponStatus;
    private long paymentTime;
    private String commodityInfo;
    private long effectiveDate;
    /**
     * Despite the status name, this is a boolean, so it can hold only two states.
     */
    private boolean paymentStatus;
    private boolean refund;
    private double purchasePrice;
    private double refundMaxMoney;
    /**
     * Set independently of passwords, so it can disagree with that list's size unless callers keep
     * the two in step.
     */
    private int canUsePasswordNumber;
    private double useCouponAmount;
    private String orderType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPurchaseNotes() {
        return purchaseNotes;
    }

    public void setPurchaseNotes(String purchaseNotes) {
        this.purchaseNotes = purchaseNotes;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getGroupCouponCode() {
        return groupCouponCode;
    }

    public void setGroupCouponCode(String groupCouponCode) {
        this.groupCouponCode = groupCouponCode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getCashCouponType() {
        return cashCouponType;
    }

    public void setCashCouponType(String cashCouponType) {
        this.cashCouponType = cashCouponType;
    }

    public String getGroupCouponStatus() {
        return groupCouponStatus;
    }

    public void setGroupCouponStatus(String groupCouponStatus) {
        this.groupCouponStatus = groupCouponStatus;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(String commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getRefundMaxMoney() {
        return refundMaxMoney;
    }

    public void setRefundMaxMoney(double refundMaxMoney) {
        this.refundMaxMoney = refundMaxMoney;
    }


    /**
     * Declared here among the accessors, but it is an ordinary instance field. It is stored by
     * reference and is null until set.
     */
    private List<OfflineOrderCouponListEntity> passwords;

    public List<OfflineOrderCouponListEntity> getPasswords() {
        return passwords;
    }

    public void setPasswords(List<OfflineOrderCouponListEntity> passwords) {
        this.passwords = passwords;
    }

    public int getCanUsePasswordNumber() {
        return canUsePasswordNumber;
    }

    public void setCanUsePasswordNumber(int canUsePasswordNumber) {
        this.canUsePasswordNumber = canUsePasswordNumber;
    }

    public double getUseCouponAmount() {
        return useCouponAmount;
    }

    public void setUseCouponAmount(double useCouponAmount) {
        this.useCouponAmount = useCouponAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
