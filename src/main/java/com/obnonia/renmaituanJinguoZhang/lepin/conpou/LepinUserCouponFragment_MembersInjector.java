/*
 * Injects the order presenter into the coupon fragment's field from a provider. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectPresenter assigns
 * without that check, and create returns a new injector around the given provider.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.conpou;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepinUserCouponFragment_MembersInjector implements MembersInjector<LepinUserCouponFragment> {
    private final Provider<LePinOrderPrestener> presenterProvider;

    public LepinUserCouponFragment_MembersInjector(Provider<LePinOrderPrestener> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LepinUserCouponFragment> create(Provider<LePinOrderPrestener> presenterProvider) {
        return new LepinUserCouponFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LepinUserCouponFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // provider.get() is called once for each fragment injected, so whether fragments share a
        // presenter depends on how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(LepinUserCouponFragment instance, Provider<LePinOrderPrestener> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
