/*
 * Exercises the order list of LePinOrderActivity. setUp stubs the order-list GET with three online
 * orders in different statuses, opens the activity and waits for the last product, so every test
 * starts with all rows drawn. Tests find an order's buttons by climbing from its shop name to the
 * row that holds bottom_view. After clicking, they check either the intent that was started or the
 * sorted query of the request that went out. Which buttons a row has depends on its status.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list: loading, the state tabs, and the actions of each order's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinOrderActivityTest {

    /**
     * Builds one online order. commodityDetails is itself a JSON string inside the order, hence
     * the doubled escaping. For code O1 the batch is "B-O1" and the commodity "C-O1", which the
     * payment test expects; groupCoding is always "not" and the price always 30.5.
     */
    private static String online(String code, String shop, String status, String product) {
        return "{\"code\":\"" + code + "\",\"batchNo\":\"B-" + code + "\",\"businessName\":\"" + shop + "\",\"orderStatus\":\"" + status
                + "\",\"orderStatusDescribeing\":\"" + status + "\",\"orderType\":\"ON_LINE_ORDER\",\"groupCoding\":\"not\","
                + "\"actualPaymentPrice\":30.5,\"commodityNumber\":1,\"commodityDetails\":\"[{\\\"storeCode\\\":\\\"S1\\\","
                + "\\\"commodityCode\\\":\\\"C-" + code + "\\\",\\\"commodityName\\\":\\\"" + product + "\\\",\\\"commodityNum\\\":1,"
                + "\\\"commodityImage\\\":\\\"i.jpg\\\",\\\"specifications\\\":\\\"{}\\\"}]\"}";
    }

    /**
     * A single page (totalPages 1) with one order per status: O1 WAIT_PAYMENT at 甲店, O2
     * ALREADY_SHIPPED at 乙店, O3 WAIT_COMMENT at 丙店.
     */
    private static final String ORDERS = "{\"totalPages\":1,\"content\":["
            + online("O1", "甲店", "WAIT_PAYMENT", "苹果") + ","
            + online("O2", "乙店", "ALREADY_SHIPPED", "香蕉") + ","
            + online("O3", "丙店", "WAIT_COMMENT", "橙子") + "]}";

    private LePinOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "order-token";
        TestBackend.answer("GET", "ordercenter/api/orders/get-order-list", ORDERS);
        activity = Robolectric.buildActivity(LePinOrderActivity.class).setup().get();
        // "橙子" belongs to the last order, so once it shows all three rows are on screen.
        TestBackend.idleUntil(Screen.shows(activity, "橙子"));
    }

    /** The button with label of the order from shop. */
    private View button(String shop, int label) {
        View row = Screen.withText(activity.getWindow().getDecorView(), shop);
        // Climbs until an ancestor contains bottom_view, which marks the order's row. The result
        // is null when that row has no button with the label, and the tests rely on this to check
        // a missing button.
        while (row.findViewById(R.id.bottom_view) == null) {
            row = (View) row.getParent();
        }
        return Screen.withText(row.findViewById(R.id.bottom_view), activity.getString(label));
    }

    private Intent next() throws Exception {
        TestBackend.idleUntil(Screen.started(activity));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The null check lets the condition be polled before any request to path has been recorded;
     * the sorted query must equal query exactly, so an extra or missing parameter keeps it false.
     */
    private Callable<Boolean> asked(final String path, final String query) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(path) != null && query.equals(Screen.sorted(TestBackend.last(path).query));
            }
        };
    }

    @Test
    public void orderListLoadsAllOrdersWithTheirButtons() throws Exception {
        // The first load asks for every order type, page 1 with 10 per page.
        assertEquals("findOrderType=ALL&page=1&size=10", Screen.sorted(TestBackend.last("/ordercenter/api/orders/get-order-list").query));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        // The status text is the raw code here only because orderStatusDescribeing holds the same
        // string.
        assertTrue(texts, texts.contains("甲店") && texts.contains("苹果") && texts.contains("￥30.5") && texts.contains("WAIT_PAYMENT"));
        assertTrue(button("甲店", R.string.payment) != null && button("甲店", R.string.cancle_order_title) != null);
        assertTrue(button("乙店", R.string.confirm_receipt) != null && button("乙店", R.string.view_logistics) != null);
        // A WAIT_COMMENT order offers evaluate but no payment.
        assertTrue(button("丙店", R.string.evaluate) != null && button("丙店", R.string.payment) == null);

        ((ViewPager) activity.findViewById(R.id.lepin_order)).setCurrentItem(1);
        // Switching to the second tab must trigger a reload filtered to WAIT_PAYMENT.
        Screen.waitMs(1100);
        TestBackend.idleUntil(asked("/ordercenter/api/orders/get-order-list", "findOrderType=WAIT_PAYMENT&page=1&size=10"));
    }

    @Test
    public void payingAnUnpaidOrderOpensThePaymentForItsBatch() throws Exception {
        button("甲店", R.string.payment).performClick();
        Intent pay = next();
        assertEquals(LePinPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        // The order code paid is the batch number B-O1, not the order code O1; the commodity code
        // comes from the embedded details, and the amount is actualPaymentPrice 30.5.
        PaySubmitRequestEntity entity = (PaySubmitRequestEntity) pay.getSerializableExtra("paySubmitRequestEntity");
        assertEquals("B-O1", entity.getOrderCode());
        assertFalse("group coding \"not\" is no group purchase", entity.isGroupPurchase());
        assertEquals("C-O1", entity.getCommodityCode());
        assertEquals(30.5, entity.getPaymentAmount(), 0);
    }

    @Test
    public void cancellingAsksFirstThenCancelsAndReloads() throws Exception {
        TestBackend.answer("PUT", "ordercenter/api/orders/cancel-order", "{\"status\":true}");
        button("甲店", R.string.cancle_order_title).performClick();
        // The first click only asks for confirmation through a dialog; the cancel request follows
        // the ok button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(dialog).contains(activity.getString(R.string.is_cancle_order)));
        Screen.withText(dialog, activity.getString(R.string.ok)).performClick();
        TestBackend.idleUntil(asked("/ordercenter/api/orders/cancel-order", "orderCode=O1&orderType=ON_LINE_ORDER"));
        // The load count is taken once the cancel request is seen, and polling continues until it
        // grows, which shows the list reloaded after cancelling.
        final int loads = Screen.count("/ordercenter/api/orders/get-order-list");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Screen.waitMs(100);
                return Screen.count("/ordercenter/api/orders/get-order-list") > loads;
            }
        });
    }

    @Test
    public void shippedOrderIsReceivedOrTracked() throws Exception {
        TestBackend.answer("PUT", "ordercenter/api/orders/complete-order", "{\"status\":true}");
        button("乙店", R.string.confirm_receipt).performClick();
        // Receiving sends the order code O2 together with its order type.
        TestBackend.idleUntil(asked("/ordercenter/api/orders/complete-order", "orderCode=O2&orderType=ON_LINE_ORDER"));

        button("乙店", R.string.view_logistics).performClick();
        Intent track = next();
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // Logistics gets the plain order code O2 rather than its batch number.
        assertEquals("O2", track.getStringExtra("orderCode"));
    }

    @Test
    public void evaluatingOpensTheCommentFormWithFullMarks() throws Exception {
        button("丙店", R.string.evaluate).performClick();
        Intent comment = next();
        assertEquals(LePinAddCommentActivity.class.getName(), comment.getComponent().getClassName());
        SbumitCommentEntity entity = (SbumitCommentEntity) comment.getSerializableExtra("sbumitCommentEntity");
        assertEquals("O3", entity.getOrderCode());
        assertEquals("S1", entity.getStoreCode());
        // The comment form starts at full marks, 5 for merchant service and 5 stars per item, with
        // the store code S1 taken from the embedded commodity details.
        assertEquals(5, entity.getMerchantServices(), 0);
        assertEquals("C-O3", entity.getCommentInfos().get(0).getCommodityCode());
        assertEquals(5, entity.getCommentInfos().get(0).getStarLevel(), 0);
        assertEquals("ON_LINE_ORDER", comment.getStringExtra("orderType"));
    }

}
