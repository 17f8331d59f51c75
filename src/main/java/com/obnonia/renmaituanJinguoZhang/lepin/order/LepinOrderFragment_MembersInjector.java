/*
 * Fills the order fragment's presenter field from a provider of LePinOrderPrestener, as a Dagger
 * MembersInjector. injectMembers rejects a null fragment and then stores the provider's presenter
 * in it. The static injectPresenter makes the same assignment for an instance the caller already
 * holds.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepinOrderFragment_MembersInjector implements MembersInjector<LepinOrderFragment> {
    private final Provider<LePinOrderPrestener> presenterProvider;

    public LepinOrderFragment_MembersInjector(Provider<LePinOrderPrestener> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LepinOrderFragment> create(Provider<LePinOrderPrestener> presenterProvider) {
        return new LepinOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LepinOrderFragment instance) {
        // A null fragment is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per injection, so whether fragments share a presenter depends on
        // what the provider returns.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(LepinOrderFragment instance, Provider<LePinOrderPrestener> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
