/*
 * Thin wrappers over Toast.makeText that show a message at once. The message is either text or a
 * string resource id, and the duration is short, long or chosen by the caller.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 工具--Toast
 */
public class ToolToast {

    public static void showShort(Context context, CharSequence message) {
        // Each call builds and shows a new Toast and cancels none, so quick repeated calls show
        // one after another.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /** Short toast for a failed request. */
    public static void showFailShort(Context context, CharSequence message) {
        // Behaves exactly like showShort with text; it is a separate entry point for failure
        // messages.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
