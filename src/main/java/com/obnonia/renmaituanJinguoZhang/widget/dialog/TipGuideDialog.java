/*
 * Builds a confirmation dialog entirely in code in onCreate, from values set through chained
 * setters that return this. The layout is a rounded white card at least three quarters of the
 * screen width, holding the message and a row of one or two equal-width buttons. Each button calls
 * its OnSweetClickListener with the dialog, and dismisses the dialog when it has no listener.
 * onCreate reads the fields, so the setters take effect only if they are called before the dialog
 * is first shown.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: a message with a confirm button and, when showCancelButton(true), a cancel
 * button. Each button runs its listener, or closes the dialog when it has none.
 */
public class TipGuideDialog extends Dialog {

    private String contentText = "";
    private String cancelText = "取消";
    private String confirmText = "确定";
    /**
     * False by default, so only the confirm button appears unless showCancelButton(true) is
     * called.
     */
    private boolean showCancel;
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public TipGuideDialog(Context context) {
        super(context);
        // Must come before any content, which is set later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public TipGuideDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public TipGuideDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipGuideDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TipGuideDialog showCancelButton(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public TipGuideDialog setCancelClickListener(OnSweetClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public TipGuideDialog setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, truncated; it also sizes the button padding, the button corner radius
        // and the gap between the buttons.
        int pad = (int) (16 * density);

        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        lay.setBackgroundDrawable(bg);

        TextView contentView = new TextView(context);
        contentView.setText(contentText);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(0xFF333333);
        // Doubling the vertical padding gives the message more room above and below than at the
        // sides: 96 px against 48 px at density 3.
        contentView.setPadding(pad, pad * 2, pad, pad * 2);
        lay.addView(contentView);

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        btnRow.setPadding(pad, 0, pad, pad);
        if (showCancel) {
            btnRow.addView(button(cancelText, 0xFFAAAAAA, cancelClickListener, pad),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // A fixed spacer one pad wide keeps the two weighted buttons apart.
            View gap = new View(context);
            btnRow.addView(gap, new LinearLayout.LayoutParams(pad, 1));
        }
        btnRow.addView(button(confirmText, 0xFFFF6600, confirmClickListener, pad),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lay.addView(btnRow);

        setContentView(lay);
        // A transparent window background leaves only the rounded card visible, so no square
        // backdrop shows behind its corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView button(String text, int color, final OnSweetClickListener listener, int pad) {
        TextView btn = new TextView(getContext());
        btn.setText(text);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(Color.WHITE);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btn.setPadding(0, pad / 2, 0, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        // A quarter of pad, so pad 48 gives a 12 px radius.
        bg.setCornerRadius(pad / 4f);
        btn.setBackgroundDrawable(bg);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default close; it receives the dialog and has to dismiss
                // it itself if that is wanted.
                if (listener != null) {
                    listener.onClick(TipGuideDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return btn;
    }

    public interface OnSweetClickListener {
        void onClick(TipGuideDialog sDialog);
    }
}
