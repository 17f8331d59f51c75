/*
 * Builds everything in the constructor: a title, a row of six bordered boxes and a 4x3 key grid.
 * Every key tap goes through onKey. It edits the password buffer, redraws the boxes from its
 * length through showBoxes, and when a digit brings the length to six, hands the string to the
 * listener. The buffer then stays at six until delete or clearAll shortens it, so extra digit taps
 * are ignored and the listener is not called again.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit password entry with its own number pad: a title line, six boxes that show a dot per
 * digit entered, and keys 1-9, 0 and delete. When the sixth digit is entered the listener gets
 * the password.
 */
public class PasswordView extends LinearLayout {

    /**
     * Number of boxes and the number of digits accepted.
     */
    private static final int LENGTH = 6;

    private final TextView titleView;
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Digits typed so far; onKey never lets it grow past LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF333333);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        boxRow.setPadding(pad * 2, 0, pad * 2, pad);
        GradientDrawable border = new GradientDrawable();
        // The border is at least 1 px wide even on low-density screens.
        border.setStroke((int) Math.max(1, density), 0xFFCCCCCC);
        border.setColor(0xFFFFFFFF);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(0xFF333333);
            // Each box gets its own drawable made from the same constant state, so each view owns
            // its background.
            box.setBackgroundDrawable(border.getConstantState().newDrawable());
            // Width 0 with weight 1 splits the row width equally among the six boxes.
            boxRow.addView(box, new LayoutParams(0, (int) (44 * density), 1));
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Row-major 4x3 grid read as row*3+col; the empty entry is a blank cell and the last entry
        // is delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "×"};
        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            keyRow.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                keyView.setTextColor(0xFF333333);
                // Blank and delete cells are grey and digit keys are white.
                keyView.setBackgroundColor(key.length() == 0 || "×".equals(key) ? 0xFFE6E6E6 : 0xFFFFFFFF);
                // The blank cell gets no listener, so tapping it does nothing.
                if (key.length() > 0) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, (int) (52 * density), 1);
                // 1 px margins let the row's grey background show as lines between the keys.
                lp.setMargins(1, 1, 1, 1);
                keyRow.addView(keyView, lp);
            }
            keyRow.setBackgroundColor(0xFFDDDDDD);
            addView(keyRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        boolean added = false;
        // Delete on an empty buffer changes nothing but still redraws.
        if ("×".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            // Reached only below six digits; a seventh digit is dropped and added stays false.
            password.append(key);
            added = true;
        }
        showBoxes();
        // added makes the listener fire only on the digit that completes the password. A seventh
        // tap leaves the length at 6 but added false, so the listener is not called.
        if (added && password.length() == LENGTH && onFinishInput != null) {
            onFinishInput.inputFinish(password.toString());
        }
    }

    private void showBoxes() {
        for (int i = 0; i < LENGTH; i++) {
            // Each box shows a dot for a digit entered, never the digit itself.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /** The title line above the boxes. */
    public void setText(String text) {
        titleView.setText(text);
    }

    /** Clears the digits entered. */
    public void clearAll() {
        // Empties the buffer without calling the listener; a new six-digit entry can then finish
        // and call it again.
        password.setLength(0);
        showBoxes();
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }
}
