/*
 * Tests binding a new phone number: the bind button refuses the number already on file, otherwise
 * sends a text code to the new number and opens a dialog that can also request a voice code. The
 * code typed in the dialog is verified, the number is changed with the token in the Authorization
 * header, and the static ConstantUtil phone fields are updated. setUp fixes the current number and
 * answers all four endpoints, so the single test runs the whole path.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.widget.EditText;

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
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Binding a new phone: the codes (text and voice) go to the new number, which is checked and then bound. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-bind";
        // USERREALPHONE is the number the bind screen compares against, so typing it again must be
        // refused; USERBINDPHONE is its masked form.
        ConstantUtil.USERREALPHONE = "13800138000";
        ConstantUtil.USERBINDPHONE = "138****8000";
        TestBackend.answer("POST", "uaa/api/sms_captcha", "{\"message\":\"发送成功\"}");
        TestBackend.answer("GET", "uaa/api/ttsnum_captcha", "{\"message\":\"发送成功\"}");
        TestBackend.answer("POST", "uaa/api/sms_verify", "{\"message\":\"验证成功\"}");
        TestBackend.answer("GET", "uaa/api/users/mobile", "{\"message\":\"修改成功\"}");
    }

    @Test
    public void newNumberGetsTheCodesAndIsBound() throws Exception {
        final BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        EditText number = (EditText) bind.findViewById(R.id.bind_phone);
        number.setText("13800138000");
        bind.findViewById(R.id.bind_btn).performClick();
        // The refusal happens before any request, so no text code was asked for.
        assertEquals(bind.getString(R.string.phone_defferent_and_old), toast());
        assertNull(TestBackend.last("/uaa/api/sms_captcha"));

        number.setText("13911112222");
        bind.findViewById(R.id.bind_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.phone_yzm_btn).performClick();   // asks for a voice code as well
        // Waits until both code requests have been recorded, the text one from the bind tap and
        // the voice one from the dialog.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/uaa/api/sms_captcha") != null && TestBackend.last("/uaa/api/ttsnum_captcha") != null;
            }
        });
        // The text code is asked for in a POST body with send=sms, the voice code in a GET query,
        // both for the new number.
        assertEquals("mobile=13911112222&send=sms", TestBackend.last("/uaa/api/sms_captcha").body);
        assertEquals("mobile=13911112222", TestBackend.last("/uaa/api/ttsnum_captcha").query);

        ((EditText) dialog.findViewById(R.id.phone_yzm)).setText("2468");
        dialog.findViewById(R.id.phone_true).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.isFinishing();
            }
        });
        // Verification sends the new number together with the code typed into the dialog.
        assertEquals("mobile=13911112222&captcha=2468", decode(TestBackend.last("/uaa/api/sms_verify").body));
        assertEquals("mobile=13911112222", TestBackend.last("/uaa/api/users/mobile").query);
        assertEquals("Bearer tok-bind", TestBackend.last("/uaa/api/users/mobile").authorization);
        assertEquals("13911112222", ConstantUtil.USERREALPHONE);
        // The masked form keeps the first three and last four digits: 13911112222 becomes
        // 139****2222.
        assertEquals("139****2222", ConstantUtil.USERBINDPHONE);
    }
}
