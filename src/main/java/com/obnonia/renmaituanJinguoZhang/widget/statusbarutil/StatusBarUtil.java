/*
 * One static call that paints an activity's status bar in an opaque, darkened colour.
 */
package com.obnonia.renmaituanJinguoZhang.widget.statusbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarUtil {

    /**
     * Sets the status bar to color darkened by statusBarAlpha (0 keeps the colour, 255 makes it
     * black). Does nothing before Lollipop.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Each channel is scaled by 1 - alpha / 255 and rounded: alpha 51 gives 0.8, so a red of
        // 200 becomes 160.
        float a = 1 - statusBarAlpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        Window window = activity.getWindow();
        // The bar colour only shows when the status bar is not translucent and the window draws
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Alpha is forced to 0xFF, so the input colour's own alpha is ignored.
        window.setStatusBarColor(0xFF000000 | (red << 16) | (green << 8) | blue);
    }
}
