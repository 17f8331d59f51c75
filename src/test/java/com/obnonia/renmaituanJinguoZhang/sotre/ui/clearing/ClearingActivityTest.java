/*
 * Drives ClearingActivity under Robolectric against a stubbed backend. setUp registers canned
 * answers for pricing and order creation, and open() launches the activity with one offer and
 * store code "S1". Each test then types into views and clicks, idles until the UI or the recorded
 * requests settle, and checks the JSON or query that was sent and the activity started next.
 * TestBackend's answers and recorded requests are static state, reset before every test. An answer
 * registered later for the same method and path is expected to take over from setUp's, as the
 * full-payment test relies on.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessPreferentialActivitiesEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a local store: the amount and offer are priced by the server and the order is created. */
@RunWith(RobolectricTestRunner.class)
public class ClearingActivityTest {

    /**
     * Paths are registered without a leading slash, but recorded requests are looked up with "/"
     * prefixed, as every TestBackend.last call here does.
     */
    private static final String CALC = "life/api/businesses/get-business-info/count-actual-payment-amount";
    private static final String ORDER = "life/api/businesses/get-business-info/create-Order";

    @Before
    public void setUp() throws Exception {
        // Reset comes first so that answers and requests from an earlier test can't satisfy this
        // test's waits or assertions.
        TestBackend.reset();
        // totalAmount 80 is what real_price later shows as "¥80.0". integralRuleCode R1 is what
        // the points test expects to travel with the order.
        TestBackend.answer("POST", CALC, "{\"totalAmount\":\"80\",\"userBalanceTotal\":\"10\","
                + "\"userScoreTotal\":\"5\",\"integralRuleCode\":\"R1\",\"info\":\"\"}");
        // With paymentStatus "false", the order goes on to the pay-type screen, and actualPayment
        // "80" becomes its payment amount of 80.0.
        TestBackend.answer("POST", ORDER, "{\"orderCode\":\"O1\",\"paymentStatus\":\"false\",\"actualPayment\":\"80\"}");
    }

    /**
     * Builds the activity through setup(), so its views exist and its listeners are attached
     * before a test touches them. The one offer, code A1, is the first child of radio_group.
     */
    private ClearingActivity open() {
        ArrayList<BusinessPreferentialActivitiesEntity> offers = new ArrayList<>();
        BusinessPreferentialActivitiesEntity offer = new BusinessPreferentialActivitiesEntity();
        offer.setCode("A1");
        offer.setDescribe("满100减20");
        offers.add(offer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearingActivity.class)
                .putExtra("pList", offers).putExtra("businessCode", "S1").putExtra("businessName", "老王面馆");
        return Robolectric.buildActivity(ClearingActivity.class, intent).setup().get();
    }

    /**
     * Idles until a request to the path is recorded and returns the latest one. The path must
     * carry the leading slash. If a matching request already exists, it returns at once.
     */
    private static BackendServer.Request awaitRequest(final String path) throws Exception {
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(path) != null;
            }
        });
        return TestBackend.last(path);
    }

    @Test
    public void amountAndOfferArePricedAndTheOrderIsCreated() throws Exception {
        final ClearingActivity activity = open();
        ((EditText) activity.findViewById(R.id.input_price)).setText("100");
        // typing the amount and picking the offer each price the order: the offer's pricing is sent
        // once the amount's is done, so that it is the last one
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        ((LinearLayout) activity.findViewById(R.id.radio_group)).getChildAt(0).performClick();
        // Waiting for both the stubbed price on screen and a quiet backend means the last CALC
        // request is the one sent after the offer click.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "¥80.0".equals(((TextView) activity.findViewById(R.id.real_price)).getText().toString())
                        && TestBackend.quiet();
            }
        });
        // The pricing body carries the amount as the number 100, not a string, along with the
        // offer code, the participation flag and the store code from the intent.
        String priced = TestBackend.last("/" + CALC).body;
        assertTrue(priced, priced.contains("\"activitiesCode\":\"A1\"") && priced.contains("\"totalAmount\":100")
                && priced.contains("\"participationActivities\":true") && priced.contains("\"businessCode\":\"S1\""));

        activity.findViewById(R.id.settlement).performClick();
        assertTrue(awaitRequest("/" + ORDER).body.contains("\"activitiesCode\":\"A1\""));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking rather than getting leaves the intent in the queue for the
                // getNextStartedActivity call that follows.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinPayTypeActivity.class.getName(), next.getComponent().getClassName());
        PaySubmitRequestEntity pay = (PaySubmitRequestEntity) next.getSerializableExtra("paySubmitRequestEntity");
        assertEquals("O1", pay.getOrderCode());
        // The 80.0 comes from actualPayment "80" in the order answer, not from the typed 100.
        assertEquals(80.0, pay.getPaymentAmount(), 0.001);
    }

    @Test
    public void settlementNeedsAnAmountAndThePasswordWhenBalanceIsUsed() throws Exception {
        ClearingActivity activity = open();
        // With no amount typed, settlement only shows the input_money toast.
        activity.findViewById(R.id.settlement).performClick();
        assertEquals(activity.getString(R.string.input_money), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.input_price)).setText("100");
        ((ToggleButton) activity.findViewById(R.id.balance_switch)).toggle();
        // With balance turned on, settlement opens the password dialog instead of creating the
        // order. The typed amount still sends a pricing request, but no ORDER request is recorded
        // yet.
        activity.findViewById(R.id.settlement).performClick();
        android.app.Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        awaitRequest("/" + CALC);
        assertNull(TestBackend.last("/" + ORDER));

        // The check's answer is registered before the digits are tapped, because the six taps are
        // expected to send the check.
        TestBackend.answer("POST", "uaa/api/users/check_payment_password", "{\"status\":true}");
        // Finds the key labelled "1" by a depth-first text search inside the dialog's pwd_view.
        // Six taps give the body paymentPassword=111111.
        View one = withText(password.findViewById(R.id.pwd_view), "1");
        for (int i = 0; i < 6; i++) {
            one.performClick();
        }
        assertEquals("paymentPassword=111111", awaitRequest("/uaa/api/users/check_payment_password").body);
        // The order is sent only after the password check, and it carries useBalances true.
        assertTrue(awaitRequest("/" + ORDER).body.contains("\"useBalances\":true"));
    }

    @Test
    public void pointsTurnedOnBeforeThePriceCameSendTheRuleCodeWithTheOrder() throws Exception {
        // Points are switched on before any price arrives, so R1 is known only from the later
        // pricing answer. The order must still carry it together with useIntegral true.
        final ClearingActivity activity = open();
        ((ToggleButton) activity.findViewById(R.id.deduction_switch)).toggle();
        ((EditText) activity.findViewById(R.id.input_price)).setText("100");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "¥80.0".equals(((TextView) activity.findViewById(R.id.real_price)).getText().toString())
                        && TestBackend.quiet();
            }
        });
        activity.findViewById(R.id.settlement).performClick();
        // With points on, settlement also asks for the password, so the same six taps are needed
        // before the order goes out.
        TestBackend.answer("POST", "uaa/api/users/check_payment_password", "{\"status\":true}");
        View one = withText(ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view), "1");
        for (int i = 0; i < 6; i++) {
            one.performClick();
        }
        String order = awaitRequest("/" + ORDER).body;
        assertTrue(order, order.contains("\"useIntegral\":true") && order.contains("\"integralRuleCode\":\"R1\""));
    }

    @Test
    public void theUndiscountedPartCannotExceedTheTotal() throws Exception {
        ClearingActivity activity = open();
        ((EditText) activity.findViewById(R.id.input_price)).setText("50");
        ((CheckBox) activity.findViewById(R.id.check_pref)).setChecked(true);
        // Worked example: the total is 50 and "600" is typed. Only the leading "6" stays, since 60
        // would already exceed 50.
        EditText undiscounted = (EditText) activity.findViewById(R.id.input_price_no_pref);
        undiscounted.setText("600");
        assertEquals("6", undiscounted.getText().toString());
        // The capped value is sent to pricing as the string "6", with preferentialAmount true from
        // the checked box.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/" + CALC) != null
                        && TestBackend.last("/" + CALC).body.contains("\"notPreferentialAmount\":\"6\"");
            }
        });
        assertTrue(TestBackend.last("/" + CALC).body.contains("\"preferentialAmount\":true"));
    }

    @Test
    public void anOrderPaidInFullGoesToTheSuccessScreen() throws Exception {
        // Replaces setUp's ORDER answer. paymentStatus "true" sends the user to the success screen
        // instead of the pay-type screen.
        TestBackend.answer("POST", ORDER, "{\"orderCode\":\"O2\",\"paymentStatus\":\"true\",\"actualPayment\":\"0\"}");
        final ClearingActivity activity = open();
        ((EditText) activity.findViewById(R.id.input_price)).setText("10");
        activity.findViewById(R.id.settlement).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LePinPaySuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCouponPickedFromTheListIsAppliedAndRepriced() throws Exception {
        // C0 has useStatus 0 and C1 has useStatus 1 with a platform type. Tapping C0 is expected
        // to leave the picker open, while tapping C1 closes it.
        TestBackend.answer("GET", "life/api/user-coupons/get-User-Coupons", "{\"totalPages\":1,\"userCouponResponses\":["
                + "{\"couponCode\":\"C0\",\"name\":\"已过期券\",\"price\":\"3\",\"useStatus\":0},"
                + "{\"couponCode\":\"C1\",\"name\":\"满50减5\",\"price\":\"5\",\"useStatus\":1,"
                + "\"platformCouponType\":\"PLATFORM\"}]}");
        final ClearingActivity activity = open();
        ((EditText) activity.findViewById(R.id.input_price)).setText("100");
        activity.findViewById(R.id.use_vouchers).performClick();
        // The same intent both builds the picker activity and is used to deliver its result back.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(UseConpouActivity.class.getName(), pick.getComponent().getClassName());

        final UseConpouActivity coupons = Robolectric.buildActivity(UseConpouActivity.class, pick).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(coupons.findViewById(R.id.conpou_list), "满50减5") != null;
            }
        });
        // sorted() puts the query's parameters in a fixed order, so the check doesn't depend on
        // the order in which the request builds them.
        assertEquals("userCouponResponseType=BUSINESS_TYPE&businessCode=S1&page=1&size=10",
                sorted(TestBackend.last("/life/api/user-coupons/get-User-Coupons").query,
                        "userCouponResponseType", "businessCode", "page", "size"));
        row(coupons, "已过期券").performClick();
        assertEquals(false, coupons.isFinishing());
        row(coupons, "满50减5").performClick();
        assertTrue(coupons.isFinishing());
        // Result code 200 is what the picker sets, and the same code is passed back through
        // receiveResult.
        assertEquals(200, shadowOf(coupons).getResultCode());

        // Delivering the picker's result makes the activity show the coupon's name and send a new
        // pricing request with code C1 and its platform type.
        shadowOf(activity).receiveResult(pick, 200, shadowOf(coupons).getResultIntent());
        assertEquals("满50减5", ((TextView) activity.findViewById(R.id.vouchers_value)).getText().toString());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/" + CALC) != null
                        && TestBackend.last("/" + CALC).body.contains("\"cashCouponCodes\":[\"C1\"]");
            }
        });
        assertTrue(TestBackend.last("/" + CALC).body.contains("\"platformCouponType\":\"PLATFORM\""));
    }

    /** The query's parameters in the given order. */
    private static String sorted(String query, String... keys) {
        StringBuilder out = new StringBuilder();
        // Keys are taken in argument order, with every pair scanned for each key. A key that is
        // absent adds nothing, and a repeated key adds each of its pairs. Matching on key plus "="
        // keeps a key from matching a longer key it prefixes. Example: "page=1&businessCode=S1"
        // with keys businessCode and page gives "businessCode=S1&page=1".
        for (String key : keys) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(key + "=")) {
                    // The "&" goes only between pairs, so the result has no leading separator.
                    out.append(out.length() == 0 ? "" : "&").append(pair);
                }
            }
        }
        return out.toString();
    }

    /** The list row that shows the text. */
    private static View row(UseConpouActivity activity, String text) {
        // The text must be present, since a null from withText would be dereferenced. The search
        // climbs from the matched TextView until its parent is the RecyclerView, so the click
        // lands on the whole row item.
        View view = withText(activity.findViewById(R.id.conpou_list), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A depth-first, pre-order search for the first TextView whose whole text equals the given
     * text. It returns null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
