/*
 * Fills the injected tripModel field of CitySelectPresenter from a Provider. injectMembers first
 * rejects a null instance, while the static injectTripModel sets the same field without that
 * check. Each call asks the provider again, so whether presenters share one TripModel depends on
 * the provider.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectPresenter_MembersInjector
    implements MembersInjector<CitySelectPresenter> {
  private final Provider<TripModel> tripModelProvider;

  public CitySelectPresenter_MembersInjector(Provider<TripModel> tripModelProvider) {
    assert tripModelProvider != null;
    this.tripModelProvider = tripModelProvider;
  }

  public static MembersInjector<CitySelectPresenter> create(
      Provider<TripModel> tripModelProvider) {
    return new CitySelectPresenter_MembersInjector(tripModelProvider);
  }

  @Override
  public void injectMembers(CitySelectPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.tripModel = tripModelProvider.get();
  }

  public static void injectTripModel(CitySelectPresenter instance,
      Provider<TripModel> tripModelProvider) {
    instance.tripModel = tripModelProvider.get();
  }
}
