/*
 * Binds the five views of DriverJoinActivity from a root view into its fields, and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * that root.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class DriverJoinActivity_ViewBinding implements Unbinder {
  private DriverJoinActivity target;

  @UiThread
  public DriverJoinActivity_ViewBinding(DriverJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverJoinActivity_ViewBinding(DriverJoinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the expected type,
    // and puts the quoted field name in the message. A layout that drops one of these ids
    // therefore fails here, at bind time.
    target.lyWangYueChe = Utils.findRequiredViewAsType(source, R.id.lyWangYueChe, "field 'lyWangYueChe'", LinearLayout.class);
    target.lyTaxi = Utils.findRequiredViewAsType(source, R.id.lyTaxi, "field 'lyTaxi'", LinearLayout.class);
    target.ivTaxi = Utils.findRequiredViewAsType(source, R.id.ivTaxi, "field 'ivTaxi'", ImageView.class);
    target.ivWangYueChe = Utils.findRequiredViewAsType(source, R.id.ivWangYueChe, "field 'ivWangYueChe'", ImageView.class);
    target.btn_join = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btn_join'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverJoinActivity target = this.target;
    // A second unbind throws. Target is set to null before the fields are cleared, so the next
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.lyWangYueChe = null;
    target.lyTaxi = null;
    target.ivTaxi = null;
    target.ivWangYueChe = null;
    target.btn_join = null;
  }
}
