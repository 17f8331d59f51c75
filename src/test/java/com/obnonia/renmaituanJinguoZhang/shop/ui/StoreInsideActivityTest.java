/*
 * Opens a merchant's shop with two categories and one good, and checks that the first category's
 * goods are requested and listed. It also checks that a tapped good opens its detail. The scan
 * helper taps the last button on the right, feeds back a code as ZxingActivity would, and returns
 * the screen that code leads to. The scan tests show a four-part Base64 group ticket going to
 * verification, while any other Base64 code or a raw barcode goes to payment creation.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's shop: its categories and their goods load, and a scanned code is routed by its kind. */
@RunWith(RobolectricTestRunner.class)
public class StoreInsideActivityTest {

    /**
     * Goods are fetched by POST, and the request body carries the category and business code.
     */
    private static final String GOODS = "pingtuan/api/commodity-infos/list-mission-return-for-sale";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t1";
        // Two categories, 7 and 8. Only the first (id 7) is loaded, as shown by the request body
        // and by ConstantUtil.SHOP_ID.
        TestBackend.answer("GET", "pingtuan/api/commodity-infos/list-by-business-code2",
                "[{\"id\":7,\"name\":\"热销\"},{\"id\":8,\"name\":\"新品\"}]");
        TestBackend.answer("GET", "nearby/api/merchant-advertisements/list", "[]");
        // groupRequire 3 is expected as "3人团".
        TestBackend.answer("POST", GOODS, "{\"totalPage\":1,\"list\":[{\"commodityCode\":\"P1\",\"commodityName\":\"双人套餐\","
                + "\"groupRequire\":3,\"groupPurchasePrice\":\"59\"}]}");
    }

    /**
     * Builds the shop with business code B1 and a name, runs it through setup, and returns without
     * waiting for any reply.
     */
    private StoreInsideActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInsideActivity.class)
                .putExtra("businessCode", "B1").putExtra("name", "老王面馆");
        return Robolectric.buildActivity(StoreInsideActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesAndTheirGoodsLoadAndAGoodOpensItsDetail() throws Exception {
        final StoreInsideActivity activity = open();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list view may not exist yet while the category content is being built, so
                // null is checked before casting.
                View list = activity.findViewById(R.id.jifen_list);
                return list != null && ((ListView) list).getAdapter() != null && ((ListView) list).getAdapter().getCount() == 1;
            }
        });
        String body = TestBackend.last("/" + GOODS).body;
        // The category id is sent as the string "7", not a number.
        assertTrue(body, body.contains("\"commodityClassInfoId\":\"7\"") && body.contains("\"businessCode\":\"B1\""));
        assertEquals("7", ConstantUtil.SHOP_ID);

        ListView list = (ListView) activity.findViewById(R.id.jifen_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("双人套餐", ((TextView) row.findViewById(R.id.mf_name)).getText().toString());
        assertEquals("3人团", ((TextView) row.findViewById(R.id.mf_num)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the commodityCode "P1" under the extra key "businessCode".
        assertEquals("P1", detail.getStringExtra("businessCode"));
    }

    /** Scans code (as the scanner hands it back) and waits for the screen it leads to. */
    private static Intent scan(final StoreInsideActivity activity, String code) throws Exception {
        ViewGroup right = (ViewGroup) activity.findViewById(R.id.lyRightContainer);
        // The scan button is the last child of the right-hand container.
        right.getChildAt(right.getChildCount() - 1).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZxingActivity.class.getName(), scanner.getComponent().getClassName());
        // Result code 2 with the text under "ID" is what ZxingActivity returns for a found code,
        // as its own test asserts.
        shadowOf(activity).receiveResult(scanner, 2, new Intent().putExtra("ID", code));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so the get below can return it and clear the
                // queue for the next scan.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aGroupTicketIsVerifiedAndAnyOtherCodeIsPaid() throws Exception {
        // A verification reply naming group G9 sends the ticket to PingTuanQueRenActivity with
        // that group code.
        TestBackend.answer("POST", "pingtuan/api/verification",
                "{\"groupCenter\":{\"businessCode\":\"B1\",\"groupCoding\":\"G9\"}}");
        TestBackend.answer("POST", "paying/api/pay/create", "{}");
        StoreInsideActivity activity = open();
        // Latitude is cleared after the shop opens. The pay request must then send latitude=0 and
        // longitude=0.
        ConstantUtil.MAP_LATITUDE = "";

        // Base64 text with four colon-separated parts is routed to verification.
        String ticket = Base64.encodeToString("G9:U1:C1:42".getBytes(), Base64.NO_WRAP);
        Intent confirm = scan(activity, ticket);
        assertEquals(PingTuanQueRenActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("G9", confirm.getStringExtra("groupCoding"));
        assertEquals("Bearer t1", TestBackend.last("/pingtuan/api/verification").authorization);

        // A Base64 code of a different shape skips verification and goes to payment creation.
        String payCode = Base64.encodeToString("SHOP:B1".getBytes(), Base64.NO_WRAP);
        Intent pay = scan(activity, payCode);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String sent = TestBackend.last("/paying/api/pay/create").body;
        assertTrue(sent, sent.contains("latitude=0") && sent.contains("longitude=0"));
    }

    @Test
    public void aProductBarcodeIsPaidToo() throws Exception {
        TestBackend.answer("POST", "paying/api/pay/create", "{}");
        StoreInsideActivity activity = open();
        ConstantUtil.MAP_LATITUDE = "";
        // A plain digit barcode is not Base64 and still goes to payment, with the digits sent
        // unchanged in the body.
        Intent pay = scan(activity, "6901234567892");
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(TestBackend.last("/paying/api/pay/create").body.contains("6901234567892"));
    }
}
