/*
 * Dagger members injector for ShopCartFragment: it writes a ShopCartPrestener taken from its
 * Provider into the fragment's presenter field.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartFragment_MembersInjector implements MembersInjector<ShopCartFragment> {
  private final Provider<ShopCartPrestener> presenterProvider;

  public ShopCartFragment_MembersInjector(Provider<ShopCartPrestener> presenterProvider) {
    // With JVM assertions off, a null provider passes here and fails only when injection calls
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCartFragment> create(
      Provider<ShopCartPrestener> presenterProvider) {
    return new ShopCartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopCartFragment instance) {
    // A null fragment is refused with NullPointerException; otherwise each call fetches the
    // presenter from the provider anew.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check.
   */
  public static void injectPresenter(
      ShopCartFragment instance, Provider<ShopCartPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
