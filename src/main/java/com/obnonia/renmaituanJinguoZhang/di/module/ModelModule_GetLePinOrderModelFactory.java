/*
 * Exposes ModelModule.getLePinOrderModel as a Dagger Factory for ILePinOrderModel, bound to one
 * module instance.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetLePinOrderModelFactory implements Factory<ILePinOrderModel> {
  private final ModelModule module;

  public ModelModule_GetLePinOrderModelFactory(ModelModule module) {
    // Checked only when JVM assertions are on; otherwise a null module fails later, on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ILePinOrderModel get() {
    return Preconditions.checkNotNull(
        module.getLePinOrderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILePinOrderModel> create(ModelModule module) {
    return new ModelModule_GetLePinOrderModelFactory(module);
  }
}
