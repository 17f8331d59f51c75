/*
 * Hands out MealDetailPresenter objects for Dagger by calling providesMealDetail on the stored
 * MvpModule whenever get runs.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.MealDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesMealDetailFactory
        implements Factory<MealDetailPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesMealDetailFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MealDetailPresenter get() {
        // The module is asked again on each call, so this class keeps no instance of its own. A
        // null return makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(
                module.providesMealDetail(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MealDetailPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesMealDetailFactory(module);
    }
}
