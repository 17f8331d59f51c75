/*
 * Fills a search activity's presenter field from a Dagger provider. The provider is fixed at
 * construction, and each injectMembers call assigns whatever the provider returns at that moment.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinSearchProductActivity_MembersInjector implements MembersInjector<LePinSearchProductActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public LePinSearchProductActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {  
      // Checked only when Java assertions are enabled. Otherwise a null provider first shows up as
      // a NullPointerException inside injectMembers.
      assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<LePinSearchProductActivity> create(Provider<LePinPrestener> lepinPrestenerProvider) {
      return new LePinSearchProductActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinSearchProductActivity instance) {  
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the result depends on how the provider is scoped.
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

}
