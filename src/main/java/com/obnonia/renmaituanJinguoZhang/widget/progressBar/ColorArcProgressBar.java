/*
 * onDraw paints one ring through drawRing and two text lines centred on the view. The setters
 * store a value and invalidate, so each change redraws. fraction turns a value into a share of
 * maxValues, which drawRing clamps to 0..1. The protected angles, paints, dp and drawRing let a
 * subclass draw more rings with the same geometry.
 */
package com.obnonia.renmaituanJinguoZhang.widget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Open ring (270 degrees, gap at the bottom) filled in proportion to current / max, with the
 * content value written large in the middle and the unthawed value small under it.
 */
public class ColorArcProgressBar extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock. So 135 starts at the lower left, and a 270 sweep
     * ends at the lower right, leaving the bottom 90 degrees open.
     */
    protected static final float START_ANGLE = 135;
    protected static final float SWEEP_ANGLE = 270;

    /**
     * Shared by every ring; drawRing resets its width and colour on each call.
     */
    protected final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF arcRect = new RectF();
    protected float maxValues = 100;
    protected float currentValues = 0;
    private String contentValues = "0";
    private String wjdValues = "";

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    /** The text in the middle of the ring. */
    public void setContentValues(String contentValues) {
        this.contentValues = contentValues;
        invalidate();
    }

    /** The text under the middle one. */
    public void setWjdValues(String wjdValues) {
        this.wjdValues = wjdValues;
        invalidate();
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 180 dp, e.g. 540 px at density 3; resolveSize lets an exact or smaller
        // spec win.
        int size = (int) dp(180);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** Draws a ring of the given inset and stroke width, filled to fraction of its sweep. */
    protected void drawRing(Canvas canvas, float inset, float stroke, float fraction, int color) {
        // The ring fits the smaller side and is centred, e.g. a 600x400 view gives a 400 px square
        // starting at x 100.
        float size = Math.min(getWidth(), getHeight());
        // Half the stroke is added so the stroke's outer edge, not its centre line, sits at the
        // inset.
        float left = (getWidth() - size) / 2 + inset + stroke / 2;
        float top = (getHeight() - size) / 2 + inset + stroke / 2;
        // The side is the square minus both insets minus one stroke, e.g. size 400, inset 12,
        // stroke 30 gives 346.
        arcRect.set(left, top, left + size - 2 * inset - stroke, top + size - 2 * inset - stroke);
        arcPaint.setStrokeWidth(stroke);
        // The full grey track is drawn first, then the coloured part over it.
        arcPaint.setColor(0xFFEEEEEE);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // Clamped, so values above max fill the ring and negative values fill nothing, e.g. 150 of
        // 100 draws 270 degrees.
        float f = Math.max(0, Math.min(1, fraction));
        if (f > 0) {
            arcPaint.setColor(color);
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * f, false, arcPaint);
        }
    }

    protected float fraction(float value) {
        // A zero or negative max gives 0 instead of dividing by it; e.g. 30 of 120 gives 0.25,
        // which is 67.5 degrees of arc.
        return maxValues <= 0 ? 0 : value / maxValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRing(canvas, dp(4), dp(10), fraction(currentValues), 0xFFFFB400);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(dp(26));
        // The paint's CENTER alignment centres the text on cx. cy is the baseline, so the large
        // text sits just above the middle.
        canvas.drawText(contentValues == null ? "" : contentValues, cx, cy, textPaint);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(dp(13));
        // Null texts are drawn as empty strings; this line's baseline is 24 dp below the centre.
        canvas.drawText(wjdValues == null ? "" : wjdValues, cx, cy + dp(24), textPaint);
    }
}
