/*
 * Holds a static helper that sets the keep-screen-on flag on an activity's window; the flag stays
 * until it is cleared.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen helpers.
 */
public class ScreenUtils {

    /** Keeps the screen on while the activity's window is shown. */
    public static void keepBright(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
