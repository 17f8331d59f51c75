/*
 * Binds an LePinJoinStateActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners to the join-group button and the product area, and both forward to the activity's
 * onViewClicked. Those two views are also kept in this object's own fields so that unbind can
 * remove their listeners. unbind nulls every bound field on the activity, and a second call
 * throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class LePinJoinStateActivity_ViewBinding implements Unbinder {
  private LePinJoinStateActivity target;

  /**
   * These are held apart from the activity's typed fields so that unbind can still reach the
   * clickable views after those fields are nulled.
   */
  private View joinGroupBtnView;
  private View productInkView;

  @UiThread
  public LePinJoinStateActivity_ViewBinding(LePinJoinStateActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinJoinStateActivity_ViewBinding(final LePinJoinStateActivity target, View source) {
    this.target = target;

    target.joinRecycle = Utils.findRequiredViewAsType(source, R.id.join_recycle, "field 'joinRecycle'", RecyclerView.class);
    target.joinReset = Utils.findRequiredViewAsType(source, R.id.join_reset, "field 'joinReset'", TextView.class);
    target.xmCountdown = Utils.findRequiredViewAsType(source, R.id.xm_countdown, "field 'xmCountdown'", CountdownView.class);
    target.dateLl = Utils.findRequiredViewAsType(source, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
    // The view is found untyped first so it can be both cast into the field and given a listener;
    // the description names both uses for the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.join_group_btn, "field 'joinGroupBtn' and method 'onViewClicked'");
    target.joinGroupBtn = Utils.castView(view, R.id.join_group_btn, "field 'joinGroupBtn'", TextView.class);
    joinGroupBtnView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
    target.lepinStatusMsg = Utils.findRequiredViewAsType(source, R.id.lepin_status_msg, "field 'lepinStatusMsg'", TextView.class);
    target.lepinSuccessDate = Utils.findRequiredViewAsType(source, R.id.lepin_success_date, "field 'lepinSuccessDate'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.lepinConsignee = Utils.findRequiredViewAsType(source, R.id.lepin_consignee, "field 'lepinConsignee'", TextView.class);
    target.lepinAddress = Utils.findRequiredViewAsType(source, R.id.lepin_address, "field 'lepinAddress'", TextView.class);
    target.lepinDate = Utils.findRequiredViewAsType(source, R.id.lepin_date, "field 'lepinDate'", TextView.class);
    // This reuses the local variable, and both handlers call the same onViewClicked with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.product_ink, "field 'productInk' and method 'onViewClicked'");
    target.productInk = Utils.castView(view, R.id.product_ink, "field 'productInk'", RelativeLayout.class);
    productInkView = view;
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
    LePinJoinStateActivity target = this.target;
    // The target is copied to a local and the field cleared first, so a repeated unbind fails at
    // once instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinRecycle = null;
    target.joinReset = null;
    target.xmCountdown = null;
    target.dateLl = null;
    target.joinGroupBtn = null;
    target.homeSv = null;
    target.lepinStatusMsg = null;
    target.lepinSuccessDate = null;
    target.productName = null;
    target.lepinConsignee = null;
    target.lepinAddress = null;
    target.lepinDate = null;
    target.productInk = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    joinGroupBtnView.setOnClickListener(null);
    joinGroupBtnView = null;
    productInkView.setOnClickListener(null);
    productInkView = null;
  }
}
