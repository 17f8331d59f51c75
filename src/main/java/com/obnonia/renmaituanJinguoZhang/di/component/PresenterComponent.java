/*
 * Declares a Dagger injector for BasePresenter instances, with ModelModule's model providers
 * behind it.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule;

import dagger.Component;

@Component(modules = ModelModule.class)
public interface PresenterComponent {
    void inject(BasePresenter presenter);
}
