/*
 * Carries one businessCode string, which stays null until setBusinessCode stores a value.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class BusinessInfoBean {

    private String businessCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
