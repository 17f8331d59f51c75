/*
 * Holds one driver's counts and rates for the current day as a mutable bean with pass-through
 * accessors. Unlike several sibling entities it does not implement Serializable, and nothing here
 * computes any value from the others.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * 功    能:司机当日接单情况数据（实体）
 */

public class DriverSameDayOrderInfoEntity {


    /**
     * cancelOrder      取消订单数
     * completedRate    完单率
     * orderSum         接单
     * onLineTime        在线
     * evaluateGrade    评分
     *
     */
    private int cancelOrder;
    /**
     * The numeric types are mixed: completedRate is a float, onLineTime a long, and the grade and
     * amount doubles. A float keeps only about seven significant digits, so take care when copying
     * values between these fields. Unset fields read zero.
     */
    private float completedRate;
    private int orderSum;
    private long onLineTime;
    private double evaluateGrade;

    private double totalAmount;   //金额

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(int cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public float getCompletedRate() {
        return completedRate;
    }

    public void setCompletedRate(float completedRate) {
        this.completedRate = completedRate;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public long getOnLineTime() {
        return onLineTime;
    }

    public void setOnLineTime(long onLineTime) {
        this.onLineTime = onLineTime;
    }

    public double getEvaluateGrade() {
        return evaluateGrade;
    }

    public void setEvaluateGrade(double evaluateGrade) {
        this.evaluateGrade = evaluateGrade;
    }


}
