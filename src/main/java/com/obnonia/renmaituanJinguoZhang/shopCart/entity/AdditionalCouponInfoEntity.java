/*
 * Describes one deduction of an order, keyed "balancePay", "integralPay" or "couponPay". In a
 * server answer, label and value with its prefix and suffix give the text to show. In a request,
 * usedPay says whether the deduction applies and sign carries the chosen coupons. Being
 * Serializable, it can travel between screens in an extra.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

/**
 * One deduction of an order (key "balancePay", "integralPay" or "couponPay"): its texts as the
 * server sends them and, in a request, whether it is used and the chosen coupons (sign).
 */
public class AdditionalCouponInfoEntity implements Serializable {
    private String key;
    private String label;
    private String value;
    private String valuePrefix;
    private String valueSuffix;
    /**
     * Carries the chosen coupons in requests only; nothing here fills it from the other fields.
     */
    private String sign;
    /**
     * A primitive, so a deduction the page never touches is sent as false, meaning not used.
     */
    private boolean usedPay;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValuePrefix() {
        return valuePrefix;
    }

    public void setValuePrefix(String valuePrefix) {
        this.valuePrefix = valuePrefix;
    }

    public String getValueSuffix() {
        return valueSuffix;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isUsedPay() {
        return usedPay;
    }

    public void setUsedPay(boolean usedPay) {
        this.usedPay = usedPay;
    }
}
