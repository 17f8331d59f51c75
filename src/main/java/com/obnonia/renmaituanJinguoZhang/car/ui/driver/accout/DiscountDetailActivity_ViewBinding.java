/*
 * Finds DiscountDetailActivity's four text views under a root view and assigns them to its fields,
 * then sets them to null again in unbind. The short constructor takes the window's decor view as
 * that root.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class DiscountDetailActivity_ViewBinding implements Unbinder {
  private DiscountDetailActivity target;

  @UiThread
  public DiscountDetailActivity_ViewBinding(DiscountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountDetailActivity_ViewBinding(DiscountDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView.
    target.textView_bankName = Utils.findRequiredViewAsType(source, R.id.textView_bankName, "field 'textView_bankName'", TextView.class);
    target.textView_bankcardNum = Utils.findRequiredViewAsType(source, R.id.textView_bankcardNum, "field 'textView_bankcardNum'", TextView.class);
    target.textView_discountAmount = Utils.findRequiredViewAsType(source, R.id.textView_discountAmount, "field 'textView_discountAmount'", TextView.class);
    target.textView_costType = Utils.findRequiredViewAsType(source, R.id.textView_costType, "field 'textView_costType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_bankName = null;
    target.textView_bankcardNum = null;
    target.textView_discountAmount = null;
    target.textView_costType = null;
  }
}
