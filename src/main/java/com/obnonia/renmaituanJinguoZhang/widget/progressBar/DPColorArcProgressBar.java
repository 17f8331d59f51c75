/*
 * Replaces the parent's onDraw but keeps its geometry. Both rings take their share of maxValues
 * through fraction, and the inner one is inset further with a thinner stroke. The parent's content
 * and wjd texts are not drawn.
 */
package com.obnonia.renmaituanJinguoZhang.widget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Two open rings on one maximum: the outer filled by setCurrentValues, the inner by
 * setLiMianCurrentValues, with a title and its value written in the middle.
 */
public class DPColorArcProgressBar extends ColorArcProgressBar {

    private float liMianCurrentValues = 0;
    private String title = "";
    private String titleValue = "";

    public DPColorArcProgressBar(Context context) {
        super(context);
    }

    public DPColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the inner ring. */
    public void setLiMianCurrentValues(float liMianCurrentValues) {
        this.liMianCurrentValues = liMianCurrentValues;
        invalidate();
    }

    /** The title and its value shown in the middle. */
    public void setTitleTogglen(String title, String titleValue) {
        this.title = title;
        this.titleValue = titleValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRing(canvas, dp(4), dp(10), fraction(currentValues), 0xFFFFB400);
        // Inset 20 dp with an 8 dp stroke, against 4 dp and 10 dp outside, so the inner ring spans
        // 20..28 dp from the edge, leaving a 6 dp gap.
        drawRing(canvas, dp(20), dp(8), fraction(liMianCurrentValues), 0xFF4EBA5C);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(dp(13));
        // The title baseline is 8 dp above the centre and the value baseline 20 dp below it; null
        // texts are drawn as empty strings.
        canvas.drawText(title == null ? "" : title, cx, cy - dp(8), textPaint);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(dp(24));
        canvas.drawText(titleValue == null ? "" : titleValue, cx, cy + dp(20), textPaint);
    }
}
