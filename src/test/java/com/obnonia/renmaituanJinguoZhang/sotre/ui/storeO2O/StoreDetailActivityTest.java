/*
 * Opens StoreDetailActivity with a businessCode extra against stubbed endpoints. It checks what
 * the store info and the coupon answer render, then which activity a click starts and with which
 * extras. setUp gives the info and coupon endpoints real data and gives the label, guess-you-like
 * and comment endpoints empty answers, so every request the page sends is answered. Each test
 * builds the activity itself and polls TestBackend until voucher rows have been added to
 * vouchers_layout. Only after that does it read views.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A store's detail page: its info, offers and vouchers load; paying opens the checkout. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // The info answer fills the title, the address and the rest of the header; the poll uses
        // the title as the sign that this answer arrived.
        TestBackend.answer("POST", "life/api/businesses/get-business-info",
                "{\"code\":\"S1\",\"name\":\"老王面馆\",\"starLevel\":\"4\",\"monthlySales\":\"88\","
                        + "\"address\":\"长安街1号\",\"averageConsumptionPrice\":\"30\","
                        + "\"businessSupportingServicereNames\":[\"WIFI\"]}");
        // One offer, one voucher and no group commodities; the offer text and the voucher row are
        // read below.
        TestBackend.answer("GET", "life/api/business-cash-coupons/get-Business-Cash-Coupon-info-by-business-code",
                "{\"businessPreferentialActivitiesResponse\":[{\"code\":\"A1\",\"describe\":\"满100减20\"}],"
                        + "\"businessCashCouponListResponses\":[{\"code\":\"V1\",\"name\":\"50元代金券\","
                        + "\"price\":\"50\",\"purchasePrice\":\"45\",\"purchaseNumber\":\"3\"}],"
                        + "\"businessCroupCommodityListResponses\":[]}");
        TestBackend.answer("POST", "ordercenter/api/comment-label-relationships/get-Business-Label", "[]");
        TestBackend.answer("POST", "life/api/businesses/get-business-info/get-Guess-User-Like-Business", "[]");
        TestBackend.answer("POST", "ordercenter/api/commentInfo/get-Local-Business-CommentInfo-list",
                "{\"commentInfoListResponse\":[]}");
    }

    @Test
    public void storeLoadsItsInfoAndOffersAndPayingOpensCheckout() throws Exception {
        // The title extra is empty, so any title shown later can only come from the info answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("businessCode", "S1").putExtra("title", "");
        final StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        final LinearLayout vouchers = (LinearLayout) activity.findViewById(R.id.vouchers_layout);
        // Both voucher rows and title are awaited because they come from separate requests that
        // may finish in either order.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vouchers.getChildCount() > 0
                        && "老王面馆".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            }
        });
        // The info request's whole query is code=S1, so removing the key must leave exactly the
        // store code.
        assertEquals("S1", TestBackend.last("/life/api/businesses/get-business-info").query.replace("code=", ""));
        assertEquals("长安街1号", ((TextView) activity.findViewById(R.id.addressTv)).getText().toString());
        assertEquals("满100减20", ((TextView) activity.findViewById(R.id.activity_tv)).getText().toString());
        assertEquals("50元代金券", ((TextView) vouchers.getChildAt(0).findViewById(R.id.voucherTv)).getText().toString());

        // The pay button starts ClearingActivity as the first started intent, so no skipping loop
        // is needed here.
        activity.findViewById(R.id.shopping_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClearingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("businessCode"));
        assertEquals("老王面馆", next.getStringExtra("businessName"));
        // pList must hold one entry; it is read as a raw List because only its size is checked.
        assertEquals(1, ((java.util.List) next.getSerializableExtra("pList")).size());
    }

    @Test
    public void moreThanTwoVouchersCollapseBehindMore() throws Exception {
        // Three vouchers with no offers or group commodities, to exercise the collapsed voucher
        // list.
        TestBackend.answer("GET", "life/api/business-cash-coupons/get-Business-Cash-Coupon-info-by-business-code",
                "{\"businessPreferentialActivitiesResponse\":[],\"businessCroupCommodityListResponses\":[],"
                        + "\"businessCashCouponListResponses\":[{\"code\":\"V1\",\"name\":\"券1\"},"
                        + "{\"code\":\"V2\",\"name\":\"券2\"},{\"code\":\"V3\",\"name\":\"券3\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("businessCode", "S1").putExtra("title", "");
        final StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        final LinearLayout vouchers = (LinearLayout) activity.findViewById(R.id.vouchers_layout);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vouchers.getChildCount() > 0;
            }
        });
        // Only two of the three voucher rows are added at first, shopping_layout stays hidden for
        // this answer, and the second row carries the more toggle.
        assertEquals(2, vouchers.getChildCount());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.shopping_layout).getVisibility());
        TextView more = (TextView) vouchers.getChildAt(1).findViewById(R.id.more);
        assertEquals(activity.getString(R.string.more_down), more.getText().toString());

        // Clicking more adds the third row at once, and the toggle, now reading pack_up, moves to
        // the last row.
        more.performClick();
        assertEquals(3, vouchers.getChildCount());
        assertEquals(activity.getString(R.string.pack_up),
                ((TextView) vouchers.getChildAt(2).findViewById(R.id.more)).getText().toString());
        // Tapping a voucher row opens MealDetailActivity with that voucher's code as mealCode and
        // type 2.
        vouchers.getChildAt(2).performClick();
        Intent meal = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals("V3", meal.getStringExtra("mealCode"));
        assertEquals(2, meal.getIntExtra("type", 0));
    }
}
