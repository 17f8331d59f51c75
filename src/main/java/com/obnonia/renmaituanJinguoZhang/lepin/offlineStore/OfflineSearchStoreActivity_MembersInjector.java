/*
 * Supplies the LePinPrestener to an OfflineSearchStoreActivity by writing its package-visible
 * field directly. create wraps a Provider. injectMembers takes a value from that Provider on each
 * call and throws NullPointerException for a null activity. The static injectLepinPrestener does
 * the same assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineSearchStoreActivity_MembersInjector implements MembersInjector<OfflineSearchStoreActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public OfflineSearchStoreActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {
    // The assert only takes effect when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<OfflineSearchStoreActivity> create(
      Provider<LePinPrestener> lepinPrestenerProvider) {
    return new OfflineSearchStoreActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(OfflineSearchStoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  public static void injectLepinPrestener(
      OfflineSearchStoreActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
