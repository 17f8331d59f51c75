/*
 * Dagger members injector that sets the presenter field of ReceiverVoucherActivity from a
 * Provider. create wraps a provider in a new injector. injectMembers throws on a null activity and
 * otherwise assigns provider.get(). The static injectReceiverVoucherPresenter makes the same
 * assignment without that null check. The activity's injectActiviy hands itself to a component
 * that can reach this code, and it must do so before init uses the presenter.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ReceiverVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiverVoucherActivity_MembersInjector
        implements MembersInjector<ReceiverVoucherActivity> {
    private final Provider<ReceiverVoucherPresenter> receiverVoucherPresenterProvider;

    public ReceiverVoucherActivity_MembersInjector(
            Provider<ReceiverVoucherPresenter> receiverVoucherPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is kept and fails at
        // the first injection.
        assert receiverVoucherPresenterProvider != null;
        this.receiverVoucherPresenterProvider = receiverVoucherPresenterProvider;
    }

    public static MembersInjector<ReceiverVoucherActivity> create(
            Provider<ReceiverVoucherPresenter> receiverVoucherPresenterProvider) {
        return new ReceiverVoucherActivity_MembersInjector(receiverVoucherPresenterProvider);
    }

    @Override
    public void injectMembers(ReceiverVoucherActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the package-visible field directly, so this injector must stay in the activity's
        // package.
        instance.receiverVoucherPresenter = receiverVoucherPresenterProvider.get();
    }

    public static void injectReceiverVoucherPresenter(
            ReceiverVoucherActivity instance,
            Provider<ReceiverVoucherPresenter> receiverVoucherPresenterProvider) {
        // Same assignment as injectMembers but with no null check on the instance.
        instance.receiverVoucherPresenter = receiverVoucherPresenterProvider.get();
    }
}
