/*
 * Holds the one ScrollableContainer that ScrollableLayout asks about when the user pulls down. The
 * owner must swap it in as pages change, because isTop reads it afresh on each call.
 */
package com.obnonia.renmaituanJinguoZhang.widget.viewpagert;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Knows the scrollable view of the page currently shown under a ScrollableLayout, and whether it
 * is scrolled to its top.
 */
public class ScrollableHelper {

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /** True when there is no current page view or it cannot scroll further up. */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        // Direction -1 asks about scrolling up, so false means the content already shows its first
        // row; a missing view counts as top, which lets the header come back.
        return view == null || !ViewCompat.canScrollVertically(view, -1);
    }

    /** A page that has a scrollable view. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
