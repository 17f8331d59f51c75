/*
 * Checks that XSMSActivity asks for its date tabs again once the running session's countdown ends.
 * The canned goods reply has a timeLeft of 1 and an empty list. After the first load exactly one
 * dates request is counted. Advancing the main looper two seconds runs the countdown out and a
 * second request is expected.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.os.Looper;

import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The flash-sale screen: when the running session's countdown ends, the date tabs are asked for again. */
@RunWith(RobolectricTestRunner.class)
public class XSMSActivityTest {

    private static final String DATES = "/pingtuan/api/commodity-infos/hour-list";
    private static final String GOODS = "/pingtuan/api/commodity-infos/list-by-activity-time";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.answer("GET", DATES.substring(1), "[{\"hour\":10,\"zonedDateTime\":\"2024-05-01T10:00:00+08:00\","
                + "\"seleced\":true,\"status\":0}]");
        // A timeLeft of 1 is short enough for the two seconds idled below to end the countdown.
        TestBackend.answer("GET", GOODS.substring(1), "{\"status\":0,\"timeLeft\":1,\"list\":[]}");
    }

    @Test
    public void theDatesAreAskedAgainWhenTheCountdownEnds() throws Exception {
        Robolectric.buildActivity(XSMSActivity.class).setup();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the goods request and a quiet backend, so the first dates count
                // is final.
                return TestBackend.last(GOODS) != null && TestBackend.quiet();
            }
        });
        assertEquals(1, Screen.count(DATES));

        // Advances only the main looper's clock; the new request this triggers is waited for next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        assertEquals(2, Screen.count(DATES));
    }
}
