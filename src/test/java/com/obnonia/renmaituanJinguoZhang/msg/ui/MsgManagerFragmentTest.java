/*
 * Tests for the messages tab, its payment list and the message centre. They run under Robolectric
 * against HTTP replies registered with TestBackend. setUp resets the backend and the static
 * ConstantUtil session fields, because those statics outlive a single test and the screens read
 * them directly. Each test then opens a screen and uses TestBackend.idleUntil to wait until a
 * background reply has reached the UI. After that it checks views, the last recorded request, the
 * latest toast or the next started activity. The order is fixed: reset, set the statics, register
 * replies, and only then open a screen.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.host;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Messages: the tab fetches the chat token and tries the IM server (the stand-in has none), and
 * its payment entry lists the user's payments, or sends a guest to sign in; the message centre
 * holds the conversation list, and a notice shows its date.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgManagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        // This clears replies and recorded requests left by the previous test, so it must run
        // before any answer() call.
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-msg";
        ConstantUtil.ISLOGIN = true;
        // The token starts empty so the first test can tell when the fetched token has been
        // stored: it polls for "rong-1".
        ConstantUtil.RONGYUN_TOKEN = "";
        // The outer "token" holds a JSON string, {"token":"rong-1"}. The tab must parse twice to
        // reach rong-1.
        TestBackend.answer("GET", "rongcloud/api/get/user/token", "{\"token\":\"{\\\"token\\\":\\\"rong-1\\\"}\"}");
        // One trade row with receiptAmount 12.50, channel wx and status WAIT_BUYER_PAY. These give
        // the "￥12.50", WeChat and unpaid labels checked later.
        TestBackend.answer("GET", "paying/api/pay/trades/by-buyer", "{\"content\":[{\"tradeCreateTime\":\"\","
                + "\"receiptAmount\":\"12.50\",\"subject\":\"拼团茶\",\"tradeOn\":\"T9\",\"channel\":\"wx\","
                + "\"tradeStatus\":\"WAIT_BUYER_PAY\"}]}");
    }

    @Test
    public void chatTokenIsFetchedWithoutAnImServerAndPaymentsAreListed() throws Exception {
        MsgManagerFragment tab = host(new MsgManagerFragment());
        // The token reply arrives off the main thread. Polling lets the test wait until the static
        // field is actually written, instead of asserting too early.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "rong-1".equals(ConstantUtil.RONGYUN_TOKEN);
            }
        });
        // The session token from setUp must travel as a Bearer Authorization header.
        assertEquals("Bearer tok-msg", TestBackend.last("/rongcloud/api/get/user/token").authorization);
        ShadowLooper.idleMainLooper();   // the stand-in's "no server" answer
        assertNull(RongIM.getInstance().getRongIMClient());

        // ISLOGIN is true here, so the click starts UsrOrderPayActivity, and follow returns that
        // started activity.
        tab.findViewById(R.id.msg_pay_re).performClick();
        final UsrOrderPayActivity payments = follow(tab.getActivity(), UsrOrderPayActivity.class);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) payments.findViewById(R.id.jifen_list)).getAdapter() != null;
            }
        });
        ListView rows = (ListView) payments.findViewById(R.id.jifen_list);
        // A null convertView makes the adapter inflate a fresh row, whose text fields are then
        // read.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("￥12.50", ((TextView) row.findViewById(R.id.pay_money)).getText().toString());
        assertEquals(payments.getString(R.string.weixin_pay), ((TextView) row.findViewById(R.id.pay_bank)).getText().toString());
        assertEquals(payments.getString(R.string.unpaid), ((TextView) row.findViewById(R.id.pay_status)).getText().toString());
        // The list has one row, so its empty placeholder must stay hidden.
        assertEquals(View.GONE, payments.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void messageCentreHoldsTheConversationListAndANoticeShowsItsDate() throws Exception {
        MsgManagerActivity centre = start(MsgManagerActivity.class, null);
        // The conversation list is looked up by the tag the centre gave it when it added the
        // fragment.
        Fragment list = centre.getSupportFragmentManager().findFragmentByTag("msgconversationlist");
        assertTrue(list instanceof ConversationListFragment && list.getView().isShown());

        // This reply is registered only now, after the centre has opened, so only the notice
        // screen requests it.
        TestBackend.answer("POST", "opush/api/push-messages-type-top10",
                "[{\"title\":\"系统维护\",\"createdTime\":\"2017-06-01T08:30:00\"}]");
        final SysMsgActivity notices = start(SysMsgActivity.class, new Intent().putExtra("type", 1));
        final ListView rows = (ListView) notices.findViewById(R.id.jifen_list);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null;
            }
        });
        View row = rows.getAdapter().getView(0, null, rows);
        // createdTime "2017-06-01T08:30:00" is shown as "2017-06-01 08:30": the T becomes a space
        // and the seconds are dropped.
        assertEquals("2017-06-01 08:30", ((TextView) row.findViewById(R.id.sys_date)).getText().toString());
    }

    @Test
    public void guestIsSentToSignIn() {
        // This overrides the signed-in state set by setUp, before the tab is hosted.
        ConstantUtil.ISLOGIN = false;
        MsgManagerFragment tab = host(new MsgManagerFragment());
        tab.findViewById(R.id.msg_pay_re).performClick();
        Activity host = tab.getActivity();
        // A guest gets the sign-in toast, and the hosting activity starts LoginBeginActivity and
        // then finishes itself.
        assertEquals("请先登录！", toast());
        assertEquals(LoginBeginActivity.class.getName(), next(host));
        assertTrue(host.isFinishing());
    }
}
