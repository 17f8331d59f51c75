/*
 * Dagger factory for DriverCarPresenter. Each get() calls the no-arg constructor and then runs the
 * members injector on the new object, so every call returns a separate presenter with tripModel
 * already set.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DriverCarPresenter_Factory implements Factory<DriverCarPresenter> {
  private final MembersInjector<DriverCarPresenter> driverCarPresenterMembersInjector;

  public DriverCarPresenter_Factory(
      MembersInjector<DriverCarPresenter> driverCarPresenterMembersInjector) {
    // The injector must not be null; this check fires only when assertions are enabled.
    assert driverCarPresenterMembersInjector != null;
    this.driverCarPresenterMembersInjector = driverCarPresenterMembersInjector;
  }

  @Override
  public DriverCarPresenter get() {
    return MembersInjectors.injectMembers(
        driverCarPresenterMembersInjector, new DriverCarPresenter());
  }

  public static Factory<DriverCarPresenter> create(
      MembersInjector<DriverCarPresenter> driverCarPresenterMembersInjector) {
    return new DriverCarPresenter_Factory(driverCarPresenterMembersInjector);
  }
}
