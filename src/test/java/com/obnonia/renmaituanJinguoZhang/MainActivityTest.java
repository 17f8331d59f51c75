/*
 * Drives MainActivity under Robolectric with a stored user id and scripted TestBackend answers,
 * then checks tab pages, started activities, dialogs and the requests sent. Answers arrive in real
 * time, so tests wait with TestBackend.idleUntil or settle. Tab taps are followed by a 600 ms
 * looper advance because a tab switches its page after a delay. setUp and tearDown reset the
 * static login state in ConstantUtil, which is shared across tests in the same process. tearDown
 * destroys the activity only after settle lets pending answers land.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarFragment;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverRefuseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.UserCarFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarOrDriverEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinFragment;
import com.obnonia.renmaituanJinguoZhang.me.ui.MeFragment;
import com.obnonia.renmaituanJinguoZhang.me.ui.NavigationActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.ShopCartFragment;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of a signed-in user: its five tabs, the car tab by role, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears scripted answers first. isFirst and userId then make the app treat the user as
        // stored and past the guide, while TOKEN and ISLOGIN start as a guest.
        TestBackend.reset();
        ConstantUtil.TOKEN = "";
        ConstantUtil.ISLOGIN = false;
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
    }

    /**
     * Set by start; null when a test never built the activity, in which case tearDown skips the
     * lifecycle calls.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws Exception {
        // lets the answers still on their way arrive first: LePinPrestener's callbacks cannot
        // take an answer once its screen is gone
        settle();
        if (controller != null) {
            // Runs the remaining lifecycle so the activity's own teardown happens before the next
            // test.
            controller.pause().stop().destroy();
        }
        ConstantUtil.TOKEN = "";
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.meUserEntity = null;
    }

    /** Runs the main looper for half a second of real time, so that sent requests get answered. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // Idles repeatedly rather than once because answers can keep arriving during the half
        // second; the 20 ms sleep gives them that time.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static ViewPager pager(MainActivity activity) {
        return (ViewPager) activity.findViewById(R.id.mViewPager);
    }

    private static Fragment page(MainActivity activity, int position) {
        // The tests check isAdded on this fragment, so they depend on getItem handing back the
        // fragment in use rather than a new one.
        return ((FragmentPagerAdapter) pager(activity).getAdapter()).getItem(position);
    }

    /** Taps the bottom tab with the given title and lets the tab's delayed page switch run. */
    private static void tapTab(MainActivity activity, String title) {
        TextView tab = find((ViewGroup) activity.findViewById(R.id.bottomTabLayout), title);
        assertNotNull("no tab " + title, tab);
        ((View) tab.getParent()).performClick();
        // 600 ms of looper time covers the tab's delayed switch without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares against any CharSequence, so styled titles still match.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            // Depth-first: the first match in child order wins, so duplicate titles resolve to the
            // earliest one.
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void fiveTabsEachShowTheirFragment() {
        MainActivity activity = start();
        // Lets start-up work delayed by up to 600 ms finish before the first checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(5, pager(activity).getAdapter().getCount());
        assertEquals(0, pager(activity).getCurrentItem());
        assertTrue(page(activity, 0) instanceof LePinFragment);
        assertTrue(page(activity, 0).getUserVisibleHint());

        String[] titles = {"首页", "购物车", "商家", "打车", "我的"};
        Class<?>[] fragments = {LePinFragment.class, ShopCartFragment.class, FrStore.class,
                UserCarFragment.class, MeFragment.class};
        // "商家" comes back after its page was let go: its fragment makes its view again
        for (int i : new int[]{1, 2, 4, 0, 2, 0}) {
            tapTab(activity, titles[i]);
            assertEquals(titles[i], i, pager(activity).getCurrentItem());
            Fragment shown = page(activity, i);
            assertTrue(titles[i], fragments[i].isInstance(shown));
            // isAdded together with the visible hint shows the fragment is attached and marked as
            // the current page, not just created.
            assertTrue(titles[i], shown.isAdded() && shown.getUserVisibleHint());
        }
        // the first visit of "我的" opens the guide to the account area
        assertEquals(NavigationActivity.class.getName(), next(activity));
        // A guest still gets the user car fragment at position 3.
        assertTrue(page(activity, 3) instanceof UserCarFragment);

        // the car tab of a guest asks for the login and stays on the current page
        tapTab(activity, "打车");
        assertEquals(LoginBeginActivity.class.getName(), next(activity));
        // The tap is refused, so the pager stays where the loop above left it, on the home page.
        assertEquals(0, pager(activity).getCurrentItem());
    }

    @Test
    public void signedInUserCarTabAsksTheRideStateAndOpensTheRideScreen() throws Exception {
        // TOKEN and ISLOGIN set by hand stand for a signed-in session; the backend answers with a
        // FREE ride state and a user profile.
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t42";
        TestBackend.answer("POST", "taxi/api/TradeOrder/custom-Status", "{\"state\":\"FREE\"}");
        TestBackend.answer("GET", "uaa/api/user", "{\"mobile\":\"13800000000\",\"nike\":\"小明\"}");
        final MainActivity activity = start();
        tapTab(activity, "打车");
        final String[] started = new String[1];
        // Keeps the started activity in the array because getNextStartedActivity removes it from
        // the queue.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = next(activity);
                return started[0] != null;
            }
        });
        // Fully qualified because the ride screen's class shares MainActivity's simple name.
        assertEquals(com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class.getName(), started[0]);
        // The ride-state request carried the session token with a Bearer prefix.
        assertEquals("Bearer t42", TestBackend.last("/taxi/api/TradeOrder/custom-Status").authorization);
    }

    @Test
    public void afterTheUserHasLoadedTheFirstVisitOfMeOpensTheGuideOnce() throws Exception {
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t42";
        TestBackend.answer("GET", "uaa/api/user", "{\"nike\":\"小明\"}");
        MainActivity activity = start();
        // Waits for the profile to land in ConstantUtil.meUserEntity before tapping, as this
        // test's case requires.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantUtil.meUserEntity != null;
            }
        });
        tapTab(activity, "我的");
        assertEquals(NavigationActivity.class.getName(), next(activity));
        // A second read is null, so the guide was started only once.
        assertNull(next(activity));
    }

    @Test
    public void driverRoleGetsTheDriverTabAndARefusedDriverSeesTheReason() throws Exception {
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t42";
        // Cleared so the wait below sees only the profile loaded in this test.
        ConstantUtil.meUserEntity = null;
        // The stored driver flag and the profile's taxiUserType 2 set up the driver role;
        // auditState 2 with its explanation is the refused case.
        ToolSp.put(RuntimeEnvironment.getApplication(), "driver", true);
        TestBackend.answer("GET", "uaa/api/user", "{\"taxiUserType\":\"2\",\"userAuthentication\":true}");
        TestBackend.answer("GET", "taxi/api/drivers/query-driver-info",
                "{\"driver\":{\"auditState\":2,\"auditExplain\":\"驾驶证照片不清晰\"}}");
        final MainActivity activity = start();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantUtil.meUserEntity != null;
            }
        });
        assertEquals("Bearer t42", TestBackend.last("/uaa/api/user").authorization);
        assertTrue(page(activity, 3) instanceof DriverCarFragment);
        // For a driver, the car tab is titled 司机 rather than 打车.
        tapTab(activity, "司机");
        final Intent[] started = new Intent[1];
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals("Bearer t42", TestBackend.last("/taxi/api/drivers/query-driver-info").authorization);

        // The captured intent is fed to DriverRefuseActivity directly, so the refusal reason must
        // travel in its extras.
        DriverRefuseActivity refused = Robolectric.buildActivity(DriverRefuseActivity.class, started[0]).setup().get();
        assertEquals("驾驶证照片不清晰", ((TextView) refused.findViewById(R.id.refuse_content)).getText().toString());
        assertEquals("审核未通过", refused.titleBar.getTitleTextView().getText().toString());
        ((ViewGroup) refused.findViewById(R.id.lyLeftContainer)).getChildAt(0).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        TestBackend.answer("GET", "pingtuan/api/versions/android-version",
                "{\"status\":1,\"versionName\":\"2.0\",\"message\":\" 修复了一些问题 \",\"downLoadUrl\":\"apk/app-2.0.apk\"}");
        start();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return updateDialog() != null;
            }
        });
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.0", ((TextView) dialog.getWindow().findViewById(R.id.update_new_version)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.getWindow().findViewById(R.id.update_content)).getText().toString());
        // The close button stays visible, so this update can be dismissed.
        assertEquals(View.VISIBLE, dialog.getWindow().findViewById(R.id.update_close).getVisibility());
        assertEquals("立即更新", ((TextView) dialog.getWindow().findViewById(R.id.update_btn)).getText().toString());
        assertNotNull(TestBackend.last("/pingtuan/api/versions/android-version").query);
        // The version check sends the current version as a cv query parameter.
        assertTrue(TestBackend.last("/pingtuan/api/versions/android-version").query.startsWith("cv="));
    }

    @Test
    public void currentVersionShowsNoUpdateDialog() throws Exception {
        TestBackend.answer("GET", "pingtuan/api/versions/android-version",
                "{\"status\":0,\"versionName\":\"1.0\",\"message\":\"已是最新版本\",\"downLoadUrl\":\"\"}");
        start();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/pingtuan/api/versions/android-version") != null;
            }
        });
        // The request has been sent; settling afterwards gives a late dialog time to show before
        // its absence is checked.
        settle();
        assertNull(updateDialog());
    }

    @Test
    public void switchingToTheDriverRoleGivesTheCarTabTheDriverFragment() throws Exception {
        MainActivity activity = start();
        settle();   // the home tab's answers arrive before its fragment is replaced
        assertTrue(page(activity, 3) instanceof UserCarFragment);
        // Role 2 swaps position 3 to the driver fragment, while the home page stays attached.
        EventBus.getDefault().post(new CarOrDriverEvent(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page(activity, 3) instanceof DriverCarFragment);
        assertTrue(page(activity, 0).isAdded());
    }

    @Test
    public void toHomeEventSwitchesTheTab() {
        MainActivity activity = start();
        // ToHomeEvent carries the tab index; 1 selects the cart page without closing the activity.
        EventBus.getDefault().post(new ToHomeEvent(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, pager(activity).getCurrentItem());
        assertFalse(activity.isFinishing());
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // RegisterDialogs without the update layout are skipped.
            if (dialog instanceof RegisterDialog && dialog.getWindow().findViewById(R.id.update_new_version) != null) {
                return dialog;
            }
        }
        return null;
    }
}
