package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * One type entry (icon and name) of the home page.
 */
public class HomeTypeEntity implements Serializable {
    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
