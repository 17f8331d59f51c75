/*
 * Gives a LePinBackOrderActivity its presenter from a Dagger Provider. create wraps the provider,
 * and injectMembers or the static injectPrestener fetch a LePinOrderPrestener and store it in the
 * activity's prestener field.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinBackOrderActivity_MembersInjector implements MembersInjector<LePinBackOrderActivity> {
  private final Provider<LePinOrderPrestener> prestenerProvider;

  public LePinBackOrderActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
    // The assert checks only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails at the first injection.
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinBackOrderActivity> create(Provider<LePinOrderPrestener> prestenerProvider) {
    return new LePinBackOrderActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinBackOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prestener = prestenerProvider.get();
  }

  public static void injectPrestener(
      LePinBackOrderActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
