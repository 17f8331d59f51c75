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
 * Footer of a SpringView: a line of text that says to pull up, to let go, or that it is loading
 * (with a spinner), 50dp high.
 */
public class DefaultFooter implements SpringView.DragHander {

    private Context context;
    private TextView textView;
    private ProgressBar progressBar;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setGravity(Gravity.CENTER);
        lay.setMinimumHeight((int) (50 * density));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        lay.addView(progressBar, lp);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setText("上拉加载更多");
        lay.addView(textView);
        return lay;
    }

    @Override
    public void onDrag(View rootView, int distance, int limit) {
        textView.setText(distance >= limit ? "松开加载" : "上拉加载更多");
    }

    @Override
    public void onStartAnim(View rootView) {
        textView.setText("正在加载...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        textView.setText("上拉加载更多");
        progressBar.setVisibility(View.GONE);
    }
}
