/*
 * Drives the me tab's points and grail screens against TestBackend's canned replies, then checks
 * what their list adapters draw and what each request carried. Before each test, setUp resets the
 * backend, sets the token and builds the me tab from a profile JSON. Each test sets a reply before
 * the click that sends the request, follows the activity the click starts, and idles until a row
 * holding an expected text appears. The rows helpers read the list through its adapter, one view
 * per position, so both the polling callable and the exact-text assertions share one source.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.sorted;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.texts;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.waitMs;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.meTab;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points and the grail (大盘) that the "我的" tab opens: their rows, and the next page of points. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Built fresh in setUp; both tests start by clicking one of its buttons.
     */
    private MeFragment me;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Later asserted back as "Bearer tok-jf" in each request's authorization.
        ConstantUtil.TOKEN = "tok-jf";
        me = meTab("{\"nike\":\"小明\",\"today_grail_status\":true}");
    }

    /**
     * Only the name and the amount vary, so every drawn row repeats reward 5, serial N1 and
     * thawState false; e.g. row("月饼", "8.5") draws 5.00, 月饼, ￥8.50, 排队中, N1.
     */
    private static String row(String name, String amount) {
        return "{\"commodityName\":\"" + name + "\",\"paymentAmount\":\"" + amount + "\",\"rewardIntegral\":\"5\","
                + "\"sortCode\":\"0\",\"integralSerialNumber\":\"N1\",\"thawState\":\"false\"}";
    }

    /** Holds once the list's rows, as its adapter draws them, hold text. */
    private static Callable<Boolean> rows(final Activity screen, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Returns false until the adapter exists and one of its rows holds the text, which
                // lets idleUntil keep polling.
                return rows(screen).contains(text);
            }
        };
    }

    /**
     * Concatenates the texts of every view the adapter builds for positions 0 to count-1, passing
     * a null convertView; a missing adapter gives an empty string.
     */
    private static String rows(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.jifen_list);
        StringBuilder out = new StringBuilder();
        // The null check sits in the loop condition because the list may have no adapter before
        // the reply arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    @Test
    public void pointsShowTheirRowsAndLoadingMoreAddsPageTwo() throws Exception {
        // Set before the click so the request it triggers gets this reply; the sums are present
        // but only the rows are asserted.
        TestBackend.answer("POST", "thaw/api/user-integral-infos", "{\"lockingSum\":\"30\",\"thawSum\":\"70\",\"result\":["
                + row("茶叶", "12") + "," + row("月饼", "8.5") + "]}");
        me.findViewById(R.id.me_my_jf).performClick();
        ShopJiFenActivity points = follow(me.getActivity(), ShopJiFenActivity.class);
        // Waits for the second row's name, so both rows of the page are drawn before the exact
        // match below.
        TestBackend.idleUntil(rows(points, "月饼"));
        // Each row draws five texts, with figures given two decimals: amount "12" becomes
        // "￥12.00", "8.5" becomes "￥8.50", and reward "5" becomes "5.00".
        assertEquals("5.00\n茶叶\n￥12.00\n排队中\nN1\n5.00\n月饼\n￥8.50\n排队中\nN1\n", rows(points));
        assertTrue(texts(points.getWindow().getDecorView()).contains("茶叶"));
        // sorted puts the parameters in a fixed order, so the check doesn't rest on the order the
        // request built them in.
        assertEquals("page=1&serviceCode=ALL&size=10", sorted(TestBackend.last("/thaw/api/user-integral-infos").query));
        assertEquals("Bearer tok-jf", TestBackend.last("/thaw/api/user-integral-infos").authorization);

        // A new reply for the next page, whose only row is 咖啡.
        TestBackend.answer("POST", "thaw/api/user-integral-infos", "{\"result\":[" + row("咖啡", "3") + "]}");
        points.onSpringLoadmore(); // the pull-up that its SpringView hands on
        waitMs(2000);
        TestBackend.idleUntil(rows(points, "咖啡"));
        // The page rises to 2 while the size stays 10.
        assertEquals("page=2&serviceCode=ALL&size=10", sorted(TestBackend.last("/thaw/api/user-integral-infos").query));
        // The first page's row still leads, so the new page went after it rather than replacing
        // it; the drawn text is the failure message.
        assertTrue(rows(points), rows(points).startsWith("5.00\n茶叶\n"));
    }

    @Test
    public void grailShowsItsFiguresAndRows() throws Exception {
        // One reply holds the header figures, the next serial number and one list row with a time
        // and thaw and inflow figures.
        TestBackend.answer("POST", "thaw/api/platformIntegralGrailInfo/list", "{\"inflowRate\":\"0.456\",\"thawRate\":\"0.2\","
                + "\"inflowSum\":\"1000\",\"thawSum\":\"200\",\"integralSerialNumber\":\"N88\","
                + "\"integralSerialNumberMantissa\":\"3\",\"list\":[{\"time\":\"10:30:15\",\"thawIntegralNumber\":\"12\","
                + "\"inflowIntegralNumber\":\"40\"}]}");
        me.findViewById(R.id.me_my_dp).performClick();
        ShopDaPanActivity grail = follow(me.getActivity(), ShopDaPanActivity.class);
        TestBackend.idleUntil(rows(grail, "10:30"));
        // The time is cut to hours and minutes, "10:30:15" to "10:30", and each figure gets two
        // decimals and a 积分 suffix, thaw 12 before inflow 40.
        assertEquals("10:30\n12.00 积分\n40.00 积分\n", rows(grail));
        // Unlike the points request, this one carries only serviceCode, with no page or size.
        assertEquals("serviceCode=ALL", TestBackend.last("/thaw/api/platformIntegralGrailInfo/list").query);
        // The serial N88 is shown as given, while the sums gain two decimals: 200 becomes 200.00
        // and 1000 becomes 1000.00.
        assertEquals("下一个解冻单号：N88", text(grail, R.id.xia_num));
        assertEquals("已解冻：200.00", text(grail, R.id.xia_yjd));
        assertEquals("产生总积分：1000.00", text(grail, R.id.xia_zjf));
    }
}
