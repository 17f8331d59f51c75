/*
 * Uses ButterKnife to bind the category panel. The constructor looks up cate_list and all_category
 * into the fragment's fields. It also gives all_category, drawer_content and empty one debouncing
 * listener each, and all three call onClick with the clicked view. The view references are kept so
 * that unbind can detach the listeners; unbind also clears the fragment's fields and may run only
 * once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

/**
 * Fills the category panel's two bound views and sends clicks on drawer_content, all_category and
 * empty to onClick.
 */
public class RightAllCateFragment_ViewBinding implements Unbinder {
    private RightAllCateFragment target;

    private View drawerContentView;
    private View allCategoryView;
    private View emptyView;

    @UiThread
    public RightAllCateFragment_ViewBinding(final RightAllCateFragment target, View source) {
        this.target = target;

        View view;
        target.cateList = Utils.findRequiredViewAsType(source, R.id.cate_list, "field 'cateList'", ExpandableListView.class);
        // all_category is looked up once and serves two roles. It becomes the field after castView
        // confirms that it is a TextView, and it is also a click source.
        view = Utils.findRequiredView(source, R.id.all_category, "field 'allCategory' and method 'onClick'");
        target.allCategory = Utils.castView(view, R.id.all_category, "field 'allCategory'", TextView.class);
        allCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onClick tell the three sources apart by the view that was
                // clicked.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_content, "method 'onClick'");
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
        // The local copy keeps the fragment reachable after this.target is cleared, so its fields
        // can still be nulled.
        RightAllCateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateList = null;
        target.allCategory = null;

        // Each anonymous listener holds the final target, so a listener left on its view would
        // keep the fragment alive.
        allCategoryView.setOnClickListener(null);
        allCategoryView = null;
        drawerContentView.setOnClickListener(null);
        drawerContentView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
