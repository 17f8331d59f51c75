/*
 * Sets AddCarActivity's DriverPrestener field from a Provider, either through an injector made by
 * create or through the static injectDriverPrestener.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarActivity_MembersInjector implements MembersInjector<AddCarActivity> {
  /**
   * Each injection calls get() once; whether instances are shared depends on the provider.
   */
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public AddCarActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<AddCarActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new AddCarActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(AddCarActivity instance) {
    // A null target is rejected explicitly; the static helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      AddCarActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
