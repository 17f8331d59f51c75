/*
 * Links the fragment's orderList field to the order_list view of the inflated layout and clears
 * that link on unbind.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.conpou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LepinUserCouponFragment_ViewBinding implements Unbinder {
    private LepinUserCouponFragment target;

    @UiThread
    public LepinUserCouponFragment_ViewBinding(LepinUserCouponFragment target, View source) {
        this.target = target;

        // Throws if order_list is missing or is not an XRecyclerView, with the field name in the
        // message.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LepinUserCouponFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderList = null;
    }
}
