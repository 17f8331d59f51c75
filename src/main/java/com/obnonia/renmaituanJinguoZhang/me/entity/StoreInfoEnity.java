/*
 * Extends MerchantInfoBean with one extra string, businessCode, which stays null until set; every
 * other member comes from the parent unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantInfoBean;

/**
 * The own shop's information: the fields of MerchantInfoBean plus the shop's business code.
 */
public class StoreInfoEnity extends MerchantInfoBean {

    private String businessCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
