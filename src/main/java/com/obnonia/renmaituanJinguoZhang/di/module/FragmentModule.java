/*
 * Supplies the three model implementations that the fragment component feeds into presenters'
 * model fields. Each provider method constructs its object directly, with no arguments and no
 * shared cache.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.impl.LePinModelImpl;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.impl.LePinOrderModelImpl;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.impl.ShopCartModelImpl;

import dagger.Provides;

/**
 * Fragment Module: the models behind the fragments' presenters, a new one per request.
 */
@dagger.Module
public class FragmentModule {

    private Context context;

    /**
     * An instance must be handed to DaggerFragmentComponent's builder, which will not build
     * without one.
     */
    public FragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    public ILePinModel getHomeModel() {
        return new LePinModelImpl();
    }

    @Provides
    public ILePinOrderModel getLePinOrderModel() {
        return new LePinOrderModelImpl();
    }

    @Provides
    public IShopCartModel getShopCartModel() {
        return new ShopCartModelImpl();
    }
}
