/*
 * Serializable bean for one hot entry: an int level, icon and link strings, a commodity type code
 * and an int visit count. Each field has a getter and setter and defaults to 0 or null.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * One hot entry of the home page; level (1, 2 or 3) tells how it is opened.
 */
public class HomeHotEntity implements Serializable {
    /**
     * Defaults to 0 when nothing sets it, and 0 matches none of the levels 1 to 3.
     */
    private int level;
    private String icon;
    private String link;
    private String commodityTypeCode;
    private int visitCount;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
