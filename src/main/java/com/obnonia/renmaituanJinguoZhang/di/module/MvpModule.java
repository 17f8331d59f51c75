/*
 * Supplies one presenter per store, checkout and logistics screen, each built around the single
 * MvpView passed to the module's constructor. Every provider casts that shared view to the
 * concrete screen or view type its presenter takes, so one module instance serves only the screen
 * it was built for. Each call makes a new presenter; the module keeps nothing but the view
 * reference it was given.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.logistics.persenter.LogisticsPresenter;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.AlbumPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ClearingPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommentO2OPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommitOrderPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FoodPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.MealDetailPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ReceiverVoucherPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreB2CPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreCategoryPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreDetailPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StorePersenter;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.UseConpouPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommentO2OActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.MealDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FrGoodsStoreView;

import dagger.Provides;

@dagger.Module
public class MvpModule {

    /**
     * The screen the presenters report to; set once in the constructor and read by every provider.
     */
    private MvpView view;

    /**
     * A null view is accepted; casting null succeeds, so each presenter would then be built with a
     * null view.
     */
    public MvpModule(MvpView view) {
        this.view = view;
    }

    /**
     * Example: with a module built on a StoreDetailActivity, this cast throws ClassCastException,
     * while providesStoreDetail returns a presenter bound to that activity.
     */
    @Provides
    public LogisticsPresenter providesLogistics(){
        return new LogisticsPresenter((LogisticsActivity) view);
    }
    @Provides
    public StoreDetailPresenter providesStoreDetail(){
        return new StoreDetailPresenter((StoreDetailActivity) view);
    }
    /**
     * The method is named providesStoreGoodsInfo but returns the StoreB2CPresenter for
     * StoreB2CActivity; Dagger matches bindings by return type, not by method name.
     */
    @Provides
    public StoreB2CPresenter providesStoreGoodsInfo(){
        return new StoreB2CPresenter((StoreB2CActivity) view);
    }
    /**
     * Unlike the other providers, this one casts to the FrGoodsStoreView interface, so any view
     * type that implements it can obtain this presenter.
     */
    @Provides
    public FrGoodsStorePresenter providesFrGoodsStore(){
        return new FrGoodsStorePresenter((FrGoodsStoreView) view);
    }

    @Provides
    public StorePersenter providesFrStore(){
        return new StorePersenter((FrStore) view);
    }
    @Provides
    public StoreCategoryPresenter providesStoreCategoryActivity(){
        return new StoreCategoryPresenter((StoreCategoryActivity) view);
    }
    @Provides
    public MealDetailPresenter providesMealDetail(){
        return new MealDetailPresenter((MealDetailActivity)view);
    }
    @Provides
    public ClearingPresenter providesClearing(){
        return new ClearingPresenter((ClearingActivity)view);
    }
    /**
     * Each call constructs a fresh UseConpouPresenter, so injecting twice into the same screen
     * gives two independent presenters.
     */
    @Provides
    public UseConpouPresenter providesUseConpou(){return new UseConpouPresenter((UseConpouActivity) view);}

    @Provides
    public AlbumPresenter providesAlbum(){
        return new AlbumPresenter((AlbumActivity) view);
    }
    @Provides
    public FoodPresenter providesFood(){
        return new FoodPresenter((FoodActivity)view);
    }
    @Provides
    public CommitOrderPresenter providesCommitOrder(){
        return new CommitOrderPresenter((CommitOrderActivity)view);
    }
    @Provides
    public ReceiverVoucherPresenter providesReceiverVoucher(){
        return new ReceiverVoucherPresenter((ReceiverVoucherActivity)view);
    }
    /**
     * The view must be a CommentO2OActivity, the type MvpComponent injects through its matching
     * overload; any other screen makes this provider throw ClassCastException.
     */
    @Provides
    public CommentO2OPresenter providesCommentO2o(){
        return new CommentO2OPresenter((CommentO2OActivity)view);
    }
}
