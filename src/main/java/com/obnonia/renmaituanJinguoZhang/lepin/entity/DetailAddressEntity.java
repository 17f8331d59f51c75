/*
 * Serializable holder of three strings (name, phone and address) with plain accessors and no
 * format checks.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * Receiver of an order.
 */
public class DetailAddressEntity implements Serializable {
    private String purchaserName;
    /**
     * The phone is a string, so leading zeros and symbols survive as given.
     */
    private String purchaserPhone;
    /**
     * The address is one string, not split into parts.
     */
    private String purchaserAddress;

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getPurchaserPhone() {
        return purchaserPhone;
    }

    public void setPurchaserPhone(String purchaserPhone) {
        this.purchaserPhone = purchaserPhone;
    }

    public String getPurchaserAddress() {
        return purchaserAddress;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        this.purchaserAddress = purchaserAddress;
    }
}
