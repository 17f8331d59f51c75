/*
 * Connects LepinCouponFragment to its inflated view. The constructor finds R.id.order_list in the
 * source view, casts it to XRecyclerView and stores it in orderList, and unbind clears that field.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LepinCouponFragment_ViewBinding implements Unbinder {
  private LepinCouponFragment target;

  @UiThread
  public LepinCouponFragment_ViewBinding(LepinCouponFragment target, View source) {
    this.target = target;

    // Butter Knife raises an exception if the id is missing or the view is of another type; the
    // quoted text names the field in that message.
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LepinCouponFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
  }
}
