/*
 * Serializable pair of an activity type string and its description text.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One discount activity shown under a store; activitiesType is e.g. "FULL_REDUCE" or "DISCOUNT".
 */
public class PreferentialInfo implements Serializable {
    /**
     * Held as a plain String, so comparing it with a type name is a case-sensitive string match;
     * an unset type is null.
     */
    private String activitiesType;
    private String describe;

    public String getActivitiesType() {
        return activitiesType;
    }

    public void setActivitiesType(String activitiesType) {
        this.activitiesType = activitiesType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
