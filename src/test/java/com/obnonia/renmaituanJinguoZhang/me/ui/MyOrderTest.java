/*
 * Tests the orders screens against one canned list of eight orders, one for each state the rows
 * must render. MyOrderActivity pages its tabs in a ViewPager, each tab asking the orders path for
 * its own ordersStatus and zcstatus; statesAsked reads those queries back from TestBackend's
 * recorded requests. OrderDetailActivity is tested for payment-method gating, the charge request
 * and a refused cancel, and a cancel from the list must reload the tabs. settle waits for the
 * network and then runs what the replies posted to the main looper.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.answerForResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.decode;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: each tab asks for its own order state, rows show the state, an open order is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /**
     * The path as TestBackend records it, with the leading slash the registered answers omit.
     */
    private static final String PATH = "/pingtuan/api/orders-centers/me";

    /**
     * Builds one order's JSON; code, state, purchase type, group state, return value and return
     * status vary, while shop, commodity and prices are the same for all.
     */
    private static String order(String code, String state, String purchase, String puzzle, double back, int backState) {
        return "{\"ordersCode\":\"" + code + "\",\"ordersStatus\":\"" + state + "\",\"purchaseStatus\":\"" + purchase
                + "\",\"puzzleState\":\"" + puzzle + "\",\"moneyReturnValue\":" + back + ",\"userScoreReturnStatus\":"
                + backState + ",\"shopName\":\"小店\",\"commodityName\":\"茶\",\"shopPrice\":\"9.90\",\"buyNumber\":2,"
                + "\"paymentAmount\":\"19.80\"}";
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-order";
        // One list of eight orders is answered for the orders path; the tab test tells tabs apart
        // only by the queries they sent.
        TestBackend.answer("GET", "pingtuan/api/orders-centers/me", "["
                + order("A1", "CREATE", "single", "", 0, 0) + ","
                + order("A2", "CANCEL", "single", "", 0, 0) + ","
                + order("A3", "LOGISTICS", "single", "", 0, 0) + ","
                + order("A4", "SUCCESS", "single", "", 0, 0) + ","
                + order("A5", "SUCCESS", "group", "GROUP_START", 0, 0) + ","
                + order("A6", "REFUNDED", "group", "GROUP_SUCCESS", 5, 2) + ","
                + order("A7", "REFUNDED", "single", "GROUP_SUCCESS", 5, 1) + ","
                + order("A8", "CLOSE", "single", "GROUP_FAIL", 0, 0) + "]");
        // Cancel succeeds by default; the refused-cancel test resets to drop this answer.
        TestBackend.answer("POST", "pingtuan/api/cancel", "{}");
    }

    private static List<String> statesAsked() {
        List<String> asked = new ArrayList<>();
        for (BackendServer.Request request : TestBackend.requests()) {
            if (request.path.equals(PATH)) {
                // Paging is cut off so a query is compared by state alone: everything from
                // "&page=" on is dropped, leaving for instance "ordersStatus=ALL&zcstatus=false".
                asked.add(request.query.replaceAll("&page=.*", ""));
            }
        }
        return asked;
    }

    /**
     * The waits use a non-null adapter as the signal that the all-orders list loaded.
     */
    private static ListAdapter allOrders(MyOrderActivity screen) {
        return ((ListView) screen.findViewById(R.id.lv_all_order)).getAdapter();
    }

    private static String state(ListAdapter rows, int i, ListView parent) {
        // A null convertView makes the adapter build a fresh row for index i.
        return ((TextView) rows.getView(i, null, parent).findViewById(R.id.tv_order_status)).getText().toString();
    }

    @Test
    public void everyTabLoadsItsStateAndRowsShowTheOrderState() throws Exception {
        final MyOrderActivity screen = start(MyOrderActivity.class, null);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_order);
        // Moving the pager through tabs 2 to 4 gets every tab's page created, so the wait below
        // can expect five state requests.
        for (int tab = 2; tab < 5; tab++) {
            pager.setCurrentItem(tab);
        }
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return statesAsked().size() == 5 && allOrders(screen) != null;
            }
        });
        List<String> asked = statesAsked();
        assertTrue(asked.toString(), asked.contains("ordersStatus=ALL&zcstatus=false"));
        assertTrue(asked.toString(), asked.contains("ordersStatus=CREATE&zcstatus=false"));
        // The two SUCCESS tabs differ only by zcstatus, ZCZ against DFH.
        assertTrue(asked.toString(), asked.contains("ordersStatus=SUCCESS&zcstatus=ZCZ"));
        assertTrue(asked.toString(), asked.contains("ordersStatus=SUCCESS&zcstatus=DFH"));
        assertTrue(asked.toString(), asked.contains("ordersStatus=LOGISTICS&zcstatus=false"));
        assertEquals("Bearer tok-order", TestBackend.last(PATH).authorization);

        ListView list = (ListView) screen.findViewById(R.id.lv_all_order);
        ListAdapter rows = allOrders(screen);
        assertEquals(8, rows.getCount());
        // Expected state text per order in list order; for example A6, refunded, group,
        // GROUP_SUCCESS with return status 2 shows "拼团成功 已返现", while A7, single with status 1,
        // shows "购买成功 返现中".
        String[] shown = {"待支付", "订单取消", "待收货", "付款成功", "拼团中", "拼团成功 已返现", "购买成功 返现中",
                "购买失败,已退款"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], state(rows, i, list));
        }
        View open = rows.getView(0, null, list);
        // An unpaid order shows the pay bar and hides the group bar.
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_order_pay).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.ll_pin_tuan).getVisibility());
        View group = rows.getView(4, null, list);
        // A group order still gathering members offers the invite button.
        assertEquals("邀请好友拼团", ((TextView) group.findViewById(R.id.tv_underbutton)).getText().toString());
    }

    @Test
    public void payingAnOpenOrderGoesThroughBillingWhichAnswersUnpaid() throws Exception {
        // With no payment password the balance option is refused before any charge request.
        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
        // The detail reply gets consignee, phone and address inserted after the order's only
        // opening brace; these three are echoed in the charge body.
        TestBackend.answer("GET", "pingtuan/api/orders-centers/get-by-coding", order("A1", "CREATE", "single", "", 0, 0)
                .replace("{", "{\"consignee\":\"李四\",\"recipientPhone\":\"13911112222\",\"recipientAddress\":\"上海\","));
        TestBackend.answer("POST", "pingtuan/api/charge", "{\"id\":\"ch_1\"}");
        final OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("ordersCode", "A1"));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单状态：待支付".equals(text(detail, R.id.tv_pay_type));
            }
        });
        detail.findViewById(R.id.tv_to_pay).performClick();
        // Paying with no method chosen is refused.
        assertEquals("请选择支付方式", toast());
        detail.findViewById(R.id.rl_click_balancepay).performClick();
        detail.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("请到(设置-支付设置)设置支付密码！", toast());
        assertNull(TestBackend.last("/pingtuan/api/charge"));

        detail.findViewById(R.id.rl_click_wxpay).performClick();
        detail.findViewById(R.id.tv_to_pay).performClick();
        // Waits for the payment activity to be started for a result once the charge reply is in.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivityForResult() != null;
            }
        });
        assertEquals("tradeNo=A1&channel=wx&consignee=李四&recipientPhone=13911112222&recipientAddress=上海",
                decode(TestBackend.last("/pingtuan/api/charge").body));
        // The payment activity answers; the detail shows a cancelled-payment toast, starts nothing
        // and stays open.
        answerForResult(detail, com.pingplusplus.android.PaymentActivity.class);
        assertEquals("您已取消支付", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    /** Waits until no request is under way, then runs the answers they posted. */
    private static void settle() throws Exception {
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        // quiet covers only requests; callbacks the replies posted still wait on the main looper
        // until it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCancelTheServerRefusesKeepsTheOrderOpen() throws Exception {
        // reset drops setUp's cancel answer, so the cancel request gets no canned reply and is
        // refused.
        TestBackend.reset();
        TestBackend.answer("GET", "pingtuan/api/orders-centers/get-by-coding", order("A1", "CREATE", "single", "", 0, 0));
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("ordersCode", "A1"));
        settle();
        detail.findViewById(R.id.tv_cancle_order).performClick();
        // Confirms the dialog; the cancel is sent, but its refused reply must not close the
        // detail.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("tradeNo=A1", TestBackend.last("/pingtuan/api/cancel").body);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void cancellingAnOpenOrderReloadsEveryTab() throws Exception {
        final MyOrderActivity screen = start(MyOrderActivity.class, null);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return allOrders(screen) != null;
            }
        });
        ListView list = (ListView) screen.findViewById(R.id.lv_all_order);
        // Counts state requests so far; a successful cancel must cause at least two more.
        final int before = statesAsked().size();
        allOrders(screen).getView(0, null, list).findViewById(R.id.tv_cancle_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认取消订单?", ((TextView) confirm.findViewById(R.id.tv_text)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The success toast and the extra requests together show the tabs reloaded after
                // cancelling.
                return "取消订单成功".equals(toast()) && statesAsked().size() >= before + 2;
            }
        });
        assertEquals("tradeNo=A1", TestBackend.last("/pingtuan/api/cancel").body);
    }
}
