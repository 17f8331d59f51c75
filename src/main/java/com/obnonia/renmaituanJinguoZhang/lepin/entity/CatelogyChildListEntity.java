/*
 * Serializable holder of three strings for one entry of a category list, with plain getters and
 * setters and no checks.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One third-level category: icon, name and the category path searched for.
 */
public class CatelogyChildListEntity implements Serializable {
    private String icon;
    private String value;
    /**
     * Kept apart from value, so the text that is shown and the text that is searched may differ.
     */
    private String path;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
