/*
 * Dagger members injector that fills MyTripActivity's DriverPrestener field from a provider.
 * injectMembers throws NullPointerException for a null activity. The static injectDriverPrestener
 * sets the field on a given instance without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTripActivity_MembersInjector implements MembersInjector<MyTripActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public MyTripActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<MyTripActivity> create(Provider<DriverPrestener> driverPrestenerProvider) {
      return new MyTripActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(MyTripActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether screens share one presenter depends on how the
    // provider is scoped.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(MyTripActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
