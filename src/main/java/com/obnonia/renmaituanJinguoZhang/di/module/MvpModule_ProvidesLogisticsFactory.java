/*
 * Forwards Dagger's requests for a LogisticsPresenter to MvpModule.providesLogistics, holding the
 * module from construction onward and checking each result for null.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.logistics.persenter.LogisticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesLogisticsFactory
        implements Factory<LogisticsPresenter> {
    /**
     * Final and set once, so every get on this factory reaches the same module instance.
     */
    private final MvpModule module;

    public MvpModule_ProvidesLogisticsFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LogisticsPresenter get() {
        return Preconditions.checkNotNull(
                module.providesLogistics(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogisticsPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesLogisticsFactory(module);
    }
}
