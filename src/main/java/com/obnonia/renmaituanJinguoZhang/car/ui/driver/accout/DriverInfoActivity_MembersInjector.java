/*
 * Supplies DriverInfoActivity's presenter from a Provider. create() wraps the constructor.
 * injectMembers rejects a null activity and then assigns driverPrestenerProvider.get() straight to
 * the package-visible field. The static injectDriverPrestener does the same assignment without the
 * null check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoActivity_MembersInjector implements MembersInjector<DriverInfoActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public DriverInfoActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<DriverInfoActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new DriverInfoActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(DriverInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so its scoping decides whether activities
    // share one presenter.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      DriverInfoActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
