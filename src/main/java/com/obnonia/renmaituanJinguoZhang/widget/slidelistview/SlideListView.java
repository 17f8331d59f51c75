/*
 * Adds horizontal row sliding on top of normal ListView touch handling. A press records the row
 * and its SlideMode, or closes a row left open. A mostly horizontal move past the slop claims the
 * gesture, either in onInterceptTouchEvent or, if the list already owns the gesture, in
 * onTouchEvent. While sliding, the front view follows the finger within the back view's width, and
 * letting go snaps it open or closed. Only one row is open at a time, tracked in openItem.
 */
package com.obnonia.renmaituanJinguoZhang.widget.slidelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows (made by a SlideBaseAdapter) slide sideways to show the buttons behind
 * them. A row let go past half of its back view's width stays open; a touch anywhere else closes
 * it.
 */
public class SlideListView extends ListView {

    /** Which way a row may slide: LEFT shows the left back view, RIGHT the right one. */
    public enum SlideMode {
        LEFT, RIGHT, BOTH, NONE
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    private ItemView slideItem;
    private ItemView openItem;
    /**
     * Front translation when the slide began, so that moves add to a row that is already open.
     */
    private float startTranslation;
    private boolean sliding;

    public SlideListView(Context context) {
        this(context, null);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private SlideMode modeAt(int position) {
        ListAdapter adapter = getAdapter();
        // An adapter that is not a SlideBaseAdapter gives NONE, so no row slides.
        return adapter instanceof SlideBaseAdapter
                ? ((SlideBaseAdapter) adapter).getSlideModeInPosition(position) : SlideMode.NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                slideItem = null;
                int position = pointToPosition((int) downX, (int) downY);
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // A press outside the open row closes it and takes the whole gesture, so children
                // do not receive that press.
                if (openItem != null && child != openItem) {
                    openItem.slideTo(0);
                    openItem = null;
                    return true;
                }
                if (child instanceof ItemView) {
                    SlideMode mode = modeAt(position);
                    if (mode != SlideMode.NONE) {
                        slideItem = (ItemView) child;
                        slideItem.mode = mode;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Horizontal travel must pass the slop and exceed vertical travel, so vertical
                // scrolls stay with the list.
                if (slideItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                    startTranslation = slideItem.front.getTranslationX();
                    // downX restarts so that the slop distance does not make the row jump.
                    downX = ev.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!sliding && slideItem != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                sliding = true;
                startTranslation = slideItem.front.getTranslationX();
                downX = ev.getX();
                // The list already treats this gesture as its own, so it gets a cancel to end its
                // scroll or press handling before the slide takes over.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        if (!sliding) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slideItem.moveTo(startTranslation + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                float t = slideItem.front.getTranslationX();
                // The side follows the sign of the translation: negative shows the right back
                // view.
                View back = t < 0 ? slideItem.rightBack : slideItem.leftBack;
                // Snaps open past half the back view's width: with a 160px back view, 90px opens
                // to -160 and 70px closes to 0.
                if (back != null && Math.abs(t) > back.getWidth() / 2f) {
                    slideItem.slideTo(t < 0 ? -back.getWidth() : back.getWidth());
                    openItem = slideItem;
                } else {
                    slideItem.slideTo(0);
                    openItem = null;
                }
                return true;
        }
        return true;
    }

    /** A row of a SlideListView: front view over its back views. */
    static class ItemView extends FrameLayout {
        View front;
        View leftBack;
        View rightBack;
        SlideMode mode = SlideMode.RIGHT;

        ItemView(Context context) {
            super(context);
        }

        /** Moves the front view, kept within the back view of the allowed side. */
        void moveTo(float translation) {
            // RIGHT or BOTH allows down to minus the right back width, and LEFT or BOTH allows up
            // to the left back width; a missing back view gives 0 on that side.
            float min = (mode == SlideMode.RIGHT || mode == SlideMode.BOTH) && rightBack != null ? -rightBack.getWidth() : 0;
            float max = (mode == SlideMode.LEFT || mode == SlideMode.BOTH) && leftBack != null ? leftBack.getWidth() : 0;
            float t = Math.max(min, Math.min(max, translation));
            front.setTranslationX(t);
            showBack(t);
        }

        void slideTo(float translation) {
            // Back visibility changes at once, while the front animates over 150 ms.
            front.animate().translationX(translation).setDuration(150).start();
            showBack(translation);
        }

        void showBack(float translation) {
            if (leftBack != null) {
                // INVISIBLE rather than GONE keeps the back views laid out, so their widths still
                // serve as slide limits.
                leftBack.setVisibility(translation > 0 ? VISIBLE : INVISIBLE);
            }
            if (rightBack != null) {
                rightBack.setVisibility(translation < 0 ? VISIBLE : INVISIBLE);
            }
        }
    }
}
