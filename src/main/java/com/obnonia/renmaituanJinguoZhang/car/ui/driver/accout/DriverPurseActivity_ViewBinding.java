/*
 * Looks up the six purse-screen views of a DriverPurseActivity by layout id, stores them in its
 * fields, and clears them again. The one-argument constructor searches the activity's window decor
 * view; the two-argument one searches any root it is given. Each lookup throws, with the quoted
 * field description, if the id is absent or the view has another type. unbind() may be called once
 * per binding.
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

import com.obnonia.renmaituanJinguoZhang.R;

public class DriverPurseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as released.
   */
  private DriverPurseActivity target;

  @UiThread
  public DriverPurseActivity_ViewBinding(DriverPurseActivity target) {
    // The decor view covers the whole window, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverPurseActivity_ViewBinding(DriverPurseActivity target, View source) {
    this.target = target;

    target.textView_balance = Utils.findRequiredViewAsType(source, R.id.textView_balance, "field 'textView_balance'", TextView.class);
    target.textView_info = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textView_info'", TextView.class);
    target.linearLayout_discountHistory = Utils.findRequiredViewAsType(source, R.id.linearLayout_discountHistory, "field 'linearLayout_discountHistory'", LinearLayout.class);
    target.linearLayout_ruleInformation = Utils.findRequiredViewAsType(source, R.id.linearLayout_ruleInformation, "field 'linearLayout_ruleInformation'", LinearLayout.class);
    target.relativeLayout_invite = Utils.findRequiredViewAsType(source, R.id.relativeLayout_invite, "field 'relativeLayout_invite'", RelativeLayout.class);
    target.relativeLayout_checkbill = Utils.findRequiredViewAsType(source, R.id.relativeLayout_checkbill, "field 'relativeLayout_checkbill'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any second unbind with
    // IllegalStateException.
    this.target = null;

    target.textView_balance = null;
    target.textView_info = null;
    target.linearLayout_discountHistory = null;
    target.linearLayout_ruleInformation = null;
    target.relativeLayout_invite = null;
    target.relativeLayout_checkbill = null;
  }
}
