/*
 * Builds its ViewPager and a title-and-indicator bar in the constructor, and leaves page views,
 * titles and the indicator to subclass hooks. startScroll must follow setSource: it installs a
 * fresh adapter over the current list, rebuilds the indicator, syncs page 0 and only then posts
 * turnTask. The scrolling flag is shared by startScroll, turnTask, touch handling and
 * attach/detach, and decides whether turning is rescheduled; each reschedule removes the pending
 * task first, so at most one is queued. The page listener keeps title and indicator in step with
 * every page change, automatic or swiped.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager whose pages come from onCreateItemView, with a bottom bar holding a
 * title (filled by onTitleSlect) and an indicator (from onCreateIndicator). After
 * setSource(list).startScroll() the pages turn every few seconds, wrapping from the last to the
 * first; a touch holds the turning until it ends. Page positions are indexes into list.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /** Time between two automatic page turns, in ms. */
    private static final long TURN_DELAY = 5000;

    protected Context context;
    protected DisplayMetrics dm;
    /**
     * Holds the caller's list itself, not a copy; the adapter and turnTask read its size live.
     */
    protected List<E> list = new ArrayList<>();
    /** Page height in px: the layout height when it is exact, else half the screen width. */
    protected int itemHeight;

    private ViewPager viewPager;
    private TextView titleView;
    private FrameLayout indicatorLay;
    private OnItemClickL onItemClickL;
    /**
     * True only when startScroll last saw two or more items; touch-up and attach reschedule
     * turning only while it is set.
     */
    private boolean scrolling;

    /**
     * Advances one page and reposts itself; the modulo wraps, e.g. with 3 items page 2 goes to 0.
     * It stops rescheduling once scrolling is cleared or the list has fewer than two items.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = list == null ? 0 : list.size();
            if (scrolling && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, TURN_DELAY);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.dm = context.getResources().getDisplayMetrics();

        // getLayoutDimension gives exact px, or MATCH_PARENT / WRAP_CONTENT as negative values;
        // without attrs the banner is treated as wrap_content.
        int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
            layoutHeight = ta.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            ta.recycle();
        }
        // Zero or a special value falls back to half the screen width, e.g. 1080 px wide gives
        // 540.
        itemHeight = layoutHeight > 0 ? layoutHeight : dm.widthPixels / 2;

        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTitleSlect(titleView, position);
                setCurrentIndicator(position);
            }
        });
        // With wrap_content the pager gets the fixed itemHeight so the banner has a height;
        // otherwise it fills the banner.
        int pagerHeight = layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                ? itemHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight));

        int pad = dp(8);
        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the space the indicator leaves, pushing the
        // indicator to the right end.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        indicatorLay = new FrameLayout(context);
        bottomBar.addView(indicatorLay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar is laid over the pager's bottom edge; the rule needs the pager to have an id,
        // which generateViewIdCompat supplies.
        barParams.addRule(ALIGN_BOTTOM, generateViewIdCompat(viewPager));
        addView(bottomBar, barParams);
    }

    /** The page view for list item position. */
    public abstract View onCreateItemView(int position);

    /** Shows the title of list item position in tv. */
    public abstract void onTitleSlect(TextView tv, int position);

    /** The indicator shown at the bottom right, or null for none. */
    public abstract View onCreateIndicator();

    /** Marks position as the current page in the indicator. */
    public abstract void setCurrentIndicator(int position);

    /** Sets the items shown; startScroll() then builds the pages. */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.list = list;
        return (T) this;
    }

    /** Builds the pages from the source and starts turning them when there are two or more. */
    public void startScroll() {
        // Clears any pending turn first so repeated calls never queue two tasks. On a null or
        // empty list the old pages stay and scrolling keeps its value.
        removeCallbacks(turnTask);
        if (list == null || list.isEmpty()) {
            return;
        }
        viewPager.setAdapter(new BannerAdapter());
        indicatorLay.removeAllViews();
        // Built after the new adapter so subclasses see the current list, and before
        // setCurrentIndicator, which styles what it builds.
        View indicator = onCreateIndicator();
        if (indicator != null) {
            indicatorLay.addView(indicator);
        }
        // Title and indicator are set by hand because the pager may already be on 0 and then sends
        // no page-selected event.
        viewPager.setCurrentItem(0);
        onTitleSlect(titleView, 0);
        setCurrentIndicator(0);
        scrolling = list.size() > 1;
        if (scrolling) {
            postDelayed(turnTask, TURN_DELAY);
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    /**
     * Sees touches before any child does: a press cancels the pending turn, and a lift or cancel
     * restarts the full 5000 ms wait. Other actions are ignored, and every event is still passed
     * on so swipes and clicks work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(turnTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    removeCallbacks(turnTask);
                    postDelayed(turnTask, TURN_DELAY);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stops the repeating post while off screen; onAttachedToWindow restarts it with a full delay
     * if scrolling is set.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, TURN_DELAY);
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 6 dp at density 2.75 is 16.5 + 0.5 = 17 px.
     */
    protected int dp(float dp) {
        return (int) (dp * dm.density + 0.5f);
    }

    private static int generateViewIdCompat(View view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    /**
     * Page objects are the page views themselves, which is why isViewFromObject compares by
     * identity and destroyItem casts back to View.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View item = onCreateItemView(position);
            // position is this page's list index; the listener is read at click time, so one set
            // after the pages exist still gets clicks.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
