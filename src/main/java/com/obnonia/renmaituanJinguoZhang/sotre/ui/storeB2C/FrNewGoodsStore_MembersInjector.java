/*
 * Fills FrNewGoodsStore's @Inject field storePresenter from a Provider, through either
 * injectMembers or the static injectStorePresenter. create simply wraps the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrNewGoodsStore_MembersInjector implements MembersInjector<FrNewGoodsStore> {
  private final Provider<FrGoodsStorePresenter> storePresenterProvider;

  public FrNewGoodsStore_MembersInjector(Provider<FrGoodsStorePresenter> storePresenterProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null provider surfaces
    // later, at get().
    assert storePresenterProvider != null;
    this.storePresenterProvider = storePresenterProvider;
  }

  public static MembersInjector<FrNewGoodsStore> create(
      Provider<FrGoodsStorePresenter> storePresenterProvider) {
    return new FrNewGoodsStore_MembersInjector(storePresenterProvider);
  }

  @Override
  public void injectMembers(FrNewGoodsStore instance) {
    // The instance path rejects a null fragment with an explicit message. The static method relies
    // on the field access failing instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether fragments share a presenter depends on the
    // provider's scope.
    instance.storePresenter = storePresenterProvider.get();
  }

  public static void injectStorePresenter(
      FrNewGoodsStore instance, Provider<FrGoodsStorePresenter> storePresenterProvider) {
    // Performs the same assignment as injectMembers but without the null check on instance.
    instance.storePresenter = storePresenterProvider.get();
  }
}
