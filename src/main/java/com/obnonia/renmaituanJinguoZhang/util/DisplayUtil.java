/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel: 10 dp at
 * density 2.75 gives 28 px.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
