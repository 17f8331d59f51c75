/*
 * Supplies CheckBillActivity with its DriverPrestener. A Provider is stored once, and each
 * injection pulls a fresh get() from it into the activity's driverPrestener field. Calling
 * injectMembers on a null activity throws; the static helper does the same assignment without that
 * check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckBillActivity_MembersInjector implements MembersInjector<CheckBillActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public CheckBillActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<CheckBillActivity> create(
      Provider<DriverPrestener> driverPrestenerProvider) {
    return new CheckBillActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(CheckBillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(
      CheckBillActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails on the field write.
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
