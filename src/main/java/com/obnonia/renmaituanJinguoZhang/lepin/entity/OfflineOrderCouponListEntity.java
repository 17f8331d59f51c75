/*
 * Groups coupon codes under one shared status text. An order whose codes are in several states
 * therefore needs one of these entities per state.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The coupon codes of an offline order that share one status (ConpouUseEnum).
 */
public class OfflineOrderCouponListEntity implements Serializable {
    private String status;
    /**
     * The codes are held as Long values, not strings, and the list is kept as the given reference.
     */
    private List<Long> passwords;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Long> getPasswords() {
        return passwords;
    }

    public void setPasswords(List<Long> passwords) {
        this.passwords = passwords;
    }
}
