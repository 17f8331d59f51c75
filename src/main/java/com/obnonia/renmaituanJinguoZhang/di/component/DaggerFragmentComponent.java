/*
 * Builds the fragment object graph from one FragmentModule. It creates providers for the three
 * models, presenter providers on top of them, and one members injector per fragment type that
 * fills that fragment's injected presenter fields. The whole graph is built once in initialize,
 * which the private constructor calls, and every inject call reuses it. Providers are chained as
 * plain factories and none is cached in this class, so each injection asks its factory again
 * rather than reusing an earlier presenter or model.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule;
import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule_GetHomeModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule_GetLePinOrderModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.FragmentModule_GetShopCartModelFactory;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LepinUserCouponFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LepinUserCouponFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDetailBottomFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDetailTopFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDetailTopFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.SoldLePinFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LepinOrderFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LepinOrderFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.LepinCouponFragment;
import com.obnonia.renmaituanJinguoZhang.shopCart.LepinCouponFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.ShopCartFragment;
import com.obnonia.renmaituanJinguoZhang.shopCart.ShopCartFragment_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements each FragmentComponent inject overload by delegating to the matching injector field.
 * The fields are assigned only in initialize and are never reassigned afterwards.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Model provider at the root of the order presenter chain, read only by the order presenter's
   * members injector.
   */
  private Provider<ILePinOrderModel> getLePinOrderModelProvider;

  private MembersInjector<LePinOrderPrestener> lePinOrderPrestenerMembersInjector;

  private Provider<LePinOrderPrestener> lePinOrderPrestenerProvider;

  private MembersInjector<LepinUserCouponFragment> lepinUserCouponFragmentMembersInjector;

  private Provider<IShopCartModel> getShopCartModelProvider;

  private Provider<ILePinModel> getHomeModelProvider;

  private MembersInjector<LePinPrestener> lePinPrestenerMembersInjector;

  private Provider<LePinPrestener> lePinPrestenerProvider;

  private MembersInjector<LePinDetailTopFragment> lePinDetailTopFragmentMembersInjector;

  private MembersInjector<LePinDigitalFragment> lePinDigitalFragmentMembersInjector;

  private MembersInjector<LePinFragment> lePinFragmentMembersInjector;

  private MembersInjector<LepinOrderFragment> lepinOrderFragmentMembersInjector;

  private MembersInjector<LepinCouponFragment> lepinCouponFragmentMembersInjector;

  private MembersInjector<ShopCartPrestener> shopCartPrestenerMembersInjector;

  private Provider<ShopCartPrestener> shopCartPrestenerProvider;

  private MembersInjector<ShopCartFragment> shopCartFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set. The assert repeats the null check only when assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the graph bottom-up, and each assignment reads fields set above it. Reordering these
   * lines would pass a still-null provider into a factory. The order presenter chain comes first
   * because three fragment injectors below it depend on it: user coupon, order and coupon.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getLePinOrderModelProvider =
        FragmentModule_GetLePinOrderModelFactory.create(builder.fragmentModule);

    this.lePinOrderPrestenerMembersInjector =
        LePinOrderPrestener_MembersInjector.create(getLePinOrderModelProvider);

    // The presenter provider takes the members injector, so each presenter it produces has its
    // model field filled after construction.
    this.lePinOrderPrestenerProvider =
        LePinOrderPrestener_Factory.create(lePinOrderPrestenerMembersInjector);

    this.lepinUserCouponFragmentMembersInjector =
        LepinUserCouponFragment_MembersInjector.create(lePinOrderPrestenerProvider);

    // The shop-cart and home model providers are built once and handed to both LePinPrestener's
    // and ShopCartPrestener's injectors, since both presenters need both models.
    this.getShopCartModelProvider =
        FragmentModule_GetShopCartModelFactory.create(builder.fragmentModule);

    this.getHomeModelProvider = FragmentModule_GetHomeModelFactory.create(builder.fragmentModule);

    this.lePinPrestenerMembersInjector =
        LePinPrestener_MembersInjector.create(getShopCartModelProvider, getHomeModelProvider);

    this.lePinPrestenerProvider = LePinPrestener_Factory.create(lePinPrestenerMembersInjector);

    // The detail-top, digital and home fragment injectors share one LePinPrestener provider, and
    // each injection asks it for a presenter.
    this.lePinDetailTopFragmentMembersInjector =
        LePinDetailTopFragment_MembersInjector.create(lePinPrestenerProvider);

    this.lePinDigitalFragmentMembersInjector =
        LePinDigitalFragment_MembersInjector.create(lePinPrestenerProvider);

    this.lePinFragmentMembersInjector = LePinFragment_MembersInjector.create(lePinPrestenerProvider);

    this.lepinOrderFragmentMembersInjector =
        LepinOrderFragment_MembersInjector.create(lePinOrderPrestenerProvider);

    this.lepinCouponFragmentMembersInjector =
        LepinCouponFragment_MembersInjector.create(lePinOrderPrestenerProvider);

    // The shop-cart presenter chain mirrors the LePin one and reuses the same two model providers.
    this.shopCartPrestenerMembersInjector =
        ShopCartPrestener_MembersInjector.create(getShopCartModelProvider, getHomeModelProvider);

    this.shopCartPrestenerProvider =
        ShopCartPrestener_Factory.create(shopCartPrestenerMembersInjector);

    this.shopCartFragmentMembersInjector =
        ShopCartFragment_MembersInjector.create(shopCartPrestenerProvider);
  }

  /**
   * Callers must invoke the matching inject before reading the fragment's injected fields; until
   * then those fields stay unset.
   */
  @Override
  public void inject(LepinUserCouponFragment fragment) {
    lepinUserCouponFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LePinDetailBottomFragment fragment) {
    // LePinDetailBottomFragment has nothing to inject here, so a no-op injector is used and the
    // call leaves the fragment unchanged.
    MembersInjectors.<LePinDetailBottomFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LePinDetailTopFragment fragment) {
    lePinDetailTopFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LePinDigitalFragment fragment) {
    lePinDigitalFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LePinFragment fragment) {
    lePinFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SoldLePinFragment fragment) {
    // SoldLePinFragment likewise gets a no-op injector and receives no fields.
    MembersInjectors.<SoldLePinFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LepinOrderFragment fragment) {
    lepinOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LepinCouponFragment fragment) {
    lepinCouponFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShopCartFragment fragment) {
    shopCartFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the one required module, and build refuses to proceed without it.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private Builder() {}

    public FragmentComponent build() {
      // For example, builder().build() with no fragmentModule call throws IllegalStateException
      // naming FragmentModule instead of wiring factories to a null module.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull rejects a null module when it is set. Build's own null check therefore only
      // catches the case where the setter was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
