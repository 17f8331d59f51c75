/*
 * Reads and writes named strings and booleans in the app_settings preferences file. The file is
 * opened through the context saved by init, or through MyApplication's context when init has not
 * run yet. Writes use commit, so each is finished before the setter returns.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings (server and cloud map addresses, emulated navigation, develop mode) kept in their
 * own SharedPreferences file. MyApplication calls init once at start.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_settings";
    public static final String PREF_KEY_HTTP_ADDRESS = "PREF_KEY_HTTP_ADDRESS";
    public static final String PREF_KEY_CLOUD_ADDRESS = "PREF_KEY_CLOUD_ADDRESS";

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences getPrefs() {
        Context context = mContext != null ? mContext : ContextHolder.getContext();
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static boolean getPrefBoolean(String key) {
        // A boolean that was never set reads as false.
        return getPrefs().getBoolean(key, false);
    }

    public static void setPrefBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }
}
