/*
 * Counts down against SystemClock.elapsedRealtime, so changes to the device clock do not move the
 * end. start() fixes an end time and runs tick at once. tick reposts itself on the view until the
 * time is up, then clears running and calls the listener. Detaching removes the pending tick, and
 * reattaching resumes it while running is still true.
 */
package com.obnonia.renmaituanJinguoZhang.widget.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss" (hours may pass 24), updated every second after start(ms).
 * When it reaches zero it shows "00:00:00" and tells the OnCountdownEndListener once.
 */
public class CountdownView extends TextView {

    private long endTime;
    private boolean running;
    private OnCountdownEndListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                allShowZero();
                if (listener != null) {
                    listener.onEnd(CountdownView.this);
                }
            } else {
                show(left);
                // Waits until the next whole-second boundary: with 2300 ms left it shows 00:00:03
                // and waits 300 ms, then shows 00:00:02; exact multiples wait a full second.
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts down millisecond from now; 0 or less ends at once. */
    public void start(long millisecond) {
        // Drops any pending tick so that restarting never leaves two chains of ticks running.
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        tick.run();
    }

    /** Stops counting, keeping the time shown. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /** Shows "00:00:00". */
    public void allShowZero() {
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    private void show(long millisecond) {
        // Rounds up so the display shows 00:00:01 until the full time has passed; 1 ms left gives
        // 1 s.
        long seconds = (millisecond + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
