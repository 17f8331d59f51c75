/*
 * Measures itself one header taller than the parent allows, then moves that extra height in and
 * out of view through its own scroll offset, clamped to 0..maxY. onMeasure sets maxY, which
 * scrollTo and both touch hooks read. onInterceptTouchEvent takes over a vertical drag only when
 * that drag can move the header, and onTouchEvent then turns finger movement into scrollBy calls.
 * The helper decides whether a downward pull belongs to the page or to the header.
 */
package com.obnonia.renmaituanJinguoZhang.widget.viewpagert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away: once it is gone the children
 * after it fill the whole height, the last one taking what the others leave. Pulling up first scrolls the header out; pulling down
 * brings it back once the current page (see getHelper()) is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    /**
     * Header height from the last measure, or 0 with no visible header; it is also the largest
     * allowed scroll offset.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        maxY = 0;
        if (header != null && header.getVisibility() != GONE) {
            // An UNSPECIFIED height lets the header take its natural height, whatever the parent
            // offers.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = header.getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Measuring with height + maxY makes the content one header taller than the view. For
        // example, 800 + 200 = 1000, so scrolling 200 up leaves exactly 800 for the children
        // below.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // The last child takes what the children between it and the header leave of the height.
        int count = getChildCount();
        if (count > 1) {
            int middle = 0;
            for (int i = 1; i < count - 1; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    middle += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }
            }
            View last = getChildAt(count - 1);
            LayoutParams lp = (LayoutParams) last.getLayoutParams();
            // Example: height 800, middle children 100 tall, no margins: the last child gets 700
            // and fills the view once the header is scrolled away; negative results are cut to 0.
            int lastHeight = Math.max(0, height - middle - lp.topMargin - lp.bottomMargin);
            // Width is reused from the first pass; only the height is forced.
            last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy from dragging, lands in 0..maxY, so the header can
        // neither overshoot nor leave a gap.
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Up past the slop while the header still shows, or down past it while the header
                // is partly hidden and the page is at its top; otherwise the gesture stays with
                // the children.
                if (dy < -touchSlop && getScrollY() < maxY
                        || dy > touchSlop && getScrollY() > 0 && helper.isTop()) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // Claiming the down makes later moves arrive here when no child took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // A finger moving up gives lastY - y > 0, which scrolls the content up; lastY
                    // advances on each move, so only the change since the previous event is
                    // applied.
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
