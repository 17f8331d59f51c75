/*
 * Rows come from the adapter all at once. A data change sets dataChanged, and the next onMeasure
 * rebuilds every child, measures them side by side and sums contentWidth. Scrolling is a single
 * offsetX clamped to 0..maxOffset: onLayout places children from it, while drags and flings shift
 * the existing children through scrollToX without a new layout. A gesture is claimed once it moves
 * past the touch slop; a lift after dragging becomes a fling animation, and a lift without
 * dragging is a tap on the row under the finger.
 */
package com.obnonia.renmaituanJinguoZhang.widget.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * List laid out left to right, scrolled and flung sideways. All rows are made when the data is
 * set or changes (it is meant for short lists); a tap on a row goes to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Starts true so the first measure builds the rows; the observer sets it again.
     */
    private boolean dataChanged = true;
    /**
     * How far the content is scrolled left, in px; 0 shows the first row at the left padding.
     */
    private int offsetX;
    /**
     * Sum of the measured child widths, recomputed on every measure; maxOffset depends on it.
     */
    private int contentWidth;
    /**
     * Used only to work out a fling's end and duration; flingAnimator does the actual movement.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private ValueAnimator flingAnimator;
    private float downX;
    private float lastX;
    /**
     * True once the current gesture has moved beyond touchSlop; on lift it decides fling versus
     * tap.
     */
    private boolean dragging;

    /**
     * Any adapter notification marks the rows stale and asks for a new measure, where they are
     * rebuilt.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // New data always starts scrolled to the left edge.
        offsetX = 0;
        // Called directly to force a rebuild for the new adapter, even a null one, which empties
        // the view.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the row at position starts at the left edge. */
    @Override
    public void setSelection(int position) {
        // Child index equals adapter position because every row is a child; positions out of range
        // are ignored.
        if (position >= 0 && position < getChildCount()) {
            // getLeft already includes -offsetX from layout, so adding offsetX gives the row's
            // place in the content. With no padding, offset 100 and left 50 give a target of 150;
            // scrollToX then shifts children by 50 and the row lands at 0.
            scrollToX(getChildAt(position).getLeft() + offsetX);
        }
    }

    private void rebuild() {
        // Drops every old row; views are never reused, because getView always receives null as
        // convertView.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Rows without params default to their own width and the full height.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // The final true stops this add from requesting another layout while a measure is in
            // progress.
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilding here, not in the observer, keeps child creation inside a measure pass.
        if (dataChanged) {
            rebuild();
            dataChanged = false;
        }
        int maxHeight = 0;
        // With an exact height, rows are told to fill it minus padding; otherwise they measure
        // freely and the tallest row decides the height.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is imposed. wrap_content and match_parent are negative
            // constants, so such rows measure unconstrained at their natural width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The width is always the size offered, whatever the content, e.g. 1080 px in a 1080 px
        // parent; resolveSize fits the height to the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-clamps after a size or data change. For example, 1500 px of content in a 1000 px
        // inner width allows offsets 0..500, so a stored 700 becomes 500.
        offsetX = Math.max(0, Math.min(maxOffset(), offsetX));
        int x = getPaddingLeft() - offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int maxOffset() {
        // How much content lies beyond the inner width; 0 when all rows fit, which leaves no room
        // to scroll.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToX(int x) {
        // Clamped to the same range onLayout uses.
        int target = Math.max(0, Math.min(maxOffset(), x));
        int dx = target - offsetX;
        if (dx != 0) {
            offsetX = target;
            // Moves the existing children instead of requesting a layout; a later onLayout puts
            // them at the same place from offsetX.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(-dx);
            }
            invalidate();
        }
    }

    /** Glides on from a fling to where the scroller says it stops. */
    private void fling(int velocityX) {
        // Scroller works out the end point and duration from the velocity, with the end clamped to
        // 0..maxOffset.
        scroller.fling(offsetX, 0, velocityX, 0, 0, maxOffset(), 0, 0);
        // The animator moves from the current offset to the end the Scroller gave, passing each
        // frame's value to scrollToX.
        flingAnimator = ValueAnimator.ofInt(offsetX, scroller.getFinalX());
        flingAnimator.setDuration(scroller.getDuration());
        flingAnimator.setInterpolator(new DecelerateInterpolator());
        flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollToX((Integer) animation.getAnimatedValue());
            }
        });
        // Scroller is only used for the numbers and is stopped straight away.
        scroller.forceFinished(true);
        flingAnimator.start();
    }

    private void stopFling() {
        if (flingAnimator != null) {
            flingAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watches touches on their way to children. Returning false on down lets taps reach child
        // views; the gesture is claimed only once horizontal movement passes touchSlop.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                // A new touch stops a running fling where it is.
                stopFling();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // lastX starts at the point of interception, so the first move in onTouchEvent
                    // scrolls only by movement after it.
                    lastX = ev.getX();
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking the gesture once this view is
                        // dragging.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker per gesture, obtained lazily and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                stopFling();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // A finger moving left raises offsetX, e.g. going from x 300 to 280 scrolls
                    // the content 20 px further left.
                    scrollToX(offsetX + (int) (lastX - ev.getX()));
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in px per second. It is negated to match offsetX: a leftward
                    // swipe has negative velocity and gives a positive fling.
                    fling((int) -velocityTracker.getXVelocity());
                } else {
                    // A lift without a drag counts as a tap at the lift point.
                    tap(ev.getX(), ev.getY());
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child bounds and the event share this view's coordinates, so the first child
            // containing the point gets the click.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // Position is the child index, since every adapter row is a child.
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
