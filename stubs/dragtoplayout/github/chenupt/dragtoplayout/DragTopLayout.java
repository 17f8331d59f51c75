/*
 * Stands in for DragTopLayout (github.chenupt.dragtoplayout), which no registry serves.
 * Small working replacement: a layout of two children, a top view (first child) and the drag
 * content (second child). The content starts just below the top view (open); a vertical drag
 * moves it: up until it covers the top view (closed), down back to open when the view under the
 * finger cannot scroll further up. On release it settles to the nearer of the two. With
 * setOverDrag(true), the default, the content may be pulled past the open position while dragging.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {

    private View mTopView;
    private View mContentView;
    private int mTopViewHeight;
    /** The content's top edge: 0 when closed, mTopViewHeight when open. */
    private int mContentTop = -1;
    private boolean mOverDrag = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOverDrag(boolean overDrag) {
        mOverDrag = overDrag;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("DragTopLayout needs a top view and a content view");
        }
        mTopView = getChildAt(0);
        mContentView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTopView == null) {
            return;
        }
        int height = mTopView.getMeasuredHeight();
        if (mContentTop < 0 || mContentTop == mTopViewHeight) {
            mContentTop = height;
        }
        mTopViewHeight = height;
        placeContent();
    }

    private void placeContent() {
        int left = getPaddingLeft();
        mContentView.layout(left, mContentTop, left + mContentView.getMeasuredWidth(),
                mContentTop + mContentView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    boolean up = dy < 0;
                    if ((up && mContentTop > 0)
                            || (!up && mContentTop < mTopViewHeight && !canChildScrollUp(this, ev.getX(), ev.getY()))) {
                        mDragging = true;
                        mLastY = ev.getY();
                    }
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int max = mOverDrag ? getHeight() : mTopViewHeight;
                int next = mContentTop + (int) (ev.getY() - mLastY);
                mContentTop = Math.max(0, Math.min(max, next));
                mLastY = ev.getY();
                placeContent();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // On release the content jumps straight to open or closed here. The library's
                // DragTopLayout slides it there with an animation.
                mContentTop = mContentTop * 2 >= mTopViewHeight ? mTopViewHeight : 0;
                placeContent();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Whether some view under the point (in parent's coordinates) can still scroll up. */
    private static boolean canChildScrollUp(ViewGroup parent, float x, float y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float localX = x + parent.getScrollX() - child.getLeft();
            float localY = y + parent.getScrollY() - child.getTop();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup && canChildScrollUp((ViewGroup) child, localX, localY)) {
                return true;
            }
        }
        return false;
    }
}
