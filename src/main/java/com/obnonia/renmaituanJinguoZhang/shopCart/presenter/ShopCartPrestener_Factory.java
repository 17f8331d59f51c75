/*
 * Supplies ShopCartPrestener instances. Each call to get() builds a new presenter with the
 * no-argument constructor and passes it through the members injector, so both model fields are set
 * before the presenter is returned.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShopCartPrestener_Factory implements Factory<ShopCartPrestener> {
    private final MembersInjector<ShopCartPrestener> shopCartPrestenerMembersInjector;

    public ShopCartPrestener_Factory(MembersInjector<ShopCartPrestener> shopCartPrestenerMembersInjector) {
        // The assert is checked only when assertions are enabled; otherwise a null injector is
        // accepted here.
        assert shopCartPrestenerMembersInjector != null;
        this.shopCartPrestenerMembersInjector = shopCartPrestenerMembersInjector;
    }

    @Override
    public ShopCartPrestener get() {
        return MembersInjectors.injectMembers(shopCartPrestenerMembersInjector, new ShopCartPrestener());
    }

    public static Factory<ShopCartPrestener> create(MembersInjector<ShopCartPrestener> shopCartPrestenerMembersInjector) {
        return new ShopCartPrestener_Factory(shopCartPrestenerMembersInjector);
    }
}
