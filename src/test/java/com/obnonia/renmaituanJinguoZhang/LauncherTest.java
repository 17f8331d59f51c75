/*
 * Each test seeds shared preferences, starts Launcher through Robolectric, then reads which
 * activity it asked to start. setUp clears the fake backend and stops any leftover ticker timer,
 * so the advertisement countdown starts fresh; tearDown stops the advertisement ticker key. The
 * countdown test lets the real timer fire once, then halts it and drives later ticks by posting
 * EventTimeTicker itself, so the counts do not depend on the clock.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.EventTimeTicker;
import com.obnonia.renmaituanJinguoZhang.util.TimeTickerUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launcher's routing: first launch, not logged in, logged in, cached advertisement. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Runs after the reset, so this test's countdown never receives ticks from a timer an
        // earlier test started.
        stopTheClock();
    }

    @After
    public void tearDown() {
        // Leaves no advertisement countdown running for the next test, whatever the outcome.
        TimeTickerUtil.getInstace().stopTimer(TimeTickerUtil.KEY_ADVERTISEMENT);
    }

    private Launcher launch() {
        // setup() runs create, start and resume, so the routing decision has been made by the time
        // it returns.
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private String next(Launcher launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // null when the launcher started nothing, which the advertisement test uses to show it is
        // still waiting.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheGuideOnceThenTheLogin() {
        Launcher first = launch();
        assertEquals(StartActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        // The second launch, with nothing stored by the test, goes to the login instead, so the
        // first launch must have changed what is stored.
        assertEquals(LoginBeginActivity.class.getName(), next(launch()));
    }

    @Test
    public void storedUserGoesToMainActivity() {
        // isFirst set and a user id stored is the signed-in case; no advertisement is stored, so
        // routing happens at once.
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        assertEquals(MainActivity.class.getName(), next(launch()));
    }

    /** Stops the shared one-second timer (an earlier test may have left it running); the next startTimer makes a new one. */
    private static void stopTheClock() throws Exception {
        // The field is private, so reflection reaches it. A cancelled Timer cannot schedule again,
        // hence the null written below.
        Field field = TimeTickerUtil.class.getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(TimeTickerUtil.getInstace());
        if (timer != null) {
            timer.cancel();
        }
        field.set(TimeTickerUtil.getInstace(), null);
    }

    private static void tick() {
        // Posts the same event the timer would send, then idles the main looper so any work queued
        // on the main thread has run before the assertion.
        EventBus.getDefault().post(new EventTimeTicker());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cachedAdvertisementCountsDownFromFiveToMainActivity() throws Exception {
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        // An HTML_CODE advertisement: the launcher shows its text and waits instead of routing.
        ToolSp.saveString("advertisement", "{\"analysisType\":\"HTML_CODE\",\"content\":\"<b>新品上市</b>\"}");
        Launcher launcher = launch();
        assertEquals(null, next(launcher));
        assertEquals("新品上市", ((TextView) launcher.findViewById(R.id.tvContent)).getText().toString());
        TextView skip = (TextView) launcher.findViewById(R.id.btnSkip);

        // starting at 6, the first tick (sent at once) shows 5s and the sixth reaches 0; the later
        // ticks come by hand
        Thread.sleep(200);
        // Stopping the clock right after the first tick means the count cannot move on its own, so
        // each tick below accounts for exactly one second.
        stopTheClock();
        // Delivers the first tick, sent from the timer's thread, on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过5s", skip.getText().toString());
        for (int left = 4; left >= 1; left--) {
            tick();
            assertEquals("跳过" + left + "s", skip.getText().toString());
            assertFalse(launcher.isFinishing());
        }
        // This fifth tick by hand is the sixth overall and reaches 0, which starts MainActivity
        // and finishes the launcher.
        tick();
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void urlAdvertisementOpensItsPageWhileCountingDown() {
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        ToolSp.saveString("advertisement",
                "{\"analysisType\":\"URL\",\"name\":\"春季新品\",\"content\":\"https://ad.example/spring.html\"}");
        Launcher launcher = launch();
        // A URL advertisement opens its page at once instead of waiting for the countdown to end.
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("春季新品", page.getStringExtra("title"));
        // the page is loaded from its address, not asked of the server as a rule code
        assertEquals("https://ad.example/spring.html", page.getStringExtra("htmlurl"));
        assertEquals("", page.getStringExtra("htmlCodeType"));
        // The countdown keeps running under the page, and the launcher stays open until the
        // countdown ends.
        assertTrue(TimeTickerUtil.getInstace().isTick(TimeTickerUtil.KEY_ADVERTISEMENT));
        assertFalse(launcher.isFinishing());
    }
}
