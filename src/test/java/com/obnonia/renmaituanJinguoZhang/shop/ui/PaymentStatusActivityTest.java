/*
 * Opens a shop payment's result screen with a trade passed in the intent and shows that trade's
 * status first. A refresh then re-queries the trade by number, and the test waits for the server's
 * newer status and channel to replace the old text.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop payment's result: the trade passed in is shown, and a pull re-queries it and shows the new status. */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusActivityTest {

    /**
     * The path is registered without a leading slash but looked up in recorded requests with one,
     * so both forms are built from this one constant.
     */
    private static final String STATUS = "paying/api/pay/trades/by-trade-no";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "t1";
    }

    @Test
    public void aPullShowsTheStatusTheServerNowReports() throws Exception {
        // The server now reports TRADE_SUCCESS on channel wx. That differs from the intent's
        // trade, so any change on screen must come from the query.
        TestBackend.answer("GET", STATUS, "{\"tradeOn\":\"T9\",\"tradeStatus\":\"TRADE_SUCCESS\",\"channel\":\"wx\","
                + "\"subject\":\"老王面馆\",\"totalAmount\":\"30\",\"receiptAmount\":\"30\"}");
        // The passed-in entity says WAIT_BUYER_PAY, which is why the first shown status is "未支付"
        // before any request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentStatusActivity.class)
                .putExtra("tradeNO", "T9").putExtra("shopStatusEntity",
                        "{\"tradeOn\":\"T9\",\"tradeStatus\":\"WAIT_BUYER_PAY\",\"subject\":\"老王面馆\"}");
        final PaymentStatusActivity activity = Robolectric.buildActivity(PaymentStatusActivity.class, intent).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.pay_status);
        assertEquals("未支付", status.getText().toString());

        // The refresh callback is called directly. Advancing the main looper's clock by two
        // seconds lets any delayed work it posted run before polling starts.
        activity.onSpringRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "付款成功".equals(status.getText().toString());
            }
        });
        // The re-query sends the trade number from the "tradeNO" extra.
        assertTrue(TestBackend.last("/" + STATUS).query.contains("tradeNO=T9"));
        // Channel wx is rendered as "微信支付" in pay_jian_money.
        assertEquals("微信支付", ((TextView) activity.findViewById(R.id.pay_jian_money)).getText().toString());
    }
}
