/*
 * Supplies FoodPresenter to Dagger by delegating get to MvpModule.providesFood on the module bound
 * at construction.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FoodPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesFoodFactory
        implements Factory<FoodPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesFoodFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FoodPresenter get() {
        // Fails fast with NullPointerException and this message if the module method returns null,
        // rather than handing null to the caller.
        return Preconditions.checkNotNull(
                module.providesFood(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FoodPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesFoodFactory(module);
    }
}
