/*
 * Callbacks a scrollable view reports: changes to the scroll offset, touch down, and touch end
 * with a scroll state.
 */
package com.obnonia.renmaituanJinguoZhang.widget.scrollView;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
