/*
 * Bridges MvpModule.providesReceiverVoucher to Dagger's Factory contract. Construct it or call
 * create with a module; each get then returns that method's result and never returns null.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ReceiverVoucherPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesReceiverVoucherFactory
        implements Factory<ReceiverVoucherPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesReceiverVoucherFactory(MvpModule module) {
        // Enforced only when assertions are enabled, so passing null normally goes unnoticed until
        // get dereferences the field.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReceiverVoucherPresenter get() {
        return Preconditions.checkNotNull(
                module.providesReceiverVoucher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReceiverVoucherPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesReceiverVoucherFactory(module);
    }
}
