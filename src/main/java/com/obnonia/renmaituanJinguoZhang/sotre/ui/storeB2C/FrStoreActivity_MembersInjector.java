/*
 * Dagger members injector that fills the presenter field of FrStoreActivity from a Provider.
 * create wraps a provider in a new injector. injectMembers rejects a null fragment and then
 * assigns a presenter taken from the provider. injectStorePresenter does the same assignment
 * without the null check. Each call takes a value from the provider, so whether fragments share a
 * presenter depends on how that provider is scoped.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrStoreActivity_MembersInjector
        implements MembersInjector<FrStoreActivity> {
    private final Provider<FrGoodsStorePresenter> storePresenterProvider;

    public FrStoreActivity_MembersInjector(
            Provider<FrGoodsStorePresenter> storePresenterProvider) {
        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert storePresenterProvider != null;
        this.storePresenterProvider = storePresenterProvider;
    }

    public static MembersInjector<FrStoreActivity> create(
            Provider<FrGoodsStorePresenter> storePresenterProvider) {
        return new FrStoreActivity_MembersInjector(storePresenterProvider);
    }

    @Override
    public void injectMembers(FrStoreActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-visible field directly, which is why the injector lives in the
        // fragment's package.
        instance.storePresenter = storePresenterProvider.get();
    }

    public static void injectStorePresenter(
            FrStoreActivity instance, Provider<FrGoodsStorePresenter> storePresenterProvider) {
        instance.storePresenter = storePresenterProvider.get();
    }
}
