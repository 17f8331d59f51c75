/*
 * Adapts MvpModule.providesClearing to a Dagger Factory, so a ClearingPresenter can be produced on
 * request.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ClearingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesClearingFactory implements Factory<ClearingPresenter> {
  private final MvpModule module;

  public MvpModule_ProvidesClearingFactory(MvpModule module) {
    // Checked only when JVM assertions are on; otherwise a null module is stored, and the first
    // get() fails with NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public ClearingPresenter get() {
    return Preconditions.checkNotNull(
        module.providesClearing(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearingPresenter> create(MvpModule module) {
    return new MvpModule_ProvidesClearingFactory(module);
  }
}
