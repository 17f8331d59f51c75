/*
 * Gathers the inputs for creating a booking: amounts, start and end addresses with their points,
 * the user's own point, a time of use, a vehicle type and two flags. It is a plain mutable bean
 * with no checks, so each field keeps whatever the caller set and reads its default when never
 * set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class CreateBespeakEntity {

    /**
     * amount and customerCeward are doubles defaulting to 0.0, the only numeric fields here; all
     * coordinates are Strings.
     */
    private double amount;
    private double customerCeward;
    private String endAddress;
    private String endLat;
    private String endLng;
    /**
     * bespeak and meetAircraft default to false, so a bean that never sets them reads as neither.
     */
    private boolean bespeak;
    /**
     * useCarTime is free text; this class fixes no format.
     */
    private String useCarTime;
    private boolean meetAircraft;
    private String startAddress;
    private String startLat;
    private String startLng;
    /**
     * The user's point is kept apart from the start point, so the two can differ; nothing here
     * ties them together.
     */
    private String userLat;
    private String userLng;
    private String vehicleType;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCustomerCeward() {
        return customerCeward;
    }

    public void setCustomerCeward(double customerCeward) {
        this.customerCeward = customerCeward;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public boolean isBespeak() {
        return bespeak;
    }

    public void setBespeak(boolean bespeak) {
        this.bespeak = bespeak;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public boolean isMeetAircraft() {
        return meetAircraft;
    }

    public void setMeetAircraft(boolean meetAircraft) {
        this.meetAircraft = meetAircraft;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
