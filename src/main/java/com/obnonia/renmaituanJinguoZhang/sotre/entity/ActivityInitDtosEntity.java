/*
 * Read-only holder for one activity entry: a photo, a forward type with its forward URL, and a
 * commodity code. It has no setters or constructors, so fields stay null unless filled by
 * reflection-based deserialization.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

public class ActivityInitDtosEntity implements Serializable {
    private String photo;
    private String forwardType;
    private String commodityCode;
    private String forwardUrl;

    public String getPhoto() {
        return photo;
    }

    public String getForwardType() {
        return forwardType;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }
}
