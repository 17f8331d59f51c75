/*
 * Plain holder of three response values set through its setters: a success flag, a payCancelFee
 * flag and a cancelOrderFee amount, which stay false, false and 0 until they are set.
 */
package com.obnonia.renmaituanJinguoZhang.base;

public class BaseEntity {

    private boolean success;
    private boolean payCancelFee;
    private float cancelOrderFee;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isPayCancelFee() {
        return payCancelFee;
    }

    public void setPayCancelFee(boolean payCancelFee) {
        this.payCancelFee = payCancelFee;
    }

    public float getCancelOrderFee() {
        return cancelOrderFee;
    }

    public void setCancelOrderFee(float cancelOrderFee) {
        this.cancelOrderFee = cancelOrderFee;
    }
}
