/*
 * Uses ButterKnife to bind the brand panel. The constructor fills seven fragment fields, from the
 * confirm button and tab layout to the side bar and drawer container. Its debouncing listeners
 * send confirm_btn clicks to onViewClicked, and drawer_content and empty clicks to onClick with
 * the clicked view. unbind clears those fields, detaches the three listeners, drops the fragment,
 * and throws if called twice.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.SideBar.SideBar;

/**
 * Fills the brand panel's bound views, sends confirm_btn clicks to onViewClicked and clicks on
 * drawer_content and empty to onClick.
 */
public class RightBrandFragment_ViewBinding implements Unbinder {
    private RightBrandFragment target;

    private View confirmBtnView;
    private View drawerContentView;
    private View emptyView;

    @UiThread
    public RightBrandFragment_ViewBinding(final RightBrandFragment target, View source) {
        this.target = target;

        View view;
        // confirm_btn serves both as a field, cast to TextView, and as a click source. A missing
        // id or a wrong type throws IllegalStateException during binding.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable runs
        // on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These five views are fields only, with no listener. Each lookup throws if its id is
        // missing or the view has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.brandList = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'brandList'", XRecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
        target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", XRecyclerView.class);
        // drawer_content is both the LinearLayout field and an onClick source, while empty has
        // only a listener.
        view = Utils.findRequiredView(source, R.id.drawer_content, "field 'drawerContent' and method 'onClick'");
        target.drawerContent = Utils.castView(view, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
        drawerContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.empty, "method 'onClick'");
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RightBrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared through the local copy after this.target is nulled, so the
        // fragment keeps no view reference past unbind.
        target.confirmBtn = null;
        target.tabLayout = null;
        target.brandList = null;
        target.dialog = null;
        target.sidrbar = null;
        target.letterList = null;
        target.drawerContent = null;

        // Detaching the listeners drops the views' hold on the fragment, since each listener
        // captured the final target.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        drawerContentView.setOnClickListener(null);
        drawerContentView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
