/*
 * Draws five star paths side by side, painting each grey and then gold, clipped to the part of the
 * star the rating covers. setStar clamps the rating and redraws. onTouchEvent maps the touch X to
 * a whole-star count and reports it only when it changes, so touches always give whole numbers
 * from 1 to 5, while setStar can show fractions.
 */
package com.obnonia.renmaituanJinguoZhang.widget.ratingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled up to the rating (whole stars; a fraction fills that part of a star). When
 * clickable (setmClickable(true), the default) a touch on the n-th star sets the rating to n and
 * tells the listener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starCount = 0;
    private boolean mClickable = true;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    /** Sets the rating, kept between 0 and 5. */
    public void setStar(float starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    public float getChooiseStart() {
        return starCount;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wanted size is five 18dp stars with 4dp gaps, plus padding; at density 2 that is 5*36 +
        // 4*8 = 212px wide and 36px high.
        int size = (int) (18 * density);
        int gap = (int) (4 * density);
        setMeasuredDimension(resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // Each star fits within its cell, one fifth of the width, using at most 85% of the cell
        // and no more than the height.
        float size = Math.min(h, cell * 0.85f);
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float cy = getPaddingTop() + h / 2;
            makeStar(cx, cy, size / 2);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // Share of star i to fill, from 0 to 1: a rating of 3.5 gives 1 for stars 0 to 2, 0.5
            // for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left fill share of the star's bounding square, so a half star
                // is gold on its left half.
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, alternating between outer radius r and inner radius 0.4r,
            // starting straight up; y is subtracted because canvas y grows downwards.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // Maps touch X to a 1-based star: with 200px and no padding each cell is 40px, so X=90
            // gives 90/40=2, plus 1, which is star 3. Values beyond the edges are clamped to 1..5.
            int count = cell <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Compares a float with an int, so a fractional rating such as 2.5 always counts as
            // changed on touch.
            if (count != starCount) {
                setStar(count);
                if (listener != null) {
                    listener.onRatingChange(count);
                }
            }
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
