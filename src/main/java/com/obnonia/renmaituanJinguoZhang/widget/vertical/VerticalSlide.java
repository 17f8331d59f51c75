/*
 * Measures every child to its own full size and stacks them, child i at i times the height, then
 * shows a page by scrolling to page times the height. onInterceptTouchEvent watches moves and
 * takes over once a gesture heads toward the other page by more than the touch slop while the
 * current page cannot scroll that way. onTouchEvent then moves the scroll offset with the finger.
 * On release it picks the page, and settle animates to it.
 */
package com.obnonia.renmaituanJinguoZhang.widget.vertical;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

/**
 * Two full-size pages on top of each other (its first two children). Pulling up at the bottom of
 * the upper page, where its content cannot scroll further, drags the lower page in; pulling down
 * at the top of the lower page drags the upper one back. Let go past a quarter of the height and
 * it settles on the other page, else it returns.
 */
public class VerticalSlide extends ViewGroup {

    private ValueAnimator animator;
    private final int touchSlop;
    /**
     * 0 for the upper page and 1 for the lower; only a release past the threshold changes it.
     */
    private int page = 0;
    /**
     * downY holds the gesture's start for the slop test, and lastY holds the previous event for
     * the step-by-step drag.
     */
    private float downY;
    private float lastY;
    private boolean dragging;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Without this check, a layout pass during the settle animation would snap the scroll to
        // the page and cut the animation short.
        if (animator == null || !animator.isRunning()) {
            scrollTo(0, page * height);
        }
    }

    private View currentPage() {
        return getChildCount() > page ? getChildAt(page) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no other page, so touches always go to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View current = currentPage();
                float x = ev.getX();
                // Children sit in stacked content coordinates, so the scroll offset is added to
                // find the child under the finger.
                float y = ev.getY() + getScrollY();
                if (page == 0 && dy < -touchSlop && !canScroll(current, 1, x, y)
                        || page == 1 && dy > touchSlop && !canScroll(current, -1, x, y)) {
                    dragging = true;
                    // Restarting from this y keeps the content from jumping by the slop distance
                    // on the first drag step.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // Claims the gesture when no child took the down, so later moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    dragging = page == 0 && dy < -touchSlop || page == 1 && dy > touchSlop;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // A finger moving up raises the scroll offset and pulls the lower page in. The
                    // clamp keeps the offset between the two pages.
                    int next = getScrollY() + (int) (lastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(height, next)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int moved = Math.abs(getScrollY() - page * height);
                    // Example: with a height of 1600 the threshold is 400. Released at scroll 450
                    // from page 0, it switches to page 1 and animates to 1600; at 300 it animates
                    // back to 0.
                    if (moved > height / 4) {
                        page = 1 - page;
                    }
                    settle(page * height);
                }
                return true;
        }
        return true;
    }

    private void settle(int target) {
        // A running animation is stopped first, so two animators never scroll at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Whether view (none counts as not), or a descendant under (x, y), can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        return view != null && SpringView.canScroll(view, direction, x, y);
    }
}
