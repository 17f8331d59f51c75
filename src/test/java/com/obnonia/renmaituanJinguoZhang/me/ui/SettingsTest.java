/*
 * Covers the settings screen: the payment password path that ConstantUtil.WHETHERPAYMENTPASSWORD
 * selects, logging out, and the language choice. setUp resets TestBackend and writes a logged-in
 * user into ConstantUtil's static fields, so every test starts logged in with no payment password.
 * The tests click views, reach dialogs through ShadowDialog, and inspect or follow the next
 * started activity. They use TestBackend.idleUntil to wait until a screen finishes or a toast
 * appears. The two password screens are driven key by key through their on-screen pad by enter.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.Launcher;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.ui.InsentPhoneActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.texts;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.waitMs;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: the payment password (set after an SMS check, or opened when one exists), logging out, the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-set";
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
        // The masked form is only for display; the SMS requests are expected to carry the full
        // USERREALPHONE, as mobile=13800138000.
        ConstantUtil.USERBINDPHONE = "138****8000";
        ConstantUtil.USERREALPHONE = "13800138000";
    }

    /**
     * Taps the pad key whose text matches each character in turn, so one string can mix digits
     * with × presses; the keys are searched only inside pwd_view.
     */
    private static void enter(SetPasswordActivity screen, String digits) {
        View pad = screen.findViewById(R.id.pwd_view);
        for (char digit : digits.toCharArray()) { // × deletes
            findText(pad, String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void paymentPasswordIsSetAfterTheSmsCheck() throws Exception {
        TestBackend.answer("POST", "uaa/api/sms_captcha", "{\"message\":\"发送成功\"}");
        TestBackend.answer("POST", "uaa/api/sms_verify", "{\"message\":\"验证成功\"}");
        TestBackend.answer("PUT", "uaa/api/users/set_payment_password", "{\"message\":\"修改成功\"}");
        final SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_pay_re).performClick();
        // The SMS check dialog that the payment row opens while no password is on record.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_yzm)).setText("5678");
        dialog.findViewById(R.id.phone_true).performClick();
        // Settings finishes once verification succeeds, so waiting for that covers both the
        // captcha and the verify requests.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        // Both bodies are form-encoded, and the typed code is sent with the real phone.
        assertEquals("mobile=13800138000&send=sms", TestBackend.last("/uaa/api/sms_captcha").body);
        assertEquals("mobile=13800138000&captcha=5678", TestBackend.last("/uaa/api/sms_verify").body);

        // Six digits on the first entry screen start a second one for confirming.
        SetPasswordActivity first = follow(settings, SetPasswordActivity.class);
        enter(first, "123456");
        SetPasswordActivity second = follow(first, SetPasswordActivity.class);
        enter(second, "654321");
        // A mismatch between 123456 and 654321 toasts input_pwd_different and sends no password
        // request.
        assertEquals(second.getString(R.string.input_pwd_different), toast());
        assertNull(TestBackend.last("/uaa/api/users/set_payment_password"));

        // Six × presses clear the wrong digits before 123456 goes in again, so the confirming
        // screen takes a new try after a mismatch.
        enter(second, "××××××123456");
        final SetPasswordActivity confirm = second;
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isFinishing();
            }
        });
        // A successful save also sets WHETHERPAYMENTPASSWORD, which setUp had cleared.
        assertEquals("paymentPassword=123456", TestBackend.last("/uaa/api/users/set_payment_password").body);
        assertEquals("Bearer tok-set", TestBackend.last("/uaa/api/users/set_payment_password").authorization);
        assertTrue(ConstantUtil.WHETHERPAYMENTPASSWORD);
    }

    @Test
    public void existingPaymentPasswordOpensItsScreenAndAWrongCodeStopsTheFlow() throws Exception {
        // With a password on record the row starts PayPwdActivity directly and sends no SMS.
        ConstantUtil.WHETHERPAYMENTPASSWORD = true;
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_pay_re).performClick();
        assertEquals(PayPwdActivity.class.getName(), next(settings));
        assertNull(TestBackend.last("/uaa/api/sms_captcha"));

        // The flag is cleared on the same screen so the next click shows the SMS dialog again, and
        // sms_verify now answers with an error message.
        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
        TestBackend.answer("POST", "uaa/api/sms_verify", "{\"message\":\"验证码错误\"}");
        settings.findViewById(R.id.set_pay_re).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_yzm)).setText("0000");
        dialog.findViewById(R.id.phone_true).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reply's message becomes the toast, so waiting for it waits for the request
                // to finish.
                return "验证码错误".equals(toast());
            }
        });
        // After the failed check no screen is started and settings stays open.
        assertNull(next(settings));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void logoutForgetsTheUserAndOpensThePhoneScreen() {
        // A saved user id that logout must clear.
        ToolSp.saveString("userId", "13800138000");
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_exit_re).performClick();
        // Logout runs only from the confirming dialog's button.
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        // Logout empties the token, nulls USERID, blanks the saved userId and stores isFirst as
        // "true".
        assertEquals("", ConstantUtil.TOKEN);
        assertNull(ConstantUtil.USERID);
        assertEquals("", ToolSp.get(settings, "userId", ""));
        assertEquals("true", ToolSp.get(settings, "isFirst", ""));
        assertEquals(settings.getString(R.string.exit_login), toast());
        assertEquals(InsentPhoneActivity.class.getName(), next(settings));

        // browsing on: the me tab has forgotten the user, a row asks to log in
        ToolSp.put(settings, "isNavigation", false);   // the guide was seen
        LoginBeginActivity begin = start(LoginBeginActivity.class, null);
        begin.findViewById(R.id.btn_whatever).performClick();
        MainActivity main = follow(begin, MainActivity.class);
        waitMs(600);   // the first page is set after 500 ms
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        // Position 4 is the me tab, the fifth of the bottom tabs.
        pager.setCurrentItem(4);
        MeFragment me = (MeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        // With the user forgotten, this row toasts please_login and starts LoginBeginActivity.
        me.findViewById(R.id.me_qb_fl).performClick();
        assertEquals(settings.getString(R.string.please_login), toast());
        assertEquals(LoginBeginActivity.class.getName(), next(main));
    }

    @Test
    public void englishIsShownAndKeptAtANewStart() {
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_language).performClick();
        SelectLangugaeActivity languages = follow(settings, SelectLangugaeActivity.class);
        findText(languages.getWindow().getDecorView(), "English").performClick();
        MainActivity main = follow(languages, MainActivity.class);
        // The bottom tab labels now come from the English strings.
        assertEquals("Home\nCart\nStores\nRide\nMe\n", texts(main.findViewById(R.id.bottomTabLayout)));

        // a new start begins in the device's language; the saved choice is applied again
        RuntimeEnvironment.setQualifiers("zh-rCN");
        // The device strings are Chinese again, so English labels after the restart can come only
        // from the saved choice.
        assertEquals("我的", RuntimeEnvironment.getApplication().getString(R.string.me));
        // With these saved values, starting Launcher goes on to MainActivity, as the follow below
        // proves.
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "13800138000");
        main = follow(start(Launcher.class, null), MainActivity.class);
        assertEquals("Home\nCart\nStores\nRide\nMe\n", texts(main.findViewById(R.id.bottomTabLayout)));
    }
}
