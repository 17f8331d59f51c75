/*
 * Sets the activity's package-visible lepinPrestener field from a Provider, either through an
 * instance made by create or through the static injectLepinPrestener helper. The provider is asked
 * once per call, so whether instances are shared depends on the provider.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinDigitalActivity_MembersInjector implements MembersInjector<LePinDigitalActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public LePinDigitalActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {
    // The check is an assert, so it runs only when assertions are enabled.
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<LePinDigitalActivity> create(Provider<LePinPrestener> lepinPrestenerProvider) {
    return new LePinDigitalActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinDigitalActivity instance) {
    if (instance == null) {
      // A null instance throws instead of being skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  public static void injectLepinPrestener(
      LePinDigitalActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
