package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main;

import android.view.ViewGroup;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.Intention;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.ProcessFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The driver's map screen: each status shows the proxy that the process builds for it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aStatusWhoseProxyCannotBeBuiltShowsNothing() throws Exception {
        TestBackend.reset();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // no class in the status package has WAIT_USER_STATUS's name
        ProcessFactory.getInstance().changeStatus(new Intention(Intention.Status.WAIT_USER_STATUS));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.frameStatusContentView)).getChildCount());
    }
}
