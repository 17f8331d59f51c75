/*
 * Looks up every view the offline order detail screen needs and stores it in the activity's
 * fields, and routes clicks on the refund button to the activity's onViewClicked. The one-argument
 * constructor searches the activity's window decor view, and the two-argument constructor does the
 * lookups. Each lookup is required, so a missing id or a view of the wrong type throws during
 * construction rather than leaving a null field. unbind undoes everything and can run only once
 * per binding.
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

public class LePinOfflineOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind uses it to detect a second call.
     */
    private LePinOfflineOrderDetailActivity target;

    /**
     * Held apart from target.refundBtn so unbind can still detach the listener after clearing the
     * activity's fields.
     */
    private View refundBtnView;

    @UiThread
    public LePinOfflineOrderDetailActivity_ViewBinding(LePinOfflineOrderDetailActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LePinOfflineOrderDetailActivity_ViewBinding(final LePinOfflineOrderDetailActivity target, View source) {
        this.target = target;

        // The string names the field in the exception raised when the id is absent or the view has
        // another type.
        target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
        target.commonBg = Utils.findRequiredViewAsType(source, R.id.common_bg, "field 'commonBg'", RelativeLayout.class);
        target.totalamountPrice = Utils.findRequiredViewAsType(source, R.id.totalamount_price, "field 'totalamountPrice'", TextView.class);
        target.conpouRv = Utils.findRequiredViewAsType(source, R.id.conpou_rv, "field 'conpouRv'", XRecyclerView.class);
        target.orderDiscount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'orderDiscount'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
        View view;
        // Fetched as a plain View first because the same view both fills the refundBtn field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'onViewClicked'");
        target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", TextView.class);
        refundBtnView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap on refund reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", SpringView.class);
        target.orderUseDate = Utils.findRequiredViewAsType(source, R.id.order_use_date, "field 'orderUseDate'", TextView.class);
        target.orderUseTime = Utils.findRequiredViewAsType(source, R.id.order_use_time, "field 'orderUseTime'", TextView.class);
        target.orderUseRule = Utils.findRequiredViewAsType(source, R.id.order_use_rule, "field 'orderUseRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LePinOfflineOrderDetailActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields on a
        // detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity even if a later
        // step throws.
        this.target = null;

        target.storeIcon = null;
        target.storeName = null;
        target.orderIcon = null;
        target.orderNum = null;
        target.orderName = null;
        target.orderType = null;
        target.orderMoney = null;
        target.commonBg = null;
        target.totalamountPrice = null;
        target.conpouRv = null;
        target.orderDiscount = null;
        target.orderNumber = null;
        target.orderDate = null;
        target.refundBtn = null;
        target.homeSv = null;
        target.orderUseDate = null;
        target.orderUseTime = null;
        target.orderUseRule = null;

        // Removing the listener drops the anonymous class's reference to the activity, which the
        // null fields alone would not release.
        refundBtnView.setOnClickListener(null);
        refundBtnView = null;
    }
}
