/*
 * Adapts ModelModule.getDriverModel to a Dagger Factory, so a DriverModel can be produced whenever
 * a dependent asks for one.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetDriverModelFactory implements Factory<DriverModel> {
  private final ModelModule module;

  public ModelModule_GetDriverModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Because getDriverModel constructs a new DriverModelImpl, each get() returns a distinct object,
   * and the null check does not trip for this module.
   */
  @Override
  public DriverModel get() {
    return Preconditions.checkNotNull(
        module.getDriverModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverModel> create(ModelModule module) {
    return new ModelModule_GetDriverModelFactory(module);
  }
}
