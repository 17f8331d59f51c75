/*
 * Supplies DriverOrdersDetailsActivity with its presenter. The component builds this injector
 * through create with a presenter provider, and injectMembers writes a freshly obtained presenter
 * into the activity's package-visible field.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrdersDetailsActivity_MembersInjector implements MembersInjector<DriverOrdersDetailsActivity> {
  private final Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider;

  public DriverOrdersDetailsActivity_MembersInjector(Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    // The assert only runs when JVM assertions are enabled, so a null provider normally fails only
    // later, at get().
    assert driverChargeDetailsPrestenerProvider != null;
    this.driverChargeDetailsPrestenerProvider = driverChargeDetailsPrestenerProvider;
  }

  public static MembersInjector<DriverOrdersDetailsActivity> create(Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
      return new DriverOrdersDetailsActivity_MembersInjector(driverChargeDetailsPrestenerProvider);
  }

  @Override
  public void injectMembers(DriverOrdersDetailsActivity instance) {
    // Rejects a null activity up front with a clear message rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }

  /**
   * Static form of the same field write, usable without an injector instance; it does not check
   * for a null activity.
   */
  public static void injectDriverChargeDetailsPrestener(DriverOrdersDetailsActivity instance, Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }
}
