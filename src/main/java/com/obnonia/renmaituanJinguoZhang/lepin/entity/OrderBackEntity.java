/*
 * Describes one refund's outcome: the steps it has passed through, the amount, the refund number,
 * the channel and the arrival time. It is a serializable bean with no logic.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class OrderBackEntity implements Serializable{
    /**
     * The process list is stored by reference and is null until set.
     */
    private List<OrderBackProcessesEntity> refundProcesses;
    /**
     * Held as a String, so it has to be parsed before any arithmetic, and a null or malformed
     * value would make that parse fail.
     */
    private String refundMoney;
    private String refundNumber;
    private String paymentChannel;
    private String arrivalTime;

    public List<OrderBackProcessesEntity> getRefundProcesses() {
        return refundProcesses;
    }

    public void setRefundProcesses(List<OrderBackProcessesEntity> refundProcesses) {
        this.refundProcesses = refundProcesses;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
}
