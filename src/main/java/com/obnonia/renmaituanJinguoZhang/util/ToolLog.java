/*
 * Forwards debug, info, warning and error messages to android.util.Log, but only while
 * ConstantUtil.isDevelopMode is true. Otherwise every call does nothing. All output goes under the
 * single tag "ToolLog". The caller's tag, prefixed with the current thread's name, moves into the
 * message text, so one logcat filter on ToolLog catches everything. For example, d("Net", "ok") on
 * the main thread logs "main:Net : ok". Each level has a second overload that also passes a
 * Throwable so its stack trace is printed.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.util.Log;

import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

/**
 * 工具---log Description：日志-用于打印相应的log
 */
public class ToolLog {
    private static final String TAG = "ToolLog";

    private static int LOG_MAXLENGTH = 2000;

    public static void d(String tag, String msg) {
        if (ConstantUtil.isDevelopMode) {
            // Reassigning the parameter only changes the local copy; the caller's string is
            // untouched.
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.d(TAG, tag + " : " + msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.d(TAG, tag + " : " + msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.i(TAG, tag + " : " + msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.i(TAG, tag + " : " + msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.w(TAG, tag + " : " + msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.w(TAG, tag + " : " + msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.e(TAG, tag + "" + " : " + msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (ConstantUtil.isDevelopMode) {
            tag = Thread.currentThread().getName() + ":" + tag;
            Log.e(TAG, tag + " : " + msg, tr);
        }
    }
}
