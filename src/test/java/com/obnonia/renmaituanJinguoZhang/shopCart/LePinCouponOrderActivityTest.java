/*
 * Drives the coupon round trip of an order confirmation: the confirm screen opens the coupon
 * chooser for a result, the chooser loads the user's coupons for the order's stores from the stub
 * backend, and the choice is returned and sent back to the server when the order is re-settled.
 * The chooser is built from the very intent the confirm screen started, so it sees the same order.
 * The confirm screen is then handed the chooser's result intent to close the loop.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.content.Intent;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing coupons for an order: usable by threshold, exclusive coupons, the choice sent back and re-settled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinCouponOrderActivityTest {

    /**
     * Order with a total of 70 split over two stores, S1 at 30 and S2 at 40 after discounts; the
     * coupon thresholds below are measured against these store totals and against the order total.
     */
    private static final String ORDER = "{\"totalAmount\":70,\"commodityCount\":2,\"additionalCouponInfos\":[],\"chargeInfos\":[],"
            + "\"storeCommoditiesInfos\":["
            + "{\"storeCode\":\"S1\",\"storeName\":\"甲店\",\"discountAfterAmount\":30,\"commoditiesList\":[{\"commodityCode\":\"C1\",\"specifications\":\"{}\"}]},"
            + "{\"storeCode\":\"S2\",\"storeName\":\"乙店\",\"discountAfterAmount\":40,\"commoditiesList\":[{\"commodityCode\":\"C2\",\"specifications\":\"{}\"}]}]}";

    /**
     * Builds one coupon's JSON with a fixed price of 5; full is the threshold the coupon needs,
     * and excludes names a coupon code that cannot be combined with this one, where an empty
     * string excludes nothing.
     */
    private static String coupon(String code, String sender, String shop, String type, double full, String excludes) {
        return "{\"code\":\"" + code + "\",\"senderCode\":\"" + sender + "\",\"storeName\":\"" + shop + "\",\"discountType\":\"" + type
                + "\",\"price\":5,\"fullPrice\":" + full + ",\"unDiscountCode\":\"" + excludes + "\"}";
    }

    /**
     * Each test starts from an empty backend with a logged-in user, because the chooser and the
     * order call both go out as that user.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "coupon-token";
    }

    /**
     * Climbs from the text's view to the first ancestor that contains a conpou_select view and
     * returns that control, so each coupon's own selector is found; the text must sit inside such
     * a row.
     */
    private View select(View root, String shop) {
        View row = Screen.withText(root, shop);
        while (row.findViewById(R.id.conpou_select) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.conpou_select);
    }

    @Test
    public void chosenCouponsOfEveryStoreGoBackToTheOrder() throws Exception {
        Intent intent = new Intent()
                .putExtra("currentOrderInfoEntity", ToolFastJson.stringToObject(ORDER, CurrentOrderInfoEntity.class))
                .putExtra("currentOrderInfoRequestEntity", ToolFastJson.stringToObject(
                        "{\"currentOrderType\":\"shopCartBuy\",\"commoditiesRequestInfos\":[]}", CurrentOrderInfoRequestEntity.class));
        // setup() runs the activity through its start-up, so the coupon entry is laid out and
        // clickable.
        LePinConfirmOrderActivity confirm = Robolectric.buildActivity(LePinConfirmOrderActivity.class, intent).setup().get();
        Screen.click(confirm.findViewById(R.id.conpou_ll));
        // The click must have started an activity for a result, or the chooser's answer could not
        // be delivered back.
        ShadowActivity.IntentForResult choose = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(LePinCouponOrderActivity.class.getName(), choose.intent.getComponent().getClassName());

        // A1 needs 20 and S1 has 30, so it is usable. A2 needs 50 and S1 has only 30, so it is
        // hidden. B1 needs 40 and S2 has 40, so a threshold equal to the total counts as met. P1
        // is a platform coupon of type 1 that needs the order's 70 and excludes A1.
        TestBackend.answer("POST", "ordercenter/api/Discount/findUserDiscountAndStore", "["
                + coupon("A1", "S1", "甲店满20减5", "2", 20, "") + ","
                + coupon("A2", "S1", "甲店满50减5", "2", 50, "") + ","
                + coupon("B1", "S2", "乙店满40减5", "2", 40, "") + ","
                + coupon("P1", "PL", "平台满70减5", "1", 70, "A1") + "]");
        final LePinCouponOrderActivity chooser = Robolectric.buildActivity(LePinCouponOrderActivity.class, choose.intent).setup().get();
        // Waits until the last coupon, the platform one, is on screen, so the whole list has been
        // bound.
        TestBackend.idleUntil(Screen.shows(chooser, "平台满70减5"));
        // The store codes in the query come from the order's two stores, joined with a comma.
        assertEquals("discountType=unused&page=1&size=1000&storeCode=S1,S2",
                Screen.sorted(TestBackend.last("/ordercenter/api/Discount/findUserDiscountAndStore").query));
        View usable = chooser.findViewById(R.id.lepin_order);
        String shown = Screen.texts(usable);
        assertTrue("A2 needs 50 from a store total of 30:\n" + shown, !shown.contains("甲店满50减5") && shown.contains("乙店满40减5"));

        select(usable, "甲店满20减5").performClick();
        select(usable, "乙店满40减5").performClick();
        // P1 excludes the already selected A1, so choosing it is refused with a toast, and the
        // choice stays A1 and B1.
        select(usable, "平台满70减5").performClick();
        assertEquals(chooser.getString(R.string.conpou_not_use_other_conpou), ShadowToast.getTextOfLatestToast());

        Screen.withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.complete)).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(200, shadowOf(chooser).getResultCode());
        String chosen = shadowOf(chooser).getResultIntent().getStringExtra("conpouMsg");
        // The choice is written as store code, underscore, coupon code, with entries joined by
        // "|"; store order is not fixed, so both orders are accepted.
        assertTrue(chosen, chosen.equals("S1_A1|S2_B1") || chosen.equals("S2_B1|S1_A1"));

        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order", ORDER);
        // Delivers the chooser's result to the confirm screen with the 200 code it set, which
        // makes the confirm screen post the current-order request again.
        shadowOf(confirm).receiveResult(choose.intent, 200, shadowOf(chooser).getResultIntent());
        TestBackend.idleUntil(Screen.sent("/mall/api/v2/shop-carts/current-order"));
        String body = TestBackend.last("/mall/api/v2/shop-carts/current-order").body;
        // The two patterns accept couponPay's key and sign in either order, and [^}]* keeps both
        // inside the same JSON object; Pattern.quote is needed because "|" in the choice is a
        // regex alternation.
        assertTrue(body, body.matches(".*\"key\":\"couponPay\"[^}]*\"sign\":\"" + java.util.regex.Pattern.quote(chosen) + "\".*")
                || body.matches(".*\"sign\":\"" + java.util.regex.Pattern.quote(chosen) + "\"[^}]*\"key\":\"couponPay\".*"));
    }
}
