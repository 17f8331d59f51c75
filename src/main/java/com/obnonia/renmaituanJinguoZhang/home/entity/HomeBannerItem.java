package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * One banner of the home page.
 */
public class HomeBannerItem implements Serializable {
    private String name;
    private String icon;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
