/*
 * Carries one pushed order message. It holds order and dispatch identifiers, order and expiry
 * times, start and end points and addresses, vehicle and driver details, a status, payment and
 * evaluation flags, user and cloudChartId values, and a chatime value in seconds. Every field is
 * plain, with a getter and setter that store and return it with no checks. It implements
 * Serializable so the whole message can be passed along as one object.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 消息推送实体
 */
public class UserPushMsgEntity implements Serializable {
    private String orderCode;
    private String dispatchSequenceNumber;
    /**
     * Order time and data failure time are kept as text, and no parsing or comparison happens
     * here, so callers must parse them before doing any date arithmetic.
     */
    private String orderTime;
    /**
     * Points and addresses are separate fields, and setting a start point does not fill the start
     * address or the reverse.
     */
    private String startPoint;
    private String endPoint;
    private String licensePlate;
    private String vehicleColor;
    /**
     * The accessors for this field are getTelephoneNumbe and setTelephoneNumbe, spelled as the
     * field is. Any serializer that maps by field or bean-property name uses that same spelling as
     * its key.
     */
    private String telephoneNumbe;
    private String nickname;
    /**
     * Status is a String, so checks against it must use equals on the text.
     */
    private String status;
    private String bespeakCode;
    private String dataFailureTime;
    private String headPortrait;
    private String vehicleInfo;
    private String carType;
    /**
     * Both boolean flags are primitives, so a message that never sets them reads as not evaluated
     * and not paid.
     */
    private boolean passengerEvaluate;
    private String endAddress;
    private String startAddress;
    private boolean paid;
    private String ratingInfo;
    private String cloudChartId;
    private String userId;
    private String responsibility;

    /**
     * Held as a long count of seconds. To compare it with a millisecond clock, multiply by 1000,
     * e.g. 300 seconds becomes 300000 ms.
     */
    private long chatime;//超预约忽略时间（单位：秒）

    /**
     * Accessors do not follow the field order. Each is a direct read or write with no side
     * effects.
     */
    public String getDispatchSequenceNumber() {
        return dispatchSequenceNumber;
    }

    public void setDispatchSequenceNumber(String dispatchSequenceNumber) {
        this.dispatchSequenceNumber = dispatchSequenceNumber;
    }

    public long getChatime() {
        return chatime;
    }

    public void setChatime(long chatime) {
        this.chatime = chatime;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPassengerEvaluate() {
        return passengerEvaluate;
    }

    public void setPassengerEvaluate(boolean passengerEvaluate) {
        this.passengerEvaluate = passengerEvaluate;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getRatingInfo() {
        return ratingInfo;
    }

    public void setRatingInfo(String ratingInfo) {
        this.ratingInfo = ratingInfo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTelephoneNumbe() {
        return telephoneNumbe;
    }

    public void setTelephoneNumbe(String telephoneNumbe) {
        this.telephoneNumbe = telephoneNumbe;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCloudChartId() {
        return cloudChartId;
    }

    public void setCloudChartId(String cloudChartId) {
        this.cloudChartId = cloudChartId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBespeakCode() {
        return bespeakCode;
    }

    public void setBespeakCode(String bespeakCode) {
        this.bespeakCode = bespeakCode;
    }

    public String getDataFailureTime() {
        return dataFailureTime;
    }

    public void setDataFailureTime(String dataFailureTime) {
        this.dataFailureTime = dataFailureTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }
}
