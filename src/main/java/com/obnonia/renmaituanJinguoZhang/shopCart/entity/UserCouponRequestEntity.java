/*
 * Carries what the order page passes to the coupon page. That is the store codes as one string,
 * each store's total keyed by store code, the already chosen coupons as JSON list text in sign,
 * and the order total.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the order page hands to the coupon page: the stores, each store's total, the chosen
 * coupons (sign, JSON list text) and the order total.
 */
public class UserCouponRequestEntity implements Serializable {
    private String storeCodes;
    /**
     * Keyed by store code; a store without an entry gives null from get, which unboxing into a
     * double would turn into an exception.
     */
    private HashMap<String, Double> map;
    private String sign;
    /**
     * A primitive, so it defaults to 0.0 when unset.
     */
    private double orderTotal;

    public String getStoreCodes() {
        return storeCodes;
    }

    public void setStoreCodes(String storeCodes) {
        this.storeCodes = storeCodes;
    }

    public HashMap<String, Double> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Double> map) {
        this.map = map;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }
}
