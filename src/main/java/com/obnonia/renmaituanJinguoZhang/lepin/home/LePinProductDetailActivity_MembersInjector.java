/*
 * Fills LePinProductDetailActivity's presenter field. It holds a Provider of LePinPrestener and,
 * for each activity passed to injectMembers, writes one get() result into the field.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinProductDetailActivity_MembersInjector implements MembersInjector<LePinProductDetailActivity> {
    private final Provider<LePinPrestener> lePinPrestenerProvider;

    public LePinProductDetailActivity_MembersInjector(Provider<LePinPrestener> lePinPrestenerProvider) {
        // This check runs only when Java assertions are enabled.
        assert lePinPrestenerProvider != null;
        this.lePinPrestenerProvider = lePinPrestenerProvider;
    }

    public static MembersInjector<LePinProductDetailActivity> create(Provider<LePinPrestener> lePinPrestenerProvider) {
        return new LePinProductDetailActivity_MembersInjector(lePinPrestenerProvider);
    }

    @Override
    public void injectMembers(LePinProductDetailActivity instance) {
        // A null activity is rejected with an exception rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection.
        instance.lePinPrestener = lePinPrestenerProvider.get();
    }

    /**
     * Writes the field directly, without the null check that injectMembers makes.
     */
    public static void injectLePinPrestener(LePinProductDetailActivity instance, Provider<LePinPrestener> lePinPrestenerProvider) {
        instance.lePinPrestener = lePinPrestenerProvider.get();
    }
}
