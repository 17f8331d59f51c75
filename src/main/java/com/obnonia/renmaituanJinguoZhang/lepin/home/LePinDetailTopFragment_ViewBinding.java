/*
 * Uses ButterKnife to wire one view of the detail top fragment to its handler. The constructor
 * finds conpou_detail in the source view and attaches a debouncing listener to it. unbind later
 * detaches that listener and drops the fragment. unbind must come after binding and only once; a
 * second call throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

/**
 * Sends clicks on conpou_detail to onViewClicked. The fragment looks its views up itself, so no
 * field is bound here.
 */
public class LePinDetailTopFragment_ViewBinding implements Unbinder {
    private LePinDetailTopFragment target;

    private View conpouDetailView;

    @UiThread
    public LePinDetailTopFragment_ViewBinding(final LePinDetailTopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the layout lacks this id, so the
        // layout and this binding must change together.
        view = Utils.findRequiredView(source, R.id.conpou_detail, "method 'onViewClicked'");
        conpouDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener matters because the anonymous listener holds the final target, and
        // a listener left on the view would keep the fragment reachable.
        conpouDetailView.setOnClickListener(null);
        conpouDetailView = null;
    }
}
