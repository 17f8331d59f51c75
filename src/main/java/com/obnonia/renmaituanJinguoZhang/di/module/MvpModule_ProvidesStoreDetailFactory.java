/*
 * Lets Dagger obtain a StoreDetailPresenter. The constructor stores an MvpModule, and get returns
 * its providesStoreDetail result after a null check.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesStoreDetailFactory
        implements Factory<StoreDetailPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesStoreDetailFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StoreDetailPresenter get() {
        return Preconditions.checkNotNull(
                module.providesStoreDetail(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same effect as calling the constructor directly, but it returns the Factory interface type,
     * so callers depend only on get.
     */
    public static Factory<StoreDetailPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesStoreDetailFactory(module);
    }
}
