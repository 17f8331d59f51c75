/*
 * Fills LePinOrderNotPayActivity's prestener field from a Dagger Provider. injectMembers takes a
 * new value from the provider on each call and throws NullPointerException for a null activity.
 * The static injectPrestener does the same assignment without that null check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOrderNotPayActivity_MembersInjector implements MembersInjector<LePinOrderNotPayActivity> {
  private final Provider<LePinOrderPrestener> prestenerProvider;

  public LePinOrderNotPayActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinOrderNotPayActivity> create(
      Provider<LePinOrderPrestener> prestenerProvider) {
    return new LePinOrderNotPayActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinOrderNotPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prestener = prestenerProvider.get();
  }

  public static void injectPrestener(
      LePinOrderNotPayActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
