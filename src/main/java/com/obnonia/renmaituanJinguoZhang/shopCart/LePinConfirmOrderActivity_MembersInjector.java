/*
 * Fills the activity's presenter field from a Provider: create or the constructor stores the
 * provider, and each injectMembers call writes a fresh value from it into the activity.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinConfirmOrderActivity_MembersInjector
    implements MembersInjector<LePinConfirmOrderActivity> {
  private final Provider<ShopCartPrestener> presenterProvider;

  public LePinConfirmOrderActivity_MembersInjector(Provider<ShopCartPrestener> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LePinConfirmOrderActivity> create(
      Provider<ShopCartPrestener> presenterProvider) {
    return new LePinConfirmOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LePinConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for this one field; it has no explicit null check, so a null instance fails on
   * the field write itself.
   */
  public static void injectPresenter(
      LePinConfirmOrderActivity instance, Provider<ShopCartPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
