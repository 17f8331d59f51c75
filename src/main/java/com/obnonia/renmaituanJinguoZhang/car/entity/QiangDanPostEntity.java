/*
 * Holds the two codes for a grab-order request, a bespeak code and a distribute-order code. Both
 * are plain Strings that stay null until set. Being Serializable, the class can travel through
 * Java object serialization.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能:抢单
 */

public class QiangDanPostEntity implements Serializable{
    private String bespeakCode;
    private String distributeOrderCode;

    public String getBespeakCode() {
        return bespeakCode;
    }

    public void setBespeakCode(String bespeakCode) {
        this.bespeakCode = bespeakCode;
    }

    public String getDistributeOrderCode() {
        return distributeOrderCode;
    }

    public void setDistributeOrderCode(String distributeOrderCode) {
        this.distributeOrderCode = distributeOrderCode;
    }
}
