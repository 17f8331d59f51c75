/*
 * Serializable coupon record: code, name and platform type, two prices as strings, an expiry as a
 * long and a use status as an int.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One coupon offered for a store order; with useStatus 0 it cannot be chosen.
 */
public class StoreConpouListEntity implements Serializable {
    private String couponCode;
    private String name;
    private String platformCouponType;
    /**
     * price and fullPrice are text, so any threshold check between them needs both parsed first.
     */
    private String price;
    private String fullPrice;
    /**
     * A primitive long, so an unset expiry reads as 0 rather than null.
     */
    private long invalidDate;
    /**
     * A primitive int that defaults to 0, so a coupon whose status was never set counts as not
     * choosable.
     */
    private int useStatus;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatformCouponType() {
        return platformCouponType;
    }

    public void setPlatformCouponType(String platformCouponType) {
        this.platformCouponType = platformCouponType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public long getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(long invalidDate) {
        this.invalidDate = invalidDate;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
}
