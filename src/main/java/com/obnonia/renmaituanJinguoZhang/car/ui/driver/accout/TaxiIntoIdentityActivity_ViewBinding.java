/*
 * Connects TaxiIntoIdentityActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in the source view, casts it, assigns it to the activity
 * field, and routes clicks on the photo area, the date row and the Next button to onViewClicked.
 * Those three views are kept so that unbind can detach their listeners and null every field.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;

public class TaxiIntoIdentityActivity_ViewBinding implements Unbinder {
  private TaxiIntoIdentityActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View view2131691128;

  private View view2131691135;

  private View view2131689761;

  @UiThread
  public TaxiIntoIdentityActivity_ViewBinding(TaxiIntoIdentityActivity target) {
    // By default, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiIntoIdentityActivity_ViewBinding(final TaxiIntoIdentityActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail at once if the id is absent or the view has the wrong type,
    // instead of leaving a null field.
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.identity_photo_rl, "field 'identityPhotoRl' and method 'onViewClicked'");
    target.identityPhotoRl = Utils.castView(view, R.id.identity_photo_rl, "field 'identityPhotoRl'", RelativeLayout.class);
    view2131691128 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start the picker or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tvIdCode, "field 'tvIdCode'", TextView.class);
    target.tvFirstDate = Utils.findRequiredViewAsType(source, R.id.tvFirstDate, "field 'tvFirstDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyFirstDate, "field 'lyFirstDate' and method 'onViewClicked'");
    target.lyFirstDate = Utils.castView(view, R.id.lyFirstDate, "field 'lyFirstDate'", LinearLayout.class);
    view2131691135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_btnNext, "field 'taxiBtnNext' and method 'onViewClicked'");
    target.taxiBtnNext = Utils.castView(view, R.id.taxi_btnNext, "field 'taxiBtnNext'", Button.class);
    view2131689761 = view;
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
    TaxiIntoIdentityActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiIcon = null;
    target.identityPhotoRl = null;
    target.tvDriverName = null;
    target.tvIdCode = null;
    target.tvFirstDate = null;
    target.lyFirstDate = null;
    target.taxiBtnNext = null;
    target.vTaxiRegisterProcess = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    view2131691128.setOnClickListener(null);
    view2131691128 = null;
    view2131691135.setOnClickListener(null);
    view2131691135 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
  }
}
