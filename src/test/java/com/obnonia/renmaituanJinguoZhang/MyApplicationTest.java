/*
 * Robolectric has already run MyApplication.onCreate once for the test application. The tests read
 * what that set up, or seed preferences and backend answers and call onCreate again to see a
 * stored login restored. setUp and tearDown reset the static login fields in ConstantUtil, so each
 * call starts as a guest.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApplication.onCreate under the host: its set-up, and a stored login kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // The instance Robolectric built, whose onCreate has already run.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        ConstantUtil.TOKEN = "";
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.RONGYUN_TOKEN = null;
    }

    @After
    public void tearDown() {
        ConstantUtil.TOKEN = "";
        ConstantUtil.ISLOGIN = false;
        ConstantUtil.USERID = "";
    }

    @Test
    public void onCreateSetsUpStorageImagesAndLocation() {
        assertSame(app, MyApplication.getContext());
        assertSame(app, App.app);
        assertTrue(Fresco.hasBeenInitialized());
        // Reading a table proves the database layer was initialized.
        assertNotNull(DataSupport.findAll(Province.class));
        // The location arrives through the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSingleLocation());
        assertEquals("39.90923", app.getSingleLocation().getLatitude());
    }

    @Test
    public void storedTokenKeepsTheUserSignedInAndFetchesTheAdvertAndImToken() throws Exception {
        ToolSp.saveString("userId", "42");
        ToolSp.saveString("tokenBean", "{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":120}");
        // Saved as of now with expires_in 120, so the stored token still counts as valid and is
        // used directly.
        ToolSp.saveLong("tokenBean_date", System.currentTimeMillis());
        // The token answer holds a JSON string inside JSON, so the app must parse twice to reach
        // im-1.
        TestBackend.answer("GET", "rongcloud/api/get/user/token", "{\"token\":\"{\\\"token\\\":\\\"im-1\\\"}\"}");
        TestBackend.answer("GET", "taxi/api/SystemIntroductionConfig/find-by-code",
                "{\"analysisType\":\"HTML_CODE\",\"content\":\"<b>新品上市</b>\"}");
        app.onCreate();
        // TOKEN and ISLOGIN are set inside onCreate itself; the IM token and the advert arrive
        // later.
        assertEquals("a1", ConstantUtil.TOKEN);
        assertTrue(ConstantUtil.ISLOGIN);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "im-1".equals(ConstantUtil.RONGYUN_TOKEN)
                        && ToolSp.getString("advertisement", "").contains("新品上市");
            }
        });
        assertEquals("Bearer a1", TestBackend.last("/taxi/api/SystemIntroductionConfig/find-by-code").authorization);
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        ToolSp.saveString("userId", "42");
        // No tokenBean_date is saved this time, so the stored token is treated as expired.
        ToolSp.saveString("tokenBean", "{\"access_token\":\"old\",\"refresh_token\":\"r1\",\"expires_in\":120}");
        TestBackend.answer("PUT", "api/token/initData", "{\"access_token\":\"new\",\"refresh_token\":\"r2\",\"expires_in\":120}");
        app.onCreate();
        // Until the refresh answers, TOKEN stays empty, so the old token is not used as the
        // session.
        assertEquals("", ConstantUtil.TOKEN);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "new".equals(ConstantUtil.TOKEN);
            }
        });
        assertTrue(ConstantUtil.ISLOGIN);
        // The refresh sends the old refresh token as a form body, authorized with the old access
        // token.
        assertEquals("refresh_token=r1", TestBackend.last("/api/token/initData").body);
        assertEquals("Bearer old", TestBackend.last("/api/token/initData").authorization);
        // The new token is written back to preferences for the next start.
        assertTrue(ToolSp.getString("tokenBean", "").contains("new"));
    }
}
