/*
 * Looks up the views of LePinJoinActivity in a layout, stores them in the activity's fields, wires
 * the join button's click to the activity's onViewClicked, and later clears all of it. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and fails if its id is absent. unbind undoes the work and can succeed only once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class LePinJoinActivity_ViewBinding implements Unbinder {
  private LePinJoinActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled.
   */
  private View joinGroupBtnView;

  @UiThread
  public LePinJoinActivity_ViewBinding(LePinJoinActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinJoinActivity_ViewBinding(final LePinJoinActivity target, View source) {
    this.target = target;

    View view;
    target.joinImg = Utils.findRequiredViewAsType(source, R.id.join_img, "field 'joinImg'", ImageView.class);
    target.joinName = Utils.findRequiredViewAsType(source, R.id.join_name, "field 'joinName'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.join_num, "field 'joinNum'", TextView.class);
    target.joinMoney = Utils.findRequiredViewAsType(source, R.id.join_money, "field 'joinMoney'", TextView.class);
    target.joinSave = Utils.findRequiredViewAsType(source, R.id.join_save, "field 'joinSave'", TextView.class);
    target.joinMenu = Utils.findRequiredViewAsType(source, R.id.join_menu, "field 'joinMenu'", TextView.class);
    target.joinRecycle = Utils.findRequiredViewAsType(source, R.id.join_recycle, "field 'joinRecycle'", RecyclerView.class);
    target.joinReset = Utils.findRequiredViewAsType(source, R.id.join_reset, "field 'joinReset'", TextView.class);
    target.xmCountdown = Utils.findRequiredViewAsType(source, R.id.xm_countdown, "field 'xmCountdown'", CountdownView.class);
    target.dateLl = Utils.findRequiredViewAsType(source, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the field, remembered
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.join_group_btn, "field 'joinGroupBtn' and method 'onViewClicked'");
    target.joinGroupBtn = Utils.castView(view, R.id.join_group_btn, "field 'joinGroupBtn'", TextView.class);
    joinGroupBtnView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
    target.joinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'joinStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinJoinActivity target = this.target;
    // A second unbind call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinImg = null;
    target.joinName = null;
    target.joinNum = null;
    target.joinMoney = null;
    target.joinSave = null;
    target.joinMenu = null;
    target.joinRecycle = null;
    target.joinReset = null;
    target.xmCountdown = null;
    target.dateLl = null;
    target.joinGroupBtn = null;
    target.homeSv = null;
    target.joinStatus = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    joinGroupBtnView.setOnClickListener(null);
    joinGroupBtnView = null;
  }
}
