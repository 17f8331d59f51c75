/*
 * Looks up the confirm-order screen's views from a root view and stores them in the activity's
 * fields. It also gives five clickable views a debounced listener that calls the activity's
 * onViewClicked with the tapped view. Those clickable views are kept in this object's own fields
 * because unbind needs them to detach the listeners after clearing every activity field. Binding
 * happens once in a constructor, and unbind may then run exactly once, since a second call finds
 * target null and throws.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

public class LePinConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private LePinConfirmOrderActivity target;

  /**
   * Each of the five view fields holds one clickable view from the constructor so unbind can
   * remove its click listener.
   */
  private View view2131691305;

  private View view2131691299;

  private View view2131691302;

  private View view2131690353;

  private View view2131690345;

  @UiThread
  public LePinConfirmOrderActivity_ViewBinding(LePinConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinConfirmOrderActivity_ViewBinding(LePinConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", ToggleButton.class);
    target.deductionMoney = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deductionMoney'", TextView.class);
    target.deductionSwitch = Utils.findRequiredViewAsType(source, R.id.deduction_switch, "field 'deductionSwitch'", ToggleButton.class);
    target.deductionOrder = Utils.findRequiredViewAsType(source, R.id.deduction_order, "field 'deductionOrder'", TextView.class);
    // Clickable views are found first as a plain View so the same instance can be cast into the
    // field, saved for unbind and given a listener; the local view is reused for each of them.
    View view = Utils.findRequiredView(source, R.id.deduction_detail, "field 'deductionDetail' and method 'onViewClicked'");
    target.deductionDetail = Utils.castView(view, R.id.deduction_detail, "field 'deductionDetail'", RelativeLayout.class);
    view2131691305 = view;
    // DebouncingOnClickListener drops rapid repeat taps; every listener here forwards to the same
    // onViewClicked, so the passed view is what tells the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footView = Utils.findRequiredViewAsType(source, R.id.foot_view, "field 'footView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.balance_rl, "field 'balanceRl' and method 'onViewClicked'");
    target.balanceRl = Utils.castView(view, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
    view2131691299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_rl, "field 'deductionRl' and method 'onViewClicked'");
    target.deductionRl = Utils.castView(view, R.id.deduction_rl, "field 'deductionRl'", RelativeLayout.class);
    view2131691302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conpouImg = Utils.findRequiredViewAsType(source, R.id.conpou_img, "field 'conpouImg'", ImageView.class);
    target.conpouValue = Utils.findRequiredViewAsType(source, R.id.conpou_value, "field 'conpouValue'", TextView.class);
    target.feeRv = Utils.findRequiredViewAsType(source, R.id.fee_rv, "field 'feeRv'", RecyclerView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'onViewClicked'");
    target.orderSubmit = Utils.castView(view, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    view2131690353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyermsgValue = Utils.findRequiredViewAsType(source, R.id.buyermsg_value, "field 'buyermsgValue'", EditText.class);
    target.selectConpouMsg = Utils.findRequiredViewAsType(source, R.id.select_conpou_msg, "field 'selectConpouMsg'", TextView.class);
    target.selectConpouCount = Utils.findRequiredViewAsType(source, R.id.select_conpou_count, "field 'selectConpouCount'", TextView.class);
    target.selectConpouValue = Utils.findRequiredViewAsType(source, R.id.select_conpou_value, "field 'selectConpouValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conpou_ll, "field 'conpouLl' and method 'onViewClicked'");
    target.conpouLl = Utils.castView(view, R.id.conpou_ll, "field 'conpouLl'", RelativeLayout.class);
    view2131690345 = view;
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
    // Copied to a local before the field is cleared so the activity fields below can still be
    // reached through it.
    LePinConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released; code that reads these fields
    // after unbind sees null.
    target.balanceMoney = null;
    target.balanceSwitch = null;
    target.deductionMoney = null;
    target.deductionSwitch = null;
    target.deductionOrder = null;
    target.deductionDetail = null;
    target.footView = null;
    target.balanceRl = null;
    target.deductionRl = null;
    target.conpouImg = null;
    target.conpouValue = null;
    target.feeRv = null;
    target.orderList = null;
    target.orderCount = null;
    target.orderMoney = null;
    target.orderSubmit = null;
    target.buyermsgValue = null;
    target.selectConpouMsg = null;
    target.selectConpouCount = null;
    target.selectConpouValue = null;
    target.conpouLl = null;

    // Listeners are removed as well as the references dropped, because each listener captures
    // target and would otherwise keep the activity reachable from its view.
    view2131691305.setOnClickListener(null);
    view2131691305 = null;
    view2131691299.setOnClickListener(null);
    view2131691299 = null;
    view2131691302.setOnClickListener(null);
    view2131691302 = null;
    view2131690353.setOnClickListener(null);
    view2131690353 = null;
    view2131690345.setOnClickListener(null);
    view2131690345 = null;
  }
}
