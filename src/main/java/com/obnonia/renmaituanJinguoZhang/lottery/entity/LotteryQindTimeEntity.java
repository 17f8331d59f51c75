/*
 * Serializable holder for the current betting period number and the seconds left before it closes,
 * both kept as text.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

public class LotteryQindTimeEntity implements Serializable {

    /**
     * bettingNumber : 20180530022
     * surplusSeconds : 218
     */

    private String bettingNumber;//当前期数
    /**
     * Seconds as text, such as "218", to be parsed before running a countdown.
     */
    private String surplusSeconds;//剩余时间

    public String getBettingNumber() {
        return bettingNumber;
    }

    public void setBettingNumber(String bettingNumber) {
        this.bettingNumber = bettingNumber;
    }

    public String getSurplusSeconds() {
        return surplusSeconds;
    }

    public void setSurplusSeconds(String surplusSeconds) {
        this.surplusSeconds = surplusSeconds;
    }
}
