/*
 * Holds an advertisement's name and url as plain strings. It is Serializable, so it can travel in
 * an Intent or Bundle.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.io.Serializable;

/**
 * One advertisement of a merchant's page.
 */
public class AdvBean implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
