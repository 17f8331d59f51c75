/*
 * Wraps ModelModule.getTripModel as a Dagger Factory that yields a TripModel from the module it
 * holds.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetTripModelFactory implements Factory<TripModel> {
  private final ModelModule module;

  public ModelModule_GetTripModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TripModel get() {
    return Preconditions.checkNotNull(
        module.getTripModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; the returned factory reads from the given
   * module on every get().
   */
  public static Factory<TripModel> create(ModelModule module) {
    return new ModelModule_GetTripModelFactory(module);
  }
}
