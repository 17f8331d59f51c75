/*
 * Binds ten views of DriverAccountActivity to its package-visible fields by looking up each
 * resource id in a source view, and sets all of them back to null in unbind. The one-argument
 * constructor takes the window's decor view as the source, so the content layout must already be
 * set when it is called. After unbind the activity holds no view references through these fields.
 * A second unbind throws because the stored target is already null.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class DriverAccountActivity_ViewBinding implements Unbinder {
  private DriverAccountActivity target;

  @UiThread
  public DriverAccountActivity_ViewBinding(DriverAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAccountActivity_ViewBinding(DriverAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or if the found view is not of
    // the given class, naming the field in the message.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.relativeLayout_Accout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_Accout, "field 'relativeLayout_Accout'", RelativeLayout.class);
    target.linearMyTrip = Utils.findRequiredViewAsType(source, R.id.linearMyTrip, "field 'linearMyTrip'", LinearLayout.class);
    target.linearLayout_myCar = Utils.findRequiredViewAsType(source, R.id.linearLayout_myCar, "field 'linearLayout_myCar'", LinearLayout.class);
    target.linearLayout_driverSetting = Utils.findRequiredViewAsType(source, R.id.linearLayout_driverSetting, "field 'linearLayout_driverSetting'", LinearLayout.class);
    target.driverAvator = Utils.findRequiredViewAsType(source, R.id.driverAvator, "field 'driverAvator'", SimpleDraweeView.class);
    target.linearLayout_serviceScore = Utils.findRequiredViewAsType(source, R.id.linearLayout_serviceScore, "field 'linearLayout_serviceScore'", LinearLayout.class);
    target.linearLayout_driverPurse = Utils.findRequiredViewAsType(source, R.id.linearLayout_driverPurse, "field 'linearLayout_driverPurse'", LinearLayout.class);
    // The field name differs from its id, linearLayout_driverClass. The binding follows the id, so
    // renaming the field alone does not change which view is found.
    target.linearLayoutDriverClass = Utils.findRequiredViewAsType(source, R.id.linearLayout_driverClass, "field 'linearLayoutDriverClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAccountActivity target = this.target;
    // A null target means unbind has already run, so the repeated call is reported instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here in the same order, so any field added
    // there must also be cleared here.
    target.springView = null;
    target.textName = null;
    target.relativeLayout_Accout = null;
    target.linearMyTrip = null;
    target.linearLayout_myCar = null;
    target.linearLayout_driverSetting = null;
    target.driverAvator = null;
    target.linearLayout_serviceScore = null;
    target.linearLayout_driverPurse = null;
    target.linearLayoutDriverClass = null;
  }
}
