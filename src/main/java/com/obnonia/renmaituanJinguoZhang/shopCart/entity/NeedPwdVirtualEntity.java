/*
 * Five independent boolean flags, one per payment channel named in the field comments, with no
 * logic beyond getters and setters.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

public class NeedPwdVirtualEntity implements Serializable {

    private boolean upacpPay = false;//银联
    private boolean aliPay = false;//支付宝
    private boolean wxlPay = false;//微信
    /**
     * A newly constructed instance starts with integralPay and balancePay true and upacpPay,
     * aliPay and wxlPay false.
     */
    private boolean integralPay = true;//积分
    private boolean balancePay = true;//余额

    public boolean isUpacpPay() {
        return upacpPay;
    }

    public void setUpacpPay(boolean upacpPay) {
        this.upacpPay = upacpPay;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public boolean isWxlPay() {
        return wxlPay;
    }

    public void setWxlPay(boolean wxlPay) {
        this.wxlPay = wxlPay;
    }

    public boolean isIntegralPay() {
        return integralPay;
    }

    public void setIntegralPay(boolean integralPay) {
        this.integralPay = integralPay;
    }

    public boolean isBalancePay() {
        return balancePay;
    }

    public void setBalancePay(boolean balancePay) {
        this.balancePay = balancePay;
    }
}
