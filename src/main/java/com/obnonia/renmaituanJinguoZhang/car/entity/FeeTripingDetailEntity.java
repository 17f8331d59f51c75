/*
 * Holds the itemised fare for one trip as a Serializable bean. It has the same fee, distance and
 * time fields, of the same types, as ExtendCommonEntity, minus the remaining distance and time
 * text. The accessors are pass-through, so no fee is derived here, and total or floatFinalFee need
 * not equal the sum of the parts.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能:费用行程明细表
 */

public class FeeTripingDetailEntity implements Serializable {
    //远途公里费用
    private double farKilometreFee;
    //远途公里里程
    private double farKilometre;
    //里程费用
    private double kilometreFee;
    //行驶距离
    private double distance;
    //起步价
    private double startingPrice;
    //夜间费
    private double nightFee;
    //低速费用
    private double lowSpeedFee;
    //时长费用
    private double timeFee;
    //预估浮动总费用
    private double floatFinalFee;
    //总费用
    private double total;
    //低速时间
    private long lowSpeedTime;
    //行驶时间
    private long travelTime;
    //最低消费
    private double minimumConsumption;

    /**
     * Unlike in ExtendCommonEntity, minimumConsumption here is private and reachable only through
     * these accessors. It defaults to 0.0, so an unset minimum cannot be told from a zero one.
     */
    public double getMinimumConsumption() {
        return minimumConsumption;
    }

    public void setMinimumConsumption(double minimumConsumption) {
        this.minimumConsumption = minimumConsumption;
    }

    public double getFarKilometreFee() {
        return farKilometreFee;
    }

    public void setFarKilometreFee(double farKilometreFee) {
        this.farKilometreFee = farKilometreFee;
    }

    /**
     * farKilometre and farKilometreFee are set separately; changing one does not update the other.
     */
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

    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public double getFloatFinalFee() {
        return floatFinalFee;
    }

    public void setFloatFinalFee(double floatFinalFee) {
        this.floatFinalFee = floatFinalFee;
    }

    /**
     * total reads 0.0 until set, even when the component fees are filled in.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Low-speed and travel times are longs, so values copied from FeeInfoEntity's double fields
     * must be cast and lose their fraction; for example 45.9 becomes 45.
     */
    public long getLowSpeedTime() {
        return lowSpeedTime;
    }

    public void setLowSpeedTime(long lowSpeedTime) {
        this.lowSpeedTime = lowSpeedTime;
    }

    public long getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(long travelTime) {
        this.travelTime = travelTime;
    }
}
