/*
 * Holds a context and offers nothing else: no data, rows or methods.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;

/**
 * Adapter slot of the search screen for its hot-search list. The search screen creates it but
 * shows its results with ActivityAdapter, so it holds only the context it was made with.
 */
public class FindListAdapter {

    /**
     * Stored but not read anywhere in this class.
     */
    private Context context;

    public FindListAdapter(Context context) {
        this.context = context;
    }
}
