/*
 * Binds the views of an OfflineGodaddyActivity layout to the activity's fields and sends clicks on
 * godaddyLess, godaddyAdd and godaddyBtn to the activity's single onViewClicked method. The
 * constructor looks each view up by id under a root view and stores it in the target. For the
 * three clickable views it attaches a debouncing listener and keeps the view in its own field.
 * unbind must follow exactly once. It clears the target's view fields and detaches the listeners,
 * so these views stop holding the activity.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class OfflineGodaddyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private OfflineGodaddyActivity target;

    /**
     * Held only so unbind can remove the click listener from this view. The two fields below work
     * the same way.
     */
    private View view2131690214;
    private View view2131690216;
    private View view2131690224;

    @UiThread
    public OfflineGodaddyActivity_ViewBinding(OfflineGodaddyActivity target) {
        // Searches the whole window, so the activity's layout must already be set. If a required
        // id is missing under the decor view, the lookup throws instead of leaving the field null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineGodaddyActivity_ViewBinding(final OfflineGodaddyActivity target, View source) {
        this.target = target;

        View view;
        target.godaddyStorename = Utils.findRequiredViewAsType(source, R.id.godaddy_storename, "field 'godaddyStorename'", TextView.class);
        // Looked up as a plain View first because the same object becomes both the typed field and
        // the host of the click listener.
        view = Utils.findRequiredView(source, R.id.godaddy_less, "field 'godaddyLess' and method 'onViewClicked'");
        target.godaddyLess = Utils.castView(view, R.id.godaddy_less, "field 'godaddyLess'", ImageView.class);
        view2131690214 = view;
        // The debouncing listener ignores a click that arrives before the main thread has finished
        // with the previous debounced click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.godaddyValue = Utils.findRequiredViewAsType(source, R.id.godaddy_value, "field 'godaddyValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.godaddy_add, "field 'godaddyAdd' and method 'onViewClicked'");
        target.godaddyAdd = Utils.castView(view, R.id.godaddy_add, "field 'godaddyAdd'", ImageView.class);
        view2131690216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.godaddyMoney = Utils.findRequiredViewAsType(source, R.id.godaddy_money, "field 'godaddyMoney'", TextView.class);
        target.godaddyBenefits = Utils.findRequiredViewAsType(source, R.id.godaddy_benefits, "field 'godaddyBenefits'", TextView.class);
        target.godaddyDate = Utils.findRequiredViewAsType(source, R.id.godaddy_date, "field 'godaddyDate'", TextView.class);
        target.godaddyPay = Utils.findRequiredViewAsType(source, R.id.godaddy_pay, "field 'godaddyPay'", TextView.class);
        target.reasonMsg = Utils.findRequiredViewAsType(source, R.id.reason_msg, "field 'reasonMsg'", TextView.class);
        // The element with this id must be an XRecyclerView or a subclass, otherwise the typed
        // lookup throws.
        target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", XRecyclerView.class);
        target.godaddyMsg = Utils.findRequiredViewAsType(source, R.id.godaddy_msg, "field 'godaddyMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.godaddy_btn, "field 'godaddyBtn' and method 'onViewClicked'");
        target.godaddyBtn = Utils.castView(view, R.id.godaddy_btn, "field 'godaddyBtn'", Button.class);
        view2131690224 = view;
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
        OfflineGodaddyActivity target = this.target;
        // A second unbind finds target already null and fails, instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.godaddyStorename = null;
        target.godaddyLess = null;
        target.godaddyValue = null;
        target.godaddyAdd = null;
        target.godaddyMoney = null;
        target.godaddyBenefits = null;
        target.godaddyDate = null;
        target.godaddyPay = null;
        target.reasonMsg = null;
        target.reasonList = null;
        target.godaddyMsg = null;
        target.godaddyBtn = null;

        // The anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable from its views.
        view2131690214.setOnClickListener(null);
        view2131690214 = null;
        view2131690216.setOnClickListener(null);
        view2131690216 = null;
        view2131690224.setOnClickListener(null);
        view2131690224 = null;
    }
}
