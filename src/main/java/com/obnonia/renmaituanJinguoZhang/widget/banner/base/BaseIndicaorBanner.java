/*
 * Implements BaseBanner's indicator hooks: onCreateIndicator builds one plain view per item and
 * records them in dots, and setCurrentIndicator repaints them all by index. The dots list is the
 * state the two share.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner with a row of dots as its indicator, one per item; the current page's dot is white, the
 * others half transparent.
 */
public abstract class BaseIndicaorBanner<E, T extends BaseIndicaorBanner<E, T>> extends BaseBanner<E, T> {

    private static final int SELECT_COLOR = 0xFFFFFFFF;
    private static final int UNSELECT_COLOR = 0x88FFFFFF;

    private final List<View> dots = new ArrayList<>();

    public BaseIndicaorBanner(Context context) {
        this(context, null, 0);
    }

    public BaseIndicaorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicaorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateIndicator() {
        LinearLayout dotLay = new LinearLayout(context);
        dotLay.setOrientation(LinearLayout.HORIZONTAL);
        // Cleared because startScroll rebuilds the indicator on each call; stale dots would
        // otherwise shift the indexes.
        dots.clear();
        int size = dp(6);
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // A 4 dp gap goes before every dot but the first, so 3 items give 3×6 + 2×4 = 26 dp.
            lp.leftMargin = i == 0 ? 0 : dp(4);
            dotLay.addView(dot, lp);
            dots.add(dot);
        }
        return dotLay;
    }

    @Override
    public void setCurrentIndicator(int position) {
        // Dots have no background until this runs; a position outside 0..size-1 leaves every dot
        // unselected.
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
            dots.get(i).setBackgroundDrawable(shape);
        }
    }
}
