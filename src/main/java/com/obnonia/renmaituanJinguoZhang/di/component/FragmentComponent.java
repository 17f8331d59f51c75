/*
 * Declares the Dagger injector for the lepin and shopping-cart fragments, filling their injected
 * fields from FragmentModule. A caller builds it with a FragmentModule and then calls the inject
 * overload that matches the fragment's own class.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LepinUserCouponFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDetailBottomFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDetailTopFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.SoldLePinFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LepinOrderFragment;
import com.obnonia.renmaituanJinguoZhang.shopCart.LepinCouponFragment;
import com.obnonia.renmaituanJinguoZhang.shopCart.ShopCartFragment;

import dagger.Component;

/**
 * FragmentModule's getHomeModel, getLePinOrderModel and getShopCartModel supply ILePinModel,
 * ILePinOrderModel and IShopCartModel, as the module's factories show.
 */
@Component(modules = {FragmentModule.class})
public interface FragmentComponent {
    // Overloads are chosen by the argument's compile-time type, so pass each fragment as its
    // concrete class.
    void inject(LepinUserCouponFragment fragment);
    void inject(LePinDetailBottomFragment fragment);
    void inject(LePinDetailTopFragment fragment);
    void inject(LePinDigitalFragment fragment);
    void inject(LePinFragment fragment);
    void inject(SoldLePinFragment fragment);
    void inject(LepinOrderFragment fragment);
    void inject(LepinCouponFragment fragment);
    void inject(ShopCartFragment fragment);
}
