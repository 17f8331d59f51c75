/*
 * Binds the waiting-orders screen's confirm and cancel buttons into the fields of
 * OrdersWaitingActivity and clears them again on unbind. Either constructor fills both fields, and
 * unbind may run only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class OrdersWaitingActivity_ViewBinding implements Unbinder {
    private OrdersWaitingActivity target;

    @UiThread
    public OrdersWaitingActivity_ViewBinding(OrdersWaitingActivity target) {
        // The lookup root is the window's decor view, so this constructor only works once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersWaitingActivity_ViewBinding(OrdersWaitingActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or is not a Button, and the quoted field
        // name appears in that error.
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
        target.btn_canncel = Utils.findRequiredViewAsType(source, R.id.btn_canncel, "field 'btn_canncel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersWaitingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the
        // check above and throws instead of clearing twice.
        this.target = null;

        target.btn_sure = null;
        target.btn_canncel = null;
    }
}
