package com.obnonia.renmaituanJinguoZhang;

import android.content.Intent;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.eventEntity.EventTimeTicker;
import com.obnonia.renmaituanJinguoZhang.util.TimeTickerUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launcher's routing: first launch, not logged in, logged in, cached advertisement. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @After
    public void tearDown() {
        TimeTickerUtil.getInstace().stopTimer(TimeTickerUtil.KEY_ADVERTISEMENT);
    }

    private Launcher launch() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private String next(Launcher launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheGuideOnceThenTheLogin() {
        Launcher first = launch();
        assertEquals(StartActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        assertEquals(LoginBeginActivity.class.getName(), next(launch()));
    }

    @Test
    public void storedUserGoesToMainActivity() {
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        assertEquals(MainActivity.class.getName(), next(launch()));
    }

    @Test
    public void cachedAdvertisementCountsDownToMainActivity() {
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        ToolSp.saveString("advertisement", "{\"analysisType\":\"HTML_CODE\",\"content\":\"<b>新品上市</b>\"}");
        Launcher launcher = launch();
        assertEquals(null, next(launcher));
        assertEquals("新品上市", ((TextView) launcher.findViewById(R.id.tvContent)).getText().toString());

        EventBus.getDefault().post(new EventTimeTicker());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) launcher.findViewById(R.id.btnSkip)).getText().toString().endsWith("s"));
        for (int i = 0; i < 6 && !launcher.isFinishing(); i++) {
            EventBus.getDefault().post(new EventTimeTicker());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }
}
