/*
 * Holds a cancelled order's summary, all as Strings: who cancelled, a phone, a head image value
 * and the two addresses.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so Java computes one from the fields, and changing them
 * makes earlier serialized forms fail to read back; every field is null until set.
 */
public class CancledOrderEntity implements Serializable {

    private String canclePeople;
    private String phone;
    private String headAvator;
    private String startAddress;
    private String endAddress;

    public String getCanclePeople() {
        return canclePeople;
    }

    public void setCanclePeople(String canclePeople) {
        this.canclePeople = canclePeople;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadAvator() {
        return headAvator;
    }

    public void setHeadAvator(String headAvator) {
        this.headAvator = headAvator;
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
}
