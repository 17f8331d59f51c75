/*
 * Fills VerifyCertificateActivity's presenter field from a Dagger Provider. injectMembers rejects
 * a null activity and then assigns provider.get(). The static injectDriverPrestener does the same
 * assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCertificateActivity_MembersInjector implements MembersInjector<VerifyCertificateActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public VerifyCertificateActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<VerifyCertificateActivity> create(Provider<DriverPrestener> driverPrestenerProvider) {
    return new VerifyCertificateActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(VerifyCertificateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get(), so sharing between activities depends on the provider's
    // scope.
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(VerifyCertificateActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
