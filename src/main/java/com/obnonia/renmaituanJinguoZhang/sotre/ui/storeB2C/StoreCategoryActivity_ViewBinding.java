/*
 * Binds StoreCategoryActivity's categoryLayout and categoryAll fields under the window's decor
 * view and sends debounced taps on categoryAll to the activity's onClick. unbind nulls both
 * fields, removes the listener, and throws if run a second time.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class StoreCategoryActivity_ViewBinding implements Unbinder {
  private StoreCategoryActivity target;

  /**
   * Kept so unbind can remove the listener after categoryAll on the activity is nulled.
   */
  private View categoryAllView;

  @UiThread
  public StoreCategoryActivity_ViewBinding(StoreCategoryActivity target) {
    // The decor view as root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCategoryActivity_ViewBinding(final StoreCategoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field in the message.
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.category_all, "field 'categoryAll' and method 'onClick'");
    target.categoryAll = Utils.castView(view, R.id.category_all, "field 'categoryAll'", TextView.class);
    categoryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryLayout = null;
    target.categoryAll = null;

    categoryAllView.setOnClickListener(null);
    categoryAllView = null;
  }
}
