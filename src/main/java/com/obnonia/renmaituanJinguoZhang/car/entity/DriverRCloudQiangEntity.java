/*
 * Holds one grab-order push message for a driver as a plain mutable bean. Every field is a private
 * String except the boolean driverDispatchType. Each accessor only reads or writes its field, with
 * no checks, conversion or defaults. It implements Serializable and all fields are String or
 * primitive, so an instance can pass through Java object serialization whole.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能: 云推送抢单数据（实体）
 */

public class DriverRCloudQiangEntity implements Serializable {
    /**
     * Kept apart from the String dispatchType below; the two are set independently and nothing
     * here ties one to the other. Until set it reads false.
     */
    private boolean driverDispatchType;
    private String bespeakCode;
    private String dispatchType;
    private String orderType;
    /**
     * Times are stored as raw Strings, so their format is whatever the sender supplied and callers
     * must parse them. An unset time reads null.
     */
    private String bookingsTime;
    private String startingPoint;
    /**
     * Each coordinate is one String, not separate latitude and longitude, so splitting and parsing
     * are left to the caller.
     */
    private String startingPointCoordinate;
    private String terminalPosition;
    private String terminalPositionCoordinate;
    private String coordinate;
    /**
     * Kept as a String, so comparing two sequence numbers here is textual: "10" sorts before "9".
     */
    private String dispatchSequenceNumber;
    private String dataFailureTime;
    private String delayTime;

    public boolean isDriverDispatchType() {
        return driverDispatchType;
    }

    public void setDriverDispatchType(boolean driverDispatchType) {
        this.driverDispatchType = driverDispatchType;
    }

    public String getBespeakCode() {
        return bespeakCode;
    }

    public void setBespeakCode(String bespeakCode) {
        this.bespeakCode = bespeakCode;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBookingsTime() {
        return bookingsTime;
    }

    public void setBookingsTime(String bookingsTime) {
        this.bookingsTime = bookingsTime;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public String getStartingPointCoordinate() {
        return startingPointCoordinate;
    }

    public void setStartingPointCoordinate(String startingPointCoordinate) {
        this.startingPointCoordinate = startingPointCoordinate;
    }

    public String getTerminalPosition() {
        return terminalPosition;
    }

    public void setTerminalPosition(String terminalPosition) {
        this.terminalPosition = terminalPosition;
    }

    public String getTerminalPositionCoordinate() {
        return terminalPositionCoordinate;
    }

    public void setTerminalPositionCoordinate(String terminalPositionCoordinate) {
        this.terminalPositionCoordinate = terminalPositionCoordinate;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getDispatchSequenceNumber() {
        return dispatchSequenceNumber;
    }

    public void setDispatchSequenceNumber(String dispatchSequenceNumber) {
        this.dispatchSequenceNumber = dispatchSequenceNumber;
    }

    public String getDataFailureTime() {
        return dataFailureTime;
    }

    public void setDataFailureTime(String dataFailureTime) {
        this.dataFailureTime = dataFailureTime;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
