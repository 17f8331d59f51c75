/*
 * Supplies OrdersCanncelActivity with its cancel-order presenter. create wraps a presenter
 * provider, and injectMembers writes a presenter from it into the activity's package-visible
 * field.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCanncelOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersCanncelActivity_MembersInjector implements MembersInjector<OrdersCanncelActivity> {
  private final Provider<DriverCanncelOrderPresenter> driverCanncelOrderPresenterProvider;

  public OrdersCanncelActivity_MembersInjector(Provider<DriverCanncelOrderPresenter> driverCanncelOrderPresenterProvider) {
    // Effective only with JVM assertions enabled; otherwise a null provider surfaces only when
    // get() is called.
    assert driverCanncelOrderPresenterProvider != null;
    this.driverCanncelOrderPresenterProvider = driverCanncelOrderPresenterProvider;
  }

  public static MembersInjector<OrdersCanncelActivity> create(Provider<DriverCanncelOrderPresenter> driverCanncelOrderPresenterProvider) {
      return new OrdersCanncelActivity_MembersInjector(driverCanncelOrderPresenterProvider);
  }

  @Override
  public void injectMembers(OrdersCanncelActivity instance) {
    // A null activity is refused with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again, so sharing of the presenter depends on the
    // provider's scope.
    instance.driverCanncelOrderPresenter = driverCanncelOrderPresenterProvider.get();
  }

  /**
   * Static variant of the same assignment; it skips the null check on the activity.
   */
  public static void injectDriverCanncelOrderPresenter(OrdersCanncelActivity instance, Provider<DriverCanncelOrderPresenter> driverCanncelOrderPresenterProvider) {
    instance.driverCanncelOrderPresenter = driverCanncelOrderPresenterProvider.get();
  }
}
