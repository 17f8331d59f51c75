/*
 * Builds a message dialog card in code. The chained setters only store values, and onCreate reads
 * them when the dialog is created to build the title, content and button row, so values set later
 * do not reach views already built. show plays the enter animation on the card. dismiss goes
 * through the exit animation, and the Runnable it hands over calls superDismiss to close the
 * window. The dismissing flag links dismiss and superDismiss, so repeated dismiss calls while the
 * exit animation runs are ignored.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog.exitdialog;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.BounceTopEnter;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.SlideBottomExit;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.listener.OnBtnClickL;

/**
 * Message dialog: optional title, the content text and a row of buttons, one per btnText (an
 * empty text hides its button). A button runs the listener at its index from setOnBtnClickL, or
 * closes the dialog when it has none. The show and dismiss animations, when set, play on the
 * dialog's card; superDismiss closes it at once.
 */
public class MaterialDialog extends Dialog {

    /**
     * Decides whether onCreate adds the title view at all; false leaves only the content and the
     * button row.
     */
    private boolean titleShow = true;
    /**
     * Default title text; no method shown here changes it, so the title only shows or hides
     * through isTitleShow.
     */
    private String title = "温馨提示";
    private String content = "";
    private float contentTextSize = 16;
    /**
     * Default labels, which give two buttons; btnText replaces the whole array, so the count of
     * buttons always equals its length.
     */
    private String[] btnTexts = {"取消", "确定"};
    /**
     * Listeners are matched to buttons by array index. The empty default makes every button fall
     * back to dismiss.
     */
    private OnBtnClickL[] btnClickLs = new OnBtnClickL[0];
    private BounceTopEnter showAnim;
    private SlideBottomExit dismissAnim;
    /**
     * Root view built in onCreate and null before it runs; show and dismiss check it before
     * playing an animation.
     */
    private View card;
    /**
     * True while the exit animation runs, so further dismiss calls return early; show and
     * superDismiss clear it.
     */
    private boolean dismissing;

    public MaterialDialog(Context context) {
        super(context);
        // Must be requested before setContentView, which onCreate calls later, so the window has
        // no system title bar above the card.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    /** Content text size in sp. */
    public MaterialDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * Varargs: btnText("OK") gives a single button. A null or empty entry keeps its slot but hides
     * that button, so listener indexes still line up with the array.
     */
    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public MaterialDialog showAnim(BounceTopEnter showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public MaterialDialog dismissAnim(SlideBottomExit dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /**
     * Listener i serves the button at index i. If there are fewer listeners than buttons, or an
     * entry is null, those buttons just close the dialog.
     */
    public void setOnBtnClickL(OnBtnClickL... btnClickLs) {
        this.btnClickLs = btnClickLs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp converted to pixels, e.g. density 2.0 gives 32 px; all title, content and button
        // padding derives from it.
        int pad = (int) (16 * density);

        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        lay.setBackgroundDrawable(bg);

        if (titleShow) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTextColor(0xFF333333);
            titleView.setPadding(pad, pad, pad, 0);
            lay.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setTextColor(0xFF555555);
        contentView.setPadding(pad, pad, pad, pad);
        lay.addView(contentView);

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        btnRow.setGravity(Gravity.END);
        btnRow.setPadding(pad / 2, 0, pad / 2, pad / 2);
        // Every entry gets a view even when hidden, so child positions in the row always equal
        // array indexes.
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(context);
            btn.setText(btnTexts[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setTextColor(0xFF3399FF);
            btn.setPadding(pad, pad / 2, pad, pad / 2);
            // GONE rather than INVISIBLE, so a hidden button takes no room and the visible ones
            // stay packed toward the end.
            btn.setVisibility(btnTexts[i] == null || btnTexts[i].length() == 0 ? View.GONE : View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check comes first because btnClickLs may be shorter than
                    // btnTexts. A listener that wants the dialog closed must call dismiss itself,
                    // since this branch does not.
                    if (index < btnClickLs.length && btnClickLs[index] != null) {
                        btnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            btnRow.addView(btn);
        }
        lay.addView(btnRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Kept so that show and dismiss animate the card rather than the whole window.
        card = lay;
        setContentView(lay);

        Window window = getWindow();
        // A transparent window background lets only the rounded white card show, with nothing
        // drawn behind its corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 85 percent of the screen width, e.g. a 1080 px wide screen gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // On the first call, super.show runs onCreate, which sets card, so the check below already
        // passes on the first show.
        super.show();
        // Resets the flag so that a dialog shown again can run its exit animation once more.
        dismissing = false;
        if (showAnim != null && card != null) {
            showAnim.playOn(card);
        }
    }

    /** Closes with the dismiss animation, if one is set. */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // isShowing keeps the animation off a card that is not on screen; in that case, or with no
        // animation, the dialog closes at once.
        if (dismissAnim != null && card != null && isShowing()) {
            dismissing = true;
            // The window closes only when dismissAnim runs this Runnable; until then the dialog
            // stays showing with dismissing set.
            dismissAnim.playOn(card, new Runnable() {
                @Override
                public void run() {
                    superDismiss();
                }
            });
        } else {
            superDismiss();
        }
    }

    /** Closes at once, without the dismiss animation. */
    public void superDismiss() {
        dismissing = false;
        super.dismiss();
    }
}
