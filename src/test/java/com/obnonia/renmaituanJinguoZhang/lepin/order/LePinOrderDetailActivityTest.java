/*
 * Covers the order detail screens, each opened with only an "orderCode" extra:
 * LePinOrderDetailActivity for online orders, LePinOrderNotPayActivity for unpaid coupon orders,
 * and the bill and coupon detail screens for store orders. Each test stubs the details GET and
 * opens a screen with open(), which waits for a product name. It then checks the orderType the
 * screen added to the query, the texts, and what the buttons start or request. The online order
 * JSON comes from one builder whose group code, payment flag and status vary.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail of an online order, of an unpaid coupon order and of the store orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinOrderDetailActivityTest {

    /**
     * Defaults the status to WAIT_PAYMENT, which gives the payment button.
     */
    private static String online(String groupCode, boolean paid) {
        return online(groupCode, paid, "WAIT_PAYMENT");
    }

    /**
     * Order O5, batch B5: price 100, freight 10, coupon 5, paid 100. commodityDetails is a JSON
     * string inside each relationship entry, hence the doubled escaping.
     */
    private static String online(String groupCode, boolean paid, String status) {
        return "{\"code\":\"O5\",\"batchNo\":\"B5\",\"orderType\":\"ON_LINE_ORDER\",\"orderStatus\":\"" + status + "\",\"orderStatusDes\":\"待付款\","
                + "\"groupCode\":\"" + groupCode + "\",\"paymentStatus\":" + paid + ",\"businessName\":\"茶庄\",\"orderPrice\":100,"
                + "\"freight\":10,\"couponTotalPrice\":5,\"actualPaymentPrice\":100,\"createdTime\":1496300000000,"
                + "\"addressDetailsResponse\":{\"purchaserName\":\"李四\",\"purchaserPhone\":\"13900000000\",\"purchaserAddress\":\"西湖路2号\"},"
                + "\"orderCommodityRelationshipResponses\":[{\"commodityDetails\":\"{\\\"commodityCode\\\":\\\"P9\\\",\\\"commodityName\\\":\\\"高山绿茶\\\","
                + "\\\"commodityPrice\\\":100,\\\"commodityNum\\\":1,\\\"specifications\\\":\\\"{}\\\"}\"}]}";
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "detail-token";
    }

    /**
     * Passes the intent to buildActivity so the extras are there during onCreate, then waits for
     * shown before returning.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent, String shown) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.idleUntil(Screen.shows(activity, shown));
        return activity;
    }

    /** The order time is shown to the second, e.g. "2017-06-01 14:53:20". */
    private static void assertShownToTheSecond(Activity activity, int view) {
        // Only the shape is checked, with any prefix allowed before the date and time at the end,
        // because the shown time of createdTime depends on the time zone the test runs in.
        String shown = ((TextView) activity.findViewById(view)).getText().toString();
        assertTrue(shown, shown.matches(".*\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void onlineOrderDetailShowsTheOrderAndPaysItsBatch() throws Exception {
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", online("G1", true));
        LePinOrderDetailActivity activity = open(LePinOrderDetailActivity.class, new Intent().putExtra("orderCode", "O5"), "高山绿茶");
        // The intent carries only the code; the screen itself adds orderType ON_LINE_ORDER.
        assertEquals("orderCode=O5&orderType=ON_LINE_ORDER", Screen.sorted(TestBackend.last("/ordercenter/api/orders/get-order-details").query));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("李四") && texts.contains("西湖路2号") && texts.contains("待付款") && texts.contains("-￥5.0"));
        // Worked from the reply: 100 paid + 10 freight - 5 coupon = 105.0.
        assertTrue("total = paid + freight - coupon", texts.contains("￥105.0"));
        assertEquals("a paid group order shows its group", View.VISIBLE, activity.findViewById(R.id.group_detail).getVisibility());

        Screen.withText(activity.findViewById(R.id.bottom_view), activity.getString(R.string.payment)).performClick();
        PaySubmitRequestEntity pay = (PaySubmitRequestEntity) shadowOf(activity).getNextStartedActivity().getSerializableExtra("paySubmitRequestEntity");
        assertEquals("B5", pay.getOrderCode());
        assertTrue(pay.isGroupPurchase());
        // The payment carries 100 rather than the 105 total, and the batch B5 as its order code.
        assertEquals("the amount is the paid price alone", 100, pay.getPaymentAmount(), 0);

        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", online("ordinary", true));
        // The same paid order with groupCode "ordinary" hides group_detail, so the group view
        // turns on the code and not on payment alone.
        LePinOrderDetailActivity ordinary = open(LePinOrderDetailActivity.class, new Intent().putExtra("orderCode", "O5"), "高山绿茶");
        assertEquals(View.GONE, ordinary.findViewById(R.id.group_detail).getVisibility());
    }

    @Test
    public void unpaidCouponOrderPaysAsALocalOrderUnlessCancelled() throws Exception {
        // A coupon order: 2 at purchasePrice 99 gives totalAmount 198. Each coupon content item is
        // shown as name followed by number and unit in brackets, e.g. "毛肚(1份)".
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", "{\"code\":\"Q1\",\"businessName\":\"火锅店\",\"userId\":\"U1\","
                + "\"number\":2,\"totalAmount\":198,\"purchasePrice\":99,\"createdTime\":1496300000000,"
                + "\"commodityInfo\":\"{\\\"name\\\":\\\"双人套餐\\\",\\\"number\\\":2,\\\"purchasePrice\\\":99}\","
                + "\"cashCouponContentRequests\":[{\"name\":\"毛肚\",\"number\":\"1\",\"unit\":\"份\",\"price\":\"38\"}]}");
        // isCancle false lets the order be paid; the screen queries it as PURCHASE_COUPONS.
        Intent intent = new Intent().putExtra("orderCode", "Q1").putExtra("isCancle", false);
        LePinOrderNotPayActivity activity = open(LePinOrderNotPayActivity.class, intent, "双人套餐");
        assertEquals("orderCode=Q1&orderType=PURCHASE_COUPONS", Screen.sorted(TestBackend.last("/ordercenter/api/orders/get-order-details").query));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("火锅店") && texts.contains("毛肚(1份)") && texts.contains("￥198.0"));
        assertShownToTheSecond(activity, R.id.order_date);
        Screen.click(activity.findViewById(R.id.order_pay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        PaySubmitRequestEntity entity = (PaySubmitRequestEntity) pay.getSerializableExtra("paySubmitRequestEntity");
        // The coupon order is paid through channel LOCAL_ORDER for 99, the purchasePrice, not the
        // 198 total.
        assertEquals("LOCAL_ORDER", entity.getChannelType());
        assertEquals("Q1", entity.getOrderCode());
        assertEquals(99, entity.getPaymentAmount(), 0);

        LePinOrderNotPayActivity cancelled = open(LePinOrderNotPayActivity.class,
                new Intent().putExtra("orderCode", "Q1").putExtra("isCancle", true), "双人套餐");
        // With isCancle true the screen shows tv_this_order_yet_pay, and order_pay starts nothing.
        assertTrue(Screen.texts(cancelled.getWindow().getDecorView()).contains(cancelled.getString(R.string.tv_this_order_yet_pay)));
        Screen.click(cancelled.findViewById(R.id.order_pay));
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void deletingACancelledOrderAsksToDeleteThenDeletesAndCloses() throws Exception {
        // An unpaid order in USER_CANCEL_ORDER offers delete_order in bottom_view.
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", online("ordinary", false, "USER_CANCEL_ORDER"));
        TestBackend.answer("PUT", "ordercenter/api/orders/delete-order", "{\"status\":true}");
        final LePinOrderDetailActivity activity = open(LePinOrderDetailActivity.class, new Intent().putExtra("orderCode", "O5"), "高山绿茶");
        Screen.withText(activity.findViewById(R.id.bottom_view), activity.getString(R.string.delete_order)).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(dialog), Screen.texts(dialog).contains(activity.getString(R.string.is_del_order)));
        Screen.withText(dialog, activity.getString(R.string.yes)).performClick();
        // The screen closing marks the end of the delete; only then is the recorded delete query
        // checked.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("orderCode=O5&orderType=ON_LINE_ORDER", Screen.sorted(TestBackend.last("/ordercenter/api/orders/delete-order").query));
    }

    @Test
    public void storeOrdersShowWhatWasBoughtAndWhen() throws Exception {
        // For a store bill, orderCommodityRelationshipResponses is a single JSON string, not the
        // array the online order uses; the screen queries it as LOCAL_ORDER.
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", "{\"code\":\"L1\",\"businessName\":\"面馆\","
                + "\"actualPaymentPrice\":45,\"createdTime\":1496300000000,"
                + "\"orderCommodityRelationshipResponses\":\"{\\\"name\\\":\\\"牛肉面\\\",\\\"number\\\":1,\\\"purchasePrice\\\":45}\"}");
        LePinOfflineBillOrderDetailActivity bill = open(LePinOfflineBillOrderDetailActivity.class,
                new Intent().putExtra("orderCode", "L1"), "牛肉面");
        assertEquals("orderCode=L1&orderType=LOCAL_ORDER", Screen.sorted(TestBackend.last("/ordercenter/api/orders/get-order-details").query));
        assertShownToTheSecond(bill, R.id.order_date);

        // A coupon purchase with one usable password group; this screen queries it as
        // PURCHASE_COUPONS.
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-details", "{\"code\":\"Q2\",\"businessName\":\"火锅店\","
                + "\"totalAmount\":198,\"createdTime\":1496300000000,\"passwords\":[{\"status\":\"CAN_USE\",\"passwords\":[123456789]}],"
                + "\"commodityInfo\":\"{\\\"name\\\":\\\"双人套餐\\\",\\\"number\\\":2,\\\"purchasePrice\\\":99}\"}");
        LePinOfflineOrderDetailActivity coupons = open(LePinOfflineOrderDetailActivity.class,
                new Intent().putExtra("orderCode", "Q2"), "双人套餐");
        assertEquals("orderCode=Q2&orderType=PURCHASE_COUPONS", Screen.sorted(TestBackend.last("/ordercenter/api/orders/get-order-details").query));
        assertShownToTheSecond(coupons, R.id.order_date);
    }
}
