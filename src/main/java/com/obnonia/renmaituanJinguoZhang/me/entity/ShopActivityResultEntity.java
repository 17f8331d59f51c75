/*
 * Adds two time strings to the inherited fields. Neither is parsed or checked against the other.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;

/**
 * One activity of the own shop: an id and name (as MfthTypeEntity) plus its start and end.
 */
public class ShopActivityResultEntity extends MfthTypeEntity {

    /**
     * Plain text, so comparing the start and end times needs parsing first.
     */
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
