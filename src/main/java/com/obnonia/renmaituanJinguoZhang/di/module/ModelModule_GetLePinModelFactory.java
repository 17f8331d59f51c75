/*
 * Adapts ModelModule.getLePinModel to a Dagger Factory that produces an ILePinModel from the
 * module it holds.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetLePinModelFactory implements Factory<ILePinModel> {
  private final ModelModule module;

  public ModelModule_GetLePinModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Delegates to the module on every call, so callers get a new LePinModelImpl each time; a null
   * result would throw NullPointerException.
   */
  @Override
  public ILePinModel get() {
    return Preconditions.checkNotNull(
        module.getLePinModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILePinModel> create(ModelModule module) {
    return new ModelModule_GetLePinModelFactory(module);
  }
}
