/*
 * Supplies the shared bottom dialog and the wheel helpers for the pickers. show() creates the
 * Dialog once, then on every call builds a fresh content view: a bar with cancel and confirm, an
 * optional divider, and the subclass's makeCenterView() row with the configured top padding.
 * Subclasses add wheels with makeWheelRow, addWheel and setWheelItems and read them back in
 * onSubmit, which confirm calls after dismissing. Settings such as cycleDisable and topPadding are
 * read only while building, so they apply from the next show().
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the pickers: a panel at the bottom of the screen with a cancel / confirm bar over the
 * wheels that the subclass makes in makeCenterView(). Confirm calls onSubmit() and closes the
 * panel. The panel is rebuilt on every show(), so settings made between shows take effect.
 */
public abstract class WheelPicker {

    /**
     * Context for every view and for the dialog, and the source of the display density used by
     * dp().
     */
    protected Activity activity;
    /** True stops the wheels from wrapping round from their last item to the first. */
    protected boolean cycleDisable = false;
    private int topPadding = 0;
    private boolean topLineVisible = true;
    /**
     * Created on the first show() and reused afterwards; isShowing and dismiss allow for it still
     * being null.
     */
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Space above the wheels, in dp. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Whether a line separates the cancel / confirm bar from the wheels. */
    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** The wheels, made anew on each show(). */
    protected abstract View makeCenterView();

    /** Confirm was pressed: report the picked values. */
    protected void onSubmit() {
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            // requestWindowFeature must come before setContentView, so it is done only when the
            // dialog is created.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Rebuilt each time, so makeCenterView runs on every show and the subclass's wheel fields
        // point at the newest views.
        dialog.setContentView(makeContentView());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width together with bottom gravity makes the window span the bottom edge of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected int dp(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px, and adding 0.5 before
        // truncating gives 5.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topBar.addView(cancel);
        // A zero-width view with weight 1 takes all the spare width, which pushes confirm to the
        // right edge.
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = barButton("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a listener that calls show() on this same picker is not
                // closed again afterwards.
                dismiss();
                onSubmit();
            }
        });
        topBar.addView(submit);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        View center = makeCenterView();
        // Replaces any padding the subclass set on its row and leaves only the top padding.
        center.setPadding(0, dp(topPadding), 0, 0);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barButton(String text) {
        TextView btn = new TextView(activity);
        btn.setText(text);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setTextColor(0xFFFF6600);
        btn.setPadding(dp(16), 0, dp(16), 0);
        btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return btn;
    }

    /** A horizontal row for wheels. */
    protected LinearLayout makeWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** Adds a wheel, followed by its label when the label is not empty, to row. */
    protected NumberPicker addWheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the NumberPicker's inner edit text from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 gives every wheel an equal share of the row, while labels take
        // only their natural width.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            labelView.setTextColor(0xFF333333);
            labelView.setPadding(dp(2), 0, dp(6), 0);
            row.addView(labelView);
        }
        return wheel;
    }

    /** Puts items on wheel and selects the item at index (kept within the list). */
    protected void setWheelItems(NumberPicker wheel, List<String> items, int index) {
        // A null or empty list becomes a single blank item, because the wheel needs at least one
        // value.
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[items.size()]);
        // The old array is detached first, because raising the max while a shorter array is still
        // attached would make NumberPicker throw.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Clamps the index into range: index 5 on a three-item list selects item 2, and -1 selects
        // 0.
        wheel.setValue(Math.max(0, Math.min(values.length - 1, index)));
        // Applied last because changing the min or max value resets the wrapping.
        wheel.setWrapSelectorWheel(!cycleDisable);
    }
}
