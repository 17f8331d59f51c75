/*
 * Binds TaxiIntoCarInfoActivity's annotated fields to views found by id and routes the five
 * clickable views to onViewClicked. The constructor does the finding, casting and listener wiring,
 * and unbind reverses it. Click listeners are Butter Knife debouncing listeners, which drop rapid
 * repeated clicks.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;

public class TaxiIntoCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TaxiIntoCarInfoActivity target;

  /**
   * Only the views that got a click listener are kept, so unbind can detach those listeners.
   */
  private View tvCarNumBeginView;
  private View lyRegisterDateView;
  private View ivDriverSelectView;
  private View ivPhotoSelectView;
  private View taxiBtnNextView;

  @UiThread
  public TaxiIntoCarInfoActivity_ViewBinding(TaxiIntoCarInfoActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiIntoCarInfoActivity_ViewBinding(final TaxiIntoCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_carNum_begin, "field 'tvCarNumBegin' and method 'onViewClicked'");
    target.tvCarNumBegin = Utils.castView(view, R.id.tv_carNum_begin, "field 'tvCarNumBegin'", TextView.class);
    tvCarNumBeginView = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and a wrong view type throws.
    target.tvCarNumEnd = Utils.findRequiredViewAsType(source, R.id.tv_carNum_end, "field 'tvCarNumEnd'", EditText.class);
    target.lyCarNum = Utils.findRequiredViewAsType(source, R.id.lyCarNum, "field 'lyCarNum'", RelativeLayout.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyRegisterDate, "field 'lyRegisterDate' and method 'onViewClicked'");
    target.lyRegisterDate = Utils.castView(view, R.id.lyRegisterDate, "field 'lyRegisterDate'", RelativeLayout.class);
    lyRegisterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.etOwner, "field 'etOwner'", EditText.class);
    target.ivDriverImg = Utils.findRequiredViewAsType(source, R.id.ivDriverImg, "field 'ivDriverImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivDriverSelect, "field 'ivDriverSelect' and method 'onViewClicked'");
    target.ivDriverSelect = Utils.castView(view, R.id.ivDriverSelect, "field 'ivDriverSelect'", ImageView.class);
    ivDriverSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoImg = Utils.findRequiredViewAsType(source, R.id.ivPhotoImg, "field 'ivPhotoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPhotoSelect, "field 'ivPhotoSelect' and method 'onViewClicked'");
    target.ivPhotoSelect = Utils.castView(view, R.id.ivPhotoSelect, "field 'ivPhotoSelect'", ImageView.class);
    ivPhotoSelectView = view;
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
    target.vTaxiRegisterProcess = Utils.findRequiredViewAsType(source, R.id.vTaxiRegisterProcess, "field 'vTaxiRegisterProcess'", TaxiRegisterProcessView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiIntoCarInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbind.
    target.tvCarNumBegin = null;
    target.tvCarNumEnd = null;
    target.lyCarNum = null;
    target.tvRegisterDate = null;
    target.lyRegisterDate = null;
    target.etOwner = null;
    target.ivDriverImg = null;
    target.ivDriverSelect = null;
    target.ivPhotoImg = null;
    target.ivPhotoSelect = null;
    target.taxiBtnNext = null;
    target.vTaxiRegisterProcess = null;

    // Detaching listeners drops the anonymous classes' references to the target.
    tvCarNumBeginView.setOnClickListener(null);
    tvCarNumBeginView = null;
    lyRegisterDateView.setOnClickListener(null);
    lyRegisterDateView = null;
    ivDriverSelectView.setOnClickListener(null);
    ivDriverSelectView = null;
    ivPhotoSelectView.setOnClickListener(null);
    ivPhotoSelectView = null;
    taxiBtnNextView.setOnClickListener(null);
    taxiBtnNextView = null;
  }
}
