/*
 * Butter Knife binding for TaxiIntoCompanyActivity. It fills six fields from the view tree and
 * hooks the city row, the company row and the next button to one onViewClicked(View). The activity
 * tells the three apart by the view it is passed. unbind nulls the fields, then detaches the three
 * listeners through the View references kept in this class.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;

public class TaxiIntoCompanyActivity_ViewBinding implements Unbinder {
  private TaxiIntoCompanyActivity target;

  /**
   * One kept view per listener, so unbind can detach each one even after the activity's fields are
   * cleared.
   */
  private View lyCityView;
  private View lyCompanyView;
  private View taxiBtnNextView;

  @UiThread
  public TaxiIntoCompanyActivity_ViewBinding(TaxiIntoCompanyActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiIntoCompanyActivity_ViewBinding(final TaxiIntoCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tvCity is missing or is not a TextView, and the message names the field.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyCity, "field 'lyCity' and method 'onViewClicked'");
    target.lyCity = Utils.castView(view, R.id.lyCity, "field 'lyCity'", RelativeLayout.class);
    lyCityView = view;
    // Each listener passes the clicked view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyCompany, "field 'lyCompany' and method 'onViewClicked'");
    target.lyCompany = Utils.castView(view, R.id.lyCompany, "field 'lyCompany'", RelativeLayout.class);
    lyCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up. It gets no click handler, so unbind has no listener to remove for it.
    target.vTaxiRegisterProcess = Utils.findRequiredViewAsType(source, R.id.vTaxiRegisterProcess, "field 'vTaxiRegisterProcess'", TaxiRegisterProcessView.class);
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    taxiBtnNextView = view;
    // Debounced like the two rows, so a double tap sends one call.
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
    TaxiIntoCompanyActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.lyCity = null;
    target.tvCompany = null;
    target.lyCompany = null;
    target.vTaxiRegisterProcess = null;
    target.taxiBtnNext = null;

    // Detaching the listeners means the views no longer hold a reference to the activity.
    lyCityView.setOnClickListener(null);
    lyCityView = null;
    lyCompanyView.setOnClickListener(null);
    lyCompanyView = null;
    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
