/*
 * Immutable event carrying a tab index that is fixed at construction and read through getTabIndex.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class ToHomeEvent {

    private int tabIndex;

    public ToHomeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
