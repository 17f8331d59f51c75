/*
 * RecyclerView item decoration that only chooses a strategy: the constructor picks
 * DigitalGridEntrust or GridEntrust by type, and every drawing and offset callback is passed to
 * that choice unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.base.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider for a RecyclerView with a GridLayoutManager. type chooses the layout of the gaps:
 * 1 the grid (GridEntrust), 2 the digital grid (DigitalGridEntrust).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID = 1;
    public static final int TYPE_DIGITAL_GRID = 2;

    private final SpacesItemDecorationEntrust entrust;

    /**
     * @param leftRight column gap in pixels
     * @param topBottom row gap in pixels
     * @param color     divider colour value (0 for none)
     * @param type      TYPE_GRID or TYPE_DIGITAL_GRID
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int color, int type) {
        // Any type other than TYPE_DIGITAL_GRID, including an unknown value such as 0, gets the
        // plain grid.
        if (type == TYPE_DIGITAL_GRID) {
            entrust = new DigitalGridEntrust(leftRight, topBottom, color);
        } else {
            entrust = new GridEntrust(leftRight, topBottom, color);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView calls onDraw before it draws the items, so anything painted here lies under
        // the children.
        entrust.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets set here make the gaps that onDraw paints into.
        entrust.getItemOffsets(outRect, view, parent, state);
    }
}
