/*
 * Supplies LePinJoinActivity's presenter field from a Dagger Provider. injectMembers rejects a
 * null activity and then asks the provider for a presenter on each call. The static
 * injectLepinPrestener does the same assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinJoinActivity_MembersInjector implements MembersInjector<LePinJoinActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public LePinJoinActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {
    // The assert is checked only when the JVM enables assertions.
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<LePinJoinActivity> create(
      Provider<LePinPrestener> lepinPrestenerProvider) {
    return new LePinJoinActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinJoinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scope decides whether each call returns a new presenter or a shared one.
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  public static void injectLepinPrestener(
      LePinJoinActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
