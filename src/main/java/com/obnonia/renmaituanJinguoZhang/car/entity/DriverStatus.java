/*
 * Holds a driver's online and work state plus some car and table identifiers. Every field is
 * public and also has a getter and setter, so callers can read or write either way. No accessor
 * validates or converts.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * 功    能: 司机工作状态数据（实体）
 */

public class DriverStatus {
    public int online_status; //在线状态

    public int work_status;     //工作状态
    /**
     * The explicit 0 is the same value Java gives an int field by default.
     */
    public int auditState = 0; //审核状态
    public String carCode;

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getDistribute_expire() {
        return distribute_expire;
    }

    public void setDistribute_expire(String distribute_expire) {
        this.distribute_expire = distribute_expire;
    }

    /**
     * Declared after its own accessors, which Java allows; field order has no effect here.
     */
    public String distribute_expire;    //过期时间


    public boolean venableState;

    public boolean isVenableState() {
        return venableState;
    }

    public void setVenableState(boolean venableState) {
        this.venableState = venableState;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    /**
     * ytId is an int while tableid is a String; neither is checked or derived from anything else.
     */
    public int ytId;
    public String tableid;

    public int getYtId() {
        return ytId;
    }

    public void setYtId(int ytId) {
        this.ytId = ytId;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }


}
