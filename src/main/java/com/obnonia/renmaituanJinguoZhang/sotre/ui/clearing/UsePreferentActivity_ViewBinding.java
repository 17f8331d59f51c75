/*
 * Looks up UsePreferentActivity's checkbox, layout, edit field and text view by id and assigns
 * them to its fields. unbind clears those fields and the target reference, so each binding can be
 * released once only.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class UsePreferentActivity_ViewBinding implements Unbinder {
  private UsePreferentActivity target;

  @UiThread
  public UsePreferentActivity_ViewBinding(UsePreferentActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsePreferentActivity_ViewBinding(UsePreferentActivity target, View source) {
    this.target = target;

    // Each lookup is type-checked. If the layout changes, for example if pref_layout stops being a
    // RelativeLayout, the lookup throws here.
    target.checkUsePref = Utils.findRequiredViewAsType(source, R.id.check_use_pref, "field 'checkUsePref'", CheckBox.class);
    target.prefLayout = Utils.findRequiredViewAsType(source, R.id.pref_layout, "field 'prefLayout'", RelativeLayout.class);
    target.prefNumber = Utils.findRequiredViewAsType(source, R.id.pref_number, "field 'prefNumber'", EditText.class);
    target.usePref = Utils.findRequiredViewAsType(source, R.id.use_pref, "field 'usePref'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsePreferentActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.checkUsePref = null;
    target.prefLayout = null;
    target.prefNumber = null;
    target.usePref = null;
  }
}
