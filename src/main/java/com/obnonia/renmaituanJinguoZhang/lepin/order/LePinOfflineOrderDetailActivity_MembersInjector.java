/*
 * Fills the activity's presenter field from a Dagger provider. injectMembers rejects a null
 * activity and sets the field from a fresh provider call each time. The static injectPrestener
 * makes the same assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOfflineOrderDetailActivity_MembersInjector implements MembersInjector<LePinOfflineOrderDetailActivity> {
  private final Provider<LePinOrderPrestener> prestenerProvider;

  public LePinOfflineOrderDetailActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
    // The provider is checked only by a Java assert, which runs only when assertions are enabled.
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinOfflineOrderDetailActivity> create(Provider<LePinOrderPrestener> prestenerProvider) {
      return new LePinOfflineOrderDetailActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinOfflineOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prestener = prestenerProvider.get();
  }

  public static void injectPrestener(LePinOfflineOrderDetailActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
