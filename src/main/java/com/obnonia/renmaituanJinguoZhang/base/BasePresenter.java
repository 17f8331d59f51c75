/*
 * Presenter base that holds its view through a weak reference, so an attached view can still be
 * garbage-collected. getView returns null before attach, after dettach, or once the view is
 * collected.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerPresenterComponent;

import java.lang.ref.WeakReference;

public abstract class BasePresenter {
    WeakReference<BaseView> weak = null;
    /**
     * Read from MyApplication's context when the presenter is constructed, so that context must
     * exist before any presenter is created.
     */
    protected final String error = MyApplication.getContext().getString(R.string.net_error);

    public BasePresenter() {
        DaggerPresenterComponent.builder()
                .build()
                .inject(this);
    }

    public void attach(BaseView v) {
        weak = new WeakReference<>(v);
    }

    public void dettach() {
        if (weak != null) {
            weak.clear();
            weak = null;
        }
    }

    public BaseView getView() {
        return weak != null ? weak.get() : null;
    }
}
