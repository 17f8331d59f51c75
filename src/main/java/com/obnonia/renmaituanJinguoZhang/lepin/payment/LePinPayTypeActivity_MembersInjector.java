/*
 * Fills the prestener field of a LePinPayTypeActivity from a held Provider and asks the provider
 * again on each call. The activity's injectActiviy passes that field to setPresenter right after
 * activityComponent.inject, so the field has to be set by then. create is a static factory that
 * wraps the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.payment;

import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinPayTypeActivity_MembersInjector implements MembersInjector<LePinPayTypeActivity> {
  private final Provider<ShopCartPrestener> prestenerProvider;

  public LePinPayTypeActivity_MembersInjector(Provider<ShopCartPrestener> prestenerProvider) {
    // A Java assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at get().
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinPayTypeActivity> create(
      Provider<ShopCartPrestener> prestenerProvider) {
    return new LePinPayTypeActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinPayTypeActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prestener = prestenerProvider.get();
  }

  /**
   * A static path that takes its provider on each call and skips the null check on the instance.
   */
  public static void injectPrestener(
      LePinPayTypeActivity instance, Provider<ShopCartPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
