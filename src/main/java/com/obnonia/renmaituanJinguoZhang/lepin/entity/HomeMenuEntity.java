/*
 * Serializable holder of one menu entry: a code, a title, an icon, a menu type and an
 * advertisement image address, all strings with plain accessors.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One menu entry of the mall home page.
 */
public class HomeMenuEntity implements Serializable {
    private String code;
    private String title;
    private String icon;
    /**
     * Kept as a string with no values checked here, so any mapping from it to a screen lives with
     * the caller.
     */
    private String menuType;
    /**
     * May be null when an entry has no image; nothing here supplies a default.
     */
    private String categoryAdvertisementImgUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getCategoryAdvertisementImgUrl() {
        return categoryAdvertisementImgUrl;
    }

    public void setCategoryAdvertisementImgUrl(String categoryAdvertisementImgUrl) {
        this.categoryAdvertisementImgUrl = categoryAdvertisementImgUrl;
    }
}
