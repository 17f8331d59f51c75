/*
 * Extends MenuTypeEntity with one mutable icon string, which stays null until setIcon is called.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.MenuTypeEntity;

/**
 * One type entry (icon and name) of the home page: MenuTypeEntity's code and name plus its icon.
 */
public class HomeTypeEntity extends MenuTypeEntity {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
