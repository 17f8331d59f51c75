/*
 * Sets LePinFragment's presenter field from a Provider of the same presenter type the digital
 * screens use. The provider is asked once per injectMembers or injectPresenter call.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinFragment_MembersInjector implements MembersInjector<LePinFragment> {
  private final Provider<LePinPrestener> presenterProvider;

  public LePinFragment_MembersInjector(Provider<LePinPrestener> presenterProvider) {
    // The assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LePinFragment> create(Provider<LePinPrestener> presenterProvider) {
    return new LePinFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LePinFragment instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LePinFragment instance, Provider<LePinPrestener> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
