/*
 * Base class for driver screens. init sets the title from the subclass's setBannerTitle, then
 * builds a Dagger ActivityComponent and passes it to injectActiviy for the subclass to override.
 * setPresenter attaches a presenter to its view, and onDestroy detaches it.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerActivityComponent;

public abstract class BaseDriverActivity extends CompatBaseActivity {
    private BasePresenter presenter = null;
    private ActivityComponent activityComponent;

    @Override
    public void init() {
        initTitleBar(setBannerTitle());
        injectComponent();

    }

    protected void injectComponent() {
        activityComponent = DaggerActivityComponent.builder().build();
        injectActiviy(activityComponent);
    }

    public void injectActiviy(ActivityComponent activityComponent) {

    }

    /**
     * Only the most recent presenter is kept, so only that one is detached in onDestroy.
     */
    public void setPresenter(BasePresenter presenter, BaseView view) {
        //注入Presenter对象
        this.presenter = presenter;
        presenter.attach(view);
    }

    public abstract String setBannerTitle();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards screens that never called setPresenter.
        if (presenter != null) {
            presenter.dettach();
        }
    }
}
