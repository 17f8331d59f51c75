/*
 * Builds colour ints with a chosen opacity, for fading views in as a scroll position grows.
 */
package com.obnonia.renmaituanJinguoZhang.widget.scrollView;

/**
 * Colour helpers for views that fade in with the scroll position.
 */
public class ScrollUtils {

    /**
     * baseColor with its alpha replaced by alpha (0 transparent .. 1 opaque, clamped), for example
     * 0.5 and white give 0x7FFFFFFF.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // alpha*255 is truncated, then clamped to 0..255.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (a << 24) | (baseColor & 0x00FFFFFF);
    }
}
