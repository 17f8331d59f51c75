/*
 * Fills the activity's driverPrestener field from a Dagger Provider. injectMembers rejects a null
 * activity, while the static helper assigns the field without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter.UserPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTripActivity_MembersInjector implements MembersInjector<UserTripActivity> {
  /**
   * The Provider is asked for a value on each injection, so every injection calls get() again.
   */
  private final Provider<UserPrestener> driverPrestenerProvider;

  public UserTripActivity_MembersInjector(Provider<UserPrestener> driverPrestenerProvider) {
    assert driverPrestenerProvider != null;
    this.driverPrestenerProvider = driverPrestenerProvider;
  }

  public static MembersInjector<UserTripActivity> create(
      Provider<UserPrestener> driverPrestenerProvider) {
    return new UserTripActivity_MembersInjector(driverPrestenerProvider);
  }

  @Override
  public void injectMembers(UserTripActivity instance) {
    // A null activity raises NullPointerException before the Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverPrestener = driverPrestenerProvider.get();
  }

  /**
   * Lets a caller inject the field with any Provider, bypassing the instance's stored Provider.
   */
  public static void injectDriverPrestener(
      UserTripActivity instance, Provider<UserPrestener> driverPrestenerProvider) {
    instance.driverPrestener = driverPrestenerProvider.get();
  }
}
