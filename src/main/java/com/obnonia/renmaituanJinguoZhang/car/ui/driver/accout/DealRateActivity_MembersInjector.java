/*
 * Puts a DriverPrestener from a provider into DealRateActivity's package-visible field. create
 * wraps one provider, injectMembers rejects a null activity before assigning, and
 * injectDriverPrestener makes the same assignment without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealRateActivity_MembersInjector implements MembersInjector<DealRateActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public DealRateActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    // Checked only when assertions are enabled at run time.
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<DealRateActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new DealRateActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(DealRateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so the instance received depends on the provider.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      DealRateActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
