/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel: 1.5dp at
 * density 3 gives (int)(4.5 + 0.5) = 5.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;

/**
 * 工具--单位换算
 */
public class ToolUnit {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
