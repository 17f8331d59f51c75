/*
 * Mutable text holder for an activity's terms: activity type, discount and maximum discount,
 * business hours, validity period and rule. Every field has a plain getter and setter with no
 * checks, so values are stored exactly as given, nulls included.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

public class MealInstruction implements Serializable {

    private String activitiesType;
    /**
     * discount and maxDiscount are plain strings; no numeric form, and no cap of one by the other,
     * is enforced here.
     */
    private String discount;
    private String maxDiscount;
    private String businessHours;
    private String termOfValidity;
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getActivitiesType() {
        return activitiesType;
    }

    public void setActivitiesType(String activitiesType) {
        this.activitiesType = activitiesType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }
}
