/*
 * Assigns DriverCarActivity's annotated view fields from a source view and attaches click
 * listeners to the three summary rows, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the source. Each lookup is required, so a layout
 * lacking any of these ids fails when binding rather than later. The three row views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.fancybutton.FancyButtonOrangeRound;
import com.skyfishjy.library.RippleBackground;

public class DriverCarActivity_ViewBinding implements Unbinder {
  private DriverCarActivity target;

  private View view2131691551;

  private View view2131691554;

  private View view2131691557;

  @UiThread
  public DriverCarActivity_ViewBinding(DriverCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverCarActivity_ViewBinding(final DriverCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.mLiushuiTv = Utils.findRequiredViewAsType(source, R.id.liushui_tv, "field 'mLiushuiTv'", TextView.class);
    target.mJiedanTv = Utils.findRequiredViewAsType(source, R.id.jiedan_tv, "field 'mJiedanTv'", TextView.class);
    target.mDriverChu = Utils.findRequiredViewAsType(source, R.id.driver_chu, "field 'mDriverChu'", FancyButtonOrangeRound.class);
    target.mDriverShou = Utils.findRequiredViewAsType(source, R.id.driver_shou, "field 'mDriverShou'", TextView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.tvTingDan = Utils.findRequiredViewAsType(source, R.id.tvTingDan, "field 'tvTingDan'", TextView.class);
    target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'mSwipeRefreshView'", SwipeRefreshLayout.class);
    // Each summary row is found once, cast to LinearLayout and stored. It gets a
    // DebouncingOnClickListener that forwards to onViewClicked and suppresses clicks arriving in
    // quick succession.
    view = Utils.findRequiredView(source, R.id.llScore, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.llScore, "field 'llScore'", LinearLayout.class);
    view2131691551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJiedan, "field 'llJiedan' and method 'onViewClicked'");
    target.llJiedan = Utils.castView(view, R.id.llJiedan, "field 'llJiedan'", LinearLayout.class);
    view2131691554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiuShui, "field 'llLiuShui' and method 'onViewClicked'");
    target.llLiuShui = Utils.castView(view, R.id.llLiuShui, "field 'llLiuShui'", LinearLayout.class);
    view2131691557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvNewMsg = Utils.findRequiredViewAsType(source, R.id.lvNewMsg, "field 'lvNewMsg'", RecyclerView.class);
    target.ivNotMsg = Utils.findRequiredViewAsType(source, R.id.ivNotMsg, "field 'ivNotMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCarActivity target = this.target;
    // unbind works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind fails at the guard above.
    this.target = null;

    target.tvScore = null;
    target.mLiushuiTv = null;
    target.mJiedanTv = null;
    target.mDriverChu = null;
    target.mDriverShou = null;
    target.rippleBackground = null;
    target.tvTingDan = null;
    target.mSwipeRefreshView = null;
    target.llScore = null;
    target.llJiedan = null;
    target.llLiuShui = null;
    target.lvNewMsg = null;
    target.ivNotMsg = null;

    // Listeners are removed so the row views no longer reference the activity.
    view2131691551.setOnClickListener(null);
    view2131691551 = null;
    view2131691554.setOnClickListener(null);
    view2131691554 = null;
    view2131691557.setOnClickListener(null);
    view2131691557 = null;
  }
}
