/*
 * Holds one logistics node as status, time and order code strings, readable only through getters.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.entity;

public class BeLogisitcs {

    private String status;
    private String time;
    private String orderCode;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
