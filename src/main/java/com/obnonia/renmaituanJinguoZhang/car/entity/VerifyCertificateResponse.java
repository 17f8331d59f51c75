/*
 * Reply holder with one flag, status, read through isStatus and false unless set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class VerifyCertificateResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
