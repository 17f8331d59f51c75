/*
 * Checks how the driver's car screen handles grab pushes. push hands one event to the open
 * DriverCarActivity and returns the activity it started, if any. The outcome is decided by the
 * shared OrderReceptionManager state that setUp puts in place: offline, no grab screen open, car
 * code CAR7 and no order in OrderManager. A grab screen opens only while online, only once per
 * dispatch number, and not while another grab screen is marked open.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user;

import android.content.Intent;
import android.os.Looper;

import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudQiangEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverQiangOrderActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A driver's order pushes reaching the open screen: when the grab screen opens and when not. */
@RunWith(RobolectricTestRunner.class)
public class OrderReceptionManagerTest {

    private ActivityController<DriverCarActivity> controller;
    /**
     * This is the same singleton the screen reads, so the setters here change how the screen
     * reacts.
     */
    private OrderReceptionManager manager = OrderReceptionManager.getInstamnce();

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        manager.setOnlineStatus(OrderReceptionManager.CAR_STATUS_OFFLINE);
        manager.setHaveQian(false);
        OrderManager.getInstamnce().onDestroy();
        manager.setUseCarCode("CAR7");
        // The screen is built after the manager state is set, so it starts with that state.
        controller = Robolectric.buildActivity(DriverCarActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Destroying the screen keeps it from staying open and listening after this test.
        controller.destroy();
    }

    /**
     * Hands a grab push of the given type for the dispatch number to the open screen, as the bus does
     * (called directly: screens left open by other tests also listen on the bus), and returns the
     * screen it opened.
     */
    private Intent push(int type, String sequence) {
        controller.get().driverOrderPush(new DriverOrderPushEvent(type, "{\"dispatchSequenceNumber\":\"" + sequence + "\","
                + "\"bespeakCode\":\"B" + sequence + "\",\"dispatchType\":\"false\",\"delayTime\":\"3\","
                + "\"startingPoint\":\"东单\",\"startingPointCoordinate\":\"116.41,39.91\","
                + "\"terminalPosition\":\"北京站\",\"terminalPositionCoordinate\":\"116.43,39.93\","
                + "\"dataFailureTime\":\"" + (System.currentTimeMillis() + 60000) + "\"}"));
        // Runs what the event queued on the main thread before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so each push sees only its own start, or
        // null.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void grabPushOpensTheGrabScreenOnceAndOnlyWhileOnline() {
        String sequence = "A" + System.nanoTime();
        // Offline nothing opens, and the number is not marked as seen, because it opens below.
        assertNull(push(1, sequence));

        manager.setOnlineStatus(OrderReceptionManager.CAR_STATUS_ONLINE);
        Intent grab = push(1, sequence);
        assertEquals(DriverQiangOrderActivity.class.getName(), grab.getComponent().getClassName());
        // The grab screen gets the car code, the push type and the parsed push.
        assertEquals("CAR7", grab.getStringExtra("useCarCode"));
        assertEquals(1, grab.getIntExtra("pushtype", 0));
        assertEquals(sequence, ((DriverRCloudQiangEntity) grab.getSerializableExtra("driverRCloudQiangEntity"))
                .getDispatchSequenceNumber());
        // the same order delivered again
        assertNull(push(1, sequence));
        // a new order while a grab screen is open waits
        manager.setHaveQian(true);
        // The new dispatch number is blocked by setHaveQian(true) alone.
        assertNull(push(2, "B" + System.nanoTime()));
    }
}
