/*
 * Attaches FoodActivity's XRecyclerView and CateScreeningLayout fields to their ids and clears
 * them in unbind. There are no click handlers, so this class keeps no views.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", XRecyclerView.class);
    target.cateScreening = Utils.findRequiredViewAsType(source, R.id.cateScreening, "field 'cateScreening'", CateScreeningLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call sees the null target and throws.
    FoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.cateScreening = null;
  }
}
