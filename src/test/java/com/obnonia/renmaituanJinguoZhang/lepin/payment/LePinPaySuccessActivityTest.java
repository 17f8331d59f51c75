/*
 * Checks where the look_order button of LePinPaySuccessActivity leads after payment. Each case
 * builds a PaySuccessEntity and starts the activity with it. It checks whether package_ready
 * shows, clicks the button, and returns the intent that was started. The target depends on the
 * submit order type and, for online orders, on the group purchase flag.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.content.Intent;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineBillOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After payment, "look at the order" opens the screen that fits the kind of order. */
@RunWith(RobolectricTestRunner.class)
public class LePinPaySuccessActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    /**
     * packageShown is the expected visibility of package_ready: VISIBLE for online orders, GONE
     * for local and coupon orders. The success screen must be finishing after the click, so it
     * closes as the order screen opens.
     */
    private Intent lookAtOrder(String type, boolean group, int packageShown) {
        PaySuccessEntity paid = new PaySuccessEntity();
        paid.setSubmitOrderType(type);
        paid.setGroupPurchase(group);
        // The codes are the same in every case; only "O9" is checked, as the orderCode extra of a
        // non-group online order.
        paid.setOrderCodes("O9");
        paid.setGroupCode("GR1");
        paid.setCommodityCode("P9");
        LePinPaySuccessActivity activity = Robolectric.buildActivity(LePinPaySuccessActivity.class,
                new Intent().putExtra("paySuccessEntity", paid)).setup().get();
        assertEquals(packageShown, activity.findViewById(R.id.package_ready).getVisibility());
        Screen.click(activity.findViewById(R.id.look_order));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theOrderScreenFollowsTheOrderType() {
        Intent next = lookAtOrder("ON_LINE_ORDER", false, View.VISIBLE);
        assertEquals(LePinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O9", next.getStringExtra("orderCode"));
        // A group purchase goes to LePinJoinStateActivity instead of the order detail.
        next = lookAtOrder("ON_LINE_ORDER", true, View.VISIBLE);
        assertEquals(LePinJoinStateActivity.class.getName(), next.getComponent().getClassName());
        // LOCAL_ORDER leads to the bill detail and PURCHASE_COUPONS to the coupon order detail.
        assertEquals(LePinOfflineBillOrderDetailActivity.class.getName(),
                lookAtOrder("LOCAL_ORDER", false, View.GONE).getComponent().getClassName());
        assertEquals(LePinOfflineOrderDetailActivity.class.getName(),
                lookAtOrder("PURCHASE_COUPONS", false, View.GONE).getComponent().getClassName());
    }
}
