/*
 * Injects the activity's presenter field, taking a new value from the provider on each call.
 * injectMembers throws a NullPointerException for a null activity, while the static
 * injectPrestener makes the same assignment with no null check, and create wraps a provider in a
 * new injector.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.conpou;

import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinUserCouponActivity_MembersInjector implements MembersInjector<LePinUserCouponActivity> {
    private final Provider<LePinCommentPrestener> prestenerProvider;

    public LePinUserCouponActivity_MembersInjector(Provider<LePinCommentPrestener> prestenerProvider) {
        // The assert only checks anything when the JVM runs with assertions enabled.
        assert prestenerProvider != null;
        this.prestenerProvider = prestenerProvider;
    }

    public static MembersInjector<LePinUserCouponActivity> create(Provider<LePinCommentPrestener> prestenerProvider) {
        return new LePinUserCouponActivity_MembersInjector(prestenerProvider);
    }

    @Override
    public void injectMembers(LePinUserCouponActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prestener = prestenerProvider.get();
    }

    public static void injectPrestener(LePinUserCouponActivity instance, Provider<LePinCommentPrestener> prestenerProvider) {
        instance.prestener = prestenerProvider.get();
    }
}
