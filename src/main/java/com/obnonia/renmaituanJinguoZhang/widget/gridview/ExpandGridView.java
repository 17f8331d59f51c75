/*
 * Adds nothing to MyGridView; it inherits the full-height measuring, so both classes behave the
 * same.
 */
package com.obnonia.renmaituanJinguoZhang.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid shown at its full height (all rows), like MyGridView.
 */
public class ExpandGridView extends MyGridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
