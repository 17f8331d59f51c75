/*
 * Shows a single wheel built from a copy of the given array and reports the option under the wheel
 * when confirm is pressed.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One wheel of text options; confirm reports the option chosen.
 */
public class OptionPicker extends WheelPicker {

    protected List<String> options = new ArrayList<>();
    /**
     * Starts at 0 and is replaced by the confirmed position, so reopening the picker lands on the
     * previous choice.
     */
    private int selectedIndex = 0;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options.addAll(Arrays.asList(options));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeWheelRow();
        wheel = addWheel(row, "");
        setWheelItems(wheel, options, selectedIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        // With no options the wheel still holds one blank item at index 0; this bounds check keeps
        // that item from being reported.
        if (onOptionPickListener != null && selectedIndex < options.size()) {
            onOptionPickListener.onOptionPicked(options.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
