/*
 * Robolectric tests for the 时时彩 betting flow, run against TestBackend stubs. setUp signs in,
 * clears the shared static bet list ConstantUtil.TOUZHU_LIST, and stubs the plays, the last draw,
 * the current period 20170601023 and the bet endpoint. openBetting() starts the screen and waits
 * for the play info. pick() taps a number in the row of one digit place. reserve() enters periods
 * and multiple and follows to the pay screen. waitForBalance() waits until the balance and period
 * are loaded and shown. The tests trace bet counting, pick limits, reservation totals, chasing
 * across days, a short balance and an empty history refresh.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 时时彩: picking numbers counts the bets (the product of the picks per position, 2 coins each),
 * the reservation multiplies by periods and multiple, and a covered balance sends the bet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LotteryBetTest {

    /** One play, "二星直选": a ten's and a one's digit, each 0-9, one to ten picks. */
    private static final String PLAYS = "{\"merchantCode\":\"M1\",\"merchantName\":\"彩店\","
            + "\"maxMissedNumberInfoResponse\":{\"number\":\"3\",\"missedCount\":9},"
            + "\"numberInfoResponseList\":[{\"number\":\"3\",\"missedCount\":9}],"
            + "\"playedGroupResponseList\":[{\"name\":\"二星\",\"code\":\"EX\",\"playedResponseList\":[{\"name\":\"直选\","
            + "\"code\":\"ZX\",\"info\":\"猜中十位个位\",\"infoSimple\":\"二星直选\",\"reward\":90,\"integral\":0,"
            + "\"playedNumberResponseList\":["
            + "{\"position\":\"2\",\"region\":\"0-9\",\"selectNum\":\"1-10\",\"activate\":1},"
            + "{\"position\":\"1\",\"region\":\"0-9\",\"selectNum\":\"1-10\",\"activate\":1}]}]}]}";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-ssc";
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.USERNICK = "小明";
        // TOUZHU_LIST is static and outlives a test, so bets left by an earlier test would
        // otherwise be counted again.
        ConstantUtil.TOUZHU_LIST.clear();
        TestBackend.answer("GET", "lottery/api/played-groups/list-by-type-code", PLAYS);
        // The current period 20170601023 is one after the last drawn number, 20170601022.
        TestBackend.answer("POST", "lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode",
                "{\"lotteryRecordData\":[{\"lotteryData\":\"1,2,3,4,5\",\"officialNumber\":\"20170601022\"}]}");
        TestBackend.answer("POST", "lottery/api/Integral-Thaw-Manage/Sure-Buy-Lottery",
                "{\"bettingNumber\":\"20170601023\",\"surplusSeconds\":\"90\"}");
        TestBackend.answer("POST", "lottery/api/add-bets", "{\"orderNo\":\"L100\"}");
    }

    /**
     * Advances the main looper by 50 ms so that posted and short-delayed UI work runs.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static ShiShiCaiTouZhuFragment betTab(LotteryShiShiCaictivity screen) {
        // The bet tab is found by type among the activity's fragments; if none is there, the test
        // fails with "no bet tab".
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShiShiCaiTouZhuFragment) {
                return (ShiShiCaiTouZhuFragment) fragment;
            }
        }
        throw new AssertionError("no bet tab");
    }

    /** Taps number on the row of the digit place labelled place ("十", "个"). */
    private static void pick(ShiShiCaiTouZhuFragment tab, String place, String number) {
        ViewGroup rows = (ViewGroup) tab.findViewById(R.id.lottery_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView label = (TextView) row.findViewById(R.id.ssc_weishu_tv);
            // Rows without a place label are skipped, so only the digit rows can match.
            if (label != null && place.equals(label.getText().toString())) {
                findText(row.findViewById(R.id.lottery_gv), number).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + place);
    }

    private static LotteryShiShiCaictivity openBetting() throws Exception {
        final LotteryShiShiCaictivity screen = start(LotteryShiShiCaictivity.class, null);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                settle();
                // ssc_infos_tv showing infoSimple "二星直选" shows that the plays stub has been
                // applied.
                return "二星直选".equals(text(betTab(screen).getActivity(), R.id.ssc_infos_tv));
            }
        });
        return screen;
    }

    private static LotteryYuYueToPayActivity reserve(LotteryYuYueActivity list, String periods, String multiple) {
        ((EditText) list.findViewById(R.id.all_qi_et)).setText(periods);
        ((EditText) list.findViewById(R.id.all_bei_et)).setText(multiple);
        // The next screen is followed from list, so the values typed above go with it.
        list.findViewById(R.id.next_tv).performClick();
        return follow(list, LotteryYuYueToPayActivity.class);
    }

    private static void waitForBalance(final LotteryYuYueToPayActivity pay, final String period) throws Exception {
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All four must hold: both requests were recorded, a balance is shown, and the
                // shown period contains the expected number.
                return TestBackend.last("/uaa/api/balances_game_currency_info") != null
                        && TestBackend.last("/lottery/api/Integral-Thaw-Manage/Sure-Buy-Lottery") != null
                        && !text(pay, R.id.yy_yu_money).isEmpty() && text(pay, R.id.yy_qh).contains(period);
            }
        });
    }

    @Test
    public void pickedNumbersAreCountedReservedAndSent() throws Exception {
        TestBackend.answer("POST", "uaa/api/balances_game_currency_info", "{\"gameCurrency\":\"100\"}");
        LotteryShiShiCaictivity screen = openBetting();
        ShiShiCaiTouZhuFragment tab = betTab(screen);
        pick(tab, "十", "1");
        // Only the ten's digit has a pick, so no two-digit bet exists yet: 1 × 0 = 0.
        assertEquals("0", text(screen, R.id.ssc_zhuCount_tv));
        pick(tab, "十", "3");
        pick(tab, "个", "5");
        // The ten's digit has picks {1, 3} and the one's digit {5}, giving 2 × 1 = 2 bets at 2
        // coins each, 4 in all.
        assertEquals("2", text(screen, R.id.ssc_zhuCount_tv));
        assertEquals("4", text(screen, R.id.ssc_zhuMoney_tv));

        tab.findViewById(R.id.ssc_next_ll).performClick();
        // Moving on adds the bet to the list and resets the counter on the betting screen.
        assertEquals("0", text(screen, R.id.ssc_zhuCount_tv));
        LotteryYuYueActivity list = follow(screen, LotteryYuYueActivity.class);
        assertEquals("共2注", text(list, R.id.allzhu_tv));
        ((EditText) list.findViewById(R.id.all_qi_et)).setText("801");
        ((EditText) list.findViewById(R.id.all_bei_et)).setText("2");
        list.findViewById(R.id.next_tv).performClick();
        // 801 periods is one over the limit of 800, so the tap is refused with a toast.
        assertEquals("最多连续买800期~", toast());

        LotteryYuYueToPayActivity pay = reserve(list, "3", "2");
        // 2 bets × 2 coins × 3 periods × multiple 2 = 24.
        assertEquals("24", text(list, R.id.allmoney_tv));
        waitForBalance(pay, "20170601023");
        // A balance of 100 covers 24, so the button confirms the reservation.
        assertEquals("确认预约", text(pay, R.id.pay_btn));
        pay.findViewById(R.id.pay_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Sending empties the shared bet list, which is the sign that the request has
                // gone.
                return ConstantUtil.TOUZHU_LIST.isEmpty();
            }
        });
        JSONObject sent = new JSONObject(TestBackend.last("/lottery/api/add-bets").body);
        // tracingNumberNo carries the 3 periods, and a plain reservation is not an intelligent
        // chase.
        assertEquals(3, sent.getInt("tracingNumberNo"));
        assertEquals(false, sent.getBoolean("intelligentTracing"));
        JSONObject bet = sent.getJSONArray("betsCreateRequests").getJSONObject(0);
        assertEquals(2, bet.getInt("amount"));
        // Positions are separated by a comma and picks within one position by an underscore, ten's
        // digit first: 1_3 then 5.
        assertEquals("1_3,5", bet.getString("betsNumber"));
        assertEquals(2, bet.getInt("multiple"));
        assertEquals("20170601023", bet.getString("lotteryNo"));
        assertEquals("EX", bet.getString("playedGroupCode"));
        assertEquals("ZX", bet.getString("playedCode"));
        // CQSSC comes from the screen, not from any stub.
        assertEquals("CQSSC", bet.getString("typeCode"));
        assertEquals("Bearer tok-ssc", TestBackend.last("/lottery/api/add-bets").authorization);
        assertEquals(LotterySuccessActivity.class.getName(), next(pay));
    }

    @Test
    public void aPositionTakesNoPickPastItsMaximumAndAPickCanStillBeTakenBack() throws Exception {
        // Each position now allows at most 2 picks.
        TestBackend.answer("GET", "lottery/api/played-groups/list-by-type-code", PLAYS.replace("1-10", "1-2"));
        LotteryShiShiCaictivity screen = openBetting();
        ShiShiCaiTouZhuFragment tab = betTab(screen);
        pick(tab, "个", "5");
        pick(tab, "十", "1");
        pick(tab, "十", "3");
        pick(tab, "十", "7");
        assertEquals("十位最多选择2个号码~", toast());
        // The refused 7 leaves the ten's digit at {1, 3}: 2 × 1 = 2 bets.
        assertEquals("2", text(screen, R.id.ssc_zhuCount_tv));
        // Tapping an already picked number takes it back, leaving 1 × 1 = 1.
        pick(tab, "十", "3");
        assertEquals("1", text(screen, R.id.ssc_zhuCount_tv));
    }

    @Test
    public void chaseOverTenPeriodsRollsOverToTheNextDayAndIsSent() throws Exception {
        TestBackend.answer("POST", "uaa/api/balances_game_currency_info", "{\"gameCurrency\":\"100\"}");
        // The chase starts at period 118 of the day.
        TestBackend.answer("POST", "lottery/api/Integral-Thaw-Manage/Sure-Buy-Lottery",
                "{\"bettingNumber\":\"20170601118\",\"surplusSeconds\":\"90\"}");
        LotteryShiShiCaictivity screen = openBetting();
        ShiShiCaiTouZhuFragment tab = betTab(screen);
        // One bet, 4 in the ten's digit and 2 in the one's digit, with no underscore because each
        // position has a single pick.
        pick(tab, "十", "4");
        pick(tab, "个", "2");
        tab.findViewById(R.id.ssc_next_ll).performClick();
        LotteryYuYueActivity list = follow(screen, LotteryYuYueActivity.class);
        // this screen's periods and multiple do not go into the chase, which sets its own
        ((EditText) list.findViewById(R.id.all_qi_et)).setText("3");
        ((EditText) list.findViewById(R.id.all_bei_et)).setText("2");
        list.findViewById(R.id.zhuihao_tv).performClick();
        final LotteryZhuiHaoActivity chase = follow(list, LotteryZhuiHaoActivity.class);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "20".equals(text(chase, R.id.zh_allmoney_tv));   // 10 periods of one 2-coin bet
            }
        });
        chase.findViewById(R.id.zh_yuyue_tv).performClick();
        LotteryYuYueToPayActivity pay = follow(chase, LotteryYuYueToPayActivity.class);
        waitForBalance(pay, "20170601118");
        pay.findViewById(R.id.pay_btn).performClick();
        final LotteryYuYueToPayActivity paying = pay;
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(paying).peekNextStartedActivity() != null;
            }
        });
        JSONObject sent = new JSONObject(TestBackend.last("/lottery/api/add-bets").body);
        assertEquals(true, sent.getBoolean("intelligentTracing"));
        // The chase runs for 10 periods and sends one bet entry for each period.
        assertEquals(10, sent.getInt("tracingNumberNo"));
        org.json.JSONArray bets = sent.getJSONArray("betsCreateRequests");
        assertEquals(10, bets.length());
        assertEquals("20170601118", bets.getJSONObject(0).getString("lotteryNo"));
        assertEquals("20170601120", bets.getJSONObject(2).getString("lotteryNo"));
        // Periods 118, 119 and 120 fill the first three entries; the fourth moves to the next
        // day's 001, so the numbers roll over after 120.
        assertEquals("20170602001", bets.getJSONObject(3).getString("lotteryNo"));
        // Entry 9 is the seventh of the new day: 3 + 7 = 10 entries.
        assertEquals("20170602007", bets.getJSONObject(9).getString("lotteryNo"));
        assertEquals("4,2", bets.getJSONObject(9).getString("betsNumber"));
        assertEquals(LotterySuccessActivity.class.getName(), next(pay));
    }

    @Test
    public void shortBalanceSendsNoBetAndAGuestMustSignIn() throws Exception {
        // 10.5 coins is less than the reservation will cost.
        TestBackend.answer("POST", "uaa/api/balances_game_currency_info", "{\"gameCurrency\":\"10.5\"}");
        LotteryShiShiCaictivity screen = openBetting();
        ShiShiCaiTouZhuFragment tab = betTab(screen);
        tab.findViewById(R.id.ssc_next_ll).performClick();   // nothing picked: the screen picks at random
        assertEquals("1", text(screen, R.id.ssc_zhuCount_tv));
        // The second tap moves the random bet into the list.
        tab.findViewById(R.id.ssc_next_ll).performClick();
        LotteryYuYueActivity list = follow(screen, LotteryYuYueActivity.class);

        LotteryYuYueToPayActivity pay = reserve(list, "10", "1");
        waitForBalance(pay, "20170601023");
        assertEquals("购物送游戏币", text(pay, R.id.pay_btn));
        // 1 bet × 2 coins × 10 periods × multiple 1 = 20; 20 - 10.5 = 9.5 short.
        assertEquals("9.5个", text(pay, R.id.yy_cha_money));
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals(StoreInsideActivity.class.getName(), next(pay));
        // Instead of betting, the pay button sends the user to the store and sets ISTOBUY; no bet
        // request is made.
        assertTrue(ConstantUtil.ISTOBUY);
        assertNull(TestBackend.last("/lottery/api/add-bets"));

        // Signed out, the same next button on the reservation list leads to sign-in.
        ConstantUtil.ISLOGIN = false;
        list.findViewById(R.id.next_tv).performClick();
        assertEquals(LoginBeginActivity.class.getName(), next(list));
    }

    @Test
    public void aRefreshThatFindsNoDrawsClearsTheDrawHistory() throws Exception {
        // The paged history endpoint is separate from the single-record one stubbed in setUp.
        final String history = "lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode-page";
        TestBackend.answer("POST", history, "{\"totalPage\":1,\"lotteryRecordData\":[{\"officialNumber\":\"20170601022\"}]}");
        LotteryShiShiCaictivity screen = openBetting();
        final XRecyclerView rows = (XRecyclerView) screen.findViewById(R.id.kaijiang_list);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                settle();
                return findText(rows, "第20170601022期") != null;
            }
        });
        // The last recorded call is kept as an object, so the wait below can tell a new request
        // apart by reference.
        final Object first = TestBackend.last("/" + history);
        // totalPage 0 with no rows is the empty refresh under test.
        TestBackend.answer("POST", history, "{\"totalPage\":0,\"lotteryRecordData\":[]}");
        rows.refresh();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                settle();
                return TestBackend.last("/" + history) != first && TestBackend.quiet();
            }
        });
        settle();
        // The old draw row must be gone, not left over from the first load.
        assertNull(findText(rows, "第20170601022期"));
    }
}
