/*
 * Sets the fragment's package-visible presenter field from a Provider, through an instance made by
 * create or the static injectPresenter helper. LePinDigitalFragment reads that field in
 * injectFragment right after its component's inject call.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinDigitalFragment_MembersInjector implements MembersInjector<LePinDigitalFragment> {
  private final Provider<LePinPrestener> presenterProvider;

  public LePinDigitalFragment_MembersInjector(Provider<LePinPrestener> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LePinDigitalFragment> create(Provider<LePinPrestener> presenterProvider) {
    return new LePinDigitalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LePinDigitalFragment instance) {
    // A null instance throws instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LePinDigitalFragment instance, Provider<LePinPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
