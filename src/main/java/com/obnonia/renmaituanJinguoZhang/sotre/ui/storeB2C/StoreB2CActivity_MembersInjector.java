/*
 * Fills StoreB2CActivity's storeB2CPresenter field from a Provider for Dagger. Every injection
 * calls get() on the provider again and does not cache the presenter in this class.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreB2CPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreB2CActivity_MembersInjector implements MembersInjector<StoreB2CActivity> {
  private final Provider<StoreB2CPresenter> storeB2CPresenterProvider;

  public StoreB2CActivity_MembersInjector(Provider<StoreB2CPresenter> storeB2CPresenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise surface
    // later in get().
    assert storeB2CPresenterProvider != null;
    this.storeB2CPresenterProvider = storeB2CPresenterProvider;
  }

  public static MembersInjector<StoreB2CActivity> create(
      Provider<StoreB2CPresenter> storeB2CPresenterProvider) {
    return new StoreB2CActivity_MembersInjector(storeB2CPresenterProvider);
  }

  @Override
  public void injectMembers(StoreB2CActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectMembers rejects a null instance above; the static injectStoreB2CPresenter does the
    // same assignment without that check.
    instance.storeB2CPresenter = storeB2CPresenterProvider.get();
  }

  public static void injectStoreB2CPresenter(
      StoreB2CActivity instance, Provider<StoreB2CPresenter> storeB2CPresenterProvider) {
    instance.storeB2CPresenter = storeB2CPresenterProvider.get();
  }
}
