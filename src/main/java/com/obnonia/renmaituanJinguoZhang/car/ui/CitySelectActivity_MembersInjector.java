/*
 * Fills the activity's presenter field with an instance obtained from a provider. The constructor
 * stores the provider, and each injectMembers call asks it for a presenter and assigns it. The
 * static injectPresenter does the same assignment for a given instance.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.CitySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectActivity_MembersInjector implements MembersInjector<CitySelectActivity> {
  private final Provider<CitySelectPresenter> presenterProvider;

  public CitySelectActivity_MembersInjector(Provider<CitySelectPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CitySelectActivity> create(Provider<CitySelectPresenter> presenterProvider) {  
      return new CitySelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CitySelectActivity instance) {  
    // A null activity is rejected with an exception before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CitySelectActivity instance, Provider<CitySelectPresenter> presenterProvider) {  
    // Unlike injectMembers, this does not check the instance for null.
    instance.presenter = presenterProvider.get();
  }
}
