/*
 * Butter Knife binding for TaxiAddCompanyActivity. The constructor looks up the company input and
 * the next button in the given view tree, stores them in the activity's fields and routes button
 * clicks to onViewClicked. unbind clears those fields and the listener again.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class TaxiAddCompanyActivity_ViewBinding implements Unbinder {
  private TaxiAddCompanyActivity target;

  private View taxiBtnNextView;

  @UiThread
  public TaxiAddCompanyActivity_ViewBinding(TaxiAddCompanyActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiAddCompanyActivity_ViewBinding(final TaxiAddCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_company is missing or is not an EditText, and the message names the field.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    taxiBtnNextView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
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
    TaxiAddCompanyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.taxiBtnNext = null;

    // Removing the listener drops the button's reference to the activity.
    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
