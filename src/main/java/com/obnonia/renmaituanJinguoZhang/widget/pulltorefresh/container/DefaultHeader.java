/*
 * Builds the header line of a SpringView in code, then swaps its text and spinner as the drag
 * callbacks arrive. getView must run before onDrag, onStartAnim or onFinishAnim, because it
 * creates the TextView and ProgressBar those callbacks change; SpringView calls it once in
 * setHeader. The background colour may be set before or after getView, since the resource id is
 * kept and applied by whichever of the two runs second.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

/**
 * Header of a SpringView: a line of text that says to pull, to let go, or that it is refreshing
 * (with a spinner), 60dp high.
 */
public class DefaultHeader implements SpringView.DragHander {

    private Context context;
    /**
     * Colour resource id, where 0 means none; it is kept so that getView can apply a colour set
     * before the view exists.
     */
    private int backgroundRes;
    private View rootView;
    private TextView textView;
    private ProgressBar progressBar;
    private final int heightDp;
    private final String idleText;
    private final String releaseText;
    private final String busyText;

    public DefaultHeader(Context context) {
        this(context, 60, "下拉刷新", "松开刷新", "正在刷新...");
    }

    /** The same line with another height and texts (DefaultFooter uses it). */
    protected DefaultHeader(Context context, int heightDp, String idleText, String releaseText,
            String busyText) {
        this.context = context;
        this.heightDp = heightDp;
        this.idleText = idleText;
        this.releaseText = releaseText;
        this.busyText = busyText;
    }

    /** Colour resource painted behind the header. */
    public void setHeaderBackground(int colorRes) {
        this.backgroundRes = colorRes;
        // Before getView there is no view yet; getView applies the stored id when it builds the
        // line.
        if (rootView != null) {
            rootView.setBackgroundColor(context.getResources().getColor(colorRes));
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setGravity(Gravity.CENTER);
        // Sets a minimum height, not a fixed one, of dp times density; for example, 60dp at
        // density 3 gives 180px. SpringView uses the measured height as the pull limit.
        lay.setMinimumHeight((int) (heightDp * density));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // The spinner is 20dp square with 8dp to its right. It stays hidden as GONE until a
        // refresh starts, so the text alone stays centred.
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        lay.addView(progressBar, lp);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setText(idleText);
        lay.addView(textView);
        if (backgroundRes != 0) {
            lay.setBackgroundColor(context.getResources().getColor(backgroundRes));
        }
        rootView = lay;
        return lay;
    }

    @Override
    public void onDrag(View rootView, int distance, int limit) {
        // limit is the header's measured height. The text switches to the release prompt once the
        // pull reaches it, which is the same point at which SpringView starts a refresh on
        // release.
        textView.setText(distance >= limit ? releaseText : idleText);
    }

    @Override
    public void onStartAnim(View rootView) {
        textView.setText(busyText);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(idleText);
        progressBar.setVisibility(View.GONE);
    }
}
