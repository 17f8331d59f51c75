/*
 * Connects CommitOrderActivity's view fields and click handling to its layout. The constructor
 * finds each id under the source view and casts it to the field's type. For the five clickable ids
 * it wraps target.onClick in a DebouncingOnClickListener. References to those clickable views are
 * kept so unbind can later detach their listeners. unbind nulls the activity's view fields and
 * works once only; a second call throws IllegalStateException because target is already null.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, and that is how a repeated unbind is
   * detected.
   */
  private CommitOrderActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View jianView;
  private View jiaView;
  private View useVouchersView;
  private View commitBtnView;
  private View conpouValueView;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", ImageView.class);
    jianView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on plus adds only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The quantity field gets no click listener; its edits reach the activity through the
    // TextWatcher added in init.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", ImageView.class);
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'subTotal'", TextView.class);
    target.simplePrice = Utils.findRequiredViewAsType(source, R.id.simple_price, "field 'simplePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_vouchers, "field 'useVouchers' and method 'onClick'");
    // useVouchers and conpouValue are declared as plain View, so no cast is needed.
    target.useVouchers = view;
    useVouchersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.vouchersValue = Utils.findRequiredViewAsType(source, R.id.vouchers_value, "field 'vouchersValue'", TextView.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", ToggleButton.class);
    target.deductionMoney = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deductionMoney'", TextView.class);
    target.deductionSwitch = Utils.findRequiredViewAsType(source, R.id.deduction_switch, "field 'deductionSwitch'", ToggleButton.class);
    target.deductionOrder = Utils.findRequiredViewAsType(source, R.id.deduction_order, "field 'deductionOrder'", TextView.class);
    target.deductionDetail = Utils.findRequiredViewAsType(source, R.id.deduction_detail, "field 'deductionDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conpou_value, "field 'conpouValue' and method 'onClick'");
    target.conpouValue = view;
    conpouValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // commit_btn has no field in the activity, only this listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code touching them, such as a late
    // calcResult, must not run after unbind.
    target.jian = null;
    target.number = null;
    target.jia = null;
    target.orderTotal = null;
    target.subTotal = null;
    target.simplePrice = null;
    target.useVouchers = null;
    target.contactPhone = null;
    target.vouchersValue = null;
    target.balanceMoney = null;
    target.balanceSwitch = null;
    target.deductionMoney = null;
    target.deductionSwitch = null;
    target.deductionOrder = null;
    target.deductionDetail = null;
    target.conpouValue = null;

    // Each saved clickable view drops its listener, so it no longer refers back to the activity.
    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    useVouchersView.setOnClickListener(null);
    useVouchersView = null;
    conpouValueView.setOnClickListener(null);
    conpouValueView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
