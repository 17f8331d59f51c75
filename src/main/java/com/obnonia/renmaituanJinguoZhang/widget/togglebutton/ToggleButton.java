/*
 * Keeps one boolean, toggleOn, and draws it. Every state change calls invalidate, and onDraw picks
 * the track colour and the knob's side from that boolean. A tap reaches toggle through the click
 * listener set in the constructor. toggle calls toggleOn or toggleOff, and each of those wraps a
 * silent setter with a listener call.
 */
package com.obnonia.renmaituanJinguoZhang.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob (right and coloured when on). A tap
 * flips it and tells the OnToggleChanged listener, unless the caller puts its own click listener
 * in place. toggleOn/toggleOff change the state and tell the listener; setToggleOn/setToggleOff
 * change it silently.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = 0xFF4EBA5C;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn = false;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * Flips the current state. toggleOn and toggleOff report to the listener even when the state
     * already matches.
     */
    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        setToggleOn();
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    public void toggleOff() {
        setToggleOff();
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean isopen() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, and resolveSize keeps that unless the parent imposes an exact or
        // smaller size. Example: density 2 asks for 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height, so the track's ends are semicircles and the knob fits one end.
        float radius = h / 2;
        rect.set(left, top, left + w, top + h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Knob inset from the track edge: h = 60 gives a border of 4 and a knob radius of 26. Very
        // small heights still get at least 1 px.
        float border = Math.max(1f, h / 15);
        // When on, the knob centre sits one radius in from the right end; when off, one radius in
        // from the left end.
        float cx = toggleOn ? left + w - radius : left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, radius - border, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
