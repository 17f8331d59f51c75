/*
 * Exercises the cart tab of MainActivity against a stubbed backend: a cart of three items in two
 * stores is answered before the activity starts, the fragment's view is found among the activity's
 * fragments, and every test waits until the last item is shown. Item, store and select-all boxes
 * are driven through helpers that find them from an item's visible name. Each action is then
 * checked twice, once in the boxes and button labels and once in the query or body of the request
 * the fragment sent.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab of MainActivity: loading, selection rules, total, settlement and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ShopCartFragmentTest {

    /**
     * K1 is two of C1 at 10 and K3 is one of C3 at 7, both in store S1, while K2 is one of C2 at 5
     * in S2. The server lists them as K1, K2, K3, and the fragment regroups them by store.
     */
    private static final String CART = "{\"totalPage\":1,\"shopCarts\":["
            + "{\"code\":\"K1\",\"storeCode\":\"S1\",\"storeName\":\"甲店\",\"commodityCode\":\"C1\",\"commodityName\":\"苹果\",\"commodityPrice\":10,\"commodityNum\":2,\"specifications\":\"{\\\"色\\\":\\\"红\\\"}\"},"
            + "{\"code\":\"K2\",\"storeCode\":\"S2\",\"storeName\":\"乙店\",\"commodityCode\":\"C2\",\"commodityName\":\"香蕉\",\"commodityPrice\":5,\"commodityNum\":1,\"specifications\":\"{}\"},"
            + "{\"code\":\"K3\",\"storeCode\":\"S1\",\"storeName\":\"甲店\",\"commodityCode\":\"C3\",\"commodityName\":\"橙子\",\"commodityPrice\":7,\"commodityNum\":1,\"specifications\":\"{}\"}]}";

    /**
     * Both fields are set again by setUp for each test; cart is the view of the ShopCartFragment
     * that MainActivity holds.
     */
    private MainActivity activity;
    private View cart;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "cart-token";
        // The cart answer is registered before the activity is built, because the fragment asks
        // for the cart while it starts.
        TestBackend.answer("GET", "mall/api/ShopCarts/query-ShopCarts-Commodity", CART);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives MainActivity time to add its fragments before they are looked up; cart stays null
        // if no ShopCartFragment is found.
        Screen.waitMs(600);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopCartFragment) {
                cart = fragment.getView();
            }
        }
        // K3's name is the last one bound, so once it shows the whole first page is on screen.
        TestBackend.idleUntil(Screen.shows(cart, "橙子"));
    }

    /** A tap on a check box (the listeners act on pressed boxes only). */
    private static void tap(View box) {
        // A bare performClick leaves the box not pressed, and the listeners ignore such clicks.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        // The short wait lets work posted by the listener run before the next check.
        Screen.waitMs(50);
    }

    private CheckBox itemBox(String name) {
        // An item's name sits directly beside its cb_product box under one parent.
        return (CheckBox) ((View) Screen.withText(cart, name).getParent()).findViewById(R.id.cb_product);
    }

    /**
     * Climbs from the item's name to the first ancestor that holds a store_coupon view, which is
     * the store's group, and returns that group's cb_store. Items of one store therefore yield the
     * same CheckBox instance.
     */
    private CheckBox storeBoxOf(String name) {
        View row = Screen.withText(cart, name);
        while (row.findViewById(R.id.store_coupon) == null) {
            row = (View) row.getParent();
        }
        return (CheckBox) row.findViewById(R.id.cb_store);
    }

    /**
     * A condition for idleUntil that is true once no text in the cart contains the given string.
     */
    private Callable<Boolean> gone(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Screen.texts(cart).contains(text);
            }
        };
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    @Test
    public void cartLoadsItemsGroupedByStore() {
        // The first load asks for page 1 with 10 rows and sends the token as a Bearer header.
        assertEquals("page=1&size=10", Screen.sorted(TestBackend.last("/mall/api/ShopCarts/query-ShopCarts-Commodity").query));
        assertEquals("Bearer cart-token", TestBackend.last("/mall/api/ShopCarts/query-ShopCarts-Commodity").authorization);
        String texts = Screen.texts(cart);
        assertTrue(texts, texts.contains("苹果") && texts.contains("香蕉") && texts.contains("X 2"));
        // the two items of store S1 sit in one store row
        assertTrue(storeBoxOf("苹果") == storeBoxOf("橙子"));
        assertFalse(storeBoxOf("苹果") == storeBoxOf("香蕉"));
        // Nothing is selected after loading, so the total starts at zero.
        assertEquals("￥0.00", text(R.id.tv_total_count));
    }

    @Test
    public void selectAllPricesTheSelectedItems() throws Exception {
        // The cart itself would give 20 + 5 + 7 = 32, so the 34.0 shown proves the total is the
        // server's figure.
        TestBackend.answer("POST", "mall/api/ShopCarts/shopCartStatistics", "{\"totalAmount\":34.0}");
        Screen.click(activity.findViewById(R.id.tv_all));
        TestBackend.idleUntil(Screen.shows(cart, "￥34.0"));

        // The codes follow the regrouped order: S1's K1 and K3 first, then S2's K2, not the
        // server's K1, K2, K3.
        assertEquals("codes=K1,K3,K2", TestBackend.last("/mall/api/ShopCarts/shopCartStatistics").query);
        assertEquals(activity.getString(R.string.settle_account) + "(3)", text(R.id.tv_do));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        assertTrue(itemBox("香蕉").isChecked() && storeBoxOf("香蕉").isChecked());
    }

    @Test
    public void storeBoxFollowsItsItemsAndTheAllBoxFollowsTheStores() throws Exception {
        TestBackend.answer("POST", "mall/api/ShopCarts/shopCartStatistics", "{\"totalAmount\":10.0}");
        // Store S1 has two items, so ticking only K1 leaves the store box clear.
        tap(itemBox("苹果"));
        assertFalse("one of two items does not tick the store", storeBoxOf("苹果").isChecked());
        tap(itemBox("橙子"));
        assertTrue("both items tick the store", storeBoxOf("苹果").isChecked());
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        // Ticking S2's store box ticks its only item, K2; with both stores ticked, the select-all
        // box follows.
        tap(storeBoxOf("香蕉"));
        assertTrue("every store ticked ticks all", ((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        assertTrue(itemBox("香蕉").isChecked());
        tap(itemBox("橙子"));
        assertFalse("unticking an item unticks its store", storeBoxOf("苹果").isChecked());
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        // After the untick, K1 and K2 remain, which gives a count of 2.
        assertEquals(activity.getString(R.string.settle_account) + "(2)", text(R.id.tv_do));
        // Every tap sent its own statistics request, so the wait is for the latest one to carry
        // exactly K1 and K2.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BackendServer.Request sent = TestBackend.last("/mall/api/ShopCarts/shopCartStatistics");
                return sent != null && "codes=K1,K2".equals(sent.query);
            }
        });
    }

    @Test
    public void settlingSendsTheSelectedItemsAndOpensTheConfirmation() throws Exception {
        // With nothing selected, settling only shows a toast and never calls current-order.
        Screen.click(activity.findViewById(R.id.tv_do));
        assertEquals(activity.getString(R.string.please_select_settled_product), ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.last("/mall/api/v2/shop-carts/current-order"));

        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order",
                "{\"totalAmount\":17,\"commodityCount\":2,\"storeCommoditiesInfos\":[],\"additionalCouponInfos\":[],\"chargeInfos\":[]}");
        tap(itemBox("苹果"));
        tap(itemBox("香蕉"));
        Screen.click(activity.findViewById(R.id.tv_do));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null
                        && LePinConfirmOrderActivity.class.getName().equals(
                        shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
            }
        });
        String body = TestBackend.last("/mall/api/v2/shop-carts/current-order").body;
        // The body carries the selected cart codes and the chosen items with their stores and
        // quantities; K3's commodity C3 is left out because it was not ticked.
        assertTrue(body, body.contains("\"shopCartCodes\":\"K1,K2\"") && body.contains("\"currentOrderType\":\"shopCartBuy\""));
        assertTrue(body, body.contains("\"commodityCode\":\"C1\"") && body.contains("\"commodityNum\":2")
                && body.contains("\"storeCode\":\"S2\"") && !body.contains("C3"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The confirmation screen receives both the server's order and the request that produced
        // it.
        assertTrue(next.hasExtra("currentOrderInfoEntity") && next.hasExtra("currentOrderInfoRequestEntity"));
    }

    @Test
    public void deletingInEditModeRemovesTheSelectedItems() throws Exception {
        TestBackend.answer("GET", "mall/api/ShopCarts/ShopCarts-Remove-Commodity", "{\"status\":true}");
        // The right-hand button switches the cart into edit mode, which hides the total and turns
        // the settle button into delete.
        Screen.click(activity.findViewById(R.id.cart_right_btns));
        assertEquals(View.GONE, cart.findViewById(R.id.tv_total_count).getVisibility());
        tap(itemBox("苹果"));
        tap(itemBox("橙子"));
        assertEquals(activity.getString(R.string.delete) + "(2)", text(R.id.tv_do));
        Screen.click(activity.findViewById(R.id.tv_do));
        TestBackend.idleUntil(gone("苹果"));
        // The delete is a GET whose codes list the ticked K1 and K3; both are removed from the
        // list, and K2 stays.
        assertEquals("codes=K1,K3", TestBackend.last("/mall/api/ShopCarts/ShopCarts-Remove-Commodity").query);
        String texts = Screen.texts(cart);
        assertTrue(texts, texts.contains("香蕉") && !texts.contains("橙子"));
        assertEquals(activity.getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSelectedStoreWithMoreItemsLoadedLaterKeepsTheUndeletedOnes() throws Exception {
        // A totalPage of 2 means more rows can be loaded, while this first page still holds only
        // K1 to K3.
        TestBackend.answer("GET", "mall/api/ShopCarts/query-ShopCarts-Commodity", CART.replace("\"totalPage\":1", "\"totalPage\":2"));
        TestBackend.answer("GET", "mall/api/ShopCarts/ShopCarts-Remove-Commodity", "{\"status\":true}");
        XRecyclerView list = (XRecyclerView) cart.findViewById(R.id.cart_recycle);
        list.refresh();
        // The refresh is not run at once, so the test waits before polling.
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count of 2 is the load from setUp plus the refresh, and quiet() means no
                // request is still in flight.
                return Screen.count("/mall/api/ShopCarts/query-ShopCarts-Commodity") == 2 && TestBackend.quiet();
            }
        });
        // The store box is ticked while S1 holds only K1 and K3, so only those two are selected.
        tap(storeBoxOf("苹果"));
        TestBackend.answer("GET", "mall/api/ShopCarts/query-ShopCarts-Commodity", "{\"totalPage\":2,\"shopCarts\":["
                + "{\"code\":\"K4\",\"storeCode\":\"S1\",\"storeName\":\"甲店\",\"commodityCode\":\"C4\",\"commodityName\":\"葡萄\",\"commodityPrice\":3,\"commodityNum\":1,\"specifications\":\"{}\"}]}");
        // Reporting an idle scroll makes the list load its next page, which is answered with K4, a
        // fourth item of store S1.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screen.waitMs(1100);
        TestBackend.idleUntil(Screen.shows(cart, "葡萄"));
        // The next page is asked for as page 2 with the same page size.
        assertEquals("page=2&size=10", Screen.sorted(TestBackend.last("/mall/api/ShopCarts/query-ShopCarts-Commodity").query));

        Screen.click(activity.findViewById(R.id.cart_right_btns));
        Screen.click(activity.findViewById(R.id.tv_do));
        TestBackend.idleUntil(gone("苹果"));
        // K4 joined S1 after the store box was ticked, so it is not selected: only K1 and K3 are
        // deleted, and K4's name stays on screen.
        assertEquals("codes=K1,K3", TestBackend.last("/mall/api/ShopCarts/ShopCarts-Remove-Commodity").query);
        String texts = Screen.texts(cart);
        assertTrue("the item not deleted stays: " + texts, texts.contains("葡萄") && !texts.contains("橙子"));
    }
}
