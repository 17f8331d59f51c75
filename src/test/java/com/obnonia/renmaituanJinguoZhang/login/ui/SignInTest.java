/*
 * Robolectric tests of sign-in, from the login start page through the phone screen and the SMS
 * code screen to the new-user profile. The helpers in MeScreens start a screen, follow the intent
 * it started to the next screen, and read texts and toasts. Requests go to the stub backend, and
 * each test waits with TestBackend.idleUntil for a visible effect before it reads the recorded
 * request. Sign-in state is held in ConstantUtil statics and in ToolSp, so setUp clears the
 * statics and registers the SMS token answer that most tests rely on.
 */
package com.obnonia.renmaituanJinguoZhang.login.ui;

import android.content.Intent;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserTokenBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.decode;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in: the login page's buttons, the phone number, the SMS code and a new user's profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Eleven digits is the length the phone screen accepts; the ten-digit number below is refused.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // These statics carry sign-in state across tests, so they must be cleared or one test's
        // login would leak into the next.
        ConstantUtil.TOKEN = "";
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.USER_TOKEN_BEAN = null;
        // The token answer is shared by all tests; wrongCodeSignsNobodyIn resets the backend again
        // so that it is missing there.
        TestBackend.answer("POST", "api/token/sms",
                "{\"access_token\":\"tok-1\",\"refresh_token\":\"ref-1\",\"expires_in\":3600}");
    }

    /** Opens the code screen the way the login page's "enable" button and the phone screen lead there. */
    private CheckCodeActivity openCodeScreen() {
        LoginBeginActivity begin = start(LoginBeginActivity.class, null);
        // The "away" button leads on to the phone screen and leaves the start page open.
        begin.findViewById(R.id.btn_away).performClick();
        assertFalse(begin.isFinishing());
        InsentPhoneActivity phone = follow(begin, InsentPhoneActivity.class);
        EditText number = (EditText) phone.findViewById(R.id.et_phonenumber);
        number.setText("1380013800");
        phone.findViewById(R.id.tv_next).performClick();
        // A ten-digit number only raises a toast, and the null check below confirms that no screen
        // was started.
        assertEquals(phone.getString(R.string.input_true_phone), toast());
        assertNull(next(phone));
        number.setText(PHONE);
        phone.findViewById(R.id.tv_next).performClick();
        // With a valid number the code screen opens, and it sends the register/SMS request on its
        // own.
        return follow(phone, CheckCodeActivity.class);
    }

    /**
     * Builds a condition for idleUntil that becomes true once any request to path has been
     * recorded.
     */
    private static Callable<Boolean> sent(final String path) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(path) != null;
            }
        };
    }

    @Test
    public void browseButtonOpensTheMallWithoutSigningIn() {
        LoginBeginActivity begin = start(LoginBeginActivity.class, null);
        // Browsing goes to MainActivity and finishes the start page, with no login call made.
        begin.findViewById(R.id.btn_whatever).performClick();
        assertEquals(MainActivity.class.getName(), next(begin));
        assertTrue(begin.isFinishing());
    }

    @Test
    public void registeredUserSignsInWithTheSmsCode() throws Exception {
        // The message is the app's own sent_success string, so the toast check below can compare
        // against that resource.
        TestBackend.answer("POST", "uaa/api/mobile_register", "{\"userId\":77,\"message\":\""
                + RuntimeEnvironment.getApplication().getString(R.string.sent_success) + "\",\"whetherRegister\":true}");
        final CheckCodeActivity code = openCodeScreen();
        // The button's label changes to the voice-code prompt once the SMS request has been
        // answered, which marks the send as done.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getString(R.string.get_voice_code).equals(text(code, R.id.tv_next));
            }
        });
        // The register call is form-encoded: the login phone number plus send=sms.
        assertEquals("login=" + PHONE + "&send=sms", TestBackend.last("/uaa/api/mobile_register").body);
        assertEquals(code.getString(R.string.sent_success), toast());

        ((EditText) code.findViewById(R.id.code_one)).setText("4321");
        // Typing the four-digit code is enough to trigger the token request, with no button press.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantUtil.ISLOGIN;
            }
        });
        // The SMS token request carries the mobile number and captcha, and its answer fills TOKEN;
        // USERID and the stored userId take the phone number, not the server's userId.
        assertEquals("mobile=" + PHONE + "&captcha=4321", TestBackend.last("/api/token/sms").body);
        assertEquals("tok-1", ConstantUtil.TOKEN);
        assertEquals(PHONE, ConstantUtil.USERID);
        assertEquals(PHONE, ToolSp.get(code, "userId", ""));
        assertTrue(((String) ToolSp.get(code, "tokenBean", "")).contains("tok-1"));
        assertEquals(MainActivity.class.getName(), next(code));
    }

    @Test
    public void newUserFillsInAProfileBeforeTheMall() throws Exception {
        // whetherRegister false marks a new user, who must fill in a profile before entering the
        // mall.
        TestBackend.answer("POST", "uaa/api/mobile_register",
                "{\"userId\":88,\"message\":\"ok\",\"whetherRegister\":false}");
        TestBackend.answer("PUT", "uaa/api/users/info", "{\"message\":\"完成\"}");
        Intent intent = new Intent().putExtra("phone", PHONE);
        final CheckCodeActivity code = start(CheckCodeActivity.class, intent);
        // Starting the code screen directly sends the register request; USERID turning into the
        // answer's 88 shows it has been handled.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "88".equals(ConstantUtil.USERID);
            }
        });
        ((EditText) code.findViewById(R.id.code_one)).setText("1111");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so follow below can still
                // take it.
                return org.robolectric.Shadows.shadowOf(code).peekNextStartedActivity() != null;
            }
        });
        // A new user is not signed in until the profile is saved.
        assertFalse(ConstantUtil.ISLOGIN);
        PersonFileToLoginActivity profile = follow(code, PersonFileToLoginActivity.class);

        EditText nick = (EditText) profile.findViewById(R.id.profile_nichen);
        EditText pwd = (EditText) profile.findViewById(R.id.profile_pwd);
        EditText again = (EditText) profile.findViewById(R.id.profile_pwd_true);
        // A one-character nickname is refused as too short.
        nick.setText("A");
        profile.findViewById(R.id.btn_co).performClick();
        assertEquals(profile.getString(R.string.please_input_nick_length), toast());
        nick.setText("小明");
        // Five characters are refused as a password, while six are accepted further down.
        pwd.setText("abc12");
        profile.findViewById(R.id.btn_co).performClick();
        assertEquals(profile.getString(R.string.please_input_pwd_length), toast());
        pwd.setText("abc123");
        again.setText("abc124");
        profile.findViewById(R.id.btn_co).performClick();
        assertEquals(profile.getString(R.string.pwd_different), toast());
        // None of the three refusals reached the backend.
        assertNull(TestBackend.last("/uaa/api/users/info"));

        again.setText("abc123");
        profile.findViewById(R.id.btn_co).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantUtil.ISLOGIN;
            }
        });
        BackendServer.Request sent = TestBackend.last("/uaa/api/users/info");
        // The profile call is authorised with the token taken from the SMS token answer.
        assertEquals("Bearer tok-1", sent.authorization);
        // The field names "nike" and "headPortrait" are sent as they stand, with an empty
        // portrait, and the id is the server's 88.
        assertEquals("userId=88&nike=小明&headPortrait=&newPassword=abc123", decode(sent.body));
        assertEquals(PHONE, ToolSp.get(profile, "userId", ""));
        assertEquals(MainActivity.class.getName(), next(profile));
    }

    @Test
    public void profileAnsweredWithAnErrorStillEndsSignedInWithoutACrash() throws Exception {
        ConstantUtil.USER_TOKEN_BEAN = new UserTokenBean();   // signed in by code; the profile gets no answer
        ConstantUtil.USER_TOKEN_BEAN.setAccess_token("tok-2");
        final PersonFileToLoginActivity profile = start(PersonFileToLoginActivity.class,
                new Intent().putExtra("id", "88").putExtra("phone", PHONE));
        ((EditText) profile.findViewById(R.id.profile_nichen)).setText("小明");
        ((EditText) profile.findViewById(R.id.profile_pwd)).setText("abc123");
        ((EditText) profile.findViewById(R.id.profile_pwd_true)).setText("abc123");
        // The backend has no answer for users/info, yet the screen still moves on.
        profile.findViewById(R.id.btn_co).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(profile).peekNextStartedActivity() != null;
            }
        });
        // The Bearer header comes from USER_TOKEN_BEAN as set above, not from TOKEN.
        assertEquals("Bearer tok-2", TestBackend.last("/uaa/api/users/info").authorization);
        assertEquals(MainActivity.class.getName(), next(profile));
        assertTrue(ConstantUtil.ISLOGIN);
    }

    @Test
    public void wrongCodeSignsNobodyIn() throws Exception {
        // Dropping the token answer from setUp leaves the code check unanswered, which the screen
        // treats as a wrong code.
        TestBackend.reset();   // the code check finds no answer: the server refuses the code
        TestBackend.answer("POST", "uaa/api/mobile_register",
                "{\"userId\":77,\"message\":\"ok\",\"whetherRegister\":true}");
        final CheckCodeActivity code = start(CheckCodeActivity.class, new Intent().putExtra("phone", PHONE));
        // The code can only be checked after the register request has gone out.
        TestBackend.idleUntil(sent("/uaa/api/mobile_register"));
        ((EditText) code.findViewById(R.id.code_one)).setText("9999");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getString(R.string.code_error_reinput).equals(toast());
            }
        });
        // TOKEN keeps the empty value from setUp, and no screen is started.
        assertEquals("", ConstantUtil.TOKEN);
        assertFalse(ConstantUtil.ISLOGIN);
        assertNull(next(code));
    }
}
