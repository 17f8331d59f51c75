/*
 * Wires the order detail screen's views into LePinOrderDetailActivity's fields and sends taps on
 * the group detail text to the activity's onViewClicked, following Butter Knife's Unbinder
 * contract. The one-argument constructor searches the window's decor view, while the two-argument
 * one accepts any root view. Each lookup throws if the id is missing or the view has the wrong
 * type, and the error names the quoted field. unbind clears every field and the click listener,
 * and a second call throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.LepinOrderBottomBtnsView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class LePinOrderDetailActivity_ViewBinding implements Unbinder {
  private LePinOrderDetailActivity target;

  /**
   * Holds the clickable view so unbind can still remove its listener after the target reference
   * has been dropped.
   */
  private View view2131690406;

  @UiThread
  public LePinOrderDetailActivity_ViewBinding(LePinOrderDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinOrderDetailActivity_ViewBinding(final LePinOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.detailStatus = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'detailStatus'", TextView.class);
    target.detailDesc = Utils.findRequiredViewAsType(source, R.id.detail_desc, "field 'detailDesc'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detailRv'", XRecyclerView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
    target.deliveryPrice = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'deliveryPrice'", TextView.class);
    target.conpouPrice = Utils.findRequiredViewAsType(source, R.id.conpou_price, "field 'conpouPrice'", TextView.class);
    target.totalamountPrice = Utils.findRequiredViewAsType(source, R.id.totalamount_price, "field 'totalamountPrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LepinOrderBottomBtnsView.class);
    // group_detail is fetched as a plain View first because it is both the groupDetail field and
    // the click source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.group_detail, "field 'groupDetail' and method 'onViewClicked'");
    target.groupDetail = Utils.castView(view, R.id.group_detail, "field 'groupDetail'", TextView.class);
    view2131690406 = view;
    // Butter Knife's debouncing listener ignores a further tap until the current one has been
    // handled, so rapid double taps lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the activity's handler receives the view that fired.
        target.onViewClicked(p0);
      }
    });
    target.groupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'groupLl'", RelativeLayout.class);
    target.benefitsPrice = Utils.findRequiredViewAsType(source, R.id.benefits_price, "field 'benefitsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinOrderDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailStatus = null;
    target.detailDesc = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressTxt = null;
    target.addressLl = null;
    target.storeName = null;
    target.detailRv = null;
    target.commodityPrice = null;
    target.deliveryPrice = null;
    target.conpouPrice = null;
    target.totalamountPrice = null;
    target.orderNum = null;
    target.orderDate = null;
    target.homeSv = null;
    target.bottomView = null;
    target.groupDetail = null;
    target.groupLl = null;
    target.benefitsPrice = null;

    // Removing the listener drops the anonymous listener, which captures the activity.
    view2131690406.setOnClickListener(null);
    view2131690406 = null;
  }
}
