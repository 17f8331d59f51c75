/*
 * Binds the unpaid-order screen's views to LePinOrderNotPayActivity's fields and sends taps on the
 * pay button to its no-argument onViewClicked. Built with only the activity, it searches the
 * window's decor view, so the content view must already be set. Each required lookup throws if the
 * id is missing or the view has the wrong type, and the message names the field. unbind nulls
 * every bound field, detaches the pay button's listener, and throws if called twice.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class LePinOrderNotPayActivity_ViewBinding implements Unbinder {
  private LePinOrderNotPayActivity target;

  /**
   * Keeps the pay button so unbind can detach its listener after target is cleared.
   */
  private View view2131690413;

  @UiThread
  public LePinOrderNotPayActivity_ViewBinding(LePinOrderNotPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinOrderNotPayActivity_ViewBinding(final LePinOrderNotPayActivity target, View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.commonBg = Utils.findRequiredViewAsType(source, R.id.common_bg, "field 'commonBg'", RelativeLayout.class);
    target.totalamountPrice = Utils.findRequiredViewAsType(source, R.id.totalamount_price, "field 'totalamountPrice'", TextView.class);
    // The pay button is fetched as a plain View because it is both the orderPay field and the
    // click source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
    target.orderPay = Utils.castView(view, R.id.order_pay, "field 'orderPay'", TextView.class);
    view2131690413 = view;
    // The debouncing listener ignores a further tap until the current one has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detailRv'", XRecyclerView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderTotalmoney = Utils.findRequiredViewAsType(source, R.id.order_totalmoney, "field 'orderTotalmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinOrderNotPayActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.orderIcon = null;
    target.orderNum = null;
    target.orderName = null;
    target.orderType = null;
    target.orderMoney = null;
    target.commonBg = null;
    target.totalamountPrice = null;
    target.orderPay = null;
    target.detailRv = null;
    target.orderNumber = null;
    target.orderPhone = null;
    target.orderDate = null;
    target.homeSv = null;
    target.orderCount = null;
    target.orderTotalmoney = null;

    // Detaching the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131690413.setOnClickListener(null);
    view2131690413 = null;
  }
}
