/*
 * Supplies DiscountHistoryActivity's driverPrestener field from a Provider. create wraps the
 * provider, injectMembers rejects a null activity before assigning, and the static
 * injectDriverPrestener assigns without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountHistoryActivity_MembersInjector
    implements MembersInjector<DiscountHistoryActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public DiscountHistoryActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    // Checked only when assertions are enabled at run time.
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<DiscountHistoryActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new DiscountHistoryActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(DiscountHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether activities share one instance depends on the provider.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      DiscountHistoryActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
