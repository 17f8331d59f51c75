/*
 * Implements MvpComponent by wiring each store, logistics and album screen or fragment to a
 * presenter supplied by an MvpModule method. The Builder must receive a non-null MvpModule before
 * build(); the private constructor then runs initialize, which wraps each module method in a
 * Provider and hands that Provider to a per-class MembersInjector, storing both in fields. Each
 * inject overload forwards the instance to its stored injector, which pulls a presenter from the
 * Provider and assigns it to the target's injected members. The component holds no other state,
 * and one MvpModule instance backs every provider it creates.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesAlbumFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesClearingFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesCommentO2oFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesCommitOrderFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesFoodFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesFrGoodsStoreFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesFrStoreFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesLogisticsFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesMealDetailFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesReceiverVoucherFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesStoreCategoryActivityFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesStoreDetailFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesStoreGoodsInfoFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule_ProvidesUseConpouFactory;
import com.obnonia.renmaituanJinguoZhang.logistics.persenter.LogisticsPresenter;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity_MembersInjector;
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
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrAllGoods;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrAllGoods_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrNewGoodsStore;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrNewGoodsStore_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrStoreActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.FrStoreActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreCategoryActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommentO2OActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommentO2OActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.MealDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.MealDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final with a private constructor, so the only way to obtain an instance is
 * builder().mvpModule(...).build().
 */
public final class DaggerMvpComponent implements MvpComponent {
  /**
   * Fields come in pairs: a Provider backed by one MvpModule method and the MembersInjector that
   * reads from it. All are assigned once, in initialize, and never changed afterwards.
   */
  private Provider<AlbumPresenter> providesAlbumProvider;

  private MembersInjector<AlbumActivity> albumActivityMembersInjector;

  private Provider<ClearingPresenter> providesClearingProvider;

  private MembersInjector<ClearingActivity> clearingActivityMembersInjector;

  private Provider<CommentO2OPresenter> providesCommentO2oProvider;

  private MembersInjector<CommentO2OActivity> commentO2OActivityMembersInjector;

  private Provider<CommitOrderPresenter> providesCommitOrderProvider;

  private MembersInjector<CommitOrderActivity> commitOrderActivityMembersInjector;

  private Provider<FoodPresenter> providesFoodProvider;

  private MembersInjector<FoodActivity> foodActivityMembersInjector;

  /**
   * Shared by three injectors: FrAllGoods, FrNewGoodsStore and FrStoreActivity all receive their
   * FrGoodsStorePresenter from this one provider.
   */
  private Provider<FrGoodsStorePresenter> providesFrGoodsStoreProvider;

  private MembersInjector<FrAllGoods> frAllGoodsMembersInjector;

  private MembersInjector<FrNewGoodsStore> frNewGoodsStoreMembersInjector;

  private MembersInjector<FrStoreActivity> frStoreActivityMembersInjector;

  /**
   * Typed StorePersenter, as spelled, and read only by the FrStore fragment's injector, unlike the
   * other Fr classes above.
   */
  private Provider<StorePersenter> providesFrStoreProvider;

  private MembersInjector<FrStore> frStoreMembersInjector;

  private Provider<LogisticsPresenter> providesLogisticsProvider;

  private MembersInjector<LogisticsActivity> logisticsActivityMembersInjector;

  private Provider<MealDetailPresenter> providesMealDetailProvider;

  private MembersInjector<MealDetailActivity> mealDetailActivityMembersInjector;

  private Provider<ReceiverVoucherPresenter> providesReceiverVoucherProvider;

  private MembersInjector<ReceiverVoucherActivity> receiverVoucherActivityMembersInjector;

  /**
   * Named after the module's providesStoreGoodsInfo method but yields a StoreB2CPresenter, which
   * goes only to StoreB2CActivity.
   */
  private Provider<StoreB2CPresenter> providesStoreGoodsInfoProvider;

  private MembersInjector<StoreB2CActivity> storeB2CActivityMembersInjector;

  private Provider<StoreCategoryPresenter> providesStoreCategoryActivityProvider;

  private MembersInjector<StoreCategoryActivity> storeCategoryActivityMembersInjector;

  private Provider<StoreDetailPresenter> providesStoreDetailProvider;

  private MembersInjector<StoreDetailActivity> storeDetailActivityMembersInjector;

  private Provider<UseConpouPresenter> providesUseConpouProvider;

  private MembersInjector<UseConpouActivity> useConpouActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled; build() is the sole caller and always passes
   * its own builder, which is not kept after initialize returns.
   */
  private DaggerMvpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on every call; builders share nothing, so each must be given its
   * own module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters within each pair: every create call receives the provider field's current value,
   * so a MembersInjector must be built after the provider it reads, or it would hold null. For
   * example, providesFrGoodsStoreProvider is assigned before the FrAllGoods, FrNewGoodsStore and
   * FrStoreActivity injectors are made from it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory is tied to builder.mvpModule, so every later provider call goes to that same
    // module object.
    this.providesLogisticsProvider = MvpModule_ProvidesLogisticsFactory.create(builder.mvpModule);

    this.logisticsActivityMembersInjector =
        LogisticsActivity_MembersInjector.create(providesLogisticsProvider);

    // The factory is stored as is, with no caching wrapper, so every injection calls the module
    // method again; whether that yields a new presenter each time is up to MvpModule.
    this.providesStoreDetailProvider = MvpModule_ProvidesStoreDetailFactory.create(builder.mvpModule);

    this.storeDetailActivityMembersInjector =
        StoreDetailActivity_MembersInjector.create(providesStoreDetailProvider);

    this.providesStoreGoodsInfoProvider = MvpModule_ProvidesStoreGoodsInfoFactory.create(builder.mvpModule);

    this.storeB2CActivityMembersInjector =
        StoreB2CActivity_MembersInjector.create(providesStoreGoodsInfoProvider);

    this.providesFrGoodsStoreProvider = MvpModule_ProvidesFrGoodsStoreFactory.create(builder.mvpModule);

    this.frAllGoodsMembersInjector =
        FrAllGoods_MembersInjector.create(providesFrGoodsStoreProvider);

    // FrStore gets its own StorePersenter provider rather than the FrGoodsStorePresenter one used
    // by the neighbouring fragments.
    this.providesFrStoreProvider = MvpModule_ProvidesFrStoreFactory.create(builder.mvpModule);

    this.frStoreMembersInjector = FrStore_MembersInjector.create(providesFrStoreProvider);

    // Reuses the provider created for FrAllGoods instead of making a second factory, so both
    // injectors call the same module method.
    this.frNewGoodsStoreMembersInjector =
        FrNewGoodsStore_MembersInjector.create(providesFrGoodsStoreProvider);

    // FrStoreActivity is the third reader of providesFrGoodsStoreProvider, which therefore had to
    // be assigned earlier in this method.
    this.frStoreActivityMembersInjector =
        FrStoreActivity_MembersInjector.create(providesFrGoodsStoreProvider);

    this.providesStoreCategoryActivityProvider =
        MvpModule_ProvidesStoreCategoryActivityFactory.create(builder.mvpModule);

    this.storeCategoryActivityMembersInjector =
        StoreCategoryActivity_MembersInjector.create(providesStoreCategoryActivityProvider);

    this.providesMealDetailProvider = MvpModule_ProvidesMealDetailFactory.create(builder.mvpModule);

    this.mealDetailActivityMembersInjector =
        MealDetailActivity_MembersInjector.create(providesMealDetailProvider);

    this.providesCommitOrderProvider = MvpModule_ProvidesCommitOrderFactory.create(builder.mvpModule);

    this.commitOrderActivityMembersInjector =
        CommitOrderActivity_MembersInjector.create(providesCommitOrderProvider);

    this.providesUseConpouProvider = MvpModule_ProvidesUseConpouFactory.create(builder.mvpModule);

    this.useConpouActivityMembersInjector =
        UseConpouActivity_MembersInjector.create(providesUseConpouProvider);

    this.providesClearingProvider = MvpModule_ProvidesClearingFactory.create(builder.mvpModule);

    this.clearingActivityMembersInjector =
        ClearingActivity_MembersInjector.create(providesClearingProvider);

    this.providesAlbumProvider = MvpModule_ProvidesAlbumFactory.create(builder.mvpModule);

    this.albumActivityMembersInjector = AlbumActivity_MembersInjector.create(providesAlbumProvider);

    this.providesFoodProvider = MvpModule_ProvidesFoodFactory.create(builder.mvpModule);

    this.foodActivityMembersInjector = FoodActivity_MembersInjector.create(providesFoodProvider);

    this.providesReceiverVoucherProvider =
        MvpModule_ProvidesReceiverVoucherFactory.create(builder.mvpModule);

    this.receiverVoucherActivityMembersInjector =
        ReceiverVoucherActivity_MembersInjector.create(providesReceiverVoucherProvider);

    this.providesCommentO2oProvider = MvpModule_ProvidesCommentO2oFactory.create(builder.mvpModule);

    this.commentO2OActivityMembersInjector =
        CommentO2OActivity_MembersInjector.create(providesCommentO2oProvider);
  }

  /**
   * Each overload forwards to the injector for its exact parameter type; the overload is picked
   * from the argument's declared type at compile time.
   */
  @Override
  public void inject(LogisticsActivity activity) {
    logisticsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreDetailActivity activity) {
    storeDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreB2CActivity activity) {
    storeB2CActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragments follow the same pattern as activities: their presenter fields stay unset until the
   * fragment itself calls this method.
   */
  @Override
  public void inject(FrAllGoods fragment) {
    frAllGoodsMembersInjector.injectMembers(fragment);
  }

  /**
   * FrStore receives a StorePersenter here, the only fragment in this component that does.
   */
  @Override
  public void inject(FrStore fragment) {
    frStoreMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FrNewGoodsStore fragment) {
    frNewGoodsStoreMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FrStoreActivity activity) {
    frStoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreCategoryActivity activity) {
    storeCategoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MealDetailActivity activity) {
    mealDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommitOrderActivity activity) {
    commitOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UseConpouActivity activity) {
    useConpouActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClearingActivity activity) {
    clearingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlbumActivity activity) {
    albumActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FoodActivity activity) {
    foodActivityMembersInjector.injectMembers(activity);
  }

  /**
   * StoreB2CDetailActivity has no injector field; the no-op injector leaves the instance
   * unchanged, so this call gives it nothing.
   */
  @Override
  public void inject(StoreB2CDetailActivity activity) {
    MembersInjectors.<StoreB2CDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ReceiverVoucherActivity activity) {
    receiverVoucherActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommentO2OActivity activity) {
    // CommentO2OActivity's injector was created last in initialize, but the creation order across
    // pairs has no effect on what is injected here.
    commentO2OActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds only the module; calling mvpModule again replaces the earlier value, and the last one
   * set is what build passes on.
   */
  public static final class Builder {
    private MvpModule mvpModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming MvpModule when the module was never set, since every
     * provider needs it. Each call makes a new component with its own providers, though two builds
     * from one builder share the same module instance.
     */
    public MvpComponent build() {
      if (mvpModule == null) {
        throw new IllegalStateException(MvpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMvpComponent(this);
    }

    public Builder mvpModule(MvpModule mvpModule) {
      // Preconditions.checkNotNull rejects null here by throwing, so build's own check only
      // catches the case where this setter was never called.
      this.mvpModule = Preconditions.checkNotNull(mvpModule);
      return this;
    }
  }
}
