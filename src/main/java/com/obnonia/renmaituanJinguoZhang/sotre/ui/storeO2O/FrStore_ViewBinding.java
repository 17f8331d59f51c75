/*
 * Binds FrStore's eight view fields under a root view handed in by the caller and forwards
 * debounced taps on locationLayout to onViewClicked, which receives no view. With no
 * single-argument constructor, the caller must pass the fragment's inflated root. unbind clears
 * every field and the listener, and throws if repeated.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class FrStore_ViewBinding implements Unbinder {
  private FrStore target;

  /**
   * Kept so unbind can detach the listener once the fragment's locationLayout field is nulled.
   */
  private View locationLayoutView;

  @UiThread
  public FrStore_ViewBinding(final FrStore target, View source) {
    this.target = target;

    View view;
    target.tvSearchbox = Utils.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'tvSearchbox'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Found as a plain View and cast to LinearLayout for the field, and the same object gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.serarchboxLayout = Utils.findRequiredViewAsType(source, R.id.serarchboxLayout, "field 'serarchboxLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // Kept as a plain View, so a view of any type with this id is accepted.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.shopSaoBtnOne = Utils.findRequiredViewAsType(source, R.id.shop_sao_btn_one, "field 'shopSaoBtnOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchbox = null;
    target.tvCity = null;
    target.locationLayout = null;
    target.serarchboxLayout = null;
    target.rootLayout = null;
    target.titleLayout = null;
    target.splitLine = null;
    target.shopSaoBtnOne = null;

    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
  }
}
