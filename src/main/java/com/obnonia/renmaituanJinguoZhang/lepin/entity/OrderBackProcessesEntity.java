/*
 * Holds one refund step's status, detail text and time, all as strings. There is no parsing or
 * ordering logic here.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One step of a refund.
 */
public class OrderBackProcessesEntity implements Serializable {
    private String refundStatus;
    private String details;
    /**
     * The time is text, so any sorting of steps by time must parse it first.
     */
    private String time;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
