/*
 * Checks the passenger's trip list and what tapping a row opens. The list asks for page 1 with
 * size 10, and each row starts MainActivity with a Car_Status and the trip as orderStr JSON.
 * Whether a trip reopens as running or as finished depends on its status together with whether
 * payment was started. The static token is set before the screen builds its request.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passenger's trips: the list, and a tapped trip reopening the map screen in its state. */
@RunWith(RobolectricTestRunner.class)
public class UserTripActivityTest {

    /**
     * paymentStarted becomes initiatePayment, and payStatus is always UN_PAY here.
     */
    private static String trip(String code, String status, boolean paymentStarted) {
        return "{\"code\":\"" + code + "\",\"orderStatus\":\"" + status + "\",\"vehicleType\":\"TAXI\","
                + "\"startAddress\":\"东单\",\"endAddress\":\"北京站\",\"startLng\":\"116.41\",\"startLat\":\"39.91\","
                + "\"endLng\":\"116.43\",\"endLat\":\"39.93\",\"driverName\":\"王师傅\",\"amount\":\"26.5\","
                + "\"payStatus\":\"UN_PAY\",\"initiatePayment\":" + paymentStarted + ",\"startTime\":1500000000000}";
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
    }

    @Test
    public void tappedTripsReopenTheMapInTheirState() throws Exception {
        // Three trips: one running, one finished with payment started, and one finished without
        // it.
        TestBackend.answer("POST", "taxi/api/TradeOrder/query-User-Order", "{\"success\":true,\"totalPage\":1,"
                + "\"tradeOrders\":[" + trip("T1", "IN_SERVICE", false) + "," + trip("T2", "IS_FINISHED", true) + ","
                + trip("T3", "IS_FINISHED", false) + "]}");
        UserTripActivity screen = Robolectric.buildActivity(UserTripActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listView_myTrip);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        String query = TestBackend.last("/taxi/api/TradeOrder/query-User-Order").query;
        assertTrue(query, query.contains("page=1") && query.contains("size=10"));
        // Row 0 is T1, and its end text comes from endAddress.
        assertEquals("北京站", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textView_whereEnd)).getText().toString());

        // T3 is finished but its payment was not started, so it reopens as TRIPING_STATUS like the
        // running T1; only T2 opens as TRIPED_STATUS.
        int[] states = {ConstantUtil.TRIPING_STATUS, ConstantUtil.TRIPED_STATUS, ConstantUtil.TRIPING_STATUS};
        for (int i = 0; i < 3; i++) {
            // Each row is tapped in turn. getNextStartedActivity removes the intent it returns, so
            // every round reads only its own start.
            list.getAdapter().getView(i, null, list).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(states[i], opened.getIntExtra("Car_Status", -1));
            UserPushMsgEntity order = ToolFastJson.stringToObject(opened.getStringExtra("orderStr"), UserPushMsgEntity.class);
            assertEquals("T" + (i + 1), order.getOrderCode());
            // endPoint is endLng and endLat joined as "lng,lat": 116.43 and 39.93.
            assertEquals("116.43,39.93", order.getEndPoint());
        }
    }
}
