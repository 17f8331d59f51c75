/*
 * Fills LePinCouponOrderActivity's presenter field: the stored Provider is asked for a value each
 * time injectMembers runs, and that value is written into the activity.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinCouponOrderActivity_MembersInjector
    implements MembersInjector<LePinCouponOrderActivity> {
  private final Provider<LePinOrderPrestener> presenterProvider;

  public LePinCouponOrderActivity_MembersInjector(
      Provider<LePinOrderPrestener> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LePinCouponOrderActivity> create(
      Provider<LePinOrderPrestener> presenterProvider) {
    return new LePinCouponOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LePinCouponOrderActivity instance) {
    // A null activity is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the same field from a given provider, without the null check above.
   */
  public static void injectPresenter(
      LePinCouponOrderActivity instance, Provider<LePinOrderPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
