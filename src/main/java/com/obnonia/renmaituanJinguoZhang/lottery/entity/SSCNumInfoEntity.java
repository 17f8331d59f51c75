/*
 * Carries omission figures for one number: the number as a string and five int counters, a base
 * count plus ones suffixed P2 to P5, with only getters and setters and no logic.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

/**
 * Description:  遗漏数据
 */
public class SSCNumInfoEntity implements Serializable{
    /**
     * Kept as a String, so any leading zero in the number survives as written.
     */
    private String number;
    /**
     * The int counters default to 0, so an object never filled in reads as zero omission rather
     * than as missing.
     */
    private int missedCount;
    private int missedCountP2;
    private int missedCountP3;
    private int missedCountP4;
    private int missedCountP5;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getMissedCount() {
        return missedCount;
    }

    public void setMissedCount(int missedCount) {
        this.missedCount = missedCount;
    }

    public int getMissedCountP2() {
        return missedCountP2;
    }

    public void setMissedCountP2(int missedCountP2) {
        this.missedCountP2 = missedCountP2;
    }

    public int getMissedCountP3() {
        return missedCountP3;
    }

    public void setMissedCountP3(int missedCountP3) {
        this.missedCountP3 = missedCountP3;
    }

    public int getMissedCountP4() {
        return missedCountP4;
    }

    public void setMissedCountP4(int missedCountP4) {
        this.missedCountP4 = missedCountP4;
    }

    public int getMissedCountP5() {
        return missedCountP5;
    }

    public void setMissedCountP5(int missedCountP5) {
        this.missedCountP5 = missedCountP5;
    }
}
