/*
 * Drives the order confirmation screen, started with a settled order and the request that produced
 * it as extras. It checks the screen's text, the submit body, and where each answer leads: the
 * payment screen when payment is due, the success screen when it is not. It also checks the
 * balance and points switches that re-settle the order, the password dialog that must come before
 * a balance order is sent, and an address chosen on another screen surviving a coupon re-settle.
 * Submit-once behaviour is checked twice, and the tall screen qualifier keeps every row laid out.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.me.MeScreens;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddressActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order: submission, the way to payment, and the balance/points switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinConfirmOrderActivityTest {

    /**
     * One store with one commodity at 10 × 3, a +0.5 charge and a total of 30.5. It carries one
     * unused balance entry whose label, value and suffix show together as 余额12元.
     */
    private static final String ORDER = "{\"totalAmount\":30.5,\"commodityCount\":3,"
            + "\"addressInfo\":{\"name\":\"张三\",\"mobile\":\"13800000000\",\"detailedAddress\":\"人民路1号\"},"
            + "\"storeCommoditiesInfos\":[{\"storeCode\":\"S1\",\"storeName\":\"甲店\",\"commodityNum\":3,\"totalAmount\":30.5,"
            + "\"commoditiesList\":[{\"commodityCode\":\"C1\",\"commodityName\":\"苹果\",\"commodityPrice\":10,\"commodityNum\":3,\"specifications\":\"{}\"}]}],"
            + "\"chargeInfos\":[{\"label\":\"运费\",\"operator\":\"+\",\"value\":\"0.5\"}],"
            + "\"additionalCouponInfos\":[{\"key\":\"balancePay\",\"label\":\"余额\",\"value\":\"12\",\"valueSuffix\":\"元\",\"usedPay\":false}]}";
    /**
     * The submit body must repeat shopCartCodes K1 from here.
     */
    private static final String REQUEST = "{\"currentOrderType\":\"shopCartBuy\",\"shopCartCodes\":\"K1\","
            + "\"commoditiesRequestInfos\":[{\"storeCode\":\"S1\",\"commodityCode\":\"C1\",\"commodityNum\":3}]}";

    private LePinConfirmOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "order-token";
        Intent intent = new Intent()
                .putExtra("currentOrderInfoEntity", ToolFastJson.stringToObject(ORDER, CurrentOrderInfoEntity.class))
                .putExtra("currentOrderInfoRequestEntity", ToolFastJson.stringToObject(REQUEST, CurrentOrderInfoRequestEntity.class));
        activity = Robolectric.buildActivity(LePinConfirmOrderActivity.class, intent).setup().get();
        // A short pause after setup so the screen's initial work finishes before reading it.
        Screen.waitMs(50);
    }

    @Test
    public void submittingSendsTheOrderAndOpensThePayment() throws Exception {
        String texts = Screen.texts(activity.getWindow().getDecorView());
        // The charge is shown as operator plus value (+0.5), and the balance entry as label, value
        // and suffix.
        assertTrue(texts, texts.contains("张三") && texts.contains("苹果") && texts.contains("+0.5") && texts.contains("余额12元"));

        TestBackend.answer("POST", "mall/api/v2/shop-carts/submit-order",
                "{\"payment\":true,\"factPrice\":30.5,\"batchNo\":\"B1\",\"orderNo\":\"O1\",\"groupCode\":\"not\"}");
        ((EditText) activity.findViewById(R.id.buyermsg_value)).setText("请尽快发货");
        Screen.click(activity.findViewById(R.id.order_submit));
        // Holds until the screen has started another activity.
        TestBackend.idleUntil(Screen.started(activity));

        String body = TestBackend.last("/mall/api/v2/shop-carts/submit-order").body;
        assertTrue(body, body.contains("\"buyerMessage\":\"请尽快发货\"") && body.contains("\"detailedAddress\":\"人民路1号\"")
                && body.contains("\"shopCartCodes\":\"K1\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinPayTypeActivity.class.getName(), next.getComponent().getClassName());
        // From the answer, batchNo becomes the order code and factPrice the amount. The channel is
        // ON_LINE_ORDER, and the commodity code comes from the order.
        PaySubmitRequestEntity pay = (PaySubmitRequestEntity) next.getSerializableExtra("paySubmitRequestEntity");
        assertEquals("B1", pay.getOrderCode());
        assertEquals(30.5, pay.getPaymentAmount(), 0);
        assertEquals("ON_LINE_ORDER", pay.getChannelType());
        assertEquals("C1", pay.getCommodityCode());

        // A second tap after success must add no request.
        int sent = TestBackend.requests().size();
        Screen.click(activity.findViewById(R.id.order_submit));
        Thread.sleep(100);
        assertEquals("an order once made is not sent again", sent, TestBackend.requests().size());
    }

    @Test
    public void anOrderThatNeedsNoPaymentGoesToTheSuccessScreen() throws Exception {
        TestBackend.answer("POST", "mall/api/v2/shop-carts/submit-order",
                "{\"payment\":false,\"batchNo\":\"B2\",\"orderNo\":\"O2\",\"groupPurchase\":false}");
        Screen.click(activity.findViewById(R.id.order_submit));
        TestBackend.idleUntil(Screen.started(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessEntity success = null;
        // The extra's key is not fixed here, so the loop takes whichever extra holds a
        // PaySuccessEntity. orderNo O2 becomes its order codes.
        for (String key : next.getExtras().keySet()) {
            if (next.getExtras().get(key) instanceof PaySuccessEntity) {
                success = (PaySuccessEntity) next.getExtras().get(key);
            }
        }
        assertEquals("O2", success.getOrderCodes());
    }

    @Test
    public void balanceSwitchResettlesAndThenAsksForThePassword() throws Exception {
        // The re-settle answer marks the balance used and lowers the total to 18.5, and the wait
        // holds until that figure shows.
        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order", ORDER.replace("\"usedPay\":false", "\"usedPay\":true")
                .replace("\"totalAmount\":30.5,\"commodityCount\"", "\"totalAmount\":18.5,\"commodityCount\""));
        activity.findViewById(R.id.balance_switch).performClick();
        TestBackend.idleUntil(Screen.shows(activity, "18.5"));
        String body = TestBackend.last("/mall/api/v2/shop-carts/current-order").body;
        // The body must mark balancePay used, whichever way the object's keys are ordered.
        assertTrue(body, body.contains("{\"key\":\"balancePay\",\"usedPay\":true}") || body.matches(".*\"key\":\"balancePay\"[^}]*\"usedPay\":true.*"));
        // integralPay is sent as unused, and no couponPay entry is sent.
        assertTrue(body, body.matches(".*\"key\":\"integralPay\"[^}]*\"usedPay\":false.*") && !body.contains("couponPay"));

        // points on with no points entry in the answer: nothing is asked for
        int sent = TestBackend.requests().size();
        // The answer has no integral entry, so the switch sends no request.
        activity.findViewById(R.id.deduction_switch).performClick();
        Thread.sleep(100);
        assertEquals(sent, TestBackend.requests().size());

        Screen.click(activity.findViewById(R.id.order_submit));
        // With the balance used, submit opens the password dialog and sends no order yet.
        assertTrue("with the balance used the password is asked first", ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(100);
        assertNull(TestBackend.last("/mall/api/v2/shop-carts/submit-order"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrderMadeAfterThePasswordIsNotSentAgain() throws Exception {
        // The re-settle marks the balance used, so every submit goes through the password dialog,
        // and the check always passes.
        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order", ORDER.replace("\"usedPay\":false", "\"usedPay\":true"));
        TestBackend.answer("POST", "uaa/api/users/check_payment_password", "{\"status\":true}");
        TestBackend.answer("POST", "mall/api/v2/shop-carts/submit-order", "{\"payment\":true,\"factPrice\":18.5,\"batchNo\":\"B4\"}");
        activity.findViewById(R.id.balance_switch).performClick();
        TestBackend.idleUntil(Screen.sent("/mall/api/v2/shop-carts/current-order"));
        // Two rounds each tap submit and enter 111111 on the dialog pad, then wait until that
        // round's check is counted and the backend is quiet. Only one order may be sent across
        // both rounds.
        for (int round = 1; round <= 2; round++) {
            Screen.click(activity.findViewById(R.id.order_submit));
            View one = Screen.withText(ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view), "1");
            for (int i = 0; i < 6; i++) {
                one.performClick();
            }
            // Copied into a final local so the anonymous callable can read the round.
            final int checks = round;
            TestBackend.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return Screen.count("/uaa/api/users/check_payment_password") == checks && TestBackend.quiet();
                }
            });
        }
        assertEquals("an order once made is not sent again", 1, Screen.count("/mall/api/v2/shop-carts/submit-order"));
    }

    @Test
    public void theChosenAddressOutlastsACouponAndIsSubmitted() throws Exception {
        // The second address in this list is the one picked below.
        TestBackend.answer("POST", "uaa/api/user/addressess", "[{\"id\":1,\"name\":\"张三\",\"detailedAddress\":\"人民路1号\"},"
                + "{\"id\":2,\"name\":\"李四\",\"mobile\":\"13911112222\",\"detailedAddress\":\"南京路2号\"}]");
        Screen.click(activity.findViewById(R.id.address_ll));
        // The address row asks for a result, and the address screen is started by hand from that
        // intent.
        ShadowActivity.IntentForResult pick = MeScreens.forResult(activity);
        final ReceiveAddressActivity addresses = Robolectric.buildActivity(ReceiveAddressActivity.class, pick.intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) addresses.findViewById(R.id.lv_address_list)).getChildCount() == 2;
            }
        });
        ((ListView) addresses.findViewById(R.id.lv_address_list)).getChildAt(1).performClick();
        // Hands the picked address back as the result of the address screen.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        // a coupon re-settles; the answer carries the default address again
        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order", ORDER.replace("30.5,\"commodityCount\"", "25.5,\"commodityCount\""));
        Screen.click(activity.findViewById(R.id.conpou_ll));
        // The coupon screen's result, code 200 with conpouMsg S1_A1, triggers the re-settle, and
        // the wait holds until the 25.5 total shows.
        shadowOf(activity).receiveResult(MeScreens.forResult(activity).intent, 200, new Intent().putExtra("conpouMsg", "S1_A1"));
        TestBackend.idleUntil(Screen.shows(activity, "25.5"));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        // The chosen address stays on screen even though the re-settle answer carries the default
        // one.
        assertTrue(texts, texts.contains("李四") && !texts.contains("张三"));

        TestBackend.answer("POST", "mall/api/v2/shop-carts/submit-order", "{\"payment\":true,\"factPrice\":25.5,\"batchNo\":\"B3\"}");
        Screen.click(activity.findViewById(R.id.order_submit));
        TestBackend.idleUntil(Screen.sent("/mall/api/v2/shop-carts/submit-order"));
        String body = TestBackend.last("/mall/api/v2/shop-carts/submit-order").body;
        // The submitted address is the chosen one, not the default from the order.
        assertTrue(body, body.contains("\"detailedAddress\":\"南京路2号\"") && !body.contains("人民路1号"));
    }
}
