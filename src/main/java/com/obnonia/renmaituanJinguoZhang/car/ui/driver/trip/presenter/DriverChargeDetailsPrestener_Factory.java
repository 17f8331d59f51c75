/*
 * Dagger factory for DriverChargeDetailsPrestener. The static create wraps a members injector, and
 * each get() builds a new presenter and runs it through that injector, so tripModel is filled
 * before the caller receives it. Nothing here caches the result, so every get() gives a distinct
 * instance.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DriverChargeDetailsPrestener_Factory implements Factory<DriverChargeDetailsPrestener> {
  private final MembersInjector<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerMembersInjector;

  public DriverChargeDetailsPrestener_Factory(
      MembersInjector<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerMembersInjector) {
    // The injector must not be null; this check fires only when assertions are enabled.
    assert driverChargeDetailsPrestenerMembersInjector != null;
    this.driverChargeDetailsPrestenerMembersInjector = driverChargeDetailsPrestenerMembersInjector;
  }

  @Override
  public DriverChargeDetailsPrestener get() {
    return MembersInjectors.injectMembers(
        driverChargeDetailsPrestenerMembersInjector, new DriverChargeDetailsPrestener());
  }

  public static Factory<DriverChargeDetailsPrestener> create(
      MembersInjector<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerMembersInjector) {
    return new DriverChargeDetailsPrestener_Factory(driverChargeDetailsPrestenerMembersInjector);
  }
}
