/*
 * Scroll state reported when a touch ends: stop, up or down.
 */
package com.obnonia.renmaituanJinguoZhang.widget.scrollView;

/**
 * 抽象出来的,管理ObservableScrollViewCallbacks回调状态的类
 */

public enum ScrollState {
    STOP, UP, DOWN
}
