/*
 * Turns FragmentModule.getLePinOrderModel into a Dagger Factory for ILePinOrderModel, bound to the
 * module it reads from.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetLePinOrderModelFactory
    implements Factory<ILePinOrderModel> {
  private final FragmentModule module;

  public FragmentModule_GetLePinOrderModelFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every get() calls the module anew; if the module returns null, it fails with a
   * NullPointerException carrying the message below.
   */
  @Override
  public ILePinOrderModel get() {
    return Preconditions.checkNotNull(
        module.getLePinOrderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILePinOrderModel> create(FragmentModule module) {
    return new FragmentModule_GetLePinOrderModelFactory(module);
  }
}
