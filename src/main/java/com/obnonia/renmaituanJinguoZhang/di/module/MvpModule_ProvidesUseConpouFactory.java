/*
 * Supplies UseConpouPresenter to Dagger by calling MvpModule.providesUseConpou on the module given
 * at construction.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.UseConpouPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesUseConpouFactory
        implements Factory<UseConpouPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesUseConpouFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UseConpouPresenter get() {
        // No result is stored here, so how many presenter instances exist depends on the module
        // method. A null return throws NullPointerException at this point.
        return Preconditions.checkNotNull(
                module.providesUseConpou(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseConpouPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesUseConpouFactory(module);
    }
}
