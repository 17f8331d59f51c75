/*
 * Dagger members injector that sets UserOrderDetailsPrestener's driverModel field from a
 * Provider<DriverModel>. injectMembers rejects a null instance with a NullPointerException before
 * assigning. The static injectDriverModel performs only the assignment. Both call provider.get()
 * on every injection.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOrderDetailsPrestener_MembersInjector implements MembersInjector<UserOrderDetailsPrestener> {
  private final Provider<DriverModel> driverModelProvider;

  public UserOrderDetailsPrestener_MembersInjector(Provider<DriverModel> driverModelProvider) {
    assert driverModelProvider != null;
    this.driverModelProvider = driverModelProvider;
  }

  public static MembersInjector<UserOrderDetailsPrestener> create(Provider<DriverModel> driverModelProvider) {
    return new UserOrderDetailsPrestener_MembersInjector(driverModelProvider);
  }

  @Override
  public void injectMembers(UserOrderDetailsPrestener instance) {
    // The explicit check gives a clear message; without it the field assignment below would fail
    // on the null instance anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverModel = driverModelProvider.get();
  }

  public static void injectDriverModel(
      UserOrderDetailsPrestener instance, Provider<DriverModel> driverModelProvider) {
    instance.driverModel = driverModelProvider.get();
  }
}
