/*
 * Dagger members injector that sets UserPrestener.userModel from a Provider. It offers an instance
 * method and the static injectUserModel helper. Each injection asks the provider again, so whether
 * presenters share one model depends on the provider.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPrestener_MembersInjector implements MembersInjector<UserPrestener> {
    private final Provider<UserModel> userModelProvider;

    public UserPrestener_MembersInjector(Provider<UserModel> userModelProvider) {
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
    }

    public static MembersInjector<UserPrestener> create(Provider<UserModel> userModelProvider) {
        return new UserPrestener_MembersInjector(userModelProvider);
    }

    @Override
    public void injectMembers(UserPrestener instance) {
        // A null target fails at once with this message; the static helper below has no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userModel = userModelProvider.get();
    }

    public static void injectUserModel(UserPrestener instance, Provider<UserModel> userModelProvider) {
        instance.userModel = userModelProvider.get();
    }
}
