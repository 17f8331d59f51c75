/*
 * Supplies the Dagger bindings that map each model interface to its implementation class: driver,
 * trip, user, lepin home, order, comment and shopping cart. Each provider takes no arguments and
 * constructs a new object on every call. The module therefore keeps no state and can back any
 * number of components.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.impl.DriverModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.impl.TripModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.impl.UserModelImpl;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.impl.LePinCommentModelImpl;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.impl.LePinModelImpl;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.impl.LePinOrderModelImpl;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.impl.ShopCartModelImpl;

import dagger.Provides;

/**
 * Modle Module
 */
@dagger.Module
public class ModelModule {
    /**
     * Binds DriverModel to DriverModelImpl; no instance is cached, so two requests yield two
     * distinct objects.
     */
    @Provides
    public DriverModel getDriverModel() {
        return new DriverModelImpl();
    }

    @Provides
    public TripModel getTripModel() {
        return new TripModelImpl();
    }

    @Provides
    public UserModel getUserModel() {
        return new UserModelImpl();
    }

    /**
     * FragmentModule's getHomeModel also offers ILePinModel, so the object a caller receives
     * depends on which component it is injected through.
     */
    @Provides
    public ILePinModel getLePinModel() {
        return new LePinModelImpl();
    }

    @Provides
    public ILePinOrderModel getLePinOrderModel() {
        return new LePinOrderModelImpl();
    }

    @Provides
    public ILePinCommentModel getLePinCommentModel() {
        return new LePinCommentModelImpl();
    }

    @Provides
    public IShopCartModel getShopCartModel() {
        return new ShopCartModelImpl();
    }
}
