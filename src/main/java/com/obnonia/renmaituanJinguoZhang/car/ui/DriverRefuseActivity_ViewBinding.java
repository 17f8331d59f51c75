/*
 * Connects DriverRefuseActivity's button and text fields to views in its layout and sends both
 * button clicks to its onViewClicked. The constructor finds each view, stores it in the activity's
 * field and attaches debounced click listeners. unbind undoes this work and may be called only
 * once.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class DriverRefuseActivity_ViewBinding implements Unbinder {
  private DriverRefuseActivity target;

  private View view2131690125;

  private View view2131690151;

  @UiThread
  public DriverRefuseActivity_ViewBinding(DriverRefuseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRefuseActivity_ViewBinding(final DriverRefuseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onViewClicked'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", Button.class);
    // The view is kept so that unbind can later remove its listener.
    view2131690125 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view gets no listener, so no separate reference to it is kept.
    target.refuseContent = Utils.findRequiredViewAsType(source, R.id.refuse_content, "field 'refuseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", Button.class);
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRefuseActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.btn_join = null;
    target.refuseContent = null;
    target.btnKefu = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
  }
}
