/*
 * Dagger members injector that fills DriverPrestener's driverModel field from a
 * Provider<DriverModel>. injectMembers throws NullPointerException for a null instance and then
 * asks the provider for a model. The static injectDriverModel makes the same assignment without
 * that null check. Each injection calls provider.get() afresh.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverPrestener_MembersInjector implements MembersInjector<DriverPrestener> {
  private final Provider<DriverModel> driverModelProvider;

  public DriverPrestener_MembersInjector(Provider<DriverModel> driverModelProvider) {
    assert driverModelProvider != null;
    this.driverModelProvider = driverModelProvider;
  }

  public static MembersInjector<DriverPrestener> create(Provider<DriverModel> driverModelProvider) {
    return new DriverPrestener_MembersInjector(driverModelProvider);
  }

  @Override
  public void injectMembers(DriverPrestener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverModel = driverModelProvider.get();
  }

  public static void injectDriverModel(
      DriverPrestener instance, Provider<DriverModel> driverModelProvider) {
    instance.driverModel = driverModelProvider.get();
  }
}
