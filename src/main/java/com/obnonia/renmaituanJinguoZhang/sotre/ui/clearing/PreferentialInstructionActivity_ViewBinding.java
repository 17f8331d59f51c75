/*
 * Connects PreferentialInstructionActivity's four TextView fields to their layout views by id, and
 * clears them again on unbind. Each binding is single-use: unbind nulls its target reference, and
 * a second unbind throws.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class PreferentialInstructionActivity_ViewBinding implements Unbinder {
  private PreferentialInstructionActivity target;

  @UiThread
  public PreferentialInstructionActivity_ViewBinding(PreferentialInstructionActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialInstructionActivity_ViewBinding(PreferentialInstructionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // is used in that error message.
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.aeadTime = Utils.findRequiredViewAsType(source, R.id.aead_time, "field 'aeadTime'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'useTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialInstructionActivity target = this.target;
    // Guards against unbinding twice, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.rule = null;
    target.discount = null;
    target.aeadTime = null;
    target.useTimeTv = null;
  }
}
