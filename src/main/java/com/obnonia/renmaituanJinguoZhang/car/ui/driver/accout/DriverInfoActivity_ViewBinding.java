/*
 * Connects DriverInfoActivity's @BindView fields to views found under a source view. The
 * one-argument constructor uses the activity window's decor view as the source. Each
 * findRequiredViewAsType lookup fails when the id is missing or the view has the wrong type, and
 * its description string names the field in the error. unbind() nulls every field and the target.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy, so every id must
    // exist after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when this lookup fails.
    target.textView_driverName = Utils.findRequiredViewAsType(source, R.id.textView_driverName, "field 'textView_driverName'", TextView.class);
    target.textView_driverPhone = Utils.findRequiredViewAsType(source, R.id.textView_driverPhone, "field 'textView_driverPhone'", TextView.class);
    target.textView_carStyle = Utils.findRequiredViewAsType(source, R.id.textView_carStyle, "field 'textView_carStyle'", TextView.class);
    target.textView_plateNumber = Utils.findRequiredViewAsType(source, R.id.textView_plateNumber, "field 'textView_plateNumber'", TextView.class);
    target.textView_RegisterCity = Utils.findRequiredViewAsType(source, R.id.textView_RegisterCity, "field 'textView_RegisterCity'", TextView.class);
    target.driverAvator = Utils.findRequiredViewAsType(source, R.id.driverAvator, "field 'driverAvator'", SimpleDraweeView.class);
    target.relativelayout_avator = Utils.findRequiredViewAsType(source, R.id.relativelayout_avator, "field 'relativelayout_avator'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_driverName = null;
    target.textView_driverPhone = null;
    target.textView_carStyle = null;
    target.textView_plateNumber = null;
    target.textView_RegisterCity = null;
    target.driverAvator = null;
    target.relativelayout_avator = null;
  }
}
