/*
 * Each setter stores one value and calls updateBackground, which rebuilds a StateListDrawable of
 * three rounded shapes from all the current values. The built flag is still false while the
 * TextView constructor runs, so a call from there does not build a background before the fields
 * are ready. After gravity and clickability are set, initView lets a subclass call the setters,
 * and a final updateBackground makes sure a background exists.
 */
package com.obnonia.renmaituanJinguoZhang.widget.fancybutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text button with a rounded background drawn from colours: the normal colour, the focus colour
 * while pressed and the unable colour while disabled, with an optional border. Subclasses set
 * their look in initView(), which runs at the end of construction.
 */
public class FancyButton extends TextView {

    private int normalColor = Color.TRANSPARENT;
    private int focusColor = Color.TRANSPARENT;
    private int unableColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth = 0;
    private int radius = 0;
    /**
     * False until the constructor body sets it; updateBackground does nothing before then.
     */
    private boolean built;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The view is made clickable so it gets the pressed state that selects the focus shape.
        setClickable(true);
        built = true;
        initView();
        // Ensures a background exists even when initView sets nothing, built from the transparent
        // defaults.
        updateBackground();
    }

    /** Hook for the preset subclasses; the plain button keeps its defaults. */
    protected void initView() {
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides the TextView method: the colour becomes the shape for the normal state, not a
        // flat background.
        normalColor = color;
        updateBackground();
    }

    public void setFocusBackgroundColor(int color) {
        focusColor = color;
        updateBackground();
    }

    public void setUnableBackgroundColor(int color) {
        unableColor = color;
        updateBackground();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        updateBackground();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        updateBackground();
    }

    /** Corner radius in px. */
    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    /** Text size in px. */
    public void setTextSize(int textSize) {
        // This overload takes an int, so setTextSize(14) lands here as px, while a float argument
        // still uses the inherited sp version.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        // A zero or negative width draws no border, whatever borderColor is.
        if (borderWidth > 0) {
            shape.setStroke(borderWidth, borderColor);
        }
        return shape;
    }

    private void updateBackground() {
        if (!built) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so this order matters: disabled
        // wins over pressed, and the empty set at the end matches everything else. For example, a
        // disabled button that is pressed still shows unableColor.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(unableColor));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(focusColor));
        states.addState(new int[]{}, shape(normalColor));
        setBackgroundDrawable(states);
    }
}
