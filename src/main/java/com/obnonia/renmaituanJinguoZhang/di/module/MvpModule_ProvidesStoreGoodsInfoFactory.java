/*
 * Provides StoreB2CPresenter to Dagger through MvpModule.providesStoreGoodsInfo. The module method
 * and this class are named for goods info, while the type produced is StoreB2CPresenter.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreB2CPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesStoreGoodsInfoFactory
        implements Factory<StoreB2CPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesStoreGoodsInfoFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StoreB2CPresenter get() {
        // Each get calls the module once and throws NullPointerException if it returns null.
        return Preconditions.checkNotNull(
                module.providesStoreGoodsInfo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StoreB2CPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesStoreGoodsInfoFactory(module);
    }
}
