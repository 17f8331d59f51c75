/*
 * Builds CitySelectPresenter instances for Dagger. Each get() creates a new presenter through its
 * no-argument constructor, then hands it to the stored members injector to fill its injected
 * fields.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CitySelectPresenter_Factory implements Factory<CitySelectPresenter> {
  private final MembersInjector<CitySelectPresenter> citySelectPresenterMembersInjector;

  public CitySelectPresenter_Factory(
      MembersInjector<CitySelectPresenter> citySelectPresenterMembersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert citySelectPresenterMembersInjector != null;
    this.citySelectPresenterMembersInjector = citySelectPresenterMembersInjector;
  }

  @Override
  public CitySelectPresenter get() {
    // Returns a separate instance on each call; nothing is cached here.
    return MembersInjectors.injectMembers(
        citySelectPresenterMembersInjector, new CitySelectPresenter());
  }

  public static Factory<CitySelectPresenter> create(
      MembersInjector<CitySelectPresenter> citySelectPresenterMembersInjector) {
    return new CitySelectPresenter_Factory(citySelectPresenterMembersInjector);
  }
}
