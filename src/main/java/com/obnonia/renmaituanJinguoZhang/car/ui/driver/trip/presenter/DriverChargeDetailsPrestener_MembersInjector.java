/*
 * Fills DriverChargeDetailsPrestener's tripModel field from a Provider. injectMembers rejects a
 * null instance with a NullPointerException before assigning. injectTripModel assigns to an
 * instance the caller supplies and skips that check, so a null there fails on the field write
 * instead.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverChargeDetailsPrestener_MembersInjector
    implements MembersInjector<DriverChargeDetailsPrestener> {
  private final Provider<TripModel> tripModelProvider;

  public DriverChargeDetailsPrestener_MembersInjector(Provider<TripModel> tripModelProvider) {
    assert tripModelProvider != null;
    this.tripModelProvider = tripModelProvider;
  }

  public static MembersInjector<DriverChargeDetailsPrestener> create(
      Provider<TripModel> tripModelProvider) {
    return new DriverChargeDetailsPrestener_MembersInjector(tripModelProvider);
  }

  @Override
  public void injectMembers(DriverChargeDetailsPrestener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() on each injection; whether instances are shared depends on the
    // provider's scope.
    instance.tripModel = tripModelProvider.get();
  }

  public static void injectTripModel(
      DriverChargeDetailsPrestener instance, Provider<TripModel> tripModelProvider) {
    instance.tripModel = tripModelProvider.get();
  }
}
