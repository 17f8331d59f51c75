/*
 * Holds the reply to a driver location upload: a dispatch sequence number, a status, a data
 * failure time and a bespeak code. All four are Strings with a getter and setter and no checks,
 * and the class implements Serializable.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/***实时上传司机位置得到的响应*/
public class DriverRCloudEntity implements Serializable {

    private String dispatchSequenceNumber;
    /**
     * Compared as text, so a check for a known status must use equals with the exact string.
     */
    private String status;//no_enough_integral 不是会员
    /**
     * Kept as a String; nothing here parses it or compares it with the current time.
     */
    private String dataFailureTime;
    private String bespeakCode;

    public String getDispatchSequenceNumber() {
        return dispatchSequenceNumber;
    }

    public void setDispatchSequenceNumber(String dispatchSequenceNumber) {
        this.dispatchSequenceNumber = dispatchSequenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataFailureTime() {
        return dataFailureTime;
    }

    public void setDataFailureTime(String dataFailureTime) {
        this.dataFailureTime = dataFailureTime;
    }

    public String getBespeakCode() {
        return bespeakCode;
    }

    public void setBespeakCode(String bespeakCode) {
        this.bespeakCode = bespeakCode;
    }
}
