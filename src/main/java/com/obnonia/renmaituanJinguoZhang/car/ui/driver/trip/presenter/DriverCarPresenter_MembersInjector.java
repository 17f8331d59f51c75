/*
 * Sets DriverCarPresenter's package-visible tripModel field from a Provider. injectMembers is used
 * on instances the factory has just built and rejects null. injectTripModel does the same for an
 * instance the caller supplies, without that check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCarPresenter_MembersInjector
    implements MembersInjector<DriverCarPresenter> {
  private final Provider<TripModel> tripModelProvider;

  public DriverCarPresenter_MembersInjector(Provider<TripModel> tripModelProvider) {
    assert tripModelProvider != null;
    this.tripModelProvider = tripModelProvider;
  }

  public static MembersInjector<DriverCarPresenter> create(Provider<TripModel> tripModelProvider) {
    return new DriverCarPresenter_MembersInjector(tripModelProvider);
  }

  @Override
  public void injectMembers(DriverCarPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() each time; whether that gives a new TripModel or a shared one depends
    // on the provider's scope.
    instance.tripModel = tripModelProvider.get();
  }

  public static void injectTripModel(
      DriverCarPresenter instance, Provider<TripModel> tripModelProvider) {
    instance.tripModel = tripModelProvider.get();
  }
}
