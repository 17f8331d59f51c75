/*
 * Adds nothing to PhotoView beyond its two constructors, so all zoom and gesture behavior is
 * PhotoView's own.
 */
package com.obnonia.renmaituanJinguoZhang.widget.zoomimg;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Image view for the full-size viewer: pinch and double tap zoom between the minimum and maximum
 * scale set on it.
 */
public class SmoothImageView extends PhotoView {

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
