package com.obnonia.renmaituanJinguoZhang.util.immersion;

/**
 * <p>Status bar display state, default display</p>
 */
public enum BarHide {
    /**
     * Each constant names which of the two bars are hidden.
     */
    FLAG_HIDE_STATUS_BAR,/*status bar hidden, navigation bar display*/
    FLAG_HIDE_NAVIGATION_BAR,/*status bar display, navigation bar hidden*/
    FLAG_HIDE_BAR,/*status bar hidden, navigation bar hidden*/
    FLAG_SHOW_BAR/*status bar shows navigation bar to show*/
}
