/*
 * Fills CarTripingFeeActivity's presenter field from a Provider. create wraps the provider in a
 * new injector. injectMembers throws a NullPointerException for a null activity, then assigns
 * provider.get(). The static injectDriverChargeDetailsPrestener does the assignment for a provider
 * passed per call, without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarTripingFeeActivity_MembersInjector
    implements MembersInjector<CarTripingFeeActivity> {
  private final Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider;

  public CarTripingFeeActivity_MembersInjector(
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    // Evaluated only when Java assertions are enabled. Otherwise a null provider surfaces later,
    // at get() in injectMembers.
    assert driverChargeDetailsPrestenerProvider != null;
    this.driverChargeDetailsPrestenerProvider = driverChargeDetailsPrestenerProvider;
  }

  public static MembersInjector<CarTripingFeeActivity> create(
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    return new CarTripingFeeActivity_MembersInjector(driverChargeDetailsPrestenerProvider);
  }

  @Override
  public void injectMembers(CarTripingFeeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly; the activity reads it during its injectActiviy
    // step.
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }

  public static void injectDriverChargeDetailsPrestener(
      CarTripingFeeActivity instance,
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    // No null check here, so a null instance produces the language's own NullPointerException.
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }
}
