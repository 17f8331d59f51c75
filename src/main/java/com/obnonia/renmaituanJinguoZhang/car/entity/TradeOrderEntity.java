/*
 * Extends BespeakEntity with the rest of a ride order: vehicle, status, times, flags, addresses,
 * passenger contact and amount. Every member is a private field with a plain getter and setter, so
 * whatever fills it sets them one by one, and nothing is checked, converted or derived in this
 * class.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * A ride order as the driver side reads it: BespeakEntity's code and points plus the rest of
 * the order.
 */
public class TradeOrderEntity extends BespeakEntity {

    private String carCode;
    private String vehicleType;
    private String vehicleClass;
    /**
     * False unless set; read through isBespeak, as night and meetAircraft are read through isNight
     * and isMeetAircraft.
     */
    private boolean bespeak;
    /**
     * A double with no unit fixed in this class; 0.0 when unset.
     */
    private double distance;
    /**
     * The times orderTime, startTime, lowSpeedTime, endTime and useCarTime are raw longs with no
     * conversion here; one that was never set stays 0, so test for 0 before showing it or
     * subtracting two of them.
     */
    private long orderTime;
    /**
     * Kept as text with no set of values enforced; compare it as a string.
     */
    private String orderStatus;
    private long startTime;
    /**
     * A long like the other times; nothing here ties it to startTime or endTime.
     */
    private long lowSpeedTime;
    private long endTime;
    private boolean night;
    private String weather;
    private String userId;
    private boolean meetAircraft;
    /**
     * Set independently of orderTime and startTime; nothing keeps the three in any order.
     */
    private long useCarTime;
    private String endAddress;
    private String startAddress;
    private String passengerHead;
    private String userMobile;
    private String ytId;
    /**
     * A String, so the amount keeps the exact text received; parse it before any arithmetic.
     */
    private String amount;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public boolean isBespeak() {
        return bespeak;
    }

    public void setBespeak(boolean bespeak) {
        this.bespeak = bespeak;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLowSpeedTime() {
        return lowSpeedTime;
    }

    public void setLowSpeedTime(long lowSpeedTime) {
        this.lowSpeedTime = lowSpeedTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isMeetAircraft() {
        return meetAircraft;
    }

    public void setMeetAircraft(boolean meetAircraft) {
        this.meetAircraft = meetAircraft;
    }

    public long getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(long useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getPassengerHead() {
        return passengerHead;
    }

    public void setPassengerHead(String passengerHead) {
        this.passengerHead = passengerHead;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getYtId() {
        return ytId;
    }

    public void setYtId(String ytId) {
        this.ytId = ytId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
