/*
 * Drives the lottery order and prize screens under Robolectric against the scripted TestBackend.
 * setUp scripts one page of two orders and one page of one prize, and each test starts a screen,
 * waits on both the main looper and the backend until rows appear, then checks the query sent, the
 * rows drawn and the screen each row opens. Rows are found by their visible text and walked up to
 * the RecyclerView item that holds them. The helpers opened, follow and forResult each pop a
 * started intent, so their call order decides which intent each check sees.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.ui.MeFragment;
import com.obnonia.renmaituanJinguoZhang.me.ui.MyLotteryAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.shows;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.host;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 时时彩 orders per state, with chase orders told apart from single ones, and the prizes won; both from the me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LotteryOrdersTest {

    /**
     * The path as TestBackend records it, with a leading slash, unlike the relative path given to
     * TestBackend.answer.
     */
    private static final String ORDERS = "/lottery/api/myUserTradeOrder";

    /**
     * Only the order number, betting state and period count vary. The tests expect the five-period
     * order O2 to open the chase screen and the one-period order O1 to open the single detail.
     */
    private static String order(String no, String state, int periods) {
        return "{\"orderNo\":\"" + no + "\",\"bettingState\":\"" + state + "\",\"bettingPeriod\":" + periods
                + ",\"amount\":\"20\",\"typeName\":\"重庆时时彩\",\"lotteryNo\":\"20170601023\",\"createdTime\":\"\"}";
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh backend before scripting it. The token set next is what
        // the assertions expect back as "Bearer tok-orders".
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-orders";
        // One page (totalPages 1) holding a waiting order O1 and a won order O2, so paging stops
        // after the first request.
        TestBackend.answer("GET", "lottery/api/myUserTradeOrder", "{\"result\":{\"totalPages\":1,\"content\":["
                + order("O1", "NO_LOTTERY", 1) + "," + order("O2", "IS_WINNING", 5) + "]}}");
        // buyNumber 2 and 300 points are what the prize row must render as 共2件商品 and -300积分; P7 is
        // the serial the row's button must pass on.
        TestBackend.answer("GET", "pingtuan/api/exchange-prizes-my", "{\"result\":{\"totalPages\":1,\"content\":["
                + "{\"businessName\":\"彩店\",\"commodityName\":\"保温杯\",\"buyNumber\":\"2\","
                + "\"exchangePrizerequiredPoints\":\"300\",\"prizeSerialNumber\":\"P7\"}]}}");
    }

    /**
     * Three steps in order. First, 1.1 s of main-looper time lets the delayed first request fire.
     * Then the backend runs until condition holds. Finally, 50 ms more of looper work draws the
     * answered rows before anything is asserted.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));   // the lists ask after 1 s
        TestBackend.idleUntil(condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Fails the test when no TextView shows exactly text. Otherwise it climbs to the ancestor
     * whose parent is a RecyclerView, which is the item view that handles clicks for the whole
     * row.
     */
    private static View row(Activity screen, String text) {
        TextView shown = findText(screen.getWindow().getDecorView(), text);
        assertNotNull("no row showing " + text, shown);
        View row = shown;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Pops the next started intent and joins its target class, its orderNo extra and, when
     * present, its prizeSerialNumber extra. A missing orderNo comes back null and concatenates as
     * "null", hence the expected "… nullP7" for a prize. It throws if nothing was started.
     */
    private static String opened(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra("orderNo")
                + (next.hasExtra("prizeSerialNumber") ? next.getStringExtra("prizeSerialNumber") : "");
    }

    @Test
    public void ordersLoadPerStateAndOpenAsChaseOrSingle() throws Exception {
        // A null intent is replaced by an empty one inside start.
        final LotteryOrderActivity screen = start(LotteryOrderActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both a recorded request and the waiting row; the state texts carry a
                // leading space that must match exactly.
                return TestBackend.last(ORDERS) != null && findText(screen.getWindow().getDecorView(), " 等待开奖") != null;
            }
        });
        // The first tab asks for status ALL, page 1, size 10 of CQSSC.
        assertEquals("typeCode=CQSSC&status=ALL&page=1&size=10", TestBackend.last(ORDERS).query);
        assertEquals("Bearer tok-orders", TestBackend.last(ORDERS).authorization);
        assertNotNull(findText(screen.getWindow().getDecorView(), " 等待开奖"));
        // Each opened() call consumes one intent, so the two clicks are checked separately. The
        // won row opens the chase screen and the waiting row opens the single detail.
        row(screen, " 已中奖").performClick();
        assertEquals(LotteryZhuiHaoOrderActivity.class.getName() + " O2", opened(screen));
        row(screen, " 等待开奖").performClick();
        assertEquals(LotteryOrderDetail.class.getName() + " O1", opened(screen));

        ((ViewPager) screen.findViewById(R.id.vp_order)).setCurrentItem(4);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(ORDERS).query.contains("status=CHASE_NUMBER");
            }
        });
        ((ViewPager) screen.findViewById(R.id.vp_order)).setCurrentItem(3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(ORDERS).query.contains("status=ALREADY_WINNING");
            }
        });
    }

    @Test
    public void meTabOpensTheLotteryOrdersAndPrizes() throws Exception {
        ConstantUtil.ISLOGIN = true;
        // Replaces setUp's prize answer with two prizes, so the prize list can be checked to hold
        // both rows.
        TestBackend.answer("GET", "pingtuan/api/exchange-prizes-my", "{\"result\":{\"totalPages\":1,\"content\":["
                + "{\"commodityName\":\"保温杯\"},{\"commodityName\":\"雨伞\"}]}}");
        MeFragment me = host(new MeFragment());
        me.findViewById(R.id.me_my_lucky).performClick();
        // follow asserts the class of each started screen before building it, so a wrong
        // navigation target fails here.
        MyLotteryAllActivity lottery = follow(me.getActivity(), MyLotteryAllActivity.class);
        lottery.findViewById(R.id.me_my_lucky).performClick();
        LotteryOrderActivity orders = follow(lottery, LotteryOrderActivity.class);
        // The Callable that shows returns is polled as the wait condition.
        waitFor(shows(orders, " 已中奖"));
        // Equal parents mean both orders are items of one RecyclerView.
        assertEquals(row(orders, " 已中奖").getParent(), row(orders, " 等待开奖").getParent());
        // The intent for the order screen was already popped by the follow above, so this follow
        // sees the prize screen.
        lottery.findViewById(R.id.me_my_jiangpin).performClick();
        LotteryMyJiangPinActivity prizes = follow(lottery, LotteryMyJiangPinActivity.class);
        waitFor(shows(prizes, "雨伞"));
        assertEquals(row(prizes, "保温杯").getParent(), row(prizes, "雨伞").getParent());
    }

    @Test
    public void prizesAreListedAndOpenTheirDetail() throws Exception {
        final LotteryMyJiangPinActivity prizes = start(LotteryMyJiangPinActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(prizes.getWindow().getDecorView(), "保温杯") != null;
            }
        });
        View prize = row(prizes, "保温杯");
        // The row formats buyNumber 2 as 共2件商品 and points 300 as -300积分.
        assertEquals("共2件商品", ((TextView) prize.findViewById(R.id.jiangpin_count)).getText().toString());
        assertEquals("-300积分", ((TextView) prize.findViewById(R.id.tv_commodity_num)).getText().toString());
        prize.findViewById(R.id.tv_underbutton).performClick();
        // The detail intent carries no orderNo, so opened() yields "null" followed by the serial
        // P7.
        assertEquals(LotteryJiangPinDetail.class.getName() + " nullP7", opened(prizes));
        // The prize list asks only for page 1 with size 10.
        assertEquals("page=1&size=10", TestBackend.last("/pingtuan/api/exchange-prizes-my").query);
    }
}
