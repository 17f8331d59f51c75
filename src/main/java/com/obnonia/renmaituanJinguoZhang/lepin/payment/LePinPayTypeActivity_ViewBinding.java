/*
 * Looks up fourteen views of a LePinPayTypeActivity by resource id, writes them into the
 * activity's fields, and routes clicks on seven of them to the activity's single onViewClicked
 * method. The two-argument constructor does all the binding against a source view. The
 * one-argument form searches the activity window's decor view, so it needs the layout already set.
 * The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners and drop both sets of references. unbind works only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

/**
 * Binds the pay type screen's views into its fields and sends clicks on the five channel rows,
 * the close image and the submit button to onViewClicked.
 */
public class LePinPayTypeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a second call.
     */
    private LePinPayTypeActivity target;

    /**
     * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
     * clear their listeners after it nulls the activity's references.
     */
    private View payZfbReView;
    private View payWxReView;
    private View payYlReView;
    private View payYeReView;
    private View payJfReView;
    private View payCloseView;
    private View submitPayView;

    @UiThread
    public LePinPayTypeActivity_ViewBinding(LePinPayTypeActivity target) {
        // Binding against the decor view searches the whole window, so every required id must
        // already be in the inflated content or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LePinPayTypeActivity_ViewBinding(final LePinPayTypeActivity target, View source) {
        // Stored first so that unbind can reach the activity whose fields are written below.
        this.target = target;

        View view;
        // Views that are only read, never clicked, are found and cast in one step. A missing id or
        // a wrong type throws, and the quoted text names the field in the error message.
        target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", ImageView.class);
        target.aplaySelect = Utils.findRequiredViewAsType(source, R.id.aplay_select, "field 'aplaySelect'", ImageView.class);
        target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
        target.yueImg = Utils.findRequiredViewAsType(source, R.id.yue_img, "field 'yueImg'", ImageView.class);
        target.yueSelect = Utils.findRequiredViewAsType(source, R.id.yue_select, "field 'yueSelect'", ImageView.class);
        target.jifenSelect = Utils.findRequiredViewAsType(source, R.id.jifen_select, "field 'jifenSelect'", ImageView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        // Clickable views are first found untyped, so the same reference can be cast for the
        // activity field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.pay_zfb_re, "field 'payZfbRe' and method 'onViewClicked'");
        target.payZfbRe = Utils.castView(view, R.id.pay_zfb_re, "field 'payZfbRe'", RelativeLayout.class);
        payZfbReView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset
        // posted to the main thread runs, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the clicked view, and the activity
                // tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_wx_re, "field 'payWxRe' and method 'onViewClicked'");
        target.payWxRe = Utils.castView(view, R.id.pay_wx_re, "field 'payWxRe'", RelativeLayout.class);
        payWxReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_yl_re, "field 'payYlRe' and method 'onViewClicked'");
        target.payYlRe = Utils.castView(view, R.id.pay_yl_re, "field 'payYlRe'", RelativeLayout.class);
        payYlReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_ye_re, "field 'payYeRe' and method 'onViewClicked'");
        target.payYeRe = Utils.castView(view, R.id.pay_ye_re, "field 'payYeRe'", RelativeLayout.class);
        payYeReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_jf_re, "field 'payJfRe' and method 'onViewClicked'");
        target.payJfRe = Utils.castView(view, R.id.pay_jf_re, "field 'payJfRe'", RelativeLayout.class);
        payJfReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_close, "field 'payClose' and method 'onViewClicked'");
        target.payClose = Utils.castView(view, R.id.pay_close, "field 'payClose'", ImageView.class);
        payCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_pay, "field 'submitPay' and method 'onViewClicked'");
        target.submitPay = Utils.castView(view, R.id.submit_pay, "field 'submitPay'", Button.class);
        submitPayView = view;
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
        // Read into a local so the null check and the nulling below act on the same target.
        LePinPayTypeActivity target = this.target;
        // A second unbind finds target null and throws here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields leaves it holding no reference to the layout.
        target.bankSelect = null;
        target.aplaySelect = null;
        target.wxSelect = null;
        target.yueImg = null;
        target.yueSelect = null;
        target.jifenSelect = null;
        target.totalMoney = null;
        target.payZfbRe = null;
        target.payWxRe = null;
        target.payYlRe = null;
        target.payYeRe = null;
        target.payJfRe = null;
        target.payClose = null;
        target.submitPay = null;

        // Each listener is removed before its view is dropped, because the anonymous listener
        // captures the final target and would otherwise keep the activity reachable from the view.
        payZfbReView.setOnClickListener(null);
        payZfbReView = null;
        payWxReView.setOnClickListener(null);
        payWxReView = null;
        payYlReView.setOnClickListener(null);
        payYlReView = null;
        payYeReView.setOnClickListener(null);
        payYeReView = null;
        payJfReView.setOnClickListener(null);
        payJfReView = null;
        payCloseView.setOnClickListener(null);
        payCloseView = null;
        submitPayView.setOnClickListener(null);
        submitPayView = null;
    }
}
