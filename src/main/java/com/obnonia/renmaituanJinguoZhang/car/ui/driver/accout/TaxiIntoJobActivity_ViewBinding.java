/*
 * Binds TaxiIntoJobActivity's five view fields from its layout, and routes clicks on the select
 * icon and the Next button to onViewClicked. unbind() reverses every assignment and listener, and
 * it may run only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;

public class TaxiIntoJobActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that to detect a second call.
   */
  private TaxiIntoJobActivity target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners.
   */
  private View ivJobSelectView;
  private View taxiBtnNextView;

  @UiThread
  public TaxiIntoJobActivity_ViewBinding(TaxiIntoJobActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiIntoJobActivity_ViewBinding(final TaxiIntoJobActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.vTaxiRegisterProcess = Utils.findRequiredViewAsType(source, R.id.vTaxiRegisterProcess, "field 'vTaxiRegisterProcess'", TaxiRegisterProcessView.class);
    target.jobnum = Utils.findRequiredViewAsType(source, R.id.jobnum, "field 'jobnum'", EditText.class);
    target.ivJobImg = Utils.findRequiredViewAsType(source, R.id.ivJobImg, "field 'ivJobImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivJobSelect, "field 'ivJobSelect' and method 'onViewClicked'");
    target.ivJobSelect = Utils.castView(view, R.id.ivJobSelect, "field 'ivJobSelect'", ImageView.class);
    ivJobSelectView = view;
    // Both listeners forward the clicked view itself, so onViewClicked can switch on its id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    taxiBtnNextView = view;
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
    TaxiIntoJobActivity target = this.target;
    // A second unbind() fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTaxiRegisterProcess = null;
    target.jobnum = null;
    target.ivJobImg = null;
    target.ivJobSelect = null;
    target.taxiBtnNext = null;

    // Clearing the listeners drops the anonymous classes' references back to the activity.
    ivJobSelectView.setOnClickListener(null);
    ivJobSelectView = null;
    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
