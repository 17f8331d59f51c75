/*
 * Static helpers that set a view's visibility; a null view throws a NullPointerException.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.util;

import android.view.View;

/**
 * Shows and hides views.
 */
public class ViewUtil {

    /**
     * VISIBLE, so the view is drawn and takes space in layout.
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space (GONE). */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
