/*
 * Holds one hour slot for the XSMS adapter: the hour, a zoned date-time kept as text, a selected
 * flag and a status code. The three overridden getters satisfy the adapter's data interface.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import com.obnonia.renmaituanJinguoZhang.home.adapter.XSMSDataAdapter;

import java.io.Serializable;

public class XsmsDateEntity implements Serializable, XSMSDataAdapter.XSMSAdapterData {

    private int hour;
    /**
     * Stored as a String, so any parsing or formatting is left to whoever sets and reads it.
     */
    private String zonedDateTime;
    private boolean seleced;  //是否时间被选中
    private int status;

    @Override
    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getZonedDateTime() {
        return zonedDateTime;
    }

    public void setZonedDateTime(String zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
    }

    @Override
    public boolean isSeleced() {
        return seleced;
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }

    @Override
    public int  getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
