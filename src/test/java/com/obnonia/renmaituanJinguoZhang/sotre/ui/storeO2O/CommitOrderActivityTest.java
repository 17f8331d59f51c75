/*
 * Buys voucher V1 of business S1 against canned replies for its detail, the total calculation and
 * the purchase. The first test goes from the meal detail screen to the order screen, raises the
 * quantity to 2 and checks both subtotal and server total. It then checks the purchase body and
 * the payment screen's order code. Other tests pin the quantity range to 1..99, check that an
 * unanswered purchase closes its progress dialog without opening payment, and check that buying
 * before the detail loads does nothing.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a store's voucher: its detail loads, the quantity sets the subtotal and the purchase is sent. */
@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest {

    /**
     * Total calculation for the chosen quantity; its totalAmount ends up in order_total.
     */
    private static final String CALC = "life/api/user-cash-coupons/count-purchase-CashCoupon-total-amount";
    /**
     * Purchase call; its orderCode is handed to the payment screen.
     */
    private static final String BUY = "life/api/user-cash-coupons/purchase-CashCoupon";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Voucher detail is fetched by GET. purchasePrice 45 is the unit price the order screen
        // starts from.
        TestBackend.answer("GET", "life/api/business-cash-coupons/get-Business-Cash-Coupon-by-code",
                "{\"code\":\"V1\",\"name\":\"50元代金券\",\"businessCode\":\"S1\",\"businessName\":\"老王面馆\","
                        + "\"cashCouponType\":\"CASH\",\"price\":\"50\",\"purchasePrice\":\"45\",\"purchaseNumber\":\"3\","
                        + "\"cashCouponExplain\":\"不找零\",\"usrTime\":\"10:00|14:00\",\"usrRule\":\"到店出示\","
                        + "\"welfareNames\":[],\"cashCouponContentRequests\":[]}");
        TestBackend.answer("POST", CALC, "{\"totalAmount\":\"90\",\"userBalanceTotal\":\"0\",\"userScoreTotal\":\"0\","
                + "\"integralRuleCode\":\"R1\",\"info\":\"\"}");
        TestBackend.answer("POST", BUY, "{\"orderCode\":\"O9\",\"paymentStatus\":\"false\",\"actualPayment\":\"90\"}");
    }

    @Test
    public void aVoucherIsBoughtInTheChosenQuantity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealDetailActivity.class)
                .putExtra("mealCode", "V1").putExtra("type", 2);
        final MealDetailActivity meal = Robolectric.buildActivity(MealDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the name, because buying before the detail loads opens nothing (last
                // test).
                return "50元代金券".equals(((TextView) meal.findViewById(R.id.coupons_name)).getText().toString());
            }
        });
        TestClicks.click(meal.findViewById(R.id.shopping_btn));
        Intent next = shadowOf(meal).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());

        // The order screen is built from the intent the detail screen started, so it gets exactly
        // those extras.
        final CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, next).setup().get();
        // One voucher at purchasePrice 45 gives ¥45.0.
        assertEquals("¥45.0", ((TextView) order.findViewById(R.id.sub_total)).getText().toString());
        TestClicks.click(order.findViewById(R.id.jia));
        assertEquals("2", ((EditText) order.findViewById(R.id.number)).getText().toString());
        // The subtotal is computed locally and updates at once: 2 × 45 = 90.
        assertEquals("¥90.0", ((TextView) order.findViewById(R.id.sub_total)).getText().toString());
        // order_total waits for the calculation reply, whose totalAmount is "90".
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "¥90.0".equals(((TextView) order.findViewById(R.id.order_total)).getText().toString());
            }
        });

        TestClicks.click(order.findViewById(R.id.commit_btn));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the intent in place for getNextStartedActivity below.
                return shadowOf(order).peekNextStartedActivity() != null;
            }
        });
        String body = TestBackend.last("/" + BUY).body;
        // number is sent as a JSON number, while payAmount is the string total "90".
        assertTrue(body, body.contains("\"number\":2") && body.contains("\"cashCouponCode\":\"V1\"")
                && body.contains("\"businessCode\":\"S1\"") && body.contains("\"payAmount\":\"90\""));
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(LePinPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        // O9 comes from the purchase reply and travels inside the serialized pay request.
        assertEquals("O9", ((PaySubmitRequestEntity) pay.getSerializableExtra("paySubmitRequestEntity")).getOrderCode());
    }

    @Test
    public void theQuantityButtonsStayBetweenOneAndNinetyNine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                .putExtra("price", "10").putExtra("code", "S1");
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        EditText number = (EditText) order.findViewById(R.id.number);
        TestClicks.click(order.findViewById(R.id.jia));
        assertEquals("2", number.getText().toString());
        TestClicks.click(order.findViewById(R.id.jian));
        // A second minus at quantity 1 leaves it at 1.
        TestClicks.click(order.findViewById(R.id.jian));
        assertEquals("1", number.getText().toString());
        number.setText("99");
        // A plus at 99 leaves it at 99.
        TestClicks.click(order.findViewById(R.id.jia));
        assertEquals("99", number.getText().toString());
        // The subtotal follows the quantity: 10 × 99 = 990.0.
        assertEquals("¥990.0", ((TextView) order.findViewById(R.id.sub_total)).getText().toString());
    }

    @Test
    public void aFailedPurchaseClosesTheProgressAndOpensNothing() throws Exception {
        // Registered before building so the total calculation has a reply during setup.
        TestBackend.answer("POST", CALC, "{\"totalAmount\":\"10\",\"userBalanceTotal\":\"0\",\"userScoreTotal\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                .putExtra("price", "10").putExtra("code", "S1");
        final CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // Drops all answers after setup, so the purchase request gets no reply.
        TestBackend.reset();
        // The progress dialog must be showing right after the click.
        order.findViewById(R.id.commit_btn).performClick();
        final android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // The purchase request was still sent, but no payment screen starts.
        assertTrue(TestBackend.last("/" + BUY) != null);
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void buyingBeforeTheVoucherHasLoadedOpensNothing() throws Exception {
        // With no answers registered the voucher detail never loads.
        TestBackend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealDetailActivity.class)
                .putExtra("mealCode", "V1").putExtra("type", 2);
        MealDetailActivity meal = Robolectric.buildActivity(MealDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        TestClicks.click(meal.findViewById(R.id.shopping_btn));
        assertEquals(null, shadowOf(meal).getNextStartedActivity());
    }
}
