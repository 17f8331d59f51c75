/*
 * Connects the activity's view fields to views in a layout and later disconnects them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each required view by id and casts it to the field's type, and unbind clears them again.
 * Construction must come first, since unbind relies on the target it stores, and unbind can run
 * only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class LePinOfflineBillOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private LePinOfflineBillOrderDetailActivity target;

  @UiThread
  public LePinOfflineBillOrderDetailActivity_ViewBinding(
      LePinOfflineBillOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinOfflineBillOrderDetailActivity_ViewBinding(LePinOfflineBillOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butter Knife throw,
    // with the quoted field name in the message.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.totalamountPrice = Utils.findRequiredViewAsType(source, R.id.totalamount_price, "field 'totalamountPrice'", TextView.class);
    target.orderDiscount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'orderDiscount'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
    target.commonBg = Utils.findRequiredViewAsType(source, R.id.common_bg, "field 'commonBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinOfflineBillOrderDetailActivity target = this.target;
    // A second call to unbind lands here because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails fast.
    this.target = null;

    target.storeName = null;
    target.orderIcon = null;
    target.orderNum = null;
    target.orderName = null;
    target.orderType = null;
    target.orderMoney = null;
    target.totalamountPrice = null;
    target.orderDiscount = null;
    target.orderNo = null;
    target.orderDate = null;
    target.homeSv = null;
    target.commonBg = null;
  }
}
