/*
 * Caps a ListView's height by rewriting the height measure spec before the normal ListView
 * measuring runs. Setting a new cap asks for a fresh layout, so the cap takes effect at once.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that wraps its rows but grows no taller than the height given to setListViewHeight;
 * beyond that it scrolls.
 */
public class MaxListView extends ListView {

    /**
     * The height cap in pixels; 0 leaves the measured height as the parent gives it.
     */
    private int listViewHeight;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap applies when the parent leaves the height open, as inside a ScrollView, or
        // offers more than the cap. With a cap of 600, a parent offer of 900 becomes AT_MOST 600,
        // while an offer of 400 is kept as given.
        if (listViewHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > listViewHeight)) {
            // AT_MOST lets a short list stay shorter than the cap instead of being stretched to
            // it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
