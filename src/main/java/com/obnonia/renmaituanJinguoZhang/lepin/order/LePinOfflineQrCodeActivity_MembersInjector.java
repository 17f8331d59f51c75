/*
 * Fills the QR code activity's presenter field with Dagger. A provider is captured at
 * construction, and each injectMembers call sets the field from a fresh provider get. The static
 * injectPrestener performs the same assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinOfflineQrCodeActivity_MembersInjector implements MembersInjector<LePinOfflineQrCodeActivity> {
    private final Provider<LePinOrderPrestener> prestenerProvider;

    public LePinOfflineQrCodeActivity_MembersInjector(Provider<LePinOrderPrestener> prestenerProvider) {
        // The assert runs only when assertions are enabled, so a null provider usually fails
        // later, at the first injection.
        assert prestenerProvider != null;
        this.prestenerProvider = prestenerProvider;
    }

    public static MembersInjector<LePinOfflineQrCodeActivity> create(Provider<LePinOrderPrestener> prestenerProvider) {
        return new LePinOfflineQrCodeActivity_MembersInjector(prestenerProvider);
    }

    @Override
    public void injectMembers(LePinOfflineQrCodeActivity instance) {
        // A null activity is rejected with an explicit message rather than failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether repeated get calls return the same presenter depends on how the provider is
            // scoped.
            instance.prestener = prestenerProvider.get();
        }
    }

    /**
     * The caller supplies the provider on each call, and a null instance fails on the field write
     * with no custom message.
     */
    public static void injectPrestener(LePinOfflineQrCodeActivity instance, Provider<LePinOrderPrestener> prestenerProvider) {
        instance.prestener = prestenerProvider.get();
    }
}
