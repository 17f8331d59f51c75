/*
 * Fragment base whose initView binds ButterKnife views, builds a Dagger fragment component, passes
 * it to an overridable hook, and then calls the subclass's initView. doBusiness stores the context
 * before delegating. One presenter can be attached through setPresenter and is detached in
 * onDestroy.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerFragmentComponent;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule;

public abstract class CompatBaseFragment extends BaseFragment {
    public Context mContext;
    private FragmentComponent fragmentComponent;

    @Override
    public void initView(View view, Bundle bundle) {
        ButterKnife.bind(this, view);
        // FragmentModule receives mContext as it is at this moment, which is null unless
        // doBusiness has already run.
        this.fragmentComponent = DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this.mContext))
                .build();
        injectFragment(this.fragmentComponent);
        initView();

    }

    public abstract void initView();

    public void injectFragment(FragmentComponent fragmentComponent) {
    }

    @Override
    public void doBusiness(Context ctx) {
        this.mContext = ctx;
        doBusiness();
    }

    public abstract void doBusiness();

    private BasePresenter presenter = null;

    public void setPresenter(BasePresenter presenter, BaseView view) {
        this.presenter = presenter;
        presenter.attach(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dettach();
        }
    }
}
