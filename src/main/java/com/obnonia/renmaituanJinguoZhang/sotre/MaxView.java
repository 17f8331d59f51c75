/*
 * Caps a plain view's height at the value given to setListViewHeight, the same cap the
 * MaxListViews beside it use, so the two line up. The cap only replaces the parent's height spec
 * in onMeasure, and setting it triggers a new layout pass.
 */
package com.obnonia.renmaituanJinguoZhang.sotre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view whose height is capped by setListViewHeight, so it can stand beside MaxListViews
 * with the same cap (e.g. the divider between the two lists of the category popup).
 */
public class MaxView extends View {

    /**
     * The height cap in pixels; 0 leaves the measured height as the parent gives it.
     */
    private int listViewHeight;

    public MaxView(Context context) {
        super(context);
    }

    public MaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        // requestLayout makes the new cap take effect on the next measure pass, with no further
        // call needed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. with a cap of 300 px and a parent offering exactly 500, the spec becomes AT_MOST
        // 300 and View's default sizing yields 300; if the parent offers 200, the spec stays as
        // given.
        if (listViewHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > listViewHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
