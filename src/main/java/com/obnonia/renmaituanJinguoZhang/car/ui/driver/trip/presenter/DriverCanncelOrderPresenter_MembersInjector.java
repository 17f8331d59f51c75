/*
 * Sets the injected tripModel field of DriverCanncelOrderPresenter from a Provider, asking the
 * provider again on every injection. injectMembers throws NullPointerException for a null
 * instance, while injectTripModel writes the field directly.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCanncelOrderPresenter_MembersInjector
    implements MembersInjector<DriverCanncelOrderPresenter> {
  private final Provider<TripModel> tripModelProvider;

  public DriverCanncelOrderPresenter_MembersInjector(Provider<TripModel> tripModelProvider) {
    assert tripModelProvider != null;
    this.tripModelProvider = tripModelProvider;
  }

  public static MembersInjector<DriverCanncelOrderPresenter> create(
      Provider<TripModel> tripModelProvider) {
    return new DriverCanncelOrderPresenter_MembersInjector(tripModelProvider);
  }

  @Override
  public void injectMembers(DriverCanncelOrderPresenter instance) {
    // Fails early with a clear message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tripModel = tripModelProvider.get();
  }

  /**
   * Sets only this one field, with no null check on the instance.
   */
  public static void injectTripModel(
      DriverCanncelOrderPresenter instance, Provider<TripModel> tripModelProvider) {
    instance.tripModel = tripModelProvider.get();
  }
}
