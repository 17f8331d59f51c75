/*
 * A Dagger members injector that fills the fragment's presenter field from a Provider, calling
 * get() once on each injection.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinDetailTopFragment_MembersInjector implements MembersInjector<LePinDetailTopFragment> {
  private final Provider<LePinPrestener> presenterProvider;

  public LePinDetailTopFragment_MembersInjector(Provider<LePinPrestener> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LePinDetailTopFragment> create(Provider<LePinPrestener> presenterProvider) {
    return new LePinDetailTopFragment_MembersInjector(presenterProvider);
  }

  /**
   * Throws a NullPointerException for a null fragment before touching the provider.
   */
  @Override public void injectMembers(LePinDetailTopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static variant sets the same field without the null check on the fragment.
   */
  public static void injectPresenter(LePinDetailTopFragment instance, Provider<LePinPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
