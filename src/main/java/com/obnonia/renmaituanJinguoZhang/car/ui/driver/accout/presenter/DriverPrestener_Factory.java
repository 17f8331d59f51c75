/*
 * Dagger factory for DriverPrestener. get() builds one with the empty constructor and then runs
 * the stored members injector on it, so driverModel is set before the instance is returned.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DriverPrestener_Factory implements Factory<DriverPrestener> {
  private final MembersInjector<DriverPrestener> driverPrestenerMembersInjector;

  public DriverPrestener_Factory(MembersInjector<DriverPrestener> driverPrestenerMembersInjector) {
    assert driverPrestenerMembersInjector != null;
    this.driverPrestenerMembersInjector = driverPrestenerMembersInjector;
  }

  @Override
  public DriverPrestener get() {
    // Each get() call returns a new presenter; no instance is cached between calls.
    return MembersInjectors.injectMembers(
        driverPrestenerMembersInjector, new DriverPrestener());
  }

  public static Factory<DriverPrestener> create(
      MembersInjector<DriverPrestener> driverPrestenerMembersInjector) {
    return new DriverPrestener_Factory(driverPrestenerMembersInjector);
  }
}
