/*
 * Tests the "我的" tab hosted in an activity with host, against a canned profile answer. It checks
 * the header drawn from a loaded user and the cached copy used when ISREFRESHTOKEN is false. It
 * also checks the nickname change made through ChangeInfoActivity's dialog, followed by a reload
 * of the tab. The guest path and a failed request that lands after the fragment is removed are
 * covered too. setUp puts the global flags into a signed-in, refresh-needed state, and each test
 * adjusts what it needs.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.decode;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.host;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab: the signed-in user's header, its cache, changing the nickname, and the gate for guests. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * mobile is the masked number shown in the header and mobiles is the full number that ends up
     * in ConstantUtil.USERREALPHONE. nike is the nickname, and whetherPaymentPassword true is
     * copied into the global flag.
     */
    private static final String USER = "{\"mobile\":\"138****8000\",\"mobiles\":\"13800138000\",\"nike\":\"小明\","
            + "\"userId\":\"13800138000\",\"whetherPaymentPassword\":true,\"whetherBankCard\":true,"
            + "\"userAuthentication\":false,\"today_grail_status\":true,\"whetherBusinesses\":\"1\"}";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // ISREFRESHTOKEN true makes the tab fetch the user, and meUserEntity null empties the
        // in-memory copy.
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.ISREFRESHTOKEN = true;
        ConstantUtil.meUserEntity = null;
        ConstantUtil.TOKEN = "tok-me";
        // Starts false so the assertion that loading sets it proves something.
        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
    }

    private static String shown(MeFragment fragment, int id) {
        return ((TextView) fragment.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserIsLoadedAndShown() throws Exception {
        TestBackend.answer("GET", "uaa/api/user", USER);
        final MeFragment me = host(new MeFragment());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小明".equals(shown(me, R.id.user_nike));
            }
        });
        // The request carries Bearer followed by ConstantUtil.TOKEN.
        assertEquals("Bearer tok-me", TestBackend.last("/uaa/api/user").authorization);
        assertEquals("138****8000", shown(me, R.id.user_phone));
        // For a signed-in user the login_wei prompt is hidden and me_my_dp is shown.
        assertEquals(View.GONE, me.findViewById(R.id.login_wei).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_my_dp).getVisibility());
        assertTrue(ConstantUtil.WHETHERPAYMENTPASSWORD);
        assertEquals("13800138000", ConstantUtil.USERREALPHONE);

        me.findViewById(R.id.me_right_btns).performClick();
        assertEquals(SettingActivity.class.getName(), next(me.getActivity()));

        // without a fresh token the tab draws the cached user and asks nobody
        ConstantUtil.ISREFRESHTOKEN = false;
        // With the in-memory entity null and no answers registered, the nickname can only come
        // from what the first load stored, and no request is made.
        ConstantUtil.meUserEntity = null;
        TestBackend.reset();
        MeFragment cached = host(new MeFragment());
        assertEquals("小明", shown(cached, R.id.user_nike));
        assertNull(TestBackend.last("/uaa/api/user"));
    }

    @Test
    public void changedNicknameIsSentAndTheTabReloadsTheUser() throws Exception {
        TestBackend.answer("GET", "uaa/api/user", USER);
        TestBackend.answer("PUT", "uaa/api/users/nike", "{\"message\":\"修改成功\"}");
        final MeFragment me = host(new MeFragment());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小明".equals(shown(me, R.id.user_nike));
            }
        });
        // The header opens ChangeInfoActivity, which shows the current nickname.
        me.findViewById(R.id.me_user_fl).performClick();
        ChangeInfoActivity info = follow(me.getActivity(), ChangeInfoActivity.class);
        assertEquals("小明", text(info, R.id.tv_nick));
        info.findViewById(R.id.rl_clicknick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nick = (EditText) dialog.findViewById(R.id.dialog_et_nick);
        // An empty nickname is refused locally with a toast.
        nick.setText("");
        dialog.findViewById(R.id.dialog_tv_sure).performClick();
        assertEquals(info.getString(R.string.changeinfo_nike_notempty), toast());

        // The reload after the change receives the renamed profile, and the wait holds until the
        // tab shows it.
        TestBackend.answer("GET", "uaa/api/user", USER.replace("小明", "大明"));
        nick.setText("大明");
        dialog.findViewById(R.id.dialog_tv_sure).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "大明".equals(shown(me, R.id.user_nike));
            }
        });
        // The body is URL-encoded, so it is decoded before comparing.
        assertEquals("nike=大明", decode(TestBackend.last("/uaa/api/users/nike").body));
        assertEquals("Bearer tok-me", TestBackend.last("/uaa/api/users/nike").authorization);
        assertEquals(info.getString(R.string.changeinfo_updatenick_success), toast());
    }

    @Test
    public void guestSeesTheLoginPromptAndAnyEntryLeadsToLogin() {
        // As a guest the tab shows the login prompt and hides the phone row, and no profile
        // request is made.
        ConstantUtil.ISLOGIN = false;
        MeFragment me = host(new MeFragment());
        assertEquals(View.VISIBLE, me.findViewById(R.id.login_wei).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.user_phone_ll).getVisibility());
        me.findViewById(R.id.me_qb_fl).performClick();
        assertEquals(me.getString(R.string.please_login), toast());
        assertEquals(LoginBeginActivity.class.getName(), next(me.getActivity()));
        // Any entry toasts please_login, starts the login screen and finishes the hosting
        // activity.
        assertTrue(me.getActivity().isFinishing());
        assertNull(TestBackend.last("/uaa/api/user"));
        assertFalse(ConstantUtil.ISLOGIN);
    }

    @Test
    public void aProfileRequestThatFailsAfterTheTabIsGoneIsDropped() throws Exception {
        // A body that is not JSON makes the profile request fail.
        TestBackend.answer("GET", "uaa/api/user", "busy");
        MeFragment me = host(new MeFragment());
        // The fragment is removed before the answer can arrive.
        me.getActivity().getSupportFragmentManager().beginTransaction().remove(me).commitNow();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/uaa/api/user") != null && TestBackend.quiet();
            }
        });
        // Drains queued main-thread work so any posted error toast would appear. None must.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
    }
}
