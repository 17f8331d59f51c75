/*
 * Robolectric tests that drive LePinPayTypeActivity for order B1 with a payment amount of 30.5 and
 * check what its submit and close buttons do. Each test registers the backend answer first,
 * clicks, and then idles until the activity starts another screen. It then reads the recorded
 * request body to see which payment channel went out. Login state lives in ConstantUtil statics,
 * so setUp clears the backend and sets those statics before building the activity.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.app.Activity;
import android.content.Intent;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order: the channel sent, the Ping++ stand-in's unpaid answer, an order with nothing to charge. */
@RunWith(RobolectricTestRunner.class)
public class LePinPayTypeActivityTest {

    private LePinPayTypeActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend keeps its recorded requests and answers between tests, so each test starts
        // from an empty one.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "pay-token";
        PaySubmitRequestEntity pay = new PaySubmitRequestEntity();
        pay.setOrderCode("B1");
        pay.setChannelType("ON_LINE_ORDER");
        pay.setCommodityCode("C1");
        pay.setPaymentAmount(30.5);
        // The order travels to the screen as the "paySubmitRequestEntity" extra, and setup() runs
        // it through create, start and resume, so the amount is already on screen.
        activity = Robolectric.buildActivity(LePinPayTypeActivity.class,
                new Intent().putExtra("paySubmitRequestEntity", pay)).setup().get();
    }

    @Test
    public void aCancelledPaymentLeavesTheOrderUnpaid() throws Exception {
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("30.5"));
        // The credential is itself a JSON string nested inside the answer, which is why its quotes
        // are escaped twice.
        TestBackend.answer("POST", "ordercenter/api/orders/createCharge-Local", "{\"chargeId\":\"CH1\",\"credential\":\"{\\\"charge\\\":1}\"}");
        Screen.click(activity.findViewById(R.id.submit_pay));
        TestBackend.idleUntil(Screen.started(activity));

        // No channel row was tapped in this test, so the default channel must be alipay.
        assertTrue(TestBackend.last("/ordercenter/api/orders/createCharge-Local").body.contains("\"channel\":\"alipay\""));
        ShadowActivity.IntentForResult charge = shadowOf(activity).getNextStartedActivityForResult();
        // Reading the started intent takes it off the list, so the null check further down sees
        // only screens started after the result comes back.
        assertEquals(PaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Activity billing = Robolectric.buildActivity(PaymentActivity.class, charge.intent).setup().get();
        // Whatever result the payment screen set while it was created is handed back, as
        // onActivityResult would receive it.
        shadowOf(activity).receiveResult(charge.intent, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        // Advances the clock so that work the activity delays after the result has run before the
        // toast is read.
        Screen.waitMs(2100);

        assertEquals(activity.getString(R.string.toast_cancel_pay), ShadowToast.getTextOfLatestToast());
        assertEquals("no success screen", null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theChosenChannelIsSentAndNoChargeGoesStraightToSuccess() throws Exception {
        // With balancePayStatus true and no chargeId, the order has nothing left to charge and
        // goes straight to the success screen.
        TestBackend.answer("POST", "ordercenter/api/orders/createCharge-Local", "{\"balancePayStatus\":true}");
        // Tapping the wx row changes the channel that goes into the createCharge-Local body.
        Screen.click(activity.findViewById(R.id.pay_wx_re));
        Screen.click(activity.findViewById(R.id.submit_pay));
        TestBackend.idleUntil(Screen.started(activity));
        assertTrue(TestBackend.last("/ordercenter/api/orders/createCharge-Local").body.contains("\"channel\":\"wx\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingGoesToTheOrderList() {
        // Closing starts the order list and finishes this screen, with no backend call needed.
        Screen.click(activity.findViewById(R.id.pay_close));
        assertEquals(LePinOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
