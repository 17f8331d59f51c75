/*
 * Checks the developer server switch on AboutActivity. setUp saves the stored server preference
 * and turns develop mode on. tearDown turns it off and writes the saved value back, so the shared
 * preference outlives no test. Three logo taps open the switch dialog; its exchange button cycles
 * the address field, and confirming stores a preference, finishes the screen and calls
 * System.exit, which confirmWithoutExit blocks.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The developer's server switch on the about page: three quick taps on the logo open it, and its
 * choice is what ConstantUtil.getUrl() answers. No request goes to the addresses the code names.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * The stored server preference as it was before the test. It is also the text the dialog's
     * field must start with.
     */
    private String stub;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        stub = PrefManager.getPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, "");
        ConstantUtil.isDevelopMode = true;
    }

    @After
    public void tearDown() {
        ConstantUtil.isDevelopMode = false;
        PrefManager.setPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, stub);
    }

    /** Confirming restarts the app with System.exit; the test keeps its JVM. */
    private static void confirmWithoutExit(Dialog dialog) {
        // The previous manager is put back in the finally block, so later tests run under the
        // original one.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every permission other than exit is allowed, so the click and the app code it
            // triggers run unchanged.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here keeps System.exit from ending the test JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.btnNewIpConfirm).performClick();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static Dialog openSwitch(AboutActivity about) {
        // Three taps in a row open the switch. Its dialog is returned as the newest one, which is
        // an older dialog or null when no switch opened.
        for (int i = 0; i < 3; i++) {
            about.findViewById(R.id.ivRmt).performClick();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void serverSwitchStoresReleaseTestOrACustomAddress() {
        AboutActivity about = start(AboutActivity.class, null);
        Dialog dialog = openSwitch(about);
        EditText address = (EditText) dialog.findViewById(R.id.etNewIp);
        assertEquals(stub, address.getText().toString());

        // The first exchange tap fills in the release address, and the second fills in the test
        // address.
        dialog.findViewById(R.id.btnExchange).performClick();
        assertEquals(ConstantUtil.URL_RELEASE, address.getText().toString());
        dialog.findViewById(R.id.btnExchange).performClick();
        assertEquals(ConstantUtil.URL_TEST, address.getText().toString());
        confirmWithoutExit(dialog);
        // The stored preference is the key "test", not the address. getUrl maps that key back to
        // URL_TEST.
        assertEquals("test", PrefManager.getPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, ""));
        assertEquals(ConstantUtil.URL_TEST, ConstantUtil.getUrl());
        assertTrue(about.isFinishing());

        // Confirming finished the screen, so a fresh one is started for each further choice.
        about = start(AboutActivity.class, null);
        dialog = openSwitch(about);
        ((EditText) dialog.findViewById(R.id.etNewIp)).setText("http://127.0.0.1:9/");
        confirmWithoutExit(dialog);
        // A typed address that is neither known address is returned by getUrl exactly as typed.
        assertEquals("http://127.0.0.1:9/", ConstantUtil.getUrl());

        about = start(AboutActivity.class, null);
        dialog = openSwitch(about);
        ((EditText) dialog.findViewById(R.id.etNewIp)).setText(ConstantUtil.URL_RELEASE);
        confirmWithoutExit(dialog);
        // Typing the release address by hand still stores the key "release".
        assertEquals("release", PrefManager.getPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, ""));
        assertEquals(ConstantUtil.URL_RELEASE, ConstantUtil.getUrl());
    }

    @Test
    public void switchStaysHiddenOutsideDevelopMode() {
        // Overrides setUp for this test; tearDown resets it anyway.
        ConstantUtil.isDevelopMode = false;
        AboutActivity about = start(AboutActivity.class, null);
        Dialog before = ShadowDialog.getLatestDialog();
        openSwitch(about);
        // The same newest dialog means the taps opened nothing.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
