/*
 * Supplies LePinOfflineBillOrderDetailActivity with its LePinOrderPrestener from a Dagger
 * Provider. create builds the injector, and injectMembers fills the prestener field after a null
 * check. injectPrestener makes the same assignment statically, without that check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOfflineBillOrderDetailActivity_MembersInjector implements MembersInjector<LePinOfflineBillOrderDetailActivity> {
  private final Provider<LePinOrderPrestener> prestenerProvider;

  public LePinOfflineBillOrderDetailActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinOfflineBillOrderDetailActivity> create(Provider<LePinOrderPrestener> prestenerProvider) {
    return new LePinOfflineBillOrderDetailActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinOfflineBillOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider on each call, so whether activities share one
    // instance is decided by the provider's binding, not here.
    instance.prestener = prestenerProvider.get();
  }

  public static void injectPrestener(
      LePinOfflineBillOrderDetailActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
