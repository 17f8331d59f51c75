/*
 * Dagger member injector for OfflineGodaddyActivity. It keeps a presenter provider and, on each
 * injectMembers call, writes whatever the provider returns into the activity's package-visible
 * field. Whether repeated calls share one presenter depends on the provider's scope.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.refund;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of OfflineGodaddyActivity from a provider.
 */
public final class OfflineGodaddyActivity_MembersInjector implements MembersInjector<OfflineGodaddyActivity> {
  private final Provider<LePinPrestener> lePinPrestenerProvider;

  public OfflineGodaddyActivity_MembersInjector(Provider<LePinPrestener> lePinPrestenerProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert lePinPrestenerProvider != null;
    this.lePinPrestenerProvider = lePinPrestenerProvider;
  }

  public static MembersInjector<OfflineGodaddyActivity> create(Provider<LePinPrestener> lePinPrestenerProvider) {
    return new OfflineGodaddyActivity_MembersInjector(lePinPrestenerProvider);
  }

  @Override
  public void injectMembers(OfflineGodaddyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lePinPrestener = lePinPrestenerProvider.get();
  }

  /**
   * Static form that writes the same field without needing an injector instance.
   */
  public static void injectLePinPrestener(OfflineGodaddyActivity instance, Provider<LePinPrestener> lePinPrestenerProvider) {
    instance.lePinPrestener = lePinPrestenerProvider.get();
  }
}
