/*
 * After the bar draws itself, onDraw writes the progress as a whole percentage of max, centred by
 * measuring the text bounds.
 */
package com.obnonia.renmaituanJinguoZhang.widget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (the download of an update) with the percentage written in its middle.
 */
public class MyProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style attribute, so even the two-argument constructor gives a
        // horizontal bar.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(0xFF333333);
        // scaledDensity makes the text 12 sp, so it follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Long math keeps a large progress times 100 from overflowing. Division rounds down, e.g.
        // 999 of 1000 gives 99%, and a max of 0 gives 0%.
        int percent = getMax() <= 0 ? 0 : (int) (getProgress() * 100L / getMax());
        String text = percent + "%";
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - bounds.width()) / 2f;
        // y is the baseline; adding half the text height roughly centres the glyphs vertically.
        float y = (getHeight() + bounds.height()) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
