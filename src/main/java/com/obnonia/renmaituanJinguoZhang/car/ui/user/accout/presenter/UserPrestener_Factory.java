/*
 * Dagger factory for UserPrestener. Each get call builds a new presenter with the no-argument
 * constructor and runs the members injector on it, so userModel is set before the instance is
 * returned. create is the static entry point that wraps the injector.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPrestener_Factory implements Factory<UserPrestener> {
    private final MembersInjector<UserPrestener> userPrestenerMembersInjector;

    public UserPrestener_Factory(MembersInjector<UserPrestener> userPrestenerMembersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert userPrestenerMembersInjector != null;
        this.userPrestenerMembersInjector = userPrestenerMembersInjector;
    }

    @Override
    public UserPrestener get() {
        return MembersInjectors.injectMembers(userPrestenerMembersInjector, new UserPrestener());
    }

    public static Factory<UserPrestener> create(MembersInjector<UserPrestener> userPrestenerMembersInjector) {
        return new UserPrestener_Factory(userPrestenerMembersInjector);
    }
}
