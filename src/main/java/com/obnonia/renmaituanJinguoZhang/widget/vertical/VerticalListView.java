/*
 * A ListView whose three standard constructors pass straight to ListView, with no behaviour of its
 * own. VerticalSlide decides when to take over a drag by asking SpringView.canScroll whether the
 * page can still scroll.
 */
package com.obnonia.renmaituanJinguoZhang.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List on the lower page of a VerticalSlide: it scrolls by itself, and once it is at its top a
 * further pull down is left to the VerticalSlide, which goes back to the upper page.
 */
public class VerticalListView extends ListView {

    public VerticalListView(Context context) {
        super(context);
    }

    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
