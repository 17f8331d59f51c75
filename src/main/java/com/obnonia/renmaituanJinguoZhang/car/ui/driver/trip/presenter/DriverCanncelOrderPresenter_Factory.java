/*
 * Builds DriverCanncelOrderPresenter instances for Dagger. Each get() creates a presenter with the
 * no-argument constructor and then passes it to the stored members injector, which sets tripModel.
 * The static create method only wraps the injector in a new factory.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DriverCanncelOrderPresenter_Factory
    implements Factory<DriverCanncelOrderPresenter> {
  private final MembersInjector<DriverCanncelOrderPresenter>
      driverCanncelOrderPresenterMembersInjector;

  public DriverCanncelOrderPresenter_Factory(
      MembersInjector<DriverCanncelOrderPresenter> driverCanncelOrderPresenterMembersInjector) {
    // This check takes effect only when JVM assertions are enabled.
    assert driverCanncelOrderPresenterMembersInjector != null;
    this.driverCanncelOrderPresenterMembersInjector =
        driverCanncelOrderPresenterMembersInjector;
  }

  @Override
  public DriverCanncelOrderPresenter get() {
    // A new presenter is built on every call; this factory keeps no instance.
    return MembersInjectors.injectMembers(
        driverCanncelOrderPresenterMembersInjector, new DriverCanncelOrderPresenter());
  }

  public static Factory<DriverCanncelOrderPresenter> create(
      MembersInjector<DriverCanncelOrderPresenter> driverCanncelOrderPresenterMembersInjector) {
    return new DriverCanncelOrderPresenter_Factory(driverCanncelOrderPresenterMembersInjector);
  }
}
