/*
 * Checks how ConstantUtil.getUrl turns the stored server setting into a base address: named
 * settings map to the URL constants, an empty value falls back to release, and anything else is
 * used as the URL with surrounding spaces trimmed.
 */
package com.obnonia.renmaituanJinguoZhang.common;

import com.obnonia.renmaituanJinguoZhang.util.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The backend address from the server setting, as the settings screens store it. */
@RunWith(RobolectricTestRunner.class)
public class ConstantUtilTest {

    private static String urlFor(String setting) {
        // Writes the preference before every read, so each check sees getUrl's answer for that
        // setting alone.
        PrefManager.setPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, setting);
        return ConstantUtil.getUrl();
    }

    @Test
    public void settingNamesTheServerOrIsTheUrl() {
        assertEquals(ConstantUtil.URL_RELEASE, urlFor("release"));
        assertEquals(ConstantUtil.URL_RELEASE, urlFor(""));
        assertEquals(ConstantUtil.URL_TEST, urlFor("test"));
        assertEquals("http://127.0.0.1:8080/", urlFor(" http://127.0.0.1:8080/ "));
    }
}
