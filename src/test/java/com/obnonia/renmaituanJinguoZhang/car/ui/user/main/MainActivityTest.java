/*
 * Drives the passenger map screen under Robolectric against answers registered with TestBackend.
 * setUp resets the backend and the shared static token, registers fee and order answers, starts
 * the screen in the empty state and waits until reverse geocoding fills the start address, so
 * every test starts from a known start point. Tests then pick a destination, either through the
 * real search screen or through pickDestination, wait for the fare, and read the recorded requests
 * with TestBackend.last. Order-state tests skip the network and post UserOrderPushEvent on the
 * EventBus default instance, idling the main looper after each post.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.PoiNearBySearchActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.UserOrderPushEvent;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passenger's map screen: picking a destination, the fare estimate and calling a car. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The screen under test; setUp builds it, and the waiting-timer test replaces it with a screen
     * started in the waiting state.
     */
    private MainActivity screen;

    @Before
    public void setUp() throws Exception {
        // Clears answers and recorded requests from an earlier test, since TestBackend state
        // outlives a single test.
        TestBackend.reset();
        // ConstantUtil.TOKEN is a static shared by every test in the process, so it is set here;
        // the fee test checks it comes back as the Bearer header.
        ConstantUtil.TOKEN = "tok";
        // Default fare answer: a total of 23.5 with a zero floating part, so no surge notice
        // appears unless a test registers another answer.
        TestBackend.answer("GET", "taxi/api/V2/fee-Calculation", "{\"total\":23.5,\"floating\":\"0\"}");
        TestBackend.answer("POST", "taxi/api/bespeaks/add-car-demand",
                "{\"code\":\"B100\",\"startLng\":\"116.397428\",\"startLat\":\"39.90923\","
                        + "\"endLng\":\"116.43\",\"endLat\":\"39.93\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("Car_Status", ConstantUtil.EMPTY_STAUS);
        // setup() takes the activity through create, start and resume, so the map and its
        // listeners exist before the wait below.
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // the map's centre is reverse-geocoded into the start address
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the start address shows the geocoded district; the order test's
                // startAddress check relies on this text being in place.
                return text(R.id.car_form_tv).equals("北京市东城区");
            }
        });
    }

    /**
     * Reads a view's current text by id; it throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the destination row and answers the search screen with the given point. */
    private void pickDestination(String lat, String lng) {
        screen.findViewById(R.id.car_end_rl).performClick();
        // getNextStartedActivityForResult removes the recorded start it returns, so it is read
        // once per click.
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        Intent data = new Intent();
        data.putExtra("formtype", "2");
        data.putExtra("latitude", lat);
        data.putExtra("longitude", lng);
        data.putExtra("address", "北京站");
        // receiveResult hands the built intent to the screen's result handling as if the search
        // screen had finished with RESULT_OK; the address is the destination name the screen then
        // shows.
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void destinationGivesFareAndCallingACarSendsTheOrder() throws Exception {
        // Three places for the AMap stub: two contain the keyword and share a city, the third has
        // neither, so the list below must end up with two rows.
        TestBackend.amap("{\"pois\":[{\"name\":\"北京站\",\"location\":\"116.43,39.93\",\"cityname\":\"北京市\"},"
                + "{\"name\":\"北京站东街\",\"location\":\"116.44,39.90\",\"cityname\":\"北京市\"},"
                + "{\"name\":\"天津站\",\"location\":\"117.21,39.14\",\"cityname\":\"天津市\"}]}");
        screen.findViewById(R.id.car_end_rl).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Builds the real search screen from the captured intent, so its own search and result
        // code run rather than a hand-made result.
        PoiNearBySearchActivity search = Robolectric.buildActivity(PoiNearBySearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.poi_search_et)).setText("北京站");
        // Idling the main looper lets the text change run the search and fill the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView rows = (ListView) search.findViewById(R.id.poi_list);
        assertEquals(2, rows.getAdapter().getCount());
        // Clicking row 0 picks the first place; the search screen sets its result intent, which is
        // then handed back to the map screen.
        rows.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("北京站", text(R.id.car_end_tv));
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.car_money_tv).equals("23.5");
            }
        });
        // The recorded fee request keeps its query string and Authorization header, checked for
        // vehicle type, immediate trip, area code and token.
        BackendServer.Request fee = TestBackend.last("/taxi/api/V2/fee-Calculation");
        assertTrue(fee.query, fee.query.contains("vehicleType=TAXI"));
        assertTrue(fee.query, fee.query.contains("bespeak=false"));
        assertTrue(fee.query, fee.query.contains("areaCode=010"));
        assertEquals("Bearer tok", fee.authorization);

        // With a destination and fare in place, submitting sends the order and swaps the booking
        // panel for the status panel, which the wait detects.
        screen.findViewById(R.id.submit_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.frameStatusContentView).getVisibility() == View.VISIBLE;
            }
        });
        // The order goes as a JSON body; amount carries the 23.5 estimate, and bespeak false with
        // useCarTime "0" are the values an immediate call sends.
        JSONObject order = JSONObject.parseObject(TestBackend.last("/taxi/api/bespeaks/add-car-demand").body);
        assertEquals(23.5, order.getDoubleValue("amount"), 0.001);
        assertEquals("北京站", order.getString("endAddress"));
        assertEquals("39.93", order.getString("endLat"));
        assertEquals("北京市东城区", order.getString("startAddress"));
        assertEquals("TAXI", order.getString("vehicleType"));
        assertFalse(order.getBooleanValue("bespeak"));
        assertEquals("0", order.getString("useCarTime"));
        // the waiting status shows in place of the booking panel
        assertEquals(View.GONE, screen.findViewById(R.id.frameMainContentView).getVisibility());
        assertEquals(screen.getString(R.string.reply_wait), text(R.id.car_title));
    }

    @Test
    public void aSurgeShowsItsMultiplierBeforeTheOrder() throws Exception {
        // Overrides the default answer with a floating part of 0.2; the screen shows it as a
        // multiplier of 1 + 0.2 = 1.2 in the price line and in the dialog.
        TestBackend.answer("GET", "taxi/api/V2/fee-Calculation", "{\"total\":30.0,\"floating\":\"0.2\"}");
        pickDestination("39.93", "116.43");
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.car_money_tv).equals("30.0");
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.up_bili_tv).getVisibility());
        assertEquals(screen.getString(R.string.temporary_price, "1.2"), text(R.id.up_bili_tv));
        // getLatestDialog returns the dialog shown most recently, here the surge notice opened
        // once the fare arrived.
        android.app.Dialog surge = ShadowDialog.getLatestDialog();
        assertEquals("1.2", ((TextView) surge.findViewById(R.id.up_money)).getText().toString());
        // going on from the surge notice calls the car
        surge.findViewById(R.id.continue_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits only until some order request is recorded; its body is covered by the
                // first test.
                return TestBackend.last("/taxi/api/bespeaks/add-car-demand") != null;
            }
        });
    }

    @Test
    public void aTripUnder500MetresOnlySuggestsWalking() throws Exception {
        // A destination very close to the start point, so the trip falls under the walking limit
        // named in the test.
        pickDestination("39.9095", "116.3980");
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.car_money_tv).equals("23.5");
            }
        });
        screen.findViewById(R.id.submit_btn).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.suggest_walk), dialog.getContentText());
        // Sleeps real time and then drains the main looper, so an order request from a delayed or
        // clock-based callback would already be recorded before the null check.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(TestBackend.last("/taxi/api/bespeaks/add-car-demand"));
    }

    /**
     * Order payload for the push tests; its cloudChartId c1 is the same id as the cloud record
     * stubbed in the trip test.
     */
    private static final String ORDER = "{\"orderCode\":\"T500\",\"bespeakCode\":\"B100\","
            + "\"startPoint\":\"116.397428,39.90923\",\"endPoint\":\"116.43,39.93\","
            + "\"nickname\":\"王师傅\",\"licensePlate\":\"京A12345\",\"telephoneNumbe\":\"13800000000\","
            + "\"startAddress\":\"东单\",\"endAddress\":\"北京站\",\"ratingInfo\":\"4.8\","
            + "\"vehicleInfo\":\"TAXI\",\"cloudChartId\":\"c1\"}";

    private void push(int type) {
        // Posts the push on the default bus, then idles the main looper so subscriber work posted
        // to it runs before the caller asserts.
        EventBus.getDefault().post(new UserOrderPushEvent(type, ORDER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void orderPushesSwitchTheStatusShown() throws Exception {
        push(ConstantUtil.DRIVER_ALREADY_ACCEPT_ORDER);
        assertEquals(screen.getString(R.string.wait_driver), text(R.id.car_title));
        push(ConstantUtil.DRIVER_ALREADY_ARRIVE_RIDE_PLACE);
        assertEquals(screen.getString(R.string.driver_arried), text(R.id.car_title));
        push(ConstantUtil.DRIVER_START_TRIP);
        assertEquals(screen.getString(R.string.on_the_road), text(R.id.car_title));
        // Keeps the view shown for the started trip to compare its identity after the repeated
        // push.
        View trip = ((ViewGroup) screen.findViewById(R.id.frameStatusContentView)).getChildAt(0);
        // the same status again keeps the status view in place
        push(ConstantUtil.DRIVER_START_TRIP);
        // assertSame, not equals: a repeated status must reuse the existing view rather than
        // inflate a new one.
        assertSame(trip, ((ViewGroup) screen.findViewById(R.id.frameStatusContentView)).getChildAt(0));
        push(ConstantUtil.DRIVER_ALREADY_CANCEL_ORDER);
        assertEquals(screen.getString(R.string.end_tour), text(R.id.car_title));
        // A cancel by the driver also raises a toast, read through ShadowToast.
        assertEquals(screen.getString(R.string.driver_has_cancle), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void duringTheTripTheCarsWindowShowsTheFareOfItsCloudRecord() throws Exception {
        // Cloud table stub with one taxi record for id c1 at latitude 39.92 with a pricing total
        // of 18.6.
        TestBackend.amap("{\"tables\":{\"taxiCar\":[{\"_id\":\"c1\",\"_location\":\"116.41,39.92\","
                + "\"passenger_pricing\":{\"total\":18.6},\"trajectory_ext\":[{\"lat\":39.92,\"lon\":116.41,\"time\":1}]}]}}");
        push(ConstantUtil.DRIVER_START_TRIP);
        // The MapView is the first child of the map frame; its map holds the markers searched
        // below.
        final MapView map = (MapView) ((ViewGroup) screen.findViewById(R.id.mapFrame)).getChildAt(0);
        // One-element array so the anonymous Callable can store the found marker, since captured
        // locals must be effectively final.
        final Marker[] car = new Marker[1];
        // the trip asks for the car's record every 5 s and puts the car where the record says
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Marker marker : map.getMap().getMapScreenMarkers()) {
                    // The car is told apart from other markers by the stubbed record's latitude.
                    if (marker.getPosition().latitude == 39.92) {
                        car[0] = marker;
                    }
                }
                return car[0] != null;
            }
        });
        car[0].showInfoWindow(); // a tap on the car
        // The 18.6 total is shown with two decimals and the yuan sign: 18.60元.
        assertEquals("18.60元", ((TextView) map.findViewById(R.id.car_money)).getText().toString());
    }

    @Test
    public void fiveMinutesWithoutADriverOffersToCancelTheDemand() throws Exception {
        // Answer for the cancel request of demand B7.
        TestBackend.answer("GET", "taxi/api/bespeaks/updateBespeakState", "{\"code\":\"B7\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Starts a second screen already waiting, with the demand given as JSON in orderStr
        // instead of through a call.
        intent.putExtra("Car_Status", ConstantUtil.WAIT_ORDER);
        // chatime 298000 is read as 298 s already waited: one second later the clock shows 299 s,
        // 00:04:59, and one more gives 300 s, 00:05:00, when the prompt appears.
        intent.putExtra("orderStr", "{\"bespeakCode\":\"B7\",\"startPoint\":\"116.41,39.91\","
                + "\"endPoint\":\"116.43,39.93\",\"chatime\":298000}");
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.reply_wait), text(R.id.car_title));
        // idleFor advances the looper's fake clock, so the once-a-second timer ticks without real
        // waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:04:59", text(R.id.now_wait_time));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:05:00", text(R.id.now_wait_time));
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.more_car_again), prompt.getContentText());

        // Confirming the prompt cancels the demand; the wait ends when the booking panel is
        // visible again.
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.frameMainContentView).getVisibility() == View.VISIBLE;
            }
        });
        // The cancel request carries only the demand code taken from orderStr.
        assertEquals("code=B7", TestBackend.last("/taxi/api/bespeaks/updateBespeakState").query);
        assertEquals(View.GONE, screen.findViewById(R.id.frameStatusContentView).getVisibility());
    }
}
