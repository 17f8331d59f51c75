/*
 * Provides a StorePersenter to Dagger. The module reference is fixed at construction, and each get
 * forwards to its providesFrStore method.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StorePersenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesFrStoreFactory
        implements Factory<StorePersenter> {
    private final MvpModule module;

    public MvpModule_ProvidesFrStoreFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StorePersenter get() {
        // A null from providesFrStore is not passed on: checkNotNull throws NullPointerException
        // with the text shown.
        return Preconditions.checkNotNull(
                module.providesFrStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StorePersenter> create(MvpModule module) {
        return new MvpModule_ProvidesFrStoreFactory(module);
    }
}
