/*
 * Sets EvaluationActivity's driverPrestener field from a Provider. create and the constructor only
 * store the provider. injectMembers rejects a null activity with NullPointerException and
 * otherwise assigns the provider's get() result. The static injectDriverPrestener does the same
 * assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<DriverPrestener> driverPrestenerProvider;

  public EvaluationActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {  
    // This check runs only when Java assertions are enabled.
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<EvaluationActivity> create(Provider<DriverPrestener> driverPrestenerProvider) {  
      return new EvaluationActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  public static void injectDriverPrestener(EvaluationActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
