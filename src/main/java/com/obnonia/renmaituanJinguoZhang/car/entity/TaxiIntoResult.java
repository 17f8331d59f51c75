/*
 * Reply holder with a single success flag, false unless set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class TaxiIntoResult {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
