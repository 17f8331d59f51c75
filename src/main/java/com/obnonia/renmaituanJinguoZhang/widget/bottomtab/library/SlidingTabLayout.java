/*
 * setViewPager builds one tab per adapter page at that moment and hooks pageListener, so tab index
 * and page index line up. currentTab is shared by clicks, setCurrentTab and the pager listener;
 * updateTabs restyles from it and then scrolls the selected tab toward the centre. Each tab holds
 * exactly a title at child 0 and an underline at child 1, an order updateTabs depends on.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;

/**
 * Scrollable row of title tabs for a ViewPager, one per page (titles from the adapter's
 * getPageTitle), with a line under the current one. Tabs share the width when they fit. A tap
 * turns the pager and tells the listener; paging the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECT_COLOR = 0xFFFF6600;
    private static final int UNSELECT_COLOR = 0xFF666666;

    private final LinearLayout tabsLay;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    /**
     * Swipes move the selection without telling the listener; only taps report to it.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabs();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the row to the view's width when the tabs are narrower, so the
        // weights can share the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsLay = new LinearLayout(context);
        tabsLay.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        // Unhooks the previous pager so it no longer moves this selection.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        tabsLay.removeAllViews();
        // The adapter must be set on the pager first: with none there are no tabs, and later
        // adapter changes show only after another setViewPager.
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View line = new View(getContext());
            line.setBackgroundColor(SELECT_COLOR);
            tab.addView(line, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (2 * density), Gravity.BOTTOM));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-tapping reports a reselect only. A new tab moves the pager, whose page
                    // listener sets the same tab again, and then the listener is told.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Wrap width plus weight 1: each tab keeps its text width and the spare width is split
            // equally; when the tabs overflow, the row scrolls instead.
            tabsLay.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Turns the pager to currentTab (no animation) and selects its tab. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, false);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsLay.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsLay.getChildAt(i);
            boolean selected = i == currentTab;
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
            tab.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if (selected) {
                final View current = tab;
                // Posted so the scroll runs after layout, when the tab's left and width are known.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Centres the tab: left 600, width 200 and view width 1000 give 600 - 400
                        // = 200; near the start the result is clamped to 0.
                        smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
                    }
                });
            }
        }
    }
}
