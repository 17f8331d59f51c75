/*
 * Looks up each view the activity uses by id, casts it, and assigns it to the activity's matching
 * field. Three of these views get debounced click listeners that forward to onViewClicked. unbind
 * reverses this by clearing the fields and listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class TaxiCompanyListActivity_ViewBinding implements Unbinder {
  private TaxiCompanyListActivity target;

  private View findLeftLlView;
  private View findRightLlView;
  private View taxiBtnNextView;

  @UiThread
  public TaxiCompanyListActivity_ViewBinding(TaxiCompanyListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiCompanyListActivity_ViewBinding(final TaxiCompanyListActivity target, View source) {
    this.target = target;

    View view;
    // Each click-bound view is kept in a field so unbind can remove its listener later. The quoted
    // text names the field and method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.find_left_ll, "field 'findLeftLl' and method 'onViewClicked'");
    target.findLeftLl = Utils.castView(view, R.id.find_left_ll, "field 'findLeftLl'", LinearLayout.class);
    findLeftLlView = view;
    // DebouncingOnClickListener drops rapid repeat taps; doClick passes the view on, and
    // onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_right_ll, "field 'findRightLl' and method 'onViewClicked'");
    target.findRightLl = Utils.castView(view, R.id.find_right_ll, "field 'findRightLl'", LinearLayout.class);
    findRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.findList = Utils.findRequiredViewAsType(source, R.id.find_list, "field 'findList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    taxiBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned as a plain View with no cast, since the field's type is View.
    target.emptyLl = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiCompanyListActivity target = this.target;
    // target becomes null after the first unbind, so any later call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findLeftLl = null;
    target.findRightLl = null;
    target.findEdit = null;
    target.findList = null;
    target.taxiBtnNext = null;
    target.emptyLl = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the activity.
    findLeftLlView.setOnClickListener(null);
    findLeftLlView = null;
    findRightLlView.setOnClickListener(null);
    findRightLlView = null;
    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
