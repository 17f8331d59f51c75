/*
 * Draws a 240-degree score gauge of 60 ticks, with the score and a rating word in the centre. How
 * many ticks are yellow follows targetAngle, which change() animates on a Timer thread: it first
 * sweeps down to 0, then climbs to the requested angle, calling postInvalidate on every step so
 * onDraw repaints. onMeasure forces a square size and derives the radii both drawing passes use;
 * setScore only stores the centre value and does not redraw.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;

import java.util.Timer;
import java.util.TimerTask;

public class DriverSorceView extends View {
    private Paint paint;
    private Context context;
    /**
     * The canvas is rotated by this before the first tick, so the gauge starts 60 degrees
     * clockwise from straight down.
     */
    private float startAngle = 60;
    private float sweepAngle = 240;
    /**
     * Angle up to which ticks are yellow; 240 fills the gauge and 0 leaves it all white.
     */
    private float targetAngle = 240;
    private int len;
    private RectF oval;
    private int clipRadius;
    private int color;
    private Paint linePaint;
    /**
     * Field initializers run after the View constructor, so getContext() already returns the
     * context here.
     */
    private String[] text = {getContext().getString(R.string.bad), getContext().getString(R.string.good), getContext().getString(R.string.nice)};
    /**
     * Drawn as labels at ticks 0, 15, 46 and 59; 65 and 85 are also the rating thresholds in
     * drawText.
     */
    private int[] section = {0, 65, 85, 100};
    /**
     * 2 means sweeping down and 1 means climbing; a finished run sets it back to 2, so every run
     * begins by dropping to 0.
     */
    int state = 2;
    /**
     * Degrees per 30 ms step, back for the sweep down and go for the climb; each index stops at
     * its last entry and is not reset between runs.
     */
    private int[] back = {2, 2, 4, 4, 6, 6, 8, 8, 10};
    private int[] go = {10, 10, 8, 8, 6, 6, 4, 4, 2};
    private int go_index = 0, back_index = 0;
    private double score = 0;
    int up = 0;
    /**
     * 240/59 ≈ 4.07 degrees, because the 59 gaps between 60 ticks span the whole sweep.
     */
    float tickAngle = sweepAngle / 59;
    Paint textPaint;
    Paint painttext;
    private float radius;
    private boolean isRunning;

    public DriverSorceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.blue_title_color));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.white_color));
        textPaint.setAntiAlias(true);
        painttext = new Paint();
        painttext.setColor(getResources().getColor(R.color.white_color));
        painttext.setAntiAlias(true);
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * The timer fires first after 500 ms and then every 30 ms. Example from 240: the nine back
     * steps remove 50 degrees and 19 further steps of 10 reach 0; the climb then adds 10, 10, 8, 8
     * and so on until targetAngle reaches trueAngle, where it is clamped and the timer cancelled.
     */
    public void change(final float trueAngle) {
        if (!isRunning) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   switch (state) {
                                       case 1:
                                           targetAngle = targetAngle + go[go_index];
                                           go_index++;
                                           if (go_index == go.length) {
                                               go_index--;
                                           }
                                           if (targetAngle >= trueAngle) {
                                               targetAngle = trueAngle;
                                               state = 2;
                                               isRunning = false;
                                               timer.cancel();
                                           }
                                           break;
                                       case 2:
                                           isRunning = true;
                                           targetAngle = targetAngle - back[back_index];
                                           back_index++;
                                           if (back_index == back.length) {
                                               back_index--;
                                           }
                                           if (targetAngle <= 0) {
                                               targetAngle = 0;
                                               state = 1;
                                           }
                                           break;
                                   }
                                   up = (int) (targetAngle / 360f * clipRadius * 2);
                                   postInvalidate();
                               }
                           },
                    500, 30);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: 600 x 800 gives len 600, radius 300 and clipRadius 255, so the score text is
        // 127 px and the rating text 42 px.
        len = Math.min(width, height);
        oval = new RectF(0, 0, len, len);
        radius = len / 2;
        clipRadius = len / 2 - 45;
        setMeasuredDimension(len, len);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLine(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(clipRadius / 2);
        textPaint.setColor(getResources().getColor(R.color.white_color));
        // score is a double, so it prints like 88.0.
        canvas.drawText(score + "", radius, radius, textPaint);
        textPaint.setTextSize(clipRadius / 6);
        String s = "";
        // A score of exactly 65 counts as poor and exactly 85 as nice.
        if (score <= 65) {
            s = getContext().getString(R.string.poor_service);
        } else if (score > 65 && score < 85) {
            s = getContext().getString(R.string.service_goods);
        } else if (score >= 85) {
            s = getResources().getString(R.string.serviser_nice);
        }
        canvas.drawText(s, radius, radius + clipRadius / 2, textPaint);
    }

    private void drawLine(Canvas canvas) {
        canvas.save();
        // Ticks are drawn in a frame centred on the view and rotated once per tick; restore at the
        // end undoes every accumulated rotation.
        canvas.translate(radius, radius);
        canvas.rotate(startAngle);
        linePaint = new Paint();
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        float drawn = 0;
        for (int i = 0; i <= 59; i++) {

            // drawn advances only on yellow ticks, so the first tick whose running angle exceeds
            // targetAngle and all later ones are white. Example: for targetAngle 120, ticks 0 to
            // 29 are yellow (29 × 4.07 ≈ 118) and tick 30 onward is white (≈ 122).
            if (drawn > targetAngle || targetAngle == 0) {
                linePaint.setColor(0xFFFFFFFF);
                // Ticks 0, 14, 30, 45 and 59 run 50 px in from the rim; all others are 30 px long
                // and start 20 px in.
                if (i == 0) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 59) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 14) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 30) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 45) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else
                    canvas.drawLine(0, radius - 20, 0, radius - 50, linePaint);
            } else {
                double current_percent = (double) drawn / sweepAngle;
                color = linePaint.getColor();
                linePaint.setColor(getResources().getColor(R.color.yellow_title_color));
                if (i == 0 || i == 59) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 14) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 30) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else if (i == 45) {
                    canvas.drawLine(0, radius, 0, radius - 50, linePaint);
                } else
                    canvas.drawLine(0, radius - 20, 0, radius - 50, linePaint);
                drawn = drawn + tickAngle;
            }
            // Labels sit at fixed tick indices in the rotated frame, so each turns with its tick.
            if (i == 0) {
                drawText(canvas, section[0] + "", paint, radius, i);
            } else if (i == 15) {
                drawText(canvas, section[1] + "", paint, radius, i);
            } else if (i == 8) {
                mydrawText(canvas, text[0] + "", 0, radius - 60, 270);
            } else if (i == 31) {
                mydrawText(canvas, text[1] + "", 50, 350, 180);
            } else if (i == 46) {
                drawText(canvas, section[2] + "", paint, radius, i);
            } else if (i == 52) {
                mydrawText(canvas, text[2] + "", 0, radius - 100, 90);
            } else if (i == 59) {
                drawText(canvas, section[3] + "", paint, radius, i);
            }
            canvas.rotate(tickAngle);
        }
        canvas.restore();
    }

    /**
     * Rotates about the text anchor, draws, then rotates back so the tick loop's frame is
     * unchanged for the ticks that follow.
     */
    void mydrawText(Canvas canvas, String s, float X, float Y, float rotate) {
        painttext.setStyle(Paint.Style.FILL);
        painttext.setTextSize(sp2px(15));
        if (rotate != 0) {
            canvas.rotate(rotate, X, Y);
        }
        canvas.drawText(s, X, Y, painttext);
        if (rotate != 0) {
            canvas.rotate(-rotate, X, Y);
        }
        painttext.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws s with painttext 60 px inside the rim along the current tick direction.
     */
    private void drawText(Canvas canvas, String s, Paint paint, float mradius, int i) {
        painttext.setStyle(Paint.Style.FILL);
        painttext.setTextSize(sp2px(15));
        float textWidth = paint.measureText(s);
        canvas.drawText(s, 0, mradius - 60, painttext);
        painttext.setStyle(Paint.Style.STROKE);
    }

    protected int sp2px(int sp) {
        // Scales by the display's font scaling, e.g. 15 sp becomes 30 px at a scaled density of 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
