/*
 * Binds and releases the fragment's order list view with ButterKnife. The constructor finds the
 * view in source, casts it to XRecyclerView and stores it in the fragment, and unbind clears it
 * again.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LepinOrderFragment_ViewBinding implements Unbinder {
    private LepinOrderFragment target;

    @UiThread
    public LepinOrderFragment_ViewBinding(LepinOrderFragment target, View source) {
        this.target = target;

        // The lookup is for a required view, so it fails when the layout has no order_list view.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LepinOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field makes any second unbind throw instead of
        // running again.
        this.target = null;

        target.orderList = null;
    }
}
