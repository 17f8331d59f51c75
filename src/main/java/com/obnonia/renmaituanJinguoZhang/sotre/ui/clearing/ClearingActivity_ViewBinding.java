/*
 * Connects ClearingActivity's view fields to the views in its layout by id, and nulls them again
 * on unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. Each required lookup throws IllegalStateException, naming the field, when the id
 * is missing or the view has the wrong type.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

public class ClearingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null afterwards; the null marks the bindings as
   * cleared.
   */
  private ClearingActivity target;

  @UiThread
  public ClearingActivity_ViewBinding(ClearingActivity target) {
    // Binds against the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearingActivity_ViewBinding(ClearingActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.checkPref = Utils.findRequiredViewAsType(source, R.id.check_pref, "field 'checkPref'", CheckBox.class);
    target.prefLayout = Utils.findRequiredViewAsType(source, R.id.pref_layout, "field 'prefLayout'", RelativeLayout.class);
    target.inputPriceNoPref = Utils.findRequiredViewAsType(source, R.id.input_price_no_pref, "field 'inputPriceNoPref'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", LinearLayout.class);
    // useVouchers and conpouValue are plain View fields, so they are looked up without a type
    // cast.
    target.useVouchers = Utils.findRequiredView(source, R.id.use_vouchers, "field 'useVouchers'");
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.vouchersValue = Utils.findRequiredViewAsType(source, R.id.vouchers_value, "field 'vouchersValue'", TextView.class);
    target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", Button.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    // Both switches must be the app's own ToggleButton in the layout, not the Android widget of
    // the same name.
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", ToggleButton.class);
    target.deductionMoney = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deductionMoney'", TextView.class);
    target.deductionSwitch = Utils.findRequiredViewAsType(source, R.id.deduction_switch, "field 'deductionSwitch'", ToggleButton.class);
    target.deductionOrder = Utils.findRequiredViewAsType(source, R.id.deduction_order, "field 'deductionOrder'", TextView.class);
    target.deductionDetail = Utils.findRequiredViewAsType(source, R.id.deduction_detail, "field 'deductionDetail'", RelativeLayout.class);
    target.conpouValue = Utils.findRequiredView(source, R.id.conpou_value, "field 'conpouValue'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call sees the cleared state.
    this.target = null;

    // After this point the activity holds no view references, and code that still uses these
    // fields gets null.
    target.inputPrice = null;
    target.checkPref = null;
    target.prefLayout = null;
    target.inputPriceNoPref = null;
    target.radioGroup = null;
    target.useVouchers = null;
    target.realPrice = null;
    target.vouchersValue = null;
    target.settlement = null;
    target.balanceMoney = null;
    target.balanceSwitch = null;
    target.deductionMoney = null;
    target.deductionSwitch = null;
    target.deductionOrder = null;
    target.deductionDetail = null;
    target.conpouValue = null;
  }
}
