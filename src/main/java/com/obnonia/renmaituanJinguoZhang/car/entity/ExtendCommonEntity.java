/*
 * Carries one fare breakdown as a Serializable bean: fee components, the distance and time amounts
 * beside them, two totals, the remaining distance and time as text, and a minimum charge. The
 * accessors only read or write fields. No method adds the parts, so total and floatFinalFee hold
 * whatever the caller set and may differ from the sum of the fees.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能: 通用发送费用信息数据（实体）
 */

public class ExtendCommonEntity implements Serializable {
    //起步价
    private double startingPrice;
    //远途公里费用
    private double farKilometreFee;
    //远途公里里程
    private double farKilometre;
    //里程费用
    private double kilometreFee;
    //行驶距离
    private double distance;
    //夜间费
    private double nightFee;
    //低速费用
    private double lowSpeedFee;
    //低速时间
    private long lowSpeedTime;
    //时长费用
    private double timeFee;
    //行驶时间
    private long travelTime;
    //预估浮动总费用
    private double floatFinalFee;
    //总费用
    private double total;

    //剩余距离
    private String distanceleft;

    //剩余时间
    private String timeleft;


    //最低消费
    public double minimumConsumption;

    /**
     * minimumConsumption is public, unlike the other fields, so it can also be written directly
     * without this setter.
     */
    public double getMinimumConsumption() {
        return minimumConsumption;
    }

    public void setMinimumConsumption(double minimumConsumption) {
        this.minimumConsumption = minimumConsumption;
    }

    /**
     * The remaining time and distance are free-form Strings, not numbers, so any arithmetic needs
     * parsing by the caller. Unset, they read null.
     */
    public String getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(String timeleft) {
        this.timeleft = timeleft;
    }

    public String getDistanceleft() {
        return distanceleft;
    }

    public void setDistanceleft(String distanceleft) {
        this.distanceleft = distanceleft;
    }




    public double getFarKilometreFee() {
        return farKilometreFee;
    }

    public void setFarKilometreFee(double farKilometreFee) {
        this.farKilometreFee = farKilometreFee;
    }

    public double getFarKilometre() {
        return farKilometre;
    }

    public void setFarKilometre(double farKilometre) {
        this.farKilometre = farKilometre;
    }

    public double getKilometreFee() {
        return kilometreFee;
    }

    public void setKilometreFee(double kilometreFee) {
        this.kilometreFee = kilometreFee;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getLowSpeedFee() {
        return lowSpeedFee;
    }

    public void setLowSpeedFee(double lowSpeedFee) {
        this.lowSpeedFee = lowSpeedFee;
    }

    /**
     * Low-speed time and travel time are longs here, so a fractional value from a double source
     * must be cast and loses its fraction; for example 12.7 becomes 12.
     */
    public long getLowSpeedTime() {
        return lowSpeedTime;
    }

    public void setLowSpeedTime(long lowSpeedTime) {
        this.lowSpeedTime = lowSpeedTime;
    }

    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public long getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(long travelTime) {
        this.travelTime = travelTime;
    }

    public double getFloatFinalFee() {
        return floatFinalFee;
    }

    public void setFloatFinalFee(double floatFinalFee) {
        this.floatFinalFee = floatFinalFee;
    }

    /**
     * total defaults to 0.0 until set, so a zero here cannot tell an unset total from a real zero
     * fare.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
