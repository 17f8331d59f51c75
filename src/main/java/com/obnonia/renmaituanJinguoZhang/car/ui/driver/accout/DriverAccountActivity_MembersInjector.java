/*
 * Dagger members injector that fills the activity's driverPrestener field from a Provider.
 * injectMembers rejects a null activity with a NullPointerException. The static
 * injectDriverPrestener makes the same assignment from a caller-supplied provider but skips that
 * check. Every call takes a new get() from the provider, so whether activities share one presenter
 * depends on the provider's scope.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAccountActivity_MembersInjector implements MembersInjector<DriverAccountActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public DriverAccountActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {  
    // This assert is checked only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<DriverAccountActivity> create(Provider<DriverPrestener> driverPrestenerProvider) {  
      return new DriverAccountActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(DriverAccountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(DriverAccountActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
