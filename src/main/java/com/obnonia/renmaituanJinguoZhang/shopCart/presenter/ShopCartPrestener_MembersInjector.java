/*
 * Fills the two injected fields of ShopCartPrestener from providers, which works because those
 * fields are package-private and this class shares their package. injectMembers sets both fields
 * in one call, while the static helpers set one field each. Every call asks the provider again, so
 * whether instances are shared depends on the provider.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.presenter;

import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartPrestener_MembersInjector implements MembersInjector<ShopCartPrestener> {
    private final Provider<IShopCartModel> shopCartModelProvider;
    private final Provider<ILePinModel> lePinModelProvider;

    public ShopCartPrestener_MembersInjector(Provider<IShopCartModel> shopCartModelProvider, Provider<ILePinModel> lePinModelProvider) {
        assert shopCartModelProvider != null;
        this.shopCartModelProvider = shopCartModelProvider;
        assert lePinModelProvider != null;
        this.lePinModelProvider = lePinModelProvider;
    }

    public static MembersInjector<ShopCartPrestener> create(Provider<IShopCartModel> shopCartModelProvider, Provider<ILePinModel> lePinModelProvider) {
        return new ShopCartPrestener_MembersInjector(shopCartModelProvider, lePinModelProvider);
    }

    @Override
    public void injectMembers(ShopCartPrestener instance) {
        if (instance == null) {
            // A null instance is rejected explicitly here. The static inject methods below have no
            // such check and fail on the field assignment instead.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shopCartModel = shopCartModelProvider.get();
        instance.lePinModel = lePinModelProvider.get();
    }

    public static void injectShopCartModel(ShopCartPrestener instance, Provider<IShopCartModel> shopCartModelProvider) {
        instance.shopCartModel = shopCartModelProvider.get();
    }

    public static void injectLePinModel(ShopCartPrestener instance, Provider<ILePinModel> lePinModelProvider) {
        instance.lePinModel = lePinModelProvider.get();
    }
}
