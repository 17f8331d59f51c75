/*
 * Drives StartActivity's guide pager to its last page and checks that the enter button appears
 * only there, finishes the guide and starts the next screen. finishGuide is run twice: with no
 * stored userId it must open LoginBeginActivity, and once ToolSp holds a userId it must open
 * MainActivity.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-launch guide: paged through, its last page goes on to the login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Pages to the end of the guide, taps the button and returns the screen it opened. */
    private static String finishGuide() {
        StartActivity guide = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vpGuide);
        View enter = guide.findViewById(R.id.btnEnter);
        // With a single page, last would be 0 and the button's change from gone to visible could
        // not be seen, so at least two pages are required.
        int last = pager.getAdapter().getCount() - 1;
        assertTrue(last > 0);
        assertEquals(View.GONE, enter.getVisibility());
        // Jumps straight to the last page. The button is expected to follow the page change
        // itself, with no swipe involved.
        pager.setCurrentItem(last);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void guideEndsOnTheLoginOrOnMainWithAStoredUser() {
        assertEquals(LoginBeginActivity.class.getName(), finishGuide());
        // The stored id persists into the second guide built by the next call. Any non-empty id is
        // enough here.
        ToolSp.saveString("userId", "42");
        assertEquals(MainActivity.class.getName(), finishGuide());
    }
}
