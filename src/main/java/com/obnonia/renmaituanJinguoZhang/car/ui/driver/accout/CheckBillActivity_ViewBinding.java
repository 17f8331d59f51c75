/*
 * Connects CheckBillActivity's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each view by id from a root view; the single-argument form uses
 * the activity window's decor view as that root. Each lookup is a required, typed find, so a
 * missing view or a view of the wrong type surfaces while the constructor runs. unbind nulls the
 * same fields and the stored target, so the binding can be cleared only once.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class CheckBillActivity_ViewBinding implements Unbinder {
  private CheckBillActivity target;

  @UiThread
  public CheckBillActivity_ViewBinding(CheckBillActivity target) {
    // Uses the window's decor view, so every view in the activity's content is reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillActivity_ViewBinding(CheckBillActivity target, View source) {
    this.target = target;

    // The order of the lookups does not matter: each one is independent and writes only its own
    // field.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radioButton_all = Utils.findRequiredViewAsType(source, R.id.radioButton_all, "field 'radioButton_all'", RadioButton.class);
    target.radioButton_outcome = Utils.findRequiredViewAsType(source, R.id.radioButton_outcome, "field 'radioButton_outcome'", RadioButton.class);
    target.radioButton_income = Utils.findRequiredViewAsType(source, R.id.radioButton_income, "field 'radioButton_income'", RadioButton.class);
    target.imageView_turnLeft = Utils.findRequiredViewAsType(source, R.id.imageView_turnLeft, "field 'imageView_turnLeft'", ImageView.class);
    target.imageView_turnRight = Utils.findRequiredViewAsType(source, R.id.imageView_turnRight, "field 'imageView_turnRight'", ImageView.class);
    target.textView_billAmount = Utils.findRequiredViewAsType(source, R.id.textView_billAmount, "field 'textView_billAmount'", TextView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
    target.button_changeType = Utils.findRequiredViewAsType(source, R.id.button_changeType, "field 'button_changeType'", Button.class);
    target.expandableListView_bill = Utils.findRequiredViewAsType(source, R.id.expandableListView_bill, "field 'expandableListView_bill'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBillActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Any use of them after
    // unbind sees null.
    target.radiogroup = null;
    target.radioButton_all = null;
    target.radioButton_outcome = null;
    target.radioButton_income = null;
    target.imageView_turnLeft = null;
    target.imageView_turnRight = null;
    target.textView_billAmount = null;
    target.textView_date = null;
    target.button_changeType = null;
    target.expandableListView_bill = null;
  }
}
