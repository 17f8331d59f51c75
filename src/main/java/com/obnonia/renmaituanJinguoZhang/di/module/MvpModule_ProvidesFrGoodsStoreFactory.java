/*
 * Adapts MvpModule.providesFrGoodsStore to Dagger's Factory interface, so each get yields whatever
 * that method returns after a non-null check.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesFrGoodsStoreFactory
        implements Factory<FrGoodsStorePresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesFrGoodsStoreFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FrGoodsStorePresenter get() {
        return Preconditions.checkNotNull(
                module.providesFrGoodsStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with the same effect as the constructor, returning the instance typed as
     * Factory<FrGoodsStorePresenter> rather than the concrete class.
     */
    public static Factory<FrGoodsStorePresenter> create(MvpModule module) {
        return new MvpModule_ProvidesFrGoodsStoreFactory(module);
    }
}
