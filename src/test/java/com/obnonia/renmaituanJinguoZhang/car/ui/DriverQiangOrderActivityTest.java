/*
 * Builds DriverQiangOrderActivity from an intent carrying a DriverRCloudQiangEntity parsed from
 * JSON, then checks two paths. Grabbing through the grabOrder answer finishes the screen and opens
 * DriveRouteActivity with the returned trade order. EventBus pushes of type 4 disable the grab
 * button only when their dispatchSequenceNumber matches the shown order's. The controller is kept
 * so tearDown can destroy the screen after each test.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudQiangEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriveRouteActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The grab screen a driver's order push opens. */
@RunWith(RobolectricTestRunner.class)
public class DriverQiangOrderActivityTest {

    private ActivityController<DriverQiangOrderActivity> controller;
    private DriverQiangOrderActivity screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        // dispatchType "false" is the case the realtimeOrder label is expected for; D1 is the
        // number the type-4 pushes are matched against.
        DriverRCloudQiangEntity order = ToolFastJson.stringToObject("{\"dispatchSequenceNumber\":\"D1\","
                + "\"bespeakCode\":\"B1\",\"dispatchType\":\"false\",\"startingPoint\":\"东单\","
                + "\"startingPointCoordinate\":\"116.41,39.91\",\"terminalPosition\":\"北京站\","
                + "\"terminalPositionCoordinate\":\"116.43,39.93\"}", DriverRCloudQiangEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverQiangOrderActivity.class);
        intent.putExtra("pushtype", 1);
        intent.putExtra("useCarCode", "CAR7");
        intent.putExtra("driverRCloudQiangEntity", order);
        // setup() takes the screen through create, start and resume, so its views are filled
        // before the tests read them.
        controller = Robolectric.buildActivity(DriverQiangOrderActivity.class, intent).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the screen's lifecycle; EventBus.getDefault() is process-wide, so a screen left
        // alive could still see another test's posts.
        controller.destroy();
    }

    private TextView button() {
        return (TextView) screen.findViewById(R.id.driver_qiang_btn);
    }

    @Test
    public void grabbingTheOrderOpensTheTrip() throws Exception {
        assertEquals("东单", ((TextView) screen.findViewById(R.id.start_local)).getText().toString());
        assertEquals(screen.getString(R.string.realtimeOrder), ((TextView) screen.findViewById(R.id.tvOrderType)).getText().toString());
        // Registered before the click because the grab request is only sent when the button is
        // pressed.
        TestBackend.answer("POST", "taxi/api/TradeOrder/grabOrder", "{\"code\":\"T1\",\"orderStatus\":\"IS_RECEIVED\"}");

        button().performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The screen finishes only after the grab answer is handled, so this also waits
                // for the trip screen to be started.
                return screen.isFinishing();
            }
        });
        JSONObject sent = JSONObject.parseObject(TestBackend.last("/taxi/api/TradeOrder/grabOrder").body);
        assertEquals("B1", sent.getString("bespeakCode"));
        // The entity's dispatchSequenceNumber is sent under the name distributeOrderCode.
        assertEquals("D1", sent.getString("distributeOrderCode"));
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(DriveRouteActivity.class.getName(), trip.getComponent().getClassName());
        // The code T1 from the grab answer reaches DriveRouteActivity inside the TradeOrderEntity
        // extra.
        assertEquals("T1", ((TradeOrderEntity) trip.getSerializableExtra(DriveRouteActivity.TRADE_ORDER_ENTITY)).getCode());
    }

    @Test
    public void orderTakenByAnotherDriverDisablesTheButton() {
        // A push for another order, D9, must leave the button clickable.
        EventBus.getDefault().post(new DriverOrderPushEvent(4, "{\"dispatchSequenceNumber\":\"D9\"}"));
        // Delivers whatever the post queued on the main thread before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button().isClickable());

        // The same push type with D1, this screen's order, marks it as taken by someone else.
        EventBus.getDefault().post(new DriverOrderPushEvent(4, "{\"dispatchSequenceNumber\":\"D1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.order_has_rob), button().getText().toString());
        assertFalse(button().isClickable());
    }
}
