/*
 * Covers the fare screen the driver sees after a trip. It shows the budget total, adds the charges
 * tapped in a list, sends them with the payment request, and on opening sends a cloud map update
 * for the car. The order and the budget come as the TRADE_ORDER and BUDGET_COST extras; without
 * them the screen still opens but sends no payment. Charge taps change the shown total at once,
 * and the same counts later go out as launch-Payment parameters.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** After a trip the driver adds tolls and parking to the fare and asks the passenger to pay. */
@RunWith(RobolectricTestRunner.class)
public class DriverOrdersDetailsActivityTest {

    @Test
    public void addedChargesGoWithThePaymentRequest() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        TestBackend.answer("POST", "taxi/api/TradeOrder/launch-Payment", "ok");
        // Only the code, the vehicle type and ytId are set; ytId becomes the _id of the cloud map
        // record.
        TradeOrderEntity order = new TradeOrderEntity();
        order.setCode("T9");
        order.setVehicleType("TAXI");
        order.setYtId("a1");
        BudgetCost cost = new BudgetCost();
        // total is what the screen shows; startingPrice is set but never asserted.
        cost.total = 31.2;
        cost.startingPrice = 10;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverOrdersDetailsActivity.class);
        intent.putExtra("TRADE_ORDER", order);
        intent.putExtra("BUDGET_COST", cost);
        final DriverOrdersDetailsActivity screen = Robolectric.buildActivity(DriverOrdersDetailsActivity.class, intent).setup().get();
        TextView total = (TextView) screen.findViewById(R.id.tv_total_prices);
        assertEquals("31.2", total.getText().toString());
        // the car's cloud map record is set free, through the cloud map setting
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return TestBackend.last("/datamanage/data/update") != null;
            }
        });
        // The body is URL-decoded so the JSON inside data can be compared as plain text.
        String update = URLDecoder.decode(TestBackend.last("/datamanage/data/update").body, "UTF-8");
        assertTrue(update, update.contains("tableid=taxiCar&data={\"_id\":\"a1\",\"work_status\":\"0\"}"));

        ListView charges = (ListView) screen.findViewById(R.id.listview);
        // Rows 0 and 2 are tolls and parking, which match highFee and parkingRateFee below.
        View tolls = charges.getAdapter().getView(0, null, charges);
        View parking = charges.getAdapter().getView(2, null, charges);
        assertEquals("高速费", ((TextView) tolls.findViewById(R.id.tv_item)).getText().toString());
        tolls.findViewById(R.id.image_add).performClick();
        tolls.findViewById(R.id.image_add).performClick();
        // Each tap adds 1: two taps on tolls and one on parking take 31.2 to 34.2.
        parking.findViewById(R.id.image_add).performClick();
        // taking off more than was added stops at nothing
        View other = charges.getAdapter().getView(3, null, charges);
        // Row 3 is at zero, so the reduce tap leaves it there and the total unchanged.
        other.findViewById(R.id.image_reduce).performClick();
        assertEquals("34.2", total.getText().toString());

        // Pressing receivables sends the charges, and the "ok" answer lets the screen finish.
        screen.findViewById(R.id.btn_receivables).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        BackendServer.Request sent = TestBackend.last("/taxi/api/TradeOrder/launch-Payment");
        // The query is split on & and checked with containsAll, so the parameter order and any
        // extra parameters don't matter.
        List<String> params = Arrays.asList(sent.query.split("&"));
        // Untouched rows go out as 0; the other values are the tap counts, 2 and 1.
        assertTrue(sent.query, params.containsAll(Arrays.asList("orderCode=T9", "highFee=2", "luqiaoFee=0",
                "parkingRateFee=1", "surcharge=0")));
    }

    @Test
    public void withoutAnOrderOrAFareTheScreenStillOpens() throws Exception {
        TestBackend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverOrdersDetailsActivity.class);
        // The first screen has no extras at all and must not fail while it is built.
        Robolectric.buildActivity(DriverOrdersDetailsActivity.class, intent).setup();
        TradeOrderEntity order = new TradeOrderEntity();
        order.setCode("T9");
        // The same intent then gets an order but still no BUDGET_COST.
        intent.putExtra("TRADE_ORDER", order);
        DriverOrdersDetailsActivity screen = Robolectric.buildActivity(DriverOrdersDetailsActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_receivables).performClick();
        // Without a fare, receivables neither finishes the screen nor sends launch-Payment.
        assertFalse(screen.isFinishing());
        assertNull(TestBackend.last("/taxi/api/TradeOrder/launch-Payment"));
    }

    @Test
    public void theCloudMapRecordIsSentAsAForm() throws Exception {
        TestBackend.reset();
        TradeOrderEntity order = new TradeOrderEntity();
        order.setCode("T9");
        order.setVehicleType("TAXI");
        order.setYtId("a1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverOrdersDetailsActivity.class);
        intent.putExtra("TRADE_ORDER", order);
        // No answer is registered for the update, but the request is still recorded, and that is
        // all this test reads.
        Robolectric.buildActivity(DriverOrdersDetailsActivity.class, intent).setup();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return TestBackend.last("/datamanage/data/update") != null;
            }
        });
        String type = TestBackend.last("/datamanage/data/update").contentType;
        assertTrue(type, type.startsWith("application/x-www-form-urlencoded"));
    }
}
