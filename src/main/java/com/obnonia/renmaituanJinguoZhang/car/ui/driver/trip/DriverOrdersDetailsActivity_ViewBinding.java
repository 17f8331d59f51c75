/*
 * Connects the DriverOrdersDetailsActivity's four view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view; unbind nulls the
 * fields and can run only once.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

public class DriverOrdersDetailsActivity_ViewBinding implements Unbinder {
  private DriverOrdersDetailsActivity target;

  @UiThread
  public DriverOrdersDetailsActivity_ViewBinding(DriverOrdersDetailsActivity target) {
    // Uses the whole window as the search root, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOrdersDetailsActivity_ViewBinding(DriverOrdersDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change fails at bind time.
    target.mMyListNormalPrices = Utils.findRequiredViewAsType(source, R.id.list_surcharge, "field 'mMyListNormalPrices'", MyListView.class);
    target.mMyListSurchargePrices = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mMyListSurchargePrices'", MyListView.class);
    target.btn_receivables = Utils.findRequiredViewAsType(source, R.id.btn_receivables, "field 'btn_receivables'", Button.class);
    target.tv_total_prices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tv_total_prices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverOrdersDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListNormalPrices = null;
    target.mMyListSurchargePrices = null;
    target.btn_receivables = null;
    target.tv_total_prices = null;
  }
}
