/*
 * Immutable holder returning the values given to its constructor unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.entity;

import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: title and the icon resources for its two states (0 for no icon).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * Icon ids are stored unchecked; CommonTabLayout adds an icon only when one of them is
     * non-zero, and an underline when both are zero.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
