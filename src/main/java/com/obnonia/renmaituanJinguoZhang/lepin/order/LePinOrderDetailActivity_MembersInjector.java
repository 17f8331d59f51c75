/*
 * Fills LePinOrderDetailActivity's prestener field from a javax.inject Provider, under Dagger's
 * MembersInjector contract. create wraps a provider in an injector, and injectMembers rejects a
 * null activity with NullPointerException before assigning provider.get(). injectPrestener does
 * the same assignment statically, without the null check. Whether each call yields a new presenter
 * depends on the provider's binding.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOrderDetailActivity_MembersInjector implements MembersInjector<LePinOrderDetailActivity> {
    private final Provider<LePinOrderPrestener> prestenerProvider;

    public LePinOrderDetailActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider shows up as a
        // NullPointerException at the first get().
        assert prestenerProvider != null;
        this.prestenerProvider = prestenerProvider;
    }

    @Override
    public void injectMembers(LePinOrderDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the field directly, which works because prestener is package-visible and this
        // class is in the activity's package.
        instance.prestener = prestenerProvider.get();
    }

    public static MembersInjector<LePinOrderDetailActivity> create(Provider<LePinOrderPrestener> prestenerProvider) {
        return new LePinOrderDetailActivity_MembersInjector(prestenerProvider);
    }

    /**
     * Injects the prestener into the instance field.
     */
    public static void injectPrestener(LePinOrderDetailActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
        instance.prestener = prestenerProvider.get();
    }

}
