/*
 * Opens CarOrderPayActivity for order T7 against the shared backend, with scripted answers to the
 * fee-info route. The first test waits for the pay button after a paid:false answer, checks the
 * request query and the total shown, then follows the button to CarTypeActivity. The second test
 * checks the toast shown when the route has no answer and when the answer is a JSON array rather
 * than an object.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passenger's fare detail of a finished trip, and going on to pay it. */
@RunWith(RobolectricTestRunner.class)
public class CarOrderPayActivityTest {

    /**
     * Written without a leading "/", as answer() takes it. Recorded requests carry the "/", hence
     * the prefix when calling last.
     */
    private static final String FEE_INFO = "taxi/api/TradeOrder-FeeInfo";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // A token is set before the screen sends its request. Its value is not checked here.
        ConstantUtil.TOKEN = "tok";
    }

    private CarOrderPayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOrderPayActivity.class);
        intent.putExtra("orderCode", "T7");
        // The order code travels as the orderCode extra and is expected back as code=T7 in the
        // request query.
        return Robolectric.buildActivity(CarOrderPayActivity.class, intent).setup().get();
    }

    @Test
    public void anUnpaidFareLeadsToThePaymentChoice() throws Exception {
        TestBackend.answer("POST", FEE_INFO, "{\"total\":35.5,\"paid\":false,\"startingPrice\":10}");
        final CarOrderPayActivity screen = open();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait is on the button, not on the request, so the answer has already been
                // applied on the main looper.
                return screen.findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(TestBackend.last("/" + FEE_INFO).query.contains("code=T7"));
        // The total appears in its double string form, 35.5.
        assertEquals("35.5", ((TextView) screen.findViewById(R.id.tv_total_prices)).getText().toString());

        screen.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("T7", pay.getStringExtra("orderCode"));
        // getIntExtra's default of 0 would fail this check if the extra were missing.
        assertEquals(3, pay.getIntExtra("orderType", 0));
    }

    /** A failure shows the server's message, or the retry text when it brings none. */
    @Test
    public void aFailedDetailSaysWhy() throws Exception {
        // nothing answers this route: the stand-in says 404 Not Found
        CarOrderPayActivity screen = open();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
        // With no file for the route, the toast carries the HTTP reason phrase.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // The pay button stays gone when the detail fails.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay).getVisibility());

        // an answer that is no fare detail brings no message
        ShadowToast.reset();
        TestBackend.answer("POST", FEE_INFO, "[1]");
        final CarOrderPayActivity again = open();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
        // "[1]" is valid JSON but not an object. No server message comes with it, so the screen
        // falls back to its get_data_fail_again text.
        assertEquals(again.getString(R.string.get_data_fail_again), ShadowToast.getTextOfLatestToast());
    }
}
