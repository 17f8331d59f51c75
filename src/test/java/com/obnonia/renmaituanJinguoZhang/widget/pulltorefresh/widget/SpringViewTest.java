/*
 * Builds a SpringView as the list screens do, drives it with synthetic drags through pull, and
 * counts listener callbacks in refreshes and loads. Order matters: each refresh or load is
 * followed by onFinishFreshAndLoad and 300 ms of looper time, so the view is back at rest before
 * the next drag. setMore(false) is checked last, on an idle view.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pull to refresh and pull up to load more, set up as the list screens do (MvpFragment.initRefresh:
 * default header and footer, FOLLOW, BOTH).
 */
@RunWith(RobolectricTestRunner.class)
public class SpringViewTest {

    /**
     * These are fields rather than locals because the anonymous listener must increment them;
     * JUnit makes a new instance for each test, so they start at zero.
     */
    private int refreshes;
    private int loads;

    @Test
    public void pullsCallTheListenerAndTheLastPageStopsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringView springView = new SpringView(activity);
        // A plain child view for the drags to pull.
        springView.addView(new View(activity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onSpringRefresh() {
                refreshes++;
            }

            @Override
            public void onSpringLoadmore() {
                loads++;
            }
        });
        springView.setHeader(new DefaultHeader(activity));
        springView.setFooter(new DefaultFooter(activity));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTH);
        // The view is attached and the looper idled so it is measured and laid out, which gives
        // pull a nonzero middle to start from.
        activity.setContentView(springView);
        shadowOf(Looper.getMainLooper()).idle();

        pull(springView, 400);
        assertEquals(1, refreshes);
        pull(springView, 400); // still refreshing: no second call
        assertEquals(1, refreshes);
        springView.onFinishFreshAndLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        pull(springView, -400);
        assertEquals(1, loads);
        springView.onFinishFreshAndLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // With no more pages, a pull up no longer calls onSpringLoadmore.
        springView.setMore(false);
        pull(springView, -400);
        assertEquals(1, loads);
        pull(springView, 20); // too short to refresh
        assertEquals(1, refreshes);
    }

    /** A finger drag of dy px (down when positive) from the middle of the view. */
    private static void pull(View view, int dy) {
        // All events share one down time; moves come 10 ms apart, and the up comes 20 ms after the
        // last move at the full offset.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move adds a tenth of dy, so -400 goes -40, -80 and on to -400 from the start
            // point.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
