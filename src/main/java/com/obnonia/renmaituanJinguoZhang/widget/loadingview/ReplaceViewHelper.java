/*
 * The first showLayout call records the original view's parent, index and layout params. From then
 * on, whatever view sits at that index is swapped for the requested one. restoreView is just
 * showLayout of the original view. That first call must happen while the view is attached, because
 * init reads its parent then.
 */
package com.obnonia.renmaituanJinguoZhang.widget.loadingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows another layout in the place of a view (which must have a parent): the stand-in takes the
 * view's position and layout params in its parent, and restoreView puts the view back.
 */
public class ReplaceViewHelper implements IBaseLoadViewHelper {

    private View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public ReplaceViewHelper(View view) {
        this.view = view;
    }

    /**
     * Runs lazily on the first showLayout. A detached view leaves parentView null, and
     * indexOfChild then throws.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            init();
        }
        this.currentView = layout;
        // When the layout is already in place, nothing is swapped, so repeated calls change
        // nothing.
        if (parentView.getChildAt(viewIndex) != layout) {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                // The view is detached from any parent first, because addView throws for a view
                // that already has one.
                parent.removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            // Same index and saved params, so the new view sits where the original sat.
            parentView.addView(layout, viewIndex, params);
        }
    }

    @Override
    public void showLayout(int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a root; when shown it takes the saved params instead of its own.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
