/*
 * Shared base of the gap strategies: it holds the two gap sizes and an optional divider drawable
 * built from the colour, while each subclass decides the offsets for every item and where to draw.
 */
package com.obnonia.renmaituanJinguoZhang.base.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * What SpacesItemDecoration delegates to: the gaps between items and the divider drawn in them.
 */
public abstract class SpacesItemDecorationEntrust {

    /** Width in pixels of the vertical dividers and column gaps. */
    protected int leftRight;
    /** Height in pixels of the horizontal dividers and row gaps. */
    protected int topBottom;
    /** Divider in the colour given; null (nothing drawn) when the colour is 0. */
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // Colour 0 is fully transparent, so it is treated as no divider and leaves mDivider null.
        if (mColor != 0) {
            mDivider = new ColorDrawable(mColor);
        }
    }

    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
