/*
 * Checks how the app's IM message listener sorts incoming text messages. Each message is fed
 * through receive, and a Collector registered on the default EventBus records every push event
 * posted in answer, in arrival order. JSON with a known pushType becomes its typed event, while
 * plain text or JSON without a pushType is posted as a RongYunPushEvent. The second test sets up
 * an online driver with a car code and no pending order, then checks that a driver order push also
 * starts DriverQiangOrderActivity from the open screen. tearDown unregisters the Collector and
 * sets the driver offline, so neither carries over into the next test.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Intent;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudQiangEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverQiangOrderActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverMsgPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RongYunPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.UserOrderPushEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IM text messages (registered by MyApplication.onCreate) become the app's push events. */
@RunWith(RobolectricTestRunner.class)
public class SealAppContextTest {

    /** Collects what the app posts. */
    public static class Collector {
        /**
         * Events are kept in the order they were posted. The assertions read this list right after
         * the receive calls, with no looper idling in between.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Only these four types are recorded. Any other event the app posts is ignored here, which
         * keeps the indexes checked below stable.
         */
        @Subscribe
        public void on(UserOrderPushEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(DriverOrderPushEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(DriverMsgPushEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(RongYunPushEvent event) {
            events.add(event);
        }
    }

    private final Collector collector = new Collector();

    @Before
    public void setUp() {
        // JUnit builds a new instance of this class for each test, so each test has a new
        // Collector. Registering it on the default bus is what lets it see the app's posts.
        EventBus.getDefault().register(collector);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(collector);
        // The online status lives in a singleton that outlives the test. Setting it back to
        // offline keeps the grab-screen path of the second test from running in other tests.
        OrderReceptionManager.getInstamnce().setOnlineStatus(OrderReceptionManager.CAR_STATUS_OFFLINE);
    }

    private static void receive(String text) {
        // Wraps the text in a TextMessage from sender "system" and hands it to the IM client's
        // receive entry point, the route the application's listener sees.
        RongIM.receive(Message.obtain("system", TextMessage.obtain(text)), 0);
    }

    @Test
    public void pushesBecomeTheirEventsAndOtherTextIsAChat() {
        // Expected to become a UserOrderPushEvent with type 2 and an order string that carries the
        // data object, here containing T100.
        receive("{\"pushType\":\"USER_ORDER\",\"type\":2,\"data\":{\"orderCode\":\"T100\"}}");
        receive("{\"pushType\":\"DRIVER_MSG\",\"type\":0,\"data\":{\"title\":\"系统通知\",\"content\":\"今晚有雨\"}}");
        // Neither plain text nor JSON lacking a pushType is a push. Both are expected as
        // RongYunPushEvent, at indexes 2 and 3.
        receive("你好，师傅到了吗？");
        receive("{\"text\":\"没有推送类型\"}");

        // Four inputs give four events, so none was dropped or posted twice.
        assertEquals(4, collector.events.size());
        UserOrderPushEvent order = (UserOrderPushEvent) collector.events.get(0);
        assertEquals(2, order.getType());
        // The order string only has to contain the order code, so the check does not depend on how
        // the data object is written out.
        assertTrue(order.getOrderStr().contains("T100"));
        DriverMsgPushEvent msg = (DriverMsgPushEvent) collector.events.get(1);
        assertEquals("系统通知", msg.getNewMsg().getTitle());
        assertEquals("今晚有雨", msg.getNewMsg().getContent());
        assertTrue(collector.events.get(2) instanceof RongYunPushEvent);
        assertTrue(collector.events.get(3) instanceof RongYunPushEvent);
    }

    @Test
    public void driverOrderPushOpensTheGrabScreenOfAnOnlineDriver() {
        // An open activity is needed so the started grab screen can be read off its shadow. It is
        // taken through its remaining lifecycle at the end.
        ActivityController<LoginBeginActivity> open = Robolectric.buildActivity(LoginBeginActivity.class).setup();
        // Only an online driver is offered the order. CAR7 is expected back as the useCarCode
        // extra of the grab screen.
        OrderReceptionManager.getInstamnce().setOnlineStatus(OrderReceptionManager.CAR_STATUS_ONLINE);
        OrderReceptionManager.getInstamnce().setUseCarCode("CAR7");
        // no grab screen open and no trip under way (both queue the order instead)
        OrderReceptionManager.getInstamnce().setHaveQian(false);
        OrderManager.getInstamnce().onDestroy();

        // The dispatch number ends in System.nanoTime(), so it differs on every run.
        receive("{\"pushType\":\"DRIVER_ORDER\",\"type\":1,\"data\":{\"dispatchSequenceNumber\":\"D"
                + System.nanoTime() + "\",\"startingPoint\":\"人民广场\",\"dataFailureTime\":\"30\"}}");

        // No other push was received in this test, so the driver order is the first collected
        // event.
        DriverOrderPushEvent event = (DriverOrderPushEvent) collector.events.get(0);
        assertEquals(1, event.getType());
        Intent grab = shadowOf(open.get()).getNextStartedActivity();
        assertEquals(DriverQiangOrderActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("CAR7", grab.getStringExtra("useCarCode"));
        // The data payload is expected to reach the grab screen as a serializable
        // DriverRCloudQiangEntity with the same startingPoint.
        assertEquals("人民广场", ((DriverRCloudQiangEntity) grab.getSerializableExtra("driverRCloudQiangEntity")).getStartingPoint());
        open.pause().stop().destroy();
    }
}
