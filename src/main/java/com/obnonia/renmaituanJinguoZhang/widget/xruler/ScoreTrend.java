/*
 * Draws everything in onDraw from fields that each setter replaces before calling invalidate, so
 * data may arrive in any order, and a null array counts as empty. The plot area is the view less
 * its padding and fixed dp margins, leaving room for score text above and time labels below. Time
 * labels and points share one column layout. Point positions are computed twice, once for the
 * joining line and once for the dots, so both passes must stay in step.
 */
package com.obnonia.renmaituanJinguoZhang.widget.xruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of scores over time: maxLines horizontal guide lines between the minimum and maximum
 * score, one point per score above its time label, joined by a line; the selected time
 * (setSelectTime, counted from 1) is drawn larger with its score written above it.
 */
public class ScoreTrend extends View {

    private static final int LINE_COLOR = 0xFFFFB400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int maxScore = 100;
    private int minScore = 0;
    private double[] score = new double[0];
    private String[] timeText = new String[0];
    private int selectTime = 0;
    private int maxLines = 5;

    public ScoreTrend(Context context) {
        super(context);
    }

    public ScoreTrend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        invalidate();
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
        invalidate();
    }

    public void setScore(double[] score) {
        this.score = score == null ? new double[0] : score;
        invalidate();
    }

    public void setTimeText(String[] timeText) {
        this.timeText = timeText == null ? new String[0] : timeText;
        invalidate();
    }

    /** The time to highlight, counted from 1. */
    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
        invalidate();
    }

    /** Number of horizontal guide lines. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        invalidate();
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300 by 180 dp unless the parent's spec says otherwise.
        setMeasuredDimension(resolveSize((int) dp(300), widthMeasureSpec), resolveSize((int) dp(180), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = dp(11);
        float left = getPaddingLeft() + dp(12);
        float right = getWidth() - getPaddingRight() - dp(12);
        float top = getPaddingTop() + dp(24);
        float bottom = getHeight() - getPaddingBottom() - textSize - dp(10);
        // Columns follow the longer array, so extra labels or extra scores still get their own
        // slot.
        int count = Math.max(score.length, timeText.length);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFEEEEEE);
        for (int i = 0; i < maxLines; i++) {
            // Lines spread evenly from top to bottom; for example, maxLines 5 puts them at 0, 25,
            // 50, 75 and 100 percent of the height. A single line sits on the bottom, and 0 or
            // fewer draws none.
            float y = maxLines == 1 ? bottom : top + (bottom - top) * i / (maxLines - 1);
            canvas.drawLine(left, y, right, y, paint);
        }
        // With nothing to plot, only the guide lines show; returning here also keeps step from
        // dividing by zero.
        if (count == 0) {
            return;
        }
        // Each item sits in the middle of its column: with 4 columns over 400 px, the x values are
        // 50, 150, 250 and 350 past left.
        float step = (right - left) / count;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        for (int i = 0; i < timeText.length; i++) {
            // selectTime is counted from 1, so 0 highlights nothing.
            paint.setColor(i == selectTime - 1 ? LINE_COLOR : 0xFF999999);
            canvas.drawText(timeText[i] == null ? "" : timeText[i], left + step * i + step / 2,
                    getHeight() - getPaddingBottom() - dp(4), paint);
        }
        path.reset();
        float range = maxScore - minScore;
        for (int i = 0; i < score.length; i++) {
            // Score as a fraction of minScore..maxScore: with 0..100, a score of 75 gives 0.75,
            // three quarters up from the bottom. Equal limits put every point on the bottom line.
            float f = range == 0 ? 0 : (float) ((score[i] - minScore) / range);
            // Scores outside the range are pinned to the top or bottom edge rather than drawn
            // outside the plot.
            f = Math.max(0, Math.min(1, f));
            float x = left + step * i + step / 2;
            float y = bottom - (bottom - top) * f;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(LINE_COLOR);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < score.length; i++) {
            float f = range == 0 ? 0 : (float) ((score[i] - minScore) / range);
            f = Math.max(0, Math.min(1, f));
            float x = left + step * i + step / 2;
            float y = bottom - (bottom - top) * f;
            boolean selected = i == selectTime - 1;
            canvas.drawCircle(x, y, selected ? dp(5) : dp(3), paint);
            if (selected) {
                double value = score[i];
                // Whole numbers lose their fraction, so 88.0 shows as 88, while 88.5 stays as
                // written.
                String text = value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
                // Drawn with the fill paint still in the line color and centered, 9 dp above the
                // point.
                canvas.drawText(text, x, y - dp(9), paint);
            }
        }
    }
}
