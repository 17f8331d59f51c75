/*
 * Wraps FragmentModule.getHomeModel as a Dagger Factory, so an ILePinModel can be obtained on
 * demand from the module instance it holds.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetHomeModelFactory implements Factory<ILePinModel> {
  private final FragmentModule module;

  public FragmentModule_GetHomeModelFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached: each get() asks the module again, and a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public ILePinModel get() {
    return Preconditions.checkNotNull(
        module.getHomeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILePinModel> create(FragmentModule module) {
    return new FragmentModule_GetHomeModelFactory(module);
  }
}
