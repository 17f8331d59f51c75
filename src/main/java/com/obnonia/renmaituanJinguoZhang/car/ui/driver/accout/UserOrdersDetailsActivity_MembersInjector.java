/*
 * Fills UserOrdersDetailsActivity's presenter field from a Dagger Provider. The constructor keeps
 * the provider, and injectMembers rejects a null activity before assigning provider.get() to the
 * field. The static injectUserOrderDetailsPrestener does the same assignment without the null
 * check.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.UserOrderDetailsPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOrdersDetailsActivity_MembersInjector implements MembersInjector<UserOrdersDetailsActivity> {
  private final Provider<UserOrderDetailsPrestener> userOrderDetailsPrestenerProvider;

  public UserOrdersDetailsActivity_MembersInjector(
      Provider<UserOrderDetailsPrestener> userOrderDetailsPrestenerProvider) {
    assert userOrderDetailsPrestenerProvider != null;
    this.userOrderDetailsPrestenerProvider = userOrderDetailsPrestenerProvider;
  }

  public static MembersInjector<UserOrdersDetailsActivity> create(
      Provider<UserOrderDetailsPrestener> userOrderDetailsPrestenerProvider) {
    return new UserOrdersDetailsActivity_MembersInjector(userOrderDetailsPrestenerProvider);
  }

  @Override
  public void injectMembers(UserOrdersDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.userOrderDetailsPrestener = userOrderDetailsPrestenerProvider.get();
  }

  public static void injectUserOrderDetailsPrestener(
      UserOrdersDetailsActivity instance,
      Provider<UserOrderDetailsPrestener> userOrderDetailsPrestenerProvider) {
    instance.userOrderDetailsPrestener = userOrderDetailsPrestenerProvider.get();
  }
}
