/*
 * Serializable holder for a single prize serial number, kept as text and exposed through a getter
 * and setter.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

public class JiFenDuiHianEntity implements Serializable {

    /**
     * prizeSerialNumber : 4144064050650859520
     */

    private String prizeSerialNumber;

    public String getPrizeSerialNumber() {
        return prizeSerialNumber;
    }

    public void setPrizeSerialNumber(String prizeSerialNumber) {
        this.prizeSerialNumber = prizeSerialNumber;
    }
}
