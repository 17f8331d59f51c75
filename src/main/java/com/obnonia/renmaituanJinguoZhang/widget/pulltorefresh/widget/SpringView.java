/*
 * Lays out one content child with a header above it and a footer below it, and turns vertical
 * drags into an offset applied to them as translation. onInterceptTouchEvent claims a gesture once
 * startDrag sees a pull the content cannot scroll itself. onTouchEvent then damps the finger
 * travel into offset and reports it to the DragHander. On letting go, release picks refreshing,
 * loading or idle, and animateTo slides offset to the open height or to zero. While refreshing or
 * loading, touches are refused until onFinishFreshAndLoad.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull to refresh and pull up to load more around one content view (its child in the layout).
 * Pulling down past the header's height and letting go holds the header open and calls
 * onSpringRefresh; pulling up past the footer's height calls onSpringLoadmore (only while
 * setMore(true), the default). onFinishFreshAndLoad closes them again. A pull starts only when
 * the content under the finger cannot scroll further that way. With Type.FOLLOW the header and
 * footer move with the content; with OVERLAP they stay behind it. Give says which ends may be
 * pulled.
 */
public class SpringView extends ViewGroup {

    public enum Type {
        OVERLAP, FOLLOW
    }

    public enum Give {
        BOTH, TOP, BOTTOM, NONE
    }

    /**
     * IDLE until a pull starts, DRAGGING while the finger moves the offset, and REFRESHING or
     * LOADING while the header or footer is held open.
     */
    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;

    /** Finger travel is halved into pull distance. */
    private static final float DAMPING = 0.5f;

    private View contentView;
    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;
    private Type type = Type.FOLLOW;
    private Give give = Give.BOTH;
    private boolean more = true;
    private OnFreshListener listener;

    private int state = IDLE;
    /** Content offset in px: positive pulled down, negative pulled up. */
    private float offset;
    /**
     * lastY is the previous move's Y, used for step-by-step offset changes; downY is the press Y
     * that startDrag measures total travel from.
     */
    private float lastY;
    private float downY;
    private final int touchSlop;
    /**
     * Kept so that a new animation, or a press, can cancel the running one.
     */
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read once inflation ends. Header and footer views are added later at index 0, and
        // content() skips them if this is null.
        contentView = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier header view. getView is called here once per header; passing null
     * throws when getView is called on it.
     */
    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, 0);
        requestLayout();
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        // Index 0 puts the footer before the content in drawing order, so in OVERLAP mode the
        // content is drawn over it.
        addView(footerView, 0);
        requestLayout();
    }

    public void setType(Type type) {
        this.type = type;
        requestLayout();
    }

    public void setGive(Give give) {
        this.give = give;
    }

    /** Whether pulling up still loads more (false on the last page). */
    public void setMore(boolean more) {
        this.more = more;
    }

    /** Closes an open header or footer after the refresh or load has finished. */
    public void onFinishFreshAndLoad() {
        // Only the handler whose end is open is told. In any other state the offset is simply
        // animated back to 0.
        if (state == REFRESHING && header != null) {
            header.onFinishAnim();
        } else if (state == LOADING && footer != null) {
            footer.onFinishAnim();
        }
        // State becomes IDLE before the close animation, so touches are accepted again while the
        // view closes.
        state = IDLE;
        animateTo(0);
    }

    private View content() {
        if (contentView == null) {
            // Falls back to the last child that is neither the header nor the footer view.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            // Content is measured with this view's own specs; this view then wraps the content
            // plus padding, within those specs.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Header and footer get the full width exactly and any height they ask for, so their
        // measured heights are their natural heights, which serve as the pull limits.
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(childWidth, childHeight);
        }
        if (footerView != null) {
            footerView.measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int hh = headerView.getMeasuredHeight();
            // FOLLOW places the header just above the top edge (a 180px header sits at -180..0) so
            // that translation brings it into view; OVERLAP puts it at 0, behind the content.
            int top = type == Type.FOLLOW ? -hh : 0;
            headerView.layout(0, top, width, top + hh);
        }
        if (footerView != null) {
            int fh = footerView.getMeasuredHeight();
            // FOLLOW starts the footer at the bottom edge, out of view; OVERLAP ends it at the
            // bottom edge, under the content.
            int top = type == Type.FOLLOW ? height : height - fh;
            footerView.layout(0, top, width, top + fh);
        }
        // Reapplies the offset so that a type change made through setType's requestLayout takes
        // effect.
        applyOffset();
    }

    private boolean canPullDown() {
        return header != null && (give == Give.BOTH || give == Give.TOP);
    }

    private boolean canPullUp() {
        // Pulling up also needs more, so after setMore(false) the footer cannot be pulled.
        return footer != null && more && (give == Give.BOTH || give == Give.BOTTOM);
    }

    /** Starts a pull when the finger has moved past the slop towards an end that may be pulled. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // dy is measured from the press, so the slop is compared with total travel. A downward
        // pull begins only if the content cannot scroll up (direction -1), for example a list
        // already at its top; an upward pull needs the reverse.
        boolean down = dy > touchSlop && canPullDown() && !canScroll(content(), -1, ev.getX(), ev.getY());
        boolean up = dy < -touchSlop && canPullUp() && !canScroll(content(), 1, ev.getX(), ev.getY());
        if (down || up) {
            state = DRAGGING;
            // lastY restarts here so that the slop travel is not added to the offset.
            lastY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While open, nothing is intercepted, so taps still reach the content.
        if (state == REFRESHING || state == LOADING || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // A press during a running animation catches the header or footer where it is and
                // continues the drag from there.
                if (animator != null && animator.isRunning() && offset != 0) {
                    animator.cancel();
                    state = DRAGGING;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started, every move is taken from the child and handled in
                // onTouchEvent.
                return state == DRAGGING || startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING || content() == null) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the press, for example on empty space, so a pull can
                // start here too.
                if (state != DRAGGING && !startDrag(ev)) {
                    break;
                }
                // Damping means a 100px finger move adds 50px of offset.
                float dy = (ev.getY() - lastY) * DAMPING;
                lastY = ev.getY();
                float next = offset + dy;
                // An offset that would enter a side that may not be pulled stops at 0.
                if (next > 0 && !canPullDown()) {
                    next = 0;
                }
                if (next < 0 && !canPullUp()) {
                    next = 0;
                }
                // Clamps the offset to plus or minus the view height, with a bound of at least 1
                // before layout.
                int limit = Math.max(getHeight(), 1);
                offset = Math.max(-limit, Math.min(limit, next));
                applyOffset();
                if (offset > 0) {
                    // header is non-null here because a positive offset passed canPullDown. The
                    // limit given is the measured height, the same threshold release uses.
                    header.onDrag(headerView, (int) offset, headerView.getMeasuredHeight());
                } else if (offset < 0) {
                    footer.onDrag(footerView, (int) -offset, footerView.getMeasuredHeight());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAGGING) {
                    release();
                }
                break;
        }
        return true;
    }

    private void release() {
        // Letting go at or past the full header height opens it: a 180px header pulled to 200px
        // animates to 180 and stays there, while at 150px it closes to 0.
        if (offset > 0 && headerView != null && offset >= headerView.getMeasuredHeight()) {
            state = REFRESHING;
            animateTo(headerView.getMeasuredHeight());
            // The handler is told before the listener, so its busy state is set before the refresh
            // work begins.
            header.onStartAnim(headerView);
            if (listener != null) {
                listener.onSpringRefresh();
            }
        } else if (offset < 0 && footerView != null && -offset >= footerView.getMeasuredHeight()) {
            state = LOADING;
            animateTo(-footerView.getMeasuredHeight());
            footer.onStartAnim(footerView);
            if (listener != null) {
                listener.onSpringLoadmore();
            }
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling first means two animations never write offset at once; an equal target needs
        // no animation.
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // Content always moves; header and footer move with it only in FOLLOW, otherwise they stay
        // put and are uncovered.
        float follow = type == Type.FOLLOW ? offset : 0;
        if (headerView != null) {
            headerView.setTranslationY(follow);
        }
        if (footerView != null) {
            footerView.setTranslationY(follow);
        }
    }

    /**
     * Whether view, or a descendant under (x, y) in view's parent coordinates, can scroll that way.
     * VerticalSlide asks it too.
     */
    public static boolean canScroll(View view, int direction, float x, float y) {
        if (ViewCompat.canScrollVertically(view, direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the view's own coordinates by undoing its position,
            // translation and scroll, so it can be compared with the children's bounds.
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            // Any visible child under the point that can scroll, or holds a descendant that can,
            // makes the answer true.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer moves views after detaching.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called from release when the header or footer opens; onFinishFreshAndLoad closes it when the
     * work is done.
     */
    public interface OnFreshListener {
        void onSpringRefresh();

        void onSpringLoadmore();
    }

    /** Header or footer of a SpringView. */
    public interface DragHander {
        /** The header or footer view, made once when it is set on the SpringView. */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** The pull is distance px; letting go at limit px or more starts the refresh or load. */
        void onDrag(View rootView, int distance, int limit);

        /** The refresh or load has started. */
        void onStartAnim(View rootView);

        /** The refresh or load has finished and the view closes. */
        void onFinishAnim();
    }
}
