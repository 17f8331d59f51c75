/*
 * Writes the presenter's model dependency into its package-private field, taking a value from the
 * provider each time an instance is injected. The instance method rejects null, while the static
 * helper makes the same assignment without that check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter;

import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinCommentPrestener_MembersInjector implements MembersInjector<LePinCommentPrestener> {
    private final Provider<ILePinCommentModel> lePinCommentModelProvider;

    public LePinCommentPrestener_MembersInjector(Provider<ILePinCommentModel> lePinCommentModelProvider) {
        assert lePinCommentModelProvider != null;
        this.lePinCommentModelProvider = lePinCommentModelProvider;
    }

    public static MembersInjector<LePinCommentPrestener> create(Provider<ILePinCommentModel> lePinCommentModelProvider) {
        return new LePinCommentPrestener_MembersInjector(lePinCommentModelProvider);
    }

    @Override
    public void injectMembers(LePinCommentPrestener instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // provider.get() is called once per injection, so whether presenters share one model
        // depends on how the provider is scoped.
        instance.lePinCommentModel = lePinCommentModelProvider.get();
    }

    public static void injectLePinCommentModel(LePinCommentPrestener instance, Provider<ILePinCommentModel> lePinCommentModelProvider) {
        instance.lePinCommentModel = lePinCommentModelProvider.get();
    }
}
