/*
 * Adds only a constructor that turns on auto-measure, which lets a wrap_content RecyclerView size
 * itself from its laid-out children.
 */
package com.obnonia.renmaituanJinguoZhang.widget.listview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that measures a wrap_content RecyclerView to the size of all its items, so
 * the list can sit inside a scrolling parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
