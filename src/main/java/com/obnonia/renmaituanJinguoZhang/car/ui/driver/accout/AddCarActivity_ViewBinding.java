/*
 * Binds AddCarActivity's seven view fields by id from a root view and clears them in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup must find a view
 * of the stated type or it throws, and the quoted field name appears in the error message.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    this.target = target;

    target.editText_certificate = Utils.findRequiredViewAsType(source, R.id.editText_certificate, "field 'editText_certificate'", EditText.class);
    target.textView_carType = Utils.findRequiredViewAsType(source, R.id.textView_carType, "field 'textView_carType'", TextView.class);
    target.textView_carColor = Utils.findRequiredViewAsType(source, R.id.textView_carColor, "field 'textView_carColor'", TextView.class);
    target.editText_carOwner = Utils.findRequiredViewAsType(source, R.id.editText_carOwner, "field 'editText_carOwner'", EditText.class);
    target.linearLayout_carType = Utils.findRequiredViewAsType(source, R.id.linearLayout_carType, "field 'linearLayout_carType'", LinearLayout.class);
    target.linearLayout_carColor = Utils.findRequiredViewAsType(source, R.id.linearLayout_carColor, "field 'linearLayout_carColor'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    // Unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.editText_certificate = null;
    target.textView_carType = null;
    target.textView_carColor = null;
    target.editText_carOwner = null;
    target.linearLayout_carType = null;
    target.linearLayout_carColor = null;
    target.btnNext = null;
  }
}
