/*
 * Supplies MealDetailActivity with its presenter by writing the package-private mealPresenter
 * field from a Provider. It does this through either the MembersInjector method or the static
 * helper.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.MealDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealDetailActivity_MembersInjector implements MembersInjector<MealDetailActivity> {
  private final Provider<MealDetailPresenter> mealPresenterProvider;

  public MealDetailActivity_MembersInjector(Provider<MealDetailPresenter> mealPresenterProvider) {
    // Java assert runs only with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert mealPresenterProvider != null;
    this.mealPresenterProvider = mealPresenterProvider;
  }

  public static MembersInjector<MealDetailActivity> create(
      Provider<MealDetailPresenter> mealPresenterProvider) {
    return new MealDetailActivity_MembersInjector(mealPresenterProvider);
  }

  @Override
  public void injectMembers(MealDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mealPresenter = mealPresenterProvider.get();
  }

  public static void injectMealPresenter(
      MealDetailActivity instance, Provider<MealDetailPresenter> mealPresenterProvider) {
    // Unlike injectMembers, this does not check instance for null first.
    instance.mealPresenter = mealPresenterProvider.get();
  }
}
