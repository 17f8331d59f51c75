/*
 * Binds the views of LePinPaySuccessActivity. The constructor finds look_order and package_ready
 * under a source view, stores them in the activity's fields, and routes look_order clicks to
 * onViewClicked. unbind clears those fields and the click listener, and it may be called only
 * once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class LePinPaySuccessActivity_ViewBinding implements Unbinder {
  private LePinPaySuccessActivity target;

  private View lookOrderView;

  @UiThread
  public LePinPaySuccessActivity_ViewBinding(LePinPaySuccessActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinPaySuccessActivity_ViewBinding(final LePinPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.look_order, "field 'lookOrder' and method 'onViewClicked'");
    target.lookOrder = Utils.castView(view, R.id.look_order, "field 'lookOrder'", TextView.class);
    // Kept so that unbind can remove the click listener from this view later.
    lookOrderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.packageReady = Utils.findRequiredViewAsType(source, R.id.package_ready, "field 'packageReady'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinPaySuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookOrder = null;
    target.packageReady = null;

    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
  }
}
