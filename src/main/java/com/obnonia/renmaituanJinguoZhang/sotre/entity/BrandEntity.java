/*
 * Read-only brand record with code, owning user id, icon, name, distance text and
 * businessNaturess. It has no setters or constructors, so every field stays null unless filled by
 * reflection-based deserialization.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

public class BrandEntity implements Serializable {
  private String code;
  private String userId;
  private String icon;
  private String name;
  private String distance;

    public String getCode() {
        return code;
    }

    public String getDistance() {
        return distance;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getBusinessNaturess() {
        return businessNaturess;
    }

    private String businessNaturess;

}
