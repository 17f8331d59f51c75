/*
 * Binds the voucher list and the refresh container of ReceiverVoucherActivity into its fields, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class ReceiverVoucherActivity_ViewBinding implements Unbinder {
  private ReceiverVoucherActivity target;

  @UiThread
  public ReceiverVoucherActivity_ViewBinding(ReceiverVoucherActivity target) {
    // Uses the whole window's decor view as the search root, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverVoucherActivity_ViewBinding(ReceiverVoucherActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in the error.
    target.voucherList = Utils.findRequiredViewAsType(source, R.id.voucher_list, "field 'voucherList'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the guard instead of repeating the
    // work.
    this.target = null;

    target.voucherList = null;
    target.refresh = null;
  }
}
