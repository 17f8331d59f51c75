/*
 * An ACache opened on the folder that the inherited cacheDir picks for the context; get makes a
 * new instance on every call and keeps none.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;

/**
 * 工具--缓存. The same store as ACache, so values written through either are read by both.
 */
public class ToolACache extends ACache {

    private ToolACache(Context context) {
        super(cacheDir(context));
    }

    public static ToolACache get(Context context) {
        return new ToolACache(context);
    }
}
