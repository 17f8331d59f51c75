/*
 * Keeps the knob as a fraction from 0 to 1 and maps it to pixels through travel(). Touch events
 * update that fraction and call the listener, and onDraw paints the track, the filled part and the
 * knob from position alone. Once a swipe succeeds, done stays set and later touches are refused.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-confirm button: a round knob dragged along a track. The listener hears the progress
 * (0-100) while dragging, success when the knob reaches the end, and failure when it is let go
 * before; with setIsBack(true) a let-go knob slides back to the start.
 */
public class SwipeBut extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isBack = false;
    private SwipeListener swipeListener;
    /** Knob position, 0 (start) to 1 (end). */
    private float position;
    private float downX;
    private float downPosition;
    private boolean dragging;
    private boolean done;

    public SwipeBut(Context context) {
        super(context);
    }

    public SwipeBut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsBack(boolean isBack) {
        this.isBack = isBack;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 280 x 48 dp, used unless the parent fixes or limits it.
        setMeasuredDimension(resolveSize((int) (280 * density), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    private float travel() {
        // Width minus height, because the knob's diameter equals the height and its centre runs
        // from radius to width - radius. It is at least 1, so the division in ACTION_MOVE never
        // divides by zero.
        return Math.max(1, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(0xFFDDDDDD);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float knobX = radius + travel() * position;
        // The filled part ends at the knob's right edge, so at position 0 it is only the round cap
        // behind the knob.
        rect.set(0, 0, knobX + radius, h);
        paint.setColor(0xFFFFB400);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(knobX, radius, radius * 0.85f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float knobX = getHeight() / 2f + travel() * position;
                // Only a touch within one height of the knob centre starts a drag. Returning false
                // otherwise means the view gets no more events from that gesture.
                dragging = !done && Math.abs(event.getX() - knobX) <= getHeight();
                downX = event.getX();
                downPosition = position;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The position follows the finger relative to where the drag began and is
                    // clamped to 0..1. Example at 840 x 144 px: travel is 696, so a 348 px move
                    // from the start gives 0.5 and progress 50.
                    position = Math.max(0, Math.min(1, downPosition + (event.getX() - downX) / travel()));
                    invalidate();
                    if (swipeListener != null) {
                        swipeListener.onProgress((int) (position * 100));
                    }
                    // onProgress(100) is sent before onSwipeSuccess, and clearing dragging stops
                    // the later ACTION_UP from also reporting a failure.
                    if (position >= 1) {
                        dragging = false;
                        done = true;
                        if (swipeListener != null) {
                            swipeListener.onSwipeSuccess();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (swipeListener != null) {
                        swipeListener.onSwipeFail();
                    }
                    if (isBack) {
                        slideBack();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideBack() {
        // Animates from the current position back to 0 over 200 ms and redraws on each frame; no
        // onProgress calls are made on the way back.
        ValueAnimator animator = ValueAnimator.ofFloat(position, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public interface SwipeListener {
        void onProgress(int progress);

        void onSwipeSuccess();

        void onSwipeFail();
    }
}
