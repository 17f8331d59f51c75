/*
 * Moves a title view's content below the status bar when the activity draws under it. The status
 * bar height is read from the system dimension and added to the view's height and top padding.
 */
package com.obnonia.renmaituanJinguoZhang.util.immersion;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Immersive status bar support: a title view drawn under a transparent status bar is moved down
 * by the status bar height.
 */
public class ImmersionBar {

    /**
     * Grows view by the status bar height and pads its top by the same amount, so its content
     * sits below the status bar. Does nothing before Android 4.4, where the bar cannot be
     * transparent.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height is grown; match_parent and wrap_content are negative values
        // and keep their mode, and wrap_content then grows through the padding. Each call adds the
        // height again, so call this once per view.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is missing, the height is 0 and nothing moves.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
