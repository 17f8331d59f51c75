/*
 * Builds LePinOrderPrestener instances for Dagger. Each get() creates a new presenter with its
 * no-argument constructor and fills its injected model field through the stored members injector
 * before returning it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LePinOrderPrestener_Factory implements Factory<LePinOrderPrestener> {
    private final MembersInjector<LePinOrderPrestener> lePinOrderPrestenerMembersInjector;

    public LePinOrderPrestener_Factory(MembersInjector<LePinOrderPrestener> lePinOrderPrestenerMembersInjector) {
        assert lePinOrderPrestenerMembersInjector != null;
        this.lePinOrderPrestenerMembersInjector = lePinOrderPrestenerMembersInjector;
    }

    @Override
    public LePinOrderPrestener get() {
        // injectMembers hands back the instance it was given, now with lePinOrderModel set.
        return MembersInjectors.injectMembers(lePinOrderPrestenerMembersInjector, new LePinOrderPrestener());
    }

    public static Factory<LePinOrderPrestener> create(MembersInjector<LePinOrderPrestener> lePinOrderPrestenerMembersInjector) {
        return new LePinOrderPrestener_Factory(lePinOrderPrestenerMembersInjector);
    }
}
