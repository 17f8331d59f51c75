/*
 * Status bar helpers for an activity window: one switches the status bar icons to the dark style
 * and the other paints the bar background. Each does nothing on systems older than the API level
 * it needs.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 工具--状态栏
 */
public class ToolStatusBar {

    /**
     * Dark status bar icons on a light background. Returns 3 when set (Android 6 and later), 0 when
     * the system cannot do it.
     */
    public static int statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the system UI flags already set on the decor view and only adds the
            // light status bar bit.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }

    /** colorResId is a colour resource. */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }
}
