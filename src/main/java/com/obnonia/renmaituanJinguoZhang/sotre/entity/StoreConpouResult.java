/*
 * One page of a user's store coupons: totalPages tells how many pages exist and
 * userCouponResponses holds the StoreConpouListEntity items returned. Both fields are freely
 * settable and the list getter returns the stored list itself.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;
import java.util.List;

public class StoreConpouResult implements Serializable {
    private int totalPages;
    private List<StoreConpouListEntity> userCouponResponses;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<StoreConpouListEntity> getUserCouponResponses() {
        return userCouponResponses;
    }

    public void setUserCouponResponses(List<StoreConpouListEntity> userCouponResponses) {
        this.userCouponResponses = userCouponResponses;
    }
}
