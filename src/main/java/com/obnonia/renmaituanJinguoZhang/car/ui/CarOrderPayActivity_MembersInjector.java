/*
 * Fills CarOrderPayActivity's presenter field from a Provider. create wraps the given provider in
 * a new injector. injectMembers rejects a null activity with a NullPointerException and then
 * assigns provider.get(). The static injectDriverChargeDetailsPrestener does the same assignment
 * for a provider passed per call, without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOrderPayActivity_MembersInjector implements MembersInjector<CarOrderPayActivity> {
  private final Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider;

  public CarOrderPayActivity_MembersInjector(
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider fails later, on the
    // get() call in injectMembers.
    assert driverChargeDetailsPrestenerProvider != null;
    this.driverChargeDetailsPrestenerProvider = driverChargeDetailsPrestenerProvider;
  }

  public static MembersInjector<CarOrderPayActivity> create(
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    return new CarOrderPayActivity_MembersInjector(driverChargeDetailsPrestenerProvider);
  }

  @Override
  public void injectMembers(CarOrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the package-private field, which is why the field carries no private
    // modifier.
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }

  public static void injectDriverChargeDetailsPrestener(
      CarOrderPayActivity instance,
      Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider) {
    // A null instance here ends in the language's own NullPointerException, not in the explicit
    // message above.
    instance.driverChargeDetailsPrestener = driverChargeDetailsPrestenerProvider.get();
  }
}
