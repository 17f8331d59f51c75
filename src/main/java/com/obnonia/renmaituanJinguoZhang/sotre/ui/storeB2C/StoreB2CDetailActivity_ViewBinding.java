/*
 * Links StoreB2CDetailActivity's annotated fields to views inside a root view and sends clicks on
 * qr_code to the activity's onClick. Each lookup is required, so a missing id or a wrong view type
 * fails during construction rather than later. The qr_code view is also kept in a field of its
 * own, so unbind can still remove its listener after the activity's fields have been nulled.
 * unbind reverses all bindings and may be called only once.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class StoreB2CDetailActivity_ViewBinding implements Unbinder {
  private StoreB2CDetailActivity target;

  /**
   * Holds the qr_code view so unbind can detach the click listener without going through target.
   */
  private View view2131690239;

  @UiThread
  public StoreB2CDetailActivity_ViewBinding(StoreB2CDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreB2CDetailActivity_ViewBinding(final StoreB2CDetailActivity target, View source) {
    this.target = target;

    View view;
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.theMainTv = Utils.findRequiredViewAsType(source, R.id.the_main_tv, "field 'theMainTv'", TextView.class);
    target.storeFen = Utils.findRequiredViewAsType(source, R.id.store_fen, "field 'storeFen'", TextView.class);
    target.storeMame = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeMame'", TextView.class);
    target.commodityRemark = Utils.findRequiredViewAsType(source, R.id.commodityRemark, "field 'commodityRemark'", TextView.class);
    target.storeRemark = Utils.findRequiredViewAsType(source, R.id.storeRemark, "field 'storeRemark'", TextView.class);
    target.logisticsRemark = Utils.findRequiredViewAsType(source, R.id.logisticsRemark, "field 'logisticsRemark'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    // The description names both the field and the click method, so a lookup error points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onClick'");
    target.qrCode = view;
    view2131690239 = view;
    // The debouncing listener ignores a click that arrives while another one is still being
    // handled, so a fast double tap calls showPopupWin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreB2CDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeIcon = null;
    target.storeNameTv = null;
    target.theMainTv = null;
    target.storeFen = null;
    target.storeMame = null;
    target.commodityRemark = null;
    target.storeRemark = null;
    target.logisticsRemark = null;
    target.servicePhone = null;
    target.qrCode = null;
    target.rootLayout = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // class.
    view2131690239.setOnClickListener(null);
    view2131690239 = null;
  }
}
