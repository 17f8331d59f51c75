/*
 * Drives a HomeFragment hosted by MeScreens against canned replies for the banner and hot-entry
 * lists. loadBanners registers a banner reply, calls getBannerList, waits until the backend is
 * quiet, then drains the main looper so the reply is applied. One test loads one banner and then
 * an empty list, and checks that a click on the shown banner still opens WebViewActivity. The
 * other lets a hot-list reply wait on the main looper while the fragment is removed, then delivers
 * it.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.MeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The discovery home page: its banners and hot entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String ADS = "pingtuan/api/hots/list-ad";
    private static final String HOTS = "pingtuan/api/hots/list-hot";

    private static void loadBanners(HomeFragment home, String json) throws Exception {
        TestBackend.answer("GET", ADS, json);
        home.getBannerList();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // quiet is read here as no request still pending.
                return TestBackend.quiet();
            }
        });
        // The reply is handled on the main looper, so it must be drained after the request
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyBannerRefreshKeepsTheShownBannersWorking() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISREFRESHTOKEN = false;
        HomeFragment home = MeScreens.host(new HomeFragment());
        loadBanners(home, "[{\"name\":\"活动\",\"link\":\"https://example.com/a\"}]");
        loadBanners(home, "[]");
        // The banner view's first child is taken as its ViewPager, and its first page is clicked
        // to check that the earlier link survives the empty refresh.
        ViewPager pager = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHotListAnsweredAfterTheUserLeftIsDropped() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISREFRESHTOKEN = false;
        HomeFragment home = MeScreens.host(new HomeFragment());
        TestBackend.answer("GET", HOTS, "[{\"level\":3,\"link\":\"P1\",\"visitCount\":25000}]");
        home.getHotList();
        // A plain sleep loop, not idleUntil, so the main looper is not run and the reply stays
        // queued until the fragment is gone.
        while (!TestBackend.quiet()) {
            Thread.sleep(10);
        }
        assertNotNull(TestBackend.last("/" + HOTS));
        // The answer waits on the main looper while the user leaves the page, then is delivered.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        // No assertion follows; the test passes if delivering the reply to the removed fragment
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
