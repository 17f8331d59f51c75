/*
 * Fills UseConpouActivity's presenter field from a Provider. injectMembers rejects a null
 * activity, while the static injectUseConpouPresenter assigns the same field without that check.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.UseConpouPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseConpouActivity_MembersInjector implements MembersInjector<UseConpouActivity> {
  private final Provider<UseConpouPresenter> useConpouPresenterProvider;

  public UseConpouActivity_MembersInjector(Provider<UseConpouPresenter> useConpouPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert useConpouPresenterProvider != null;
    this.useConpouPresenterProvider = useConpouPresenterProvider;
  }

  public static MembersInjector<UseConpouActivity> create(
      Provider<UseConpouPresenter> useConpouPresenterProvider) {
    return new UseConpouActivity_MembersInjector(useConpouPresenterProvider);
  }

  @Override
  public void injectMembers(UseConpouActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether one presenter instance is shared
    // depends on the provider.
    instance.useConpouPresenter = useConpouPresenterProvider.get();
  }

  public static void injectUseConpouPresenter(
      UseConpouActivity instance, Provider<UseConpouPresenter> useConpouPresenterProvider) {
    instance.useConpouPresenter = useConpouPresenterProvider.get();
  }
}
