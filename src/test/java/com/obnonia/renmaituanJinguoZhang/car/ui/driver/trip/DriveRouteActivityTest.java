/*
 * Drives one taxi order through the driver's route screen: arrival, start of service and finish,
 * plus a failed arrival, a failed finish and a cancellation with a fee. setUp registers answers
 * for the three step paths, gives every run a fresh order code and opens the screen with the order
 * in its intent. next then presses the step button once its two-second lock has run out. Each
 * step's request carries the order code, and the shared OrderManager singleton tells whether the
 * trip is still underway afterwards.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.sorted;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's trip: arriving at the pickup point, starting the service and ending the trip. */
@RunWith(RobolectricTestRunner.class)
public class DriveRouteActivityTest {

    private DriveRouteActivity screen;
    /**
     * Unique per run because it comes from nanoTime, so a query that names it can only come from
     * this test's order.
     */
    private String code;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        code = "T" + System.nanoTime();
        // Paths not answered here, such as the cancel paths, are registered by the test that needs
        // them.
        TestBackend.answer("POST", "taxi/api/TradeOrder/driver-arrival", "ok");
        TestBackend.answer("POST", "taxi/api/TradeOrder/start-service", "ok");
        // The finish answer carries a total and a distance; a test can replace it with an answer
        // of another shape.
        TestBackend.answer("POST", "taxi/api/TradeOrder/finished-order", "{\"total\":31.2,\"distance\":5.1}");
        // the location fix the trip needs
        shadowOf(Looper.getMainLooper()).idle();
        // The order starts as IS_RECEIVED, the state before arrival, and its phone ends in 1234
        // for the tail number checked later.
        TradeOrderEntity order = ToolFastJson.stringToObject("{\"code\":\"" + code + "\",\"orderStatus\":\"IS_RECEIVED\","
                + "\"vehicleType\":\"TAXI\",\"startAddress\":\"东单\",\"startLat\":\"39.91\",\"startLng\":\"116.41\","
                + "\"endAddress\":\"北京站\",\"endLat\":\"39.93\",\"endLng\":\"116.43\",\"userMobile\":\"13800001234\"}",
                TradeOrderEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveRouteActivity.class);
        intent.putExtra(DriveRouteActivity.TRADE_ORDER_ENTITY, order);
        // setup runs the full lifecycle, so the first title is already set when a test starts.
        screen = Robolectric.buildActivity(DriveRouteActivity.class, intent).setup().get();
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Waits out the button's two-second lock, taps it and waits for the title. */
    private void next(final int title) throws Exception {
        View button = screen.findViewById(R.id.btnNext);
        // The button is locked right after the screen opens or a step is tapped; this fails if the
        // lock ends early.
        assertFalse(button.isClickable());
        // Two seconds of main-looper time run at once, so the lock ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(button.isClickable());
        button.performClick();
        // Zero means the step shows no new title to wait for, as with the finish step that opens a
        // confirm dialog or a step expected to fail.
        if (title == 0) {
            return;
        }
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return title().equals(screen.getString(title));
            }
        });
    }

    @Test
    public void arriveStartAndFinishTheTrip() throws Exception {
        assertEquals(screen.getString(R.string.pick_up_passengers), title());
        assertEquals(screen.getString(R.string.tail_number) + "1234",
                ((TextView) screen.findViewById(R.id.tvUserPhone)).getText().toString());
        // each step's button is locked for two seconds (see next)
        next(R.string.passenger_wait);
        // Arrival sends the order code and nothing else.
        assertEquals("orderCode=" + code, TestBackend.last("/taxi/api/TradeOrder/driver-arrival").query);
        next(R.string.on_the_road);
        // startsWith is used because start-service sends more parameters after the code.
        assertTrue(TestBackend.last("/taxi/api/TradeOrder/start-service").query.startsWith("orderCode=" + code));
        assertEquals(OrderManager.IN_SERVICE, OrderManager.getInstamnce().getOrderState());

        // The third step asks for confirmation before finishing.
        next(0);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        BackendServer.Request finished = TestBackend.last("/taxi/api/TradeOrder/finished-order");
        assertTrue(finished.query, finished.query.startsWith("orderCode=" + code));
        // A finished trip opens the details screen where the fare is collected.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DriverOrdersDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The shared OrderManager no longer holds a trip once it is finished.
        assertFalse(OrderManager.getInstamnce().isUnderway());
    }

    @Test
    public void aRejectedArrivalKeepsThePickup() throws Exception {
        // from here nothing answers: the stand-in says 404 Not Found
        TestBackend.reset();
        next(0);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the arrival request was made and the backend has nothing pending;
                // the failure is handled only after that.
                return TestBackend.last("/taxi/api/TradeOrder/driver-arrival") != null && TestBackend.quiet();
            }
        });
        // Runs the failure callbacks queued on the main thread before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.pick_up_passengers), title());
        // The order state is still the one set in setUp, not the next step's.
        assertEquals("IS_RECEIVED", OrderManager.getInstamnce().getOrderState());
    }

    @Test
    public void aFailedFinishKeepsTheTripAndSaysWhy() throws Exception {
        // an answer that is no fare makes the finish request fail
        TestBackend.answer("POST", "taxi/api/TradeOrder/finished-order", "[1]");
        next(R.string.passenger_wait);
        next(R.string.on_the_road);
        next(0);
        // Counted before the confirm tap, so exactly one new toast, the failure's, can be
        // measured.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The latest dialog after the confirm tap is the loading dialog, which the failure must
        // close.
        final android.app.Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return TestBackend.last("/taxi/api/TradeOrder/finished-order") != null && TestBackend.quiet();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
        // OrderManager still holds the trip after the failed finish.
        assertTrue(OrderManager.getInstamnce().isUnderway());
    }

    @Test
    public void cancellingShowsTheDriversFeeAndClosesTheTrip() throws Exception {
        // The fee answer says a fee of 5.0 is due, which the cancel screen turns into its message.
        TestBackend.answer("POST", "taxi/api/TradeOrder/cancel-Order-Fee", "{\"payCancelFee\":true,\"cancelOrderFee\":5.0}");
        TestBackend.answer("POST", "taxi/api/TradeOrder/cancel-order", "ok");
        screen.findViewById(R.id.btnCancelOrder).performClick();
        // The cancel button leads through the waiting screen to the cancel screen; follow reaches
        // each screen from the one before.
        OrdersWaitingActivity waiting = follow(screen, OrdersWaitingActivity.class);
        waiting.findViewById(R.id.btn_canncel).performClick();
        final OrdersCanncelActivity cancel = follow(waiting, OrdersCanncelActivity.class);
        // The fee panel shows only after the fee answer has been applied.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return cancel.findViewById(R.id.relative).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("您的取消有责，需支付5.0元取消费", text(cancel, R.id.text1));
        // Both the fee request and the cancel request name the driver as the one cancelling.
        assertEquals("cancelPeople=DRIVER&orderCode=" + code, sorted(TestBackend.last("/taxi/api/TradeOrder/cancel-Order-Fee").query));

        cancel.findViewById(R.id.btn_sure).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("cancelPeople=DRIVER&orderCode=" + code, sorted(TestBackend.last("/taxi/api/TradeOrder/cancel-order").query));
        // The cancel screen and the route screen both finish, and the trip is no longer underway.
        assertTrue(cancel.isFinishing());
        assertFalse(OrderManager.getInstamnce().isUnderway());
    }
}
