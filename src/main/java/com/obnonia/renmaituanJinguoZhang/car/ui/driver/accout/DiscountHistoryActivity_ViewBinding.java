/*
 * Binds the three views that a DiscountHistoryActivity uses to its fields by looking up each
 * resource id in a source view, and clears them again in unbind. The one-argument constructor uses
 * the activity window's decor view as that source, so it works only after the layout has been set.
 * unbind may run only once: a second call finds the target already cleared and throws.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class DiscountHistoryActivity_ViewBinding implements Unbinder {
  private DiscountHistoryActivity target;

  @UiThread
  public DiscountHistoryActivity_ViewBinding(DiscountHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountHistoryActivity_ViewBinding(DiscountHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, so a layout change that drops one of these ids fails at bind time.
    target.iv_emptyview = Utils.findRequiredViewAsType(source, R.id.iv_emptyview, "field 'iv_emptyview'", RelativeLayout.class);
    target.listView_discountHistory = Utils.findRequiredViewAsType(source, R.id.listView_discountHistory, "field 'listView_discountHistory'", ListView.class);
    target.springView_discountHistory = Utils.findRequiredViewAsType(source, R.id.springView_discountHistory, "field 'springView_discountHistory'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountHistoryActivity target = this.target;
    // A null target means unbind already ran; this guard turns a repeated call into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_emptyview = null;
    target.listView_discountHistory = null;
    target.springView_discountHistory = null;
  }
}
