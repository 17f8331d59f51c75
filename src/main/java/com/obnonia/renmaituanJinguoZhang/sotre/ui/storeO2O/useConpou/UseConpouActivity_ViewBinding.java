/*
 * Binds UseConpouActivity's conpou_list view to its conpouList field, either from the activity
 * window or from a given root view, and clears the field in unbind.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class UseConpouActivity_ViewBinding implements Unbinder {
  private UseConpouActivity target;

  @UiThread
  public UseConpouActivity_ViewBinding(UseConpouActivity target) {
    // The one-argument form searches the activity window's decor view, so the content layout must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseConpouActivity_ViewBinding(UseConpouActivity target, View source) {
    this.target = target;

    // Throws if the root has no conpou_list view or that view is not an XRecyclerView.
    target.conpouList = Utils.findRequiredViewAsType(source, R.id.conpou_list, "field 'conpouList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseConpouActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpouList = null;
  }
}
