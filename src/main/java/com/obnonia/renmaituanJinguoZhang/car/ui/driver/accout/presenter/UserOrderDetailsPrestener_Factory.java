/*
 * Dagger factory for UserOrderDetailsPrestener. get() creates a presenter with the empty
 * constructor and runs the stored members injector on it, so driverModel is filled before the
 * presenter is returned. create is a static shortcut that wraps the same constructor.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserOrderDetailsPrestener_Factory implements Factory<UserOrderDetailsPrestener> {
  private final MembersInjector<UserOrderDetailsPrestener> userOrderDetailsPrestenerMembersInjector;

  public UserOrderDetailsPrestener_Factory(MembersInjector<UserOrderDetailsPrestener> userOrderDetailsPrestenerMembersInjector) {
    assert userOrderDetailsPrestenerMembersInjector != null;
    this.userOrderDetailsPrestenerMembersInjector = userOrderDetailsPrestenerMembersInjector;
  }

  @Override
  public UserOrderDetailsPrestener get() {
    // No instance is cached, so each get() call yields a separate presenter with its own injected
    // model reference.
    return MembersInjectors.injectMembers(
        userOrderDetailsPrestenerMembersInjector, new UserOrderDetailsPrestener());
  }

  public static Factory<UserOrderDetailsPrestener> create(
      MembersInjector<UserOrderDetailsPrestener> userOrderDetailsPrestenerMembersInjector) {
    return new UserOrderDetailsPrestener_Factory(userOrderDetailsPrestenerMembersInjector);
  }
}
