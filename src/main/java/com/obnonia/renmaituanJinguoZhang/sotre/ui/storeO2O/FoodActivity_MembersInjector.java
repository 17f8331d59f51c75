/*
 * Dagger MembersInjector that fills FoodActivity's package-visible foodPresenter field from a
 * Provider. It must run before FoodActivity.init uses the presenter, which injectActiviy arranges
 * through the component.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodActivity_MembersInjector implements MembersInjector<FoodActivity> {
  private final Provider<FoodPresenter> foodPresenterProvider;

  public FoodActivity_MembersInjector(Provider<FoodPresenter> foodPresenterProvider) {
    // The assert only checks when assertions are enabled.
    assert foodPresenterProvider != null;
    this.foodPresenterProvider = foodPresenterProvider;
  }

  public static MembersInjector<FoodActivity> create(Provider<FoodPresenter> foodPresenterProvider) {
    return new FoodActivity_MembersInjector(foodPresenterProvider);
  }

  @Override
  public void injectMembers(FoodActivity instance) {
    // Rejects a null activity with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodPresenter = foodPresenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter, without the null check on instance.
   */
  public static void injectFoodPresenter(
      FoodActivity instance, Provider<FoodPresenter> foodPresenterProvider) {
    instance.foodPresenter = foodPresenterProvider.get();
  }
}
