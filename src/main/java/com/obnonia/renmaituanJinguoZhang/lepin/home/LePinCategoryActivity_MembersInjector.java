/*
 * Fills LePinCategoryActivity's lepinPrestener field from a Provider. injectMembers and the static
 * injectLepinPrestener each call get() once per injection, and injectMembers rejects a null
 * activity with a NullPointerException.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinCategoryActivity_MembersInjector implements MembersInjector<LePinCategoryActivity> {
  private final Provider<LePinPrestener> lepinPrestenerProvider;

  public LePinCategoryActivity_MembersInjector(Provider<LePinPrestener> lepinPrestenerProvider) {  
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert lepinPrestenerProvider != null;
    this.lepinPrestenerProvider = lepinPrestenerProvider;
  }

  public static MembersInjector<LePinCategoryActivity> create(Provider<LePinPrestener> lepinPrestenerProvider) {  
      return new LePinCategoryActivity_MembersInjector(lepinPrestenerProvider);
  }

  @Override
  public void injectMembers(LePinCategoryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }

  /**
   * Unlike injectMembers, this path has no null check, so a null instance fails with the plain
   * field-access exception.
   */
  public static void injectLepinPrestener(LePinCategoryActivity instance, Provider<LePinPrestener> lepinPrestenerProvider) {  
    instance.lepinPrestener = lepinPrestenerProvider.get();
  }
}
