/*
 * Supplies DriverPurseActivity's presenter from a Provider. create() wraps the constructor.
 * injectMembers throws on a null activity and then sets the package-visible field from
 * driverPrestenerProvider.get(). The static injectDriverPrestener sets that field the same way but
 * skips the null check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverPurseActivity_MembersInjector implements MembersInjector<DriverPurseActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public DriverPurseActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<DriverPurseActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new DriverPurseActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(DriverPurseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again, so its scoping decides whether a new presenter is
    // created.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      DriverPurseActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
