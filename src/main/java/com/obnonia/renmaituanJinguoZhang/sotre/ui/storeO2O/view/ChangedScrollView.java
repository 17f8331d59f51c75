/*
 * Extends ScrollView so that one outside listener hears about every scroll offset change, after
 * the base view has handled it. The listener lives in a single field, so setting a new one drops
 * the old one.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to one ScrollViewListener.
 */
public class ChangedScrollView extends ScrollView {

    /**
     * At most one listener at a time.
     */
    private ScrollViewListener scrollViewListener;

    public ChangedScrollView(Context context) {
        super(context);
    }

    public ChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener; null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base call runs first, so the view's own scroll handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets in pixels, and oldx and oldy are the previous ones.
         */
        void onScrollChanged(View view, int x, int y, int oldx, int oldy);
    }
}
