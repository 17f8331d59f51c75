/*
 * Mirrors one stored fee record as a Serializable bean: fee components, rates, payment and enable
 * flags, audit fields and identifiers. Every accessor simply reads or writes its private field,
 * with no checks, rounding or derived values. Totals, receivable amounts and rates therefore stay
 * consistent only if the code that fills the object keeps them so. Several fields share names with
 * the fee-detail entities but differ in type, which matters when copying values between them.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能:费用明细表
 */

public class FeeInfoEntity implements Serializable {

    /**
     * lowSpeedTime and travelTime are doubles here but longs in the fee-detail entities. Moving a
     * value from this class to those needs an explicit cast that drops the fraction; for example
     * 90.5 becomes 90.
     */
    private double lowSpeedTime;              //低速时间

    private double minimumConsumption;          //最低消费

    private double travelTime;              //行程时间

    private double travelFee;              //行程时间费用

    /**
     * A new instance has paid and enableState both false until set, so a false value alone cannot
     * tell an unset flag from an explicit one.
     */
    private boolean paid;                //是否支付
    /**
     * All amounts are doubles, so sums carry binary floating-point rounding; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    private double additional;
    private double baseAmount;
    /**
     * cancelPrice sits beside the trip fees, but this class neither adds it to nor excludes it
     * from total; callers decide how it combines.
     */
    private double cancelPrice;
    private double counterFee;
    /**
     * counterRate and counterFee are stored independently. Nothing here applies the rate to
     * produce the fee, so changing the rate does not update the fee.
     */
    private double counterRate;
    /**
     * Created and last-update times are Strings kept exactly as supplied. Sorting or comparing
     * them is textual unless the caller parses them.
     */
    private String createdTime;
    private String createdUserId;
    private double customerCeward;
    private String dirverUserId;
    private double distance;
    /**
     * Like total, driverReceivable is only what the caller set; nothing here subtracts counterFee
     * or any other field from it.
     */
    private double driverReceivable;
    private boolean enableState;
    private double farKilometreFee;
    private double floatFinalFee;
    /**
     * floating is a String while floatFinalFee is a double; the two are set separately and neither
     * is computed from the other.
     */
    private String floating;
    private double highFee;
    /**
     * id is an int, so a long identifier must be cast down to fit the setter, which wraps values
     * above 2147483647.
     */
    private int id;
    private double kilometreFee;
    private String lastUpdateTime;
    private String lastUpdateUserId;
    private double lowSpeedFee;
    private double luqiaoFee;
    private double nightFee;
    private double parkingRateFee;
    private double startingPrice;
    private double surcharge;
    private double timeFee;
    /**
     * total is a plain stored value. For example, with startingPrice 10 and kilometreFee 5 set,
     * total still reads 0.0 until setTotal is called.
     */
    private double total;
    private String tradeOrder;
    /**
     * weather is free text, and no fixed set of values is enforced here.
     */
    private String weather;

    public double getLowSpeedTime() {
        return lowSpeedTime;
    }

    public void setLowSpeedTime(double lowSpeedTime) {
        this.lowSpeedTime = lowSpeedTime;
    }

    public double getMinimumConsumption() {
        return minimumConsumption;
    }

    public void setMinimumConsumption(double minimumConsumption) {
        this.minimumConsumption = minimumConsumption;
    }

    public double getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(double travelTime) {
        this.travelTime = travelTime;
    }

    public double getTravelFee() {
        return travelFee;
    }

    public void setTravelFee(double travelFee) {
        this.travelFee = travelFee;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public double getAdditional() {
        return additional;
    }

    public void setAdditional(double additional) {
        this.additional = additional;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getCancelPrice() {
        return cancelPrice;
    }

    public void setCancelPrice(double cancelPrice) {
        this.cancelPrice = cancelPrice;
    }

    public double getCounterFee() {
        return counterFee;
    }

    public void setCounterFee(double counterFee) {
        this.counterFee = counterFee;
    }

    public double getCounterRate() {
        return counterRate;
    }

    public void setCounterRate(double counterRate) {
        this.counterRate = counterRate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public double getCustomerCeward() {
        return customerCeward;
    }

    public void setCustomerCeward(double customerCeward) {
        this.customerCeward = customerCeward;
    }

    public String getDirverUserId() {
        return dirverUserId;
    }

    public void setDirverUserId(String dirverUserId) {
        this.dirverUserId = dirverUserId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDriverReceivable() {
        return driverReceivable;
    }

    public void setDriverReceivable(double driverReceivable) {
        this.driverReceivable = driverReceivable;
    }

    public boolean isEnableState() {
        return enableState;
    }

    public void setEnableState(boolean enableState) {
        this.enableState = enableState;
    }

    public double getFarKilometreFee() {
        return farKilometreFee;
    }

    public void setFarKilometreFee(double farKilometreFee) {
        this.farKilometreFee = farKilometreFee;
    }

    public double getFloatFinalFee() {
        return floatFinalFee;
    }

    public void setFloatFinalFee(double floatFinalFee) {
        this.floatFinalFee = floatFinalFee;
    }

    public String getFloating() {
        return floating;
    }

    public void setFloating(String floating) {
        this.floating = floating;
    }

    public double getHighFee() {
        return highFee;
    }

    public void setHighFee(double highFee) {
        this.highFee = highFee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getKilometreFee() {
        return kilometreFee;
    }

    public void setKilometreFee(double kilometreFee) {
        this.kilometreFee = kilometreFee;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(String lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public double getLowSpeedFee() {
        return lowSpeedFee;
    }

    public void setLowSpeedFee(double lowSpeedFee) {
        this.lowSpeedFee = lowSpeedFee;
    }

    public double getLuqiaoFee() {
        return luqiaoFee;
    }

    public void setLuqiaoFee(double luqiaoFee) {
        this.luqiaoFee = luqiaoFee;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getParkingRateFee() {
        return parkingRateFee;
    }

    public void setParkingRateFee(double parkingRateFee) {
        this.parkingRateFee = parkingRateFee;
    }

    public double getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(String tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
