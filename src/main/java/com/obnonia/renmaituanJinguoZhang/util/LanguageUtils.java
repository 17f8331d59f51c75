/*
 * Stores the chosen language mode through ToolSp and applies it by changing the locale in the
 * application's resource configuration.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 工具--语言. The modes are the rows of R.array.select_language: 0 简体中文, 1 English.
 */
public class LanguageUtils {

    private static final String KEY_LANGUAGE_MODE = "languageMode";

    /** The saved mode, 0 when none was chosen. */
    public static int getLanguageMode(Context context) {
        return (Integer) ToolSp.get(context, KEY_LANGUAGE_MODE, 0);
    }

    /** Saves the mode and switches the app's resources to its language. */
    public static void switchLanguage(Context context, int mode) {
        ToolSp.put(context, KEY_LANGUAGE_MODE, mode);
        // Any mode other than 1 means Simplified Chinese, so unknown values fall back to it.
        Locale locale = mode == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        // Only the application context's resources are changed, not those of the passed context
        // when it is an activity.
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
