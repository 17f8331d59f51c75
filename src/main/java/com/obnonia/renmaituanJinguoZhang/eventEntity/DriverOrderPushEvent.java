/*
 * Immutable event pairing an int type with an order string; the constructor is the only place
 * either is set.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class DriverOrderPushEvent {

    private int type;
    private String orderStr;

    public DriverOrderPushEvent(int type, String orderStr) {
        this.type = type;
        this.orderStr = orderStr;
    }

    public int getType() {
        return type;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
