/*
 * Stores and reads app settings in the private preferences file "share_data". put and get choose
 * the typed SharedPreferences call from the runtime class of the value or the default, and every
 * write uses commit, which saves before returning. The shortcut methods use ContextHolder's
 * context on the same file, so values written either way are read by both.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 工具--SharedPreferences
 * All values live in one preferences file. The methods without a Context use the application
 * context.
 */
public class ToolSp {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value with the type it has: String, Integer, Boolean, Float or Long. Any other
     * object is stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Null also lands here, since instanceof is false for null, and is stored as the text
            // "null"; a Double 1.5 is stored as "1.5".
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    /**
     * Reads the value with the type of defaultObject, which is returned when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default picks the getter, so reading a key stored with another type throws
        // ClassCastException from SharedPreferences.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of a type outside the five, gives null even when the key has a
        // value.
        return null;
    }

    /** Removes every stored value. */
    public static void clear(Context context) {
        // This also drops "isUpdateEvaluate", so ToolFile.isWriteEvaluate falls back to its
        // default of true and writes again.
        getSp(context).edit().clear().commit();
    }

    public static String getString(String key, String defaultValue) {
        return getSp(ContextHolder.getContext()).getString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        getSp(ContextHolder.getContext()).edit().putString(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return getSp(ContextHolder.getContext()).getLong(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        getSp(ContextHolder.getContext()).edit().putLong(key, value).commit();
    }
}
