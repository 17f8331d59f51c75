/*
 * Stands in for XRecyclerView's ProgressStyle constants (com.jcodecraeer.xrecyclerview), which no
 * registry serves. Here only the numbers exist: XRecyclerView stores the chosen style and draws no
 * progress animation.
 */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    /** The spinner-of-fading-balls style; the callers also pass the number 22 for it. */
    public static final int BallSpinFadeLoader = 22;
}
