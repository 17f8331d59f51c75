/*
 * Binds DealRateActivity's ten view fields to views found under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each id and checks the view's class. unbind sets every field and the stored
 * target to null, so each binding can be released only once.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class DealRateActivity_ViewBinding implements Unbinder {
  private DealRateActivity target;

  @UiThread
  public DealRateActivity_ViewBinding(DealRateActivity target) {
    // The decor view is the window's top view, so the content layout must already be in place or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealRateActivity_ViewBinding(DealRateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.radioGroup_order = Utils.findRequiredViewAsType(source, R.id.radioGroup_order, "field 'radioGroup_order'", RadioGroup.class);
    target.radioButton_realtimeOrder = Utils.findRequiredViewAsType(source, R.id.radioButton_realtimeOrder, "field 'radioButton_realtimeOrder'", RadioButton.class);
    target.radioButton_pointOrder = Utils.findRequiredViewAsType(source, R.id.radioButton_pointOrder, "field 'radioButton_pointOrder'", RadioButton.class);
    target.textView_carRate = Utils.findRequiredViewAsType(source, R.id.textView_carRate, "field 'textView_carRate'", TextView.class);
    target.textView_carStyle = Utils.findRequiredViewAsType(source, R.id.textView_carStyle, "field 'textView_carStyle'", TextView.class);
    target.textView_dealrate = Utils.findRequiredViewAsType(source, R.id.textView_dealrate, "field 'textView_dealrate'", TextView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
    target.button_yesterday = Utils.findRequiredViewAsType(source, R.id.button_yesterday, "field 'button_yesterday'", Button.class);
    target.button_nextday = Utils.findRequiredViewAsType(source, R.id.button_nextday, "field 'button_nextday'", Button.class);
    target.linearLayout_dataType = Utils.findRequiredViewAsType(source, R.id.linearLayout_dataType, "field 'linearLayout_dataType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealRateActivity target = this.target;
    // target is set to null just below, so a second unbind stops here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they can no longer be reached through these
    // fields.
    target.radioGroup_order = null;
    target.radioButton_realtimeOrder = null;
    target.radioButton_pointOrder = null;
    target.textView_carRate = null;
    target.textView_carStyle = null;
    target.textView_dealrate = null;
    target.textView_date = null;
    target.button_yesterday = null;
    target.button_nextday = null;
    target.linearLayout_dataType = null;
  }
}
