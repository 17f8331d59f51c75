/*
 * Butter Knife binding that finds the next button of TaxiCarIntoActivity, stores it in the
 * activity and sends its clicks to the no-argument onViewClicked. unbind undoes both.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class TaxiCarIntoActivity_ViewBinding implements Unbinder {
  private TaxiCarIntoActivity target;

  /**
   * Kept here so unbind can still remove the listener after target.taxiBtnNext has been set to
   * null.
   */
  private View taxiBtnNextView;

  @UiThread
  public TaxiCarIntoActivity_ViewBinding(TaxiCarIntoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiCarIntoActivity_ViewBinding(final TaxiCarIntoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when taxi_btnNext is missing, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    taxiBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiCarIntoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.taxiBtnNext = null;

    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
