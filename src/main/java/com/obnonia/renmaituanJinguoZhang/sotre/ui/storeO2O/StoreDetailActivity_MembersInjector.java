/*
 * Supplies StoreDetailActivity with a StoreDetailPresenter from a Provider by writing it into the
 * activity's package-private storeDetailView field. The value stored there is the presenter. It
 * does this through either the MembersInjector method or the static helper.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  private final Provider<StoreDetailPresenter> storeDetailViewProvider;

  public StoreDetailActivity_MembersInjector(Provider<StoreDetailPresenter> storeDetailViewProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider fails at
    // the first get().
    assert storeDetailViewProvider != null;
    this.storeDetailViewProvider = storeDetailViewProvider;
  }

  public static MembersInjector<StoreDetailActivity> create(
      Provider<StoreDetailPresenter> storeDetailViewProvider) {
    return new StoreDetailActivity_MembersInjector(storeDetailViewProvider);
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeDetailView = storeDetailViewProvider.get();
  }

  public static void injectStoreDetailView(StoreDetailActivity instance, Provider<StoreDetailPresenter> storeDetailViewProvider) {
    // Skips the null check that injectMembers makes on instance.
    instance.storeDetailView = storeDetailViewProvider.get();
  }
}
