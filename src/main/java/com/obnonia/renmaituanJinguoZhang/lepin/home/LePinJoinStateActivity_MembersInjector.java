/*
 * Supplies the presenter dependency of LePinJoinStateActivity by writing a value from the provider
 * into its lepinPrestener field. injectMembers must run before the activity uses the presenter.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinJoinStateActivity_MembersInjector implements MembersInjector<LePinJoinStateActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public LePinJoinStateActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {
    // The check acts only when Java assertions are enabled.
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<LePinJoinStateActivity> create(Provider<LePinPrestener> lepinPrestenerProvider) {
    return new LePinJoinStateActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinJoinStateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  public static void injectLepinPrestener(
      LePinJoinStateActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {
    // Same assignment as injectMembers, but without the null check on instance.
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
