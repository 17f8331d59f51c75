/*
 * Connects ServiceScoreActivity to its layout. The constructor resolves the eight view fields
 * under a root view and attaches click listeners to the two rows, both of which forward to
 * onViewClicked, and unbind() undoes all of it. The two View fields keep the clickable rows so
 * their listeners can still be removed after the activity's fields are cleared.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.DriverSorceView;

public class ServiceScoreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the bindings as already released.
     */
    private ServiceScoreActivity target;

    /**
     * References to the star_num_rl and chengjiao_num_rl rows. unbind() nulls the activity's own
     * fields first, so the listener removal works through these two fields instead.
     */
    private View view2131690890;
    private View view2131690893;

    @UiThread
    public ServiceScoreActivity_ViewBinding(ServiceScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceScoreActivity_ViewBinding(final ServiceScoreActivity target, View source) {
        this.target = target;

        View view;
        target.roundIndicatorView = Utils.findRequiredViewAsType(source, R.id.roundIndicatorView, "field 'roundIndicatorView'", DriverSorceView.class);
        target.textView_leftOrder = Utils.findRequiredViewAsType(source, R.id.textView_leftOrder, "field 'textView_leftOrder'", TextView.class);
        target.textView_serviceScore = Utils.findRequiredViewAsType(source, R.id.textView_serviceScore, "field 'textView_serviceScore'", TextView.class);
        target.textView_incomeRate = Utils.findRequiredViewAsType(source, R.id.textView_incomeRate, "field 'textView_incomeRate'", TextView.class);
        // Each row is fetched once as a plain View, so the same reference can be cast for the
        // field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.star_num_rl, "field 'starNumRl' and method 'onViewClicked'");
        target.starNumRl = Utils.castView(view, R.id.star_num_rl, "field 'starNumRl'", RelativeLayout.class);
        view2131690890 = view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chengjiao_num_rl, "field 'chengjiaoNumRl' and method 'onViewClicked'");
        target.chengjiaoNumRl = Utils.castView(view, R.id.chengjiao_num_rl, "field 'chengjiaoNumRl'", RelativeLayout.class);
        view2131690893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.starNum = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'starNum'", TextView.class);
        target.chengjiaoNum = Utils.findRequiredViewAsType(source, R.id.chengjiao_num, "field 'chengjiaoNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundIndicatorView = null;
        target.textView_leftOrder = null;
        target.textView_serviceScore = null;
        target.textView_incomeRate = null;
        target.starNumRl = null;
        target.chengjiaoNumRl = null;
        target.starNum = null;
        target.chengjiaoNum = null;

        // Removing the listeners drops the views' remaining links to the activity through the
        // captured target.
        view2131690890.setOnClickListener(null);
        view2131690890 = null;
        view2131690893.setOnClickListener(null);
        view2131690893 = null;
    }
}
