/*
 * Serves StoreCategoryPresenter to Dagger by delegating to
 * MvpModule.providesStoreCategoryActivity. The module method's name differs from the presenter
 * type, so search by the module method when tracing this binding.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesStoreCategoryActivityFactory
        implements Factory<StoreCategoryPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesStoreCategoryActivityFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StoreCategoryPresenter get() {
        // Throws NullPointerException with this message when the module method returns null.
        return Preconditions.checkNotNull(
                module.providesStoreCategoryActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StoreCategoryPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesStoreCategoryActivityFactory(module);
    }
}
