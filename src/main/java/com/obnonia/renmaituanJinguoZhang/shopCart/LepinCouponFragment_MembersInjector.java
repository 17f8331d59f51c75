/*
 * Dagger members injector for LepinCouponFragment: it holds a Provider and, on injection, writes
 * the provider's LePinOrderPrestener into the fragment's presenter field.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepinCouponFragment_MembersInjector implements MembersInjector<LepinCouponFragment> {
  private final Provider<LePinOrderPrestener> presenterProvider;

  public LepinCouponFragment_MembersInjector(Provider<LePinOrderPrestener> presenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LepinCouponFragment> create(
      Provider<LePinOrderPrestener> presenterProvider) {
    return new LepinCouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LepinCouponFragment instance) {
    // A null instance is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static path with no null check; each call asks the provider again.
   */
  public static void injectPresenter(
      LepinCouponFragment instance, Provider<LePinOrderPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
