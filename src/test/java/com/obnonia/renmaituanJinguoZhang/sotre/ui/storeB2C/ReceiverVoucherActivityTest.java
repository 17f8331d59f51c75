/*
 * Drives the coupon centre against canned backend replies. The platform coupon list returns two
 * coupons: G1, not yet received, and G2, already received for store ST2. The receive call answers
 * ok. The test waits for both rows, receives the first coupon and expects a second fetch of the
 * list. It then taps the received coupon and expects the store page for ST2 to open.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coupon centre: the platform coupons load, one is received, and a received one leads to its store. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverVoucherActivityTest {

    /**
     * Kept with its leading slash because recorded request paths carry one. The answer
     * registration strips it with substring(1), so "/ordercenter/..." becomes "ordercenter/...".
     */
    private static final String LIST = "/ordercenter/api/Discount/findPlatformDiscount";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.answer("POST", LIST.substring(1), "[{\"groupCode\":\"G1\",\"receive\":\"false\",\"takeupRate\":\"30\"},"
                + "{\"groupCode\":\"G2\",\"receive\":\"true\",\"storeCode\":\"ST2\"}]");
        TestBackend.answer("POST", "ordercenter/api/Discount/discountReceive", "{\"status\":\"ok\"}");
    }

    /**
     * Counts every recorded request to the coupon list: 1 after the first load, 2 once receiving a
     * coupon has triggered a reload.
     */
    private int listRequests() {
        int count = 0;
        for (BackendServer.Request request : TestBackend.requests()) {
            if (request.path.equals(LIST)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aCouponIsReceivedAndTheListReloads() throws Exception {
        final ReceiverVoucherActivity activity = Robolectric.buildActivity(ReceiverVoucherActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.voucher_list);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View open = list.getAdapter().getView(0, null, list);
        // Row 0 is G1, whose receive flag is "false".
        assertEquals(View.VISIBLE, open.findViewById(R.id.already_rob_tv).getVisibility());
        // Receiving G1 sends its groupCode and then refetches the list, so the wait below is on a
        // second list request, not on the adapter count.
        open.findViewById(R.id.receiver_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listRequests() == 2;
            }
        });
        // The whole query must be exactly this one pair, with no other parameters.
        assertEquals("groupCode=G1", TestBackend.last("/ordercenter/api/Discount/discountReceive").query);

        View received = list.getAdapter().getView(1, null, list);
        // Row 1 is G2, received, so its tap leads to its store instead of receiving again.
        assertEquals(View.VISIBLE, received.findViewById(R.id.un_img).getVisibility());
        received.findViewById(R.id.receiver_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreB2CActivity.class.getName(), next.getComponent().getClassName());
        // The store code comes from the coupon's storeCode field.
        assertEquals("ST2", next.getStringExtra("storeCode"));
    }
}
