package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.ui.InsentPhoneActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: the payment password (set after an SMS check, or opened when one exists) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-set";
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
        ConstantUtil.USERBINDPHONE = "138****8000";
        ConstantUtil.USERREALPHONE = "13800138000";
    }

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
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_yzm)).setText("5678");
        dialog.findViewById(R.id.phone_true).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        assertEquals("mobile=13800138000&send=sms", TestBackend.last("/uaa/api/sms_captcha").body);
        assertEquals("mobile=13800138000&captcha=5678", TestBackend.last("/uaa/api/sms_verify").body);

        SetPasswordActivity first = follow(settings, SetPasswordActivity.class);
        enter(first, "123456");
        SetPasswordActivity second = follow(first, SetPasswordActivity.class);
        enter(second, "654321");
        assertEquals(second.getString(R.string.input_pwd_different), toast());
        assertNull(TestBackend.last("/uaa/api/users/set_payment_password"));

        enter(second, "××××××123456");
        final SetPasswordActivity confirm = second;
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isFinishing();
            }
        });
        assertEquals("paymentPassword=123456", TestBackend.last("/uaa/api/users/set_payment_password").body);
        assertEquals("Bearer tok-set", TestBackend.last("/uaa/api/users/set_payment_password").authorization);
        assertTrue(ConstantUtil.WHETHERPAYMENTPASSWORD);
    }

    @Test
    public void existingPaymentPasswordOpensItsScreenAndAWrongCodeStopsTheFlow() throws Exception {
        ConstantUtil.WHETHERPAYMENTPASSWORD = true;
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_pay_re).performClick();
        assertEquals(PayPwdActivity.class.getName(), next(settings));
        assertNull(TestBackend.last("/uaa/api/sms_captcha"));

        ConstantUtil.WHETHERPAYMENTPASSWORD = false;
        TestBackend.answer("POST", "uaa/api/sms_verify", "{\"message\":\"验证码错误\"}");
        settings.findViewById(R.id.set_pay_re).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_yzm)).setText("0000");
        dialog.findViewById(R.id.phone_true).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(toast());
            }
        });
        assertNull(next(settings));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void logoutForgetsTheUserAndOpensThePhoneScreen() {
        ToolSp.saveString("userId", "13800138000");
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.set_exit_re).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        assertEquals("", ConstantUtil.TOKEN);
        assertNull(ConstantUtil.USERID);
        assertEquals("", ToolSp.get(settings, "userId", ""));
        assertEquals("true", ToolSp.get(settings, "isFirst", ""));
        assertEquals(settings.getString(R.string.exit_login), toast());
        assertEquals(InsentPhoneActivity.class.getName(), next(settings));
    }
}
