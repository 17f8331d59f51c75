/*
 * Looks up five views under a root View, assigns them to LePinBackOrderActivity's fields, and
 * clears those fields in unbind. No listeners are attached, so unbinding only nulls the
 * references.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class LePinBackOrderActivity_ViewBinding implements Unbinder {
  private LePinBackOrderActivity target;

  @UiThread
  public LePinBackOrderActivity_ViewBinding(LePinBackOrderActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinBackOrderActivity_ViewBinding(LePinBackOrderActivity target, View source) {
    this.target = target;

    target.backMoney = Utils.findRequiredViewAsType(source, R.id.back_money, "field 'backMoney'", TextView.class);
    target.backNumber = Utils.findRequiredViewAsType(source, R.id.back_number, "field 'backNumber'", TextView.class);
    target.backMethad = Utils.findRequiredViewAsType(source, R.id.back_methad, "field 'backMethad'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.logisticsListview = Utils.findRequiredViewAsType(source, R.id.logistics_listview, "field 'logisticsListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinBackOrderActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, and a second
    // call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backMoney = null;
    target.backNumber = null;
    target.backMethad = null;
    target.timeText = null;
    target.logisticsListview = null;
  }
}
