/*
 * Declares the Dagger injector for the store, checkout and logistics screens, filling their
 * presenter fields from MvpModule. MvpModule holds a single view, so a component is built per
 * screen with that screen as the module's view, and inject is then called on that same screen.
 * Each presenter provider casts the view to one screen type, so a screen may only request
 * presenters whose cast its own class satisfies.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrAllGoods;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrNewGoodsStore;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrStoreActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommentO2OActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.MealDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;

import dagger.Component;

/**
 * Dagger needs an MvpModule instance at build time, because the module's only constructor takes a
 * view.
 */
@Component(modules = { MvpModule.class })
public interface MvpComponent {

    // An inject call fails at run time with ClassCastException if the target requests a presenter
    // whose provider casts the view to another screen type.
    void inject(LogisticsActivity activity);
    void inject(ClearingActivity activity);
    void inject(FrAllGoods activity);
    void inject(FrNewGoodsStore activity);
    void inject(FrStoreActivity activity);
    void inject(ReceiverVoucherActivity activity);
    void inject(StoreB2CActivity activity);
    void inject(StoreB2CDetailActivity activity);
    void inject(StoreCategoryActivity activity);
    void inject(CommentO2OActivity activity);
    void inject(CommitOrderActivity activity);
    void inject(FoodActivity activity);
    void inject(FrStore activity);
    void inject(MealDetailActivity activity);
    void inject(StoreDetailActivity activity);
    void inject(AlbumActivity activity);
    void inject(UseConpouActivity activity);
}
