/*
 * Activity base that sets the title bar from a subclass-supplied title on init, then builds a
 * Dagger activity component and hands it to an overridable hook. It holds one presenter:
 * setPresenter attaches the view to it. onDestroy dismisses any progress dialog opened through
 * showLoading, then detaches the presenter.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;

public abstract class BaseLepinActivity extends CompatBaseActivity {
    private ActivityComponent activityComponent;

    @Override
    public void init() {
        initTitleBar(setBannerTitle());
        injectComponent();
    }


    public abstract String setBannerTitle();

    /**
     * A component is built on each init call; subclasses override injectActiviy to take
     * dependencies from it.
     */
    protected void injectComponent() {
        this.activityComponent = DaggerActivityComponent.builder()
                .build();
        injectActiviy(this.activityComponent);
    }

    public void injectActiviy(ActivityComponent activityComponent) {
    }

    private BasePresenter presenter = null;

    public void setPresenter(BasePresenter presenter, BaseView view) {
        this.presenter = presenter;
        presenter.attach(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToolSweetDialog.dismissProgressDG();
        if (presenter != null) {
            presenter.dettach();
        }
    }

    /**
     * Only the first title is used; a call with no arguments shows nothing.
     */
    public void showLoading(String... title) {
        if (title != null && title.length > 0) {
            ToolSweetDialog.showProgressDG(mContext, title[0]);
        }
    }

    public void dismissfxLoading() {
        ToolSweetDialog.dismissProgressDG();
    }
}
