/*
 * Checks the driver's paged trip list. The first page loads when the screen opens,
 * onSpringLoadmore asks for the next page and appends it, and past totalPage it only shows a
 * toast. One answer serves every page, so each page adds the same two trips, and the counts 2 and
 * 4 tell the pages apart. ConstantUtil's static token and phone are set before each screen is
 * built because the request reads them.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The driver's trip list: pages of trips and the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class MyTripActivityTest {

    /**
     * Builds one trip's JSON. Only the code and the status vary; every other field is the same for
     * every row.
     */
    private static String trip(String code, String status) {
        return "{\"code\":\"" + code + "\",\"orderStatus\":\"" + status + "\",\"vehicleType\":\"TAXI\","
                + "\"startAddress\":\"东单\",\"endAddress\":\"北京站\",\"amount\":\"26.5\","
                + "\"payStatus\":\"PAID\",\"initiatePayment\":true,\"startTime\":1500000000000}";
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        ConstantUtil.USERREALPHONE = "13900000000";
    }

    @Test
    public void loadsTripsPageByPage() throws Exception {
        TestBackend.answer("POST", "taxi/api/TradeOrder/TradeOrders-by-driever",
                "{\"totalPage\":2,\"tradeOrders\":[" + trip("T1", "IS_FINISHED") + "," + trip("T2", "CANCEL_ORDER") + "]}");
        final MyTripActivity screen = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listView_myTrip);
        // The list count is polled until the answer has been applied; a count of 2 means page 1 is
        // in.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        BackendServer.Request sent = TestBackend.last("/taxi/api/TradeOrder/TradeOrders-by-driever");
        assertTrue(sent.query, sent.query.contains("driverUserId=13900000000"));
        assertTrue(sent.query, sent.query.contains("page=1"));
        // Row 1 is T2, whose CANCEL_ORDER status shows as has_cancle.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("东单", ((TextView) row.findViewById(R.id.textView_whereStart)).getText().toString());
        assertEquals(screen.getString(R.string.has_cancle), ((TextView) row.findViewById(R.id.textView_tripState)).getText().toString());

        // the second page adds its trips to the first
        screen.onSpringLoadmore();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        });
        assertTrue(TestBackend.last("/taxi/api/TradeOrder/TradeOrders-by-driever").query.contains("page=2"));

        // past the last page nothing is asked
        int sentBefore = TestBackend.requests().size();
        screen.onSpringLoadmore();
        assertEquals(screen.getString(R.string.toast_no_more_data), ShadowToast.getTextOfLatestToast());
        // Gives any request started by the third call time to reach the backend before the count
        // is compared.
        Thread.sleep(200);
        assertEquals(sentBefore, TestBackend.requests().size());
    }
}
