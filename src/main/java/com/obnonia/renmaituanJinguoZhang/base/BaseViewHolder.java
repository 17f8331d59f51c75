/*
 * Inflates a layout once and keeps each child found by id in a SparseArray, so repeated lookups
 * while rows are recycled skip findViewById. The holder sets itself as the root view's tag so
 * BaseLvAdapter can get it back from a recycled row.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holder of one inflated layout that caches its child views by id.
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    public BaseViewHolder(Context context, int layoutId) {
        // Inflated without a parent, so the view is not attached anywhere here.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, null);
        mConvertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /** A child of any view, cast for the caller. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not in the layout is searched for again on every call, because the null
        // result is what gets cached.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
