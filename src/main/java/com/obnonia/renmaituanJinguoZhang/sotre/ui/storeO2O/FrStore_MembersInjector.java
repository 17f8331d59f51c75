/*
 * Fills FrStore's package-visible storePersenter field from a Provider for Dagger. injectMembers
 * rejects a null instance with a NullPointerException, while the static injectStorePersenter makes
 * the same assignment without that check.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StorePersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrStore_MembersInjector implements MembersInjector<FrStore> {
  private final Provider<StorePersenter> storePersenterProvider;

  public FrStore_MembersInjector(Provider<StorePersenter> storePersenterProvider) {
    assert storePersenterProvider != null;
    this.storePersenterProvider = storePersenterProvider;
  }

  public static MembersInjector<FrStore> create(Provider<StorePersenter> storePersenterProvider) {
    return new FrStore_MembersInjector(storePersenterProvider);
  }

  @Override
  public void injectMembers(FrStore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get is called once for each injection, so whether instances are shared
    // depends on how the provider is scoped.
    instance.storePersenter = storePersenterProvider.get();
  }

  public static void injectStorePersenter(
      FrStore instance, Provider<StorePersenter> storePersenterProvider) {
    instance.storePersenter = storePersenterProvider.get();
  }
}
