/*
 * Fills the lepinPrestener field of an OfflineSearchStoreMsgActivity from a Dagger Provider. The
 * injector made by create keeps the provider, and each injectMembers call fetches a LePinPrestener
 * from it and stores it on the activity. The static injectLepinPrestener makes the same assignment
 * but skips the null check on the activity.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineSearchStoreMsgActivity_MembersInjector implements MembersInjector<OfflineSearchStoreMsgActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public OfflineSearchStoreMsgActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<OfflineSearchStoreMsgActivity> create(Provider<LePinPrestener> lepinPrestenerProvider) {
    return new OfflineSearchStoreMsgActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(OfflineSearchStoreMsgActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  public static void injectLepinPrestener(
      OfflineSearchStoreMsgActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
