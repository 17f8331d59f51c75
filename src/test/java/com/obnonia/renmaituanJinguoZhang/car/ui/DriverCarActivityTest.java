/*
 * Drives DriverCarActivity under Robolectric against TestBackend's canned answers. setUp seeds the
 * static login state in ConstantUtil, forces the OrderReceptionManager singleton offline,
 * registers the statistics, work-up and work-down answers and turns location on. It then builds
 * the screen and waits for its figures to load. The tests click driver_chu and driver_shou, then
 * check the requests TestBackend recorded, the singleton's online status and the latest toast.
 * ConstantUtil and the singleton outlive each test, so setUp must reset them before the screen is
 * built, or an earlier test's online status carries over.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.LocationSetting;
import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's waiting screen: today's figures, going online and offline. */
@RunWith(RobolectricTestRunner.class)
public class DriverCarActivityTest {

    private DriverCarActivity screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.USERNICK = "王师傅";
        // The singleton survives between tests; starting offline makes driver_chu the visible
        // button and gives the GPS test a known status to compare against.
        OrderReceptionManager.getInstamnce().setOnlineStatus(OrderReceptionManager.CAR_STATUS_OFFLINE);
        // evaluateGrade 4.856 and totalAmount 88.5 are what the first test reads back as 4.86 and
        // 88.5.
        TestBackend.answer("POST", "taxi/api/TradeOrder/Statistics-by-driever",
                "{\"evaluateGrade\":4.856,\"orderSum\":10,\"cancelOrder\":2,\"totalAmount\":88.5}");
        TestBackend.answer("GET", "distribute/api/drivers/work-up", "{\"ytId\":\"77\"}");
        TestBackend.answer("GET", "distribute/api/drivers/work-down", "{}");
        // Providers must be on before the screen exists, since clicking driver_chu checks them;
        // the GPS test switches them off only afterwards.
        gps(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverCarActivity.class);
        // Sent back as tableId=T9 in the work-up query.
        intent.putExtra("tableid", "T9");
        screen = Robolectric.buildActivity(DriverCarActivity.class, intent).setup().get();
        // The figures load asynchronously; 12 matches orderSum 10 plus cancelOrder 2, so seeing it
        // means the statistics answer has been applied.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.jiedan_tv).equals("12");
            }
        });
    }

    /**
     * Sets both the GPS and network providers through the LocationManager shadow, so the screen
     * sees location as wholly on or wholly off.
     */
    private void gps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTodaysFiguresAndGoesOnlineThenOffline() throws Exception {
        // 4.856 is rounded to two decimals, giving 4.86.
        assertEquals("4.86", text(R.id.tvScore));
        assertEquals("88.5", text(R.id.liushui_tv));

        screen.findViewById(R.id.driver_chu).performClick();
        // Going online swaps the buttons once the work-up answer arrives: driver_chu hides and
        // driver_shou shows.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !shown(R.id.driver_chu) && shown(R.id.driver_shou);
            }
        });
        BackendServer.Request up = TestBackend.last("/distribute/api/drivers/work-up");
        // Work-up sends the point longitude first; the work-down check below expects the same
        // point latitude first.
        assertTrue(up.query, up.query.contains("location=116.397428,39.90923"));
        assertTrue(up.query, up.query.contains("tableId=T9"));
        assertEquals(OrderReceptionManager.CAR_STATUS_ONLINE, OrderReceptionManager.getInstamnce().getOnlineStatus());
        // ytId 77 from the work-up answer is stored in the static ConstantUtil.YTID.
        assertEquals("77", ConstantUtil.YTID);

        // back is refused while online
        screen.onBackPressed();
        assertTrue(!screen.isFinishing());
        assertEquals(screen.getString(R.string.first_train), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.driver_shou).performClick();
        // driver_shou only opens a confirm dialog; work-down is sent after its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(R.id.driver_chu);
            }
        });
        BackendServer.Request down = TestBackend.last("/distribute/api/drivers/work-down");
        assertTrue(down.query, down.query.contains("location=39.90923,116.397428"));
        assertEquals(OrderReceptionManager.CAR_STATUS_OFFLINE, OrderReceptionManager.getInstamnce().getOnlineStatus());
    }

    @Test
    public void withoutGpsGoingOnlineSendsNothing() throws Exception {
        gps(false);
        screen.findViewById(R.id.driver_chu).performClick();
        // Runs the click's posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.gps_fail_open), ShadowToast.getTextOfLatestToast());
        // Gives any request still leaving on a background thread time to reach TestBackend before
        // asserting that none did.
        Thread.sleep(200);
        assertNull(TestBackend.last("/distribute/api/drivers/work-up"));
        assertEquals(OrderReceptionManager.CAR_STATUS_OFFLINE, OrderReceptionManager.getInstamnce().getOnlineStatus());
    }

    @Test
    public void locationsWhoseUploadFailedAreSentAgain() throws Exception {
        // the main screen under this one hears the fixes; no trip is under way, and the stand-in
        // has no answer for the uploads (404 Not Found)
        OrderManager.getInstamnce().onDestroy();
        // Built only for its side effects; its controller is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        screen.findViewById(R.id.driver_chu).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(R.id.driver_shou);
            }
        });
        // Fixes reported from here carry latitude 39.95, the value fixesUntilUploaded looks for.
        System.setProperty("amap.latitude", "39.95");
        // sent is the request count at the first 39.95 upload, so the second call scans only
        // requests made after it.
        int sent = fixesUntilUploaded(0);
        assertTrue(sent > 0);
        // New fixes now carry 39.96, so a 39.95 upload found past index sent can only be an
        // earlier failed point sent again.
        System.setProperty("amap.latitude", "39.96");
        try {
            assertTrue("the failed points were not sent again", fixesUntilUploaded(sent) > 0);
        } finally {
            // Cleared in finally so the property never reaches other tests, even when the
            // assertion fails.
            System.clearProperty("amap.latitude");
        }
    }

    /** Reports fixes until an upload among the requests from the given one on carries latitude 39.95; 0 after 50. */
    private static int fixesUntilUploaded(int from) throws Exception {
        for (int i = 0; i < 50; i++) {
            App.app.onLocationChanged(LocationSetting.newLocation());
            // Waits until TestBackend is quiet, then runs the main looper so answers posted back
            // are handled before the scan.
            TestBackend.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return TestBackend.quiet();
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            List<BackendServer.Request> sent = TestBackend.requests();
            for (int j = from; j < sent.size(); j++) {
                // The trailing comma keeps 39.95 from matching a longer value such as 39.951.
                if (sent.get(j).path.equals("/distribute/api/drivers/update-location") && sent.get(j).body.contains("\"lat\":39.95,")) {
                    // Returning the list size rather than j makes the next call start past every
                    // request seen so far.
                    return sent.size();
                }
            }
        }
        return 0;
    }
}
