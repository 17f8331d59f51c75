/*
 * Binds the order screen's tab strip and pager into LePinOrderActivity's fields. The one-argument
 * constructor searches the window decor view, and a missing id or a mismatched type throws at
 * once. unbind nulls both fields, and calling it twice throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

public class LePinOrderActivity_ViewBinding implements Unbinder {
    private LePinOrderActivity target;

    @UiThread
    public LePinOrderActivity_ViewBinding(LePinOrderActivity target) {
        // The decor view covers the whole window, so both views are found from the top of the
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LePinOrderActivity_ViewBinding(LePinOrderActivity target, View source) {
        this.target = target;

        target.topTabs = Utils.findRequiredViewAsType(source, R.id.top_tabs, "field 'topTabs'", SlidingTabLayout.class);
        target.lepinOrder = Utils.findRequiredViewAsType(source, R.id.lepin_order, "field 'lepinOrder'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LePinOrderActivity target = this.target;
        // The target field marks whether the bindings are live; after the first unbind it is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTabs = null;
        target.lepinOrder = null;
    }
}
