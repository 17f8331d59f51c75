/*
 * Fills StoreCategoryActivity's presenter field from a Provider. create wraps the provider in an
 * injector, and each injectMembers call takes a fresh get() result, so whether activities share a
 * presenter depends on the provider. The static helper sets the same field for a given provider
 * without the null check on the instance.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreCategoryActivity_MembersInjector implements MembersInjector<StoreCategoryActivity> {
  private final Provider<StoreCategoryPresenter> storeCategoryPresenterProvider;

  public StoreCategoryActivity_MembersInjector(Provider<StoreCategoryPresenter> storeCategoryPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get() is called.
    assert storeCategoryPresenterProvider != null;
    this.storeCategoryPresenterProvider = storeCategoryPresenterProvider;
  }

  public static MembersInjector<StoreCategoryActivity> create(Provider<StoreCategoryPresenter> storeCategoryPresenterProvider) {
    return new StoreCategoryActivity_MembersInjector(storeCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(StoreCategoryActivity instance) {
    // A null activity is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeCategoryPresenter = storeCategoryPresenterProvider.get();
  }

  public static void injectStoreCategoryPresenter(StoreCategoryActivity instance, Provider<StoreCategoryPresenter> storeCategoryPresenterProvider) {
    instance.storeCategoryPresenter = storeCategoryPresenterProvider.get();
  }
}
