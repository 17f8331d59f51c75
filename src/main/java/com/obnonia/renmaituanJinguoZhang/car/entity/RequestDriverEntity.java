/*
 * Holds four String values for a request: key, tableid, loctype and data. An instance is built in
 * one constructor call, or built empty and filled by setters, and it is Serializable as a whole.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * 功    能: 向司机发出请求
 */

public class RequestDriverEntity implements Serializable{

    private String key;
    private String tableid;
    private String loctype;
    private String data;

    /**
     * Arguments are assigned in the order key, tableid, loctype, data. All four are Strings, so a
     * swapped pair still compiles; call sites must match this order.
     */
    public RequestDriverEntity(String key, String tableid, String loctype, String data) {
        this.key = key;
        this.tableid = tableid;
        this.loctype = loctype;
        this.data = data;
    }

    /**
     * Leaves every field null, for filling through the setters.
     */
    public RequestDriverEntity() {

    }

    public String getKey() {

        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getLoctype() {
        return loctype;
    }

    public void setLoctype(String loctype) {
        this.loctype = loctype;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
