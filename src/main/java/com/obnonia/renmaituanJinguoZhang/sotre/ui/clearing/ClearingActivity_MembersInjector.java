/*
 * Fills ClearingActivity's clearingPresenter field with the value of provider.get(), either
 * through injectMembers, which rejects a null activity, or through the static
 * injectClearingPresenter.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ClearingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearingActivity_MembersInjector
    implements MembersInjector<ClearingActivity> {
  private final Provider<ClearingPresenter> clearingPresenterProvider;

  public ClearingActivity_MembersInjector(
      Provider<ClearingPresenter> clearingPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert clearingPresenterProvider != null;
    this.clearingPresenterProvider = clearingPresenterProvider;
  }

  public static MembersInjector<ClearingActivity> create(
      Provider<ClearingPresenter> clearingPresenterProvider) {
    return new ClearingActivity_MembersInjector(clearingPresenterProvider);
  }

  @Override
  public void injectMembers(ClearingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clearingPresenter = clearingPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check the activity for null.
   */
  public static void injectClearingPresenter(
      ClearingActivity instance, Provider<ClearingPresenter> clearingPresenterProvider) {
    instance.clearingPresenter = clearingPresenterProvider.get();
  }
}
