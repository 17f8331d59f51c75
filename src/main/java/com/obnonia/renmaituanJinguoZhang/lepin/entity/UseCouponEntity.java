/*
 * Describes one coupon on the order page: its identity and sender, store, type, amounts, validity
 * window, the coupons it excludes, and whether it is selected. Values are only stored. Nothing
 * here checks the time window, compares an order amount with fullPrice, or applies the exclusions,
 * so the page using the coupon must do all of that.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One coupon offered for an order. couponType "1" is a discount rate (priceDiscount), otherwise
 * a fixed price; discountUseType is set by the page (1 usable, 2 not); unDiscountCode holds the
 * codes of the coupons it excludes.
 */
public class UseCouponEntity implements Serializable {
    private String code;
    private String senderCode;
    private String storeName;
    /**
     * couponType is text, so it must be compared with the string "1".
     */
    private String couponType;
    private String discountType;
    /**
     * This field starts at 0, which is neither 1 nor 2, so a coupon the page has not yet
     * classified counts as neither usable nor unusable.
     */
    private int discountUseType;
    /**
     * Both price and priceDiscount are present, and couponType decides which one applies. The
     * other keeps whatever was set, which is 0.0 by default.
     */
    private double price;
    private double priceDiscount;
    private double fullPrice;
    /**
     * The start and end of the validity window are longs, 0 until set, in whatever unit the sender
     * uses.
     */
    private long startTm;
    private long endTm;
    /**
     * The excluded codes arrive packed into one string, so the page must split it before comparing
     * codes.
     */
    private String unDiscountCode;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public int getDiscountUseType() {
        return discountUseType;
    }

    public void setDiscountUseType(int discountUseType) {
        this.discountUseType = discountUseType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(double priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public long getStartTm() {
        return startTm;
    }

    public void setStartTm(long startTm) {
        this.startTm = startTm;
    }

    public long getEndTm() {
        return endTm;
    }

    public void setEndTm(long endTm) {
        this.endTm = endTm;
    }

    public String getUnDiscountCode() {
        return unDiscountCode;
    }

    public void setUnDiscountCode(String unDiscountCode) {
        this.unDiscountCode = unDiscountCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
