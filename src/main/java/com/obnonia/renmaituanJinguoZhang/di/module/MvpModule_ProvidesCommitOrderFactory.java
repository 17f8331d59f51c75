/*
 * Wraps MvpModule's providesCommitOrder as a Dagger Factory. create or the constructor binds the
 * module once, and get calls that method each time it is asked.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommitOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesCommitOrderFactory
        implements Factory<CommitOrderPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesCommitOrderFactory(MvpModule module) {
        // This is checked only when the JVM runs with assertions enabled. Otherwise a null module
        // fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CommitOrderPresenter get() {
        return Preconditions.checkNotNull(
                module.providesCommitOrder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommitOrderPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesCommitOrderFactory(module);
    }
}
