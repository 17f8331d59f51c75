/*
 * Sets the presenter's lePinOrderModel field from a provider of ILePinOrderModel. The factory
 * calls injectMembers on each presenter it constructs, and the static injectLePinOrderModel makes
 * the same assignment for a given instance.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order.presenter;

import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOrderPrestener_MembersInjector implements MembersInjector<LePinOrderPrestener> {
    private final Provider<ILePinOrderModel> lePinOrderModelProvider;

    public LePinOrderPrestener_MembersInjector(Provider<ILePinOrderModel> lePinOrderModelProvider) {
        // This null check on the provider runs only when assertions are enabled.
        assert lePinOrderModelProvider != null;
        this.lePinOrderModelProvider = lePinOrderModelProvider;
    }

    public static MembersInjector<LePinOrderPrestener> create(Provider<ILePinOrderModel> lePinOrderModelProvider) {
        return new LePinOrderPrestener_MembersInjector(lePinOrderModelProvider);
    }

    @Override
    public void injectMembers(LePinOrderPrestener instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per injection, so presenters share a model only if the provider
        // returns the same one.
        instance.lePinOrderModel = lePinOrderModelProvider.get();
    }

    public static void injectLePinOrderModel(LePinOrderPrestener instance, Provider<ILePinOrderModel> lePinOrderModelProvider) {
        instance.lePinOrderModel = lePinOrderModelProvider.get();
    }
}
