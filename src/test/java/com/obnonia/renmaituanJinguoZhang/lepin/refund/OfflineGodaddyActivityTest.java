/*
 * Robolectric test of OfflineGodaddyActivity, which asks for a refund of store coupons. The refund
 * info request fills in the unit price, the cap and the reasons, and the plus and minus buttons
 * then move the count between 1 and the usable coupon count. The amount shown is the count times
 * the unit price, capped at the maximum. Submitting without a reason only shows a toast, while
 * submitting with one posts the refund and finishes the screen. The tall qualifier keeps the whole
 * reason list laid out, so every row can be found and clicked.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.refund;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Asking a refund for store coupons: the count within bounds, the capped amount, the reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OfflineGodaddyActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the backend recordings and answers before each test, and marks the user as signed
        // in with a token.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "refund-token";
    }

    @Test
    public void aRefundIsAskedForTheChosenCountAndReason() throws Exception {
        // Gives a unit price of 40, a refund cap of 100 and two reasons; R2 is the one picked
        // further down.
        TestBackend.answer("GET", "ordercenter/api/group-coupon-infos/get-group-coupon-refund-info", "{\"canRefundUnitPrcie\":40,"
                + "\"refundMaxMoney\":100,\"notRefundCouponName\":\"满减券\",\"paymentChannel\":\"支付宝\","
                + "\"refundReasons\":[{\"code\":\"R1\",\"name\":\"买多了\"},{\"code\":\"R2\",\"name\":\"计划有变\"}]}");
        TestBackend.answer("POST", "ordercenter/api/group-coupon-infos/group-coupon-refund", "{\"status\":true}");
        // canUsePasswordNumber 3 is both the starting count and the upper bound on it.
        Intent intent = new Intent().putExtra("orderCode", "Q1").putExtra("canUsePasswordNumber", 3).putExtra("businessName", "火锅店");
        final OfflineGodaddyActivity activity = Robolectric.buildActivity(OfflineGodaddyActivity.class, intent).setup().get();
        // The reasons arrive asynchronously, so the test idles until the second reason is shown.
        TestBackend.idleUntil(Screen.shows(activity, "计划有变"));
        assertEquals("orderCode=Q1", TestBackend.last("/ordercenter/api/group-coupon-infos/get-group-coupon-refund-info").query);
        TextView count = (TextView) activity.findViewById(R.id.godaddy_value);
        TextView money = (TextView) activity.findViewById(R.id.godaddy_money);
        assertEquals("3", count.getText().toString());
        // 3 coupons at 40 would be 120, so the cap of 100 is what is shown, formatted as "100.0".
        assertEquals("3 x 40 is capped at 100", activity.getString(R.string.price, "100.0"), money.getText().toString());
        Screen.click(activity.findViewById(R.id.godaddy_add));
        assertEquals("no more than the usable coupons", "3", count.getText().toString());
        Screen.click(activity.findViewById(R.id.godaddy_less));
        Screen.click(activity.findViewById(R.id.godaddy_less));
        Screen.click(activity.findViewById(R.id.godaddy_less));
        // Three presses from 3 give 2, 1 and then 1 again, because the count never goes below one.
        assertEquals("at least one", "1", count.getText().toString());
        Screen.click(activity.findViewById(R.id.godaddy_add));
        // 2 at 40 is 80, which is under the cap, so the product is shown unchanged.
        assertEquals(activity.getString(R.string.price, "80.0"), money.getText().toString());

        Screen.click(activity.findViewById(R.id.godaddy_btn));
        // Without a chosen reason the button stops at a toast and sends nothing.
        assertEquals(activity.getString(R.string.please_select_refund_reason), ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.last("/ordercenter/api/group-coupon-infos/group-coupon-refund"));

        ((View) Screen.withText(activity.findViewById(R.id.reason_list), "计划有变").getParent()).performClick();
        ((EditText) activity.findViewById(R.id.godaddy_msg)).setText("改天再来");
        Screen.click(activity.findViewById(R.id.godaddy_btn));
        // The activity finishes once the refund answer comes back, so the test waits for that
        // rather than for a fixed time.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        String body = TestBackend.last("/ordercenter/api/group-coupon-infos/group-coupon-refund").body;
        // The body carries the count and amount from the last +/- state (2 and 80), the code of
        // the chosen reason and the note.
        assertTrue(body, body.contains("\"orderCode\":\"Q1\"") && body.contains("\"refundNumber\":2") && body.contains("\"refundMoney\":80")
                && body.contains("\"refundReasonCode\":\"R2\"") && body.contains("\"supplementaryNotes\":\"改天再来\""));
        assertEquals(activity.getString(R.string.refund_apply_success), ShadowToast.getTextOfLatestToast());
    }
}
