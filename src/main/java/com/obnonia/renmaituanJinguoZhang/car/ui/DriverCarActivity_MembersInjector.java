/*
 * Fills DriverCarActivity's presenter field from a Provider. The constructor keeps the provider;
 * injectMembers sets the field on a given activity, and injectPresenter does the same with a
 * provider passed by the caller. Each call asks the provider again, so whether one presenter is
 * shared depends on that provider.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCarActivity_MembersInjector
    implements MembersInjector<DriverCarActivity> {
  private final Provider<DriverCarPresenter> presenterProvider;

  public DriverCarActivity_MembersInjector(Provider<DriverCarPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCarActivity> create(
      Provider<DriverCarPresenter> presenterProvider) {
    return new DriverCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCarActivity instance) {
    // A null activity is rejected before any field is touched. injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverCarActivity instance, Provider<DriverCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
