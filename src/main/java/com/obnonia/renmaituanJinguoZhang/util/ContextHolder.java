/*
 * Hands out the application context kept by MyApplication, for callers such as PrefManager that
 * hold no context of their own.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.MyApplication;

/**
 * Gives code without a Context of its own the application context.
 */
public class ContextHolder {

    public static Context getContext() {
        return MyApplication.getContext();
    }
}
