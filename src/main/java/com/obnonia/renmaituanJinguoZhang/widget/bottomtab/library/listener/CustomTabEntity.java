/*
 * Supplies one tab's title and its selected and unselected icon ints.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener;

public interface CustomTabEntity {
    public String getTabTitle();

    public int getTabSelectedIcon();

    public int getTabUnselectedIcon();


}
