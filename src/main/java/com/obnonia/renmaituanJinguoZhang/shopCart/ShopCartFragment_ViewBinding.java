/*
 * Ties a ShopCartFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's matching field, and gives four of them (cb_all, tv_all, tv_do and
 * cart_right_btns) a debouncing click listener that calls the fragment's onViewClicked. unbind
 * reverses every step: it clears the fragment's fields and detaches the listeners. It may run only
 * once per binding, and the fragment fields must be non-private for direct assignment to work.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

/**
 * Fills the cart's bound views and sends clicks on cb_all, tv_all, tv_do and cart_right_btns to
 * onViewClicked.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses this to detect a second call.
     */
    private ShopCartFragment target;

    /**
     * Only the clickable views are kept, so unbind can remove their listeners later.
     */
    private View cbAllView;
    private View tvAllView;
    private View tvDoView;
    private View cartRightBtnsView;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        cbAllView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only displayed and get no click handling, so they need no kept reference
        // here.
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalMsg = Utils.findRequiredViewAsType(source, R.id.tv_total_msg, "field 'tvTotalMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onViewClicked'");
        target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
        tvDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cartRecycle = Utils.findRequiredViewAsType(source, R.id.cart_recycle, "field 'cartRecycle'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cart_right_btns, "field 'cartRightBtns' and method 'onViewClicked'");
        target.cartRightBtns = Utils.castView(view, R.id.cart_right_btns, "field 'cartRightBtns'", LinearLayout.class);
        cartRightBtnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cartRightTv = Utils.findRequiredViewAsType(source, R.id.cart_right_tv, "field 'cartRightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        // A second unbind fails here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the fragment from holding views once its view is gone.
        target.cbAll = null;
        target.tvAll = null;
        target.tvTotalCount = null;
        target.tvTotalMsg = null;
        target.tvDo = null;
        target.cartRecycle = null;
        target.cartRightBtns = null;
        target.cartRightTv = null;

        // The listeners capture the fragment, so they are detached before the view references are
        // dropped.
        cbAllView.setOnClickListener(null);
        cbAllView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvDoView.setOnClickListener(null);
        tvDoView = null;
        cartRightBtnsView.setOnClickListener(null);
        cartRightBtnsView = null;
    }
}
