/*
 * Adds nothing to ImageView; the attrs constructor lets layouts inflate it, and it behaves exactly
 * like a plain ImageView.
 */
package com.obnonia.renmaituanJinguoZhang.widget.calc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a goods item in the store lists and the meal detail.
 */
public class GoodsImageView extends ImageView {

    public GoodsImageView(Context context) {
        super(context);
    }

    public GoodsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
