/*
 * Connects the five view fields of OrdersCanncelActivity to views in its layout, and clears them
 * on unbind. The single-argument constructor searches the window's decor view, so the layout must
 * already be set.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class OrdersCanncelActivity_ViewBinding implements Unbinder {
  private OrdersCanncelActivity target;

  @UiThread
  public OrdersCanncelActivity_ViewBinding(OrdersCanncelActivity target) {
    // The decor view is the search root, so every bound id must be somewhere in this window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersCanncelActivity_ViewBinding(OrdersCanncelActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or has a different view type, so
    // layout mismatches fail at bind time.
    target.tv_responsibility = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv_responsibility'", TextView.class);
    target.btn_canncel = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_canncel'", Button.class);
    target.btn_load = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btn_load'", Button.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersCanncelActivity target = this.target;
    // unbind works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_responsibility = null;
    target.btn_canncel = null;
    target.btn_load = null;
    target.tv_rule = null;
    target.relative = null;
  }
}
