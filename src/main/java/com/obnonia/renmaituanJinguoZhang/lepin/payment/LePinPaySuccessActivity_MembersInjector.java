/*
 * Fills the driverPrestener field of a LePinPaySuccessActivity from a held Provider and asks the
 * provider again on each call. The field is package-private, so this class can set it directly
 * because it is in the same package. create is a static factory that wraps the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinPaySuccessActivity_MembersInjector implements MembersInjector<LePinPaySuccessActivity> {
  private final Provider<LePinPrestener> driverPrestenerProvider;

  public LePinPaySuccessActivity_MembersInjector(Provider<LePinPrestener> driverPrestenerProvider) {
    // A Java assert runs only when assertions are enabled. Otherwise a null provider is stored
    // here and fails later at get().
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<LePinPaySuccessActivity> create(
      Provider<LePinPrestener> driverPrestenerProvider) {
    return new LePinPaySuccessActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinPaySuccessActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  /**
   * A static path that takes its provider on each call and, unlike injectMembers, does not check
   * the instance for null.
   */
  public static void injectDriverPrestener(
      LePinPaySuccessActivity instance, Provider<LePinPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
