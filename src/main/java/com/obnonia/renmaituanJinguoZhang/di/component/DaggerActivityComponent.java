/*
 * Wires the app's screens to their presenters, and the presenters to the model objects a
 * ModelModule supplies. A Builder carries the module, and build() puts in a default module when
 * none was set before it hands the builder to the private constructor. The constructor calls
 * initialize() once, which creates every provider and members injector and stores each in a field.
 * The wiring has three layers: ModelModule factories give model providers; each presenter's
 * members injector takes those model providers, and its factory takes that injector; each
 * activity's members injector takes a presenter provider. After construction the fields are only
 * read, and each inject(...) overload hands its activity to the matching stored injector, or to a
 * no-op injector for the Taxi screens, which receive nothing.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTripingFeeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTripingFeeActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.AddCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.AddCarActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.CheckBillActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.CheckBillActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DealRateActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DealRateActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DiscountHistoryActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DiscountHistoryActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverInfoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverInfoActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverPurseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverPurseActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.EvaluationActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.EvaluationActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyCarActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyTripActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.ServiceScoreActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.ServiceScoreActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiAddCompanyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiCarIntoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiCompanyListActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoCarInfoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoCompanyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoIdentityActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoJobActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.UserOrdersDetailsActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.UserOrdersDetailsActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.VerifyCertificateActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.VerifyCertificateActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.UserOrderDetailsPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.UserOrderDetailsPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.UserOrderDetailsPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriverOrdersDetailsActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriverOrdersDetailsActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.OrdersCanncelActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.OrdersCanncelActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.CitySelectPresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.CitySelectPresenter_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.CitySelectPresenter_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCanncelOrderPresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCanncelOrderPresenter_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCanncelOrderPresenter_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCarPresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCarPresenter_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCarPresenter_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.UserTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.UserTripActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter.UserPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter.UserPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter.UserPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetDriverModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetLePinCommentModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetLePinModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetLePinOrderModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetShopCartModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetTripModelFactory;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule_GetUserModelFactory;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LePinUserCouponActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LePinUserCouponActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinCategoryActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreMsgActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreMsgActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinBackOrderActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinBackOrderActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineBillOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineBillOrderDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineOrderDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineQrCodeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineQrCodeActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderNotPayActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderNotPayActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.lepin.refund.OfflineGodaddyActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.refund.OfflineGodaddyActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinCouponOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinCouponOrderActivity_MembersInjector;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener_Factory;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one stored injector per screen that has members to fill. The
 * fields are not final, but only initialize() writes them, so an instance is fully wired by the
 * time builder().build() or create() returns it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Members injectors for the car, driver and user-trip screens. initialize() builds each one
   * around a single presenter provider, and each is read by exactly one inject(...) overload
   * below.
   */
  private MembersInjector<DriverAccountActivity> driverAccountActivityMembersInjector;

  private MembersInjector<MyCarActivity> myCarActivityMembersInjector;

  private MembersInjector<DriverInfoActivity> driverInfoActivityMembersInjector;

  private MembersInjector<DriverOrdersDetailsActivity> driverOrdersDetailsActivityMembersInjector;

  private MembersInjector<UserOrdersDetailsActivity> userOrdersDetailsActivityMembersInjector;

  private MembersInjector<VerifyCertificateActivity> verifyCertificateActivityMembersInjector;

  private MembersInjector<AddCarActivity> addCarActivityMembersInjector;

  private MembersInjector<OrdersCanncelActivity> ordersCanncelActivityMembersInjector;

  private MembersInjector<MyTripActivity> myTripActivityMembersInjector;

  private MembersInjector<CarOrderPayActivity> carOrderPayActivityMembersInjector;

  private MembersInjector<ServiceScoreActivity> serviceScoreActivityMembersInjector;

  private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;

  private MembersInjector<DriverPurseActivity> driverPurseActivityMembersInjector;

  private MembersInjector<CheckBillActivity> checkBillActivityMembersInjector;

  private MembersInjector<UserTripActivity> userTripActivityMembersInjector;

  private MembersInjector<DiscountHistoryActivity> discountHistoryActivityMembersInjector;

  private MembersInjector<DealRateActivity> dealRateActivityMembersInjector;

  private MembersInjector<CarTripingFeeActivity> carTripingFeeActivityMembersInjector;

  private MembersInjector<DriverCarActivity> driverCarActivityMembersInjector;

  private MembersInjector<CitySelectActivity> citySelectActivityMembersInjector;

  /**
   * Members injectors for the LePin product, payment, order, comment, coupon and offline-store
   * screens. They are set up the same way as the car screens above, but from the LePin-side
   * presenter providers.
   */
  private MembersInjector<LePinProductDetailActivity> lePinProductDetailActivityMembersInjector;

  private MembersInjector<LePinCommentActivity> lePinCommentActivityMembersInjector;

  private MembersInjector<LePinPayTypeActivity> lePinPayTypeActivityMembersInjector;

  private MembersInjector<LePinPaySuccessActivity> lePinPaySuccessActivityMembersInjector;

  private MembersInjector<LePinDigitalActivity> lePinDigitalActivityMembersInjector;

  private MembersInjector<LePinSearchProductActivity> lePinSearchProductActivityMembersInjector;

  private MembersInjector<LePinJoinActivity> lePinJoinActivityMembersInjector;

  private MembersInjector<LePinJoinStateActivity> lePinJoinStateActivityMembersInjector;

  private MembersInjector<LePinOrderDetailActivity> lePinOrderDetailActivityMembersInjector;

  private MembersInjector<LePinConfirmOrderActivity> lePinConfirmOrderActivityMembersInjector;

  private MembersInjector<LePinCategoryActivity> lePinCategoryActivityMembersInjector;

  private MembersInjector<LePinOfflineOrderDetailActivity>
      lePinOfflineOrderDetailActivityMembersInjector;

  private MembersInjector<LePinOrderNotPayActivity> lePinOrderNotPayActivityMembersInjector;

  private MembersInjector<LePinOfflineQrCodeActivity> lePinOfflineQrCodeActivityMembersInjector;

  private MembersInjector<LePinAddCommentActivity> lePinAddCommentActivityMembersInjector;

  private MembersInjector<OfflineGodaddyActivity> offlineGodaddyActivityMembersInjector;

  private MembersInjector<OfflineSearchStoreMsgActivity> offlineSearchStoreMsgActivityMembersInjector;

  private MembersInjector<OfflineSearchStoreActivity> offlineSearchStoreActivityMembersInjector;

  private MembersInjector<LePinOfflineBillOrderDetailActivity>
      lePinOfflineBillOrderDetailActivityMembersInjector;

  private MembersInjector<LePinBackOrderActivity> lePinBackOrderActivityMembersInjector;

  private MembersInjector<LePinUserCouponActivity> lePinUserCouponActivityMembersInjector;

  private MembersInjector<LePinCouponOrderActivity> lePinCouponOrderActivityMembersInjector;

  /**
   * Every presenter here has a members-injector and provider pair. The injector is created from
   * model providers, so it fills the presenter's model members. The provider is created from that
   * injector, and the activity injectors take their presenters from it.
   */
  private MembersInjector<DriverPrestener> driverPrestenerMembersInjector;

  /**
   * Shared by twelve driver-account screens: account, my car, driver info, verify certificate, add
   * car, my trip, service score, evaluation, purse, check bill, discount history and deal rate.
   */
  private Provider<DriverPrestener> driverPrestenerProvider;

  /**
   * The DriverModel source for both DriverPrestener and UserOrderDetailsPrestener, so those two
   * presenters draw their model from the same module method.
   */
  private Provider<DriverModel> getDriverModelProvider;

  private MembersInjector<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerMembersInjector;

  /**
   * Feeds three screens: driver order details, car order pay and car trip fee.
   */
  private Provider<DriverChargeDetailsPrestener> driverChargeDetailsPrestenerProvider;

  /**
   * TripModel source shared by four presenters: charge details, cancel order, driver car and city
   * select. It is created once and passed to each.
   */
  private Provider<TripModel> getTripModelProvider;

  private MembersInjector<UserOrderDetailsPrestener> userOrderDetailsPrestenerMembersInjector;

  /**
   * Read only when building the injector for UserOrdersDetailsActivity.
   */
  private Provider<UserOrderDetailsPrestener> userOrderDetailsPrestenerProvider;

  private MembersInjector<DriverCanncelOrderPresenter> driverCanncelOrderPresenterMembersInjector;

  /**
   * Read only when building the injector for OrdersCanncelActivity.
   */
  private Provider<DriverCanncelOrderPresenter> driverCanncelOrderPresenterProvider;

  private MembersInjector<UserPrestener> userPrestenerMembersInjector;

  /**
   * Read only when building the injector for UserTripActivity.
   */
  private Provider<UserPrestener> userPrestenerProvider;

  /**
   * UserModel source whose only consumer is UserPrestener.
   */
  private Provider<UserModel> getUserModelProvider;

  private MembersInjector<DriverCarPresenter> driverCarPresenterMembersInjector;

  /**
   * Read only when building the injector for DriverCarActivity.
   */
  private Provider<DriverCarPresenter> driverCarPresenterProvider;

  private MembersInjector<CitySelectPresenter> citySelectPresenterMembersInjector;

  /**
   * Read only when building the injector for CitySelectActivity.
   */
  private Provider<CitySelectPresenter> citySelectPresenterProvider;

  private MembersInjector<LePinPrestener> lePinPrestenerMembersInjector;

  /**
   * Shared by ten screens: product detail, pay success, digital, search product, join, join state,
   * category, OfflineGodaddy and the two offline store search screens.
   */
  private Provider<LePinPrestener> lePinPrestenerProvider;

  /**
   * This provider and getLePinModelProvider go into both LePinPrestener and ShopCartPrestener. In
   * both create calls the shop cart provider comes first and the LePin provider second.
   */
  private Provider<IShopCartModel> getShopCartModelProvider;

  private Provider<ILePinModel> getLePinModelProvider;

  private MembersInjector<LePinCommentPrestener> lePinCommentPrestenerMembersInjector;

  /**
   * Shared by the comment, add-comment and user coupon screens.
   */
  private Provider<LePinCommentPrestener> lePinCommentPrestenerProvider;

  /**
   * Comment model source whose only consumer is LePinCommentPrestener.
   */
  private Provider<ILePinCommentModel> getLePinCommentModelProvider;

  private MembersInjector<ShopCartPrestener> shopCartPrestenerMembersInjector;

  /**
   * Shared by the pay type and confirm order screens.
   */
  private Provider<ShopCartPrestener> shopCartPrestenerProvider;

  private MembersInjector<LePinOrderPrestener> lePinOrderPrestenerMembersInjector;

  /**
   * Shared by seven screens: order detail, offline order detail, order not paid, offline QR code,
   * offline bill order detail, back order and coupon order.
   */
  private Provider<LePinOrderPrestener> lePinOrderPrestenerProvider;

  /**
   * Order model source whose only consumer is LePinOrderPrestener.
   */
  private Provider<ILePinOrderModel> getLePinOrderModelProvider;

  /**
   * Private, so an instance comes only from Builder.build(), which has already made sure the
   * module is not null. The assert fires only when the JVM runs with assertions enabled. Without
   * it, a null builder fails at the first builder.modelModule read in initialize().
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for supplying your own ModelModule: call modelModule(...) on the result, then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with a default ModelModule. It matches builder().build() when no
   * module is set.
   */
  public static ActivityComponent create() {
    return builder().build();
  }

  /**
   * Assigns every field in dependency order. Each model provider comes before any presenter
   * injector that takes it, each presenter injector before its factory, and each presenter
   * provider before the activity injectors that take it. A create() call gets the field's value at
   * the moment of the call, so moving a line above the assignment it reads would pass null into
   * that factory. All seven model providers come from the one builder.modelModule instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Driver branch: the DriverModel provider comes first, then the DriverPrestener injector and
    // provider, then the first three driver screens that take that provider.
    this.getDriverModelProvider = ModelModule_GetDriverModelFactory.create(builder.modelModule);
    this.driverPrestenerMembersInjector =
        DriverPrestener_MembersInjector.create(getDriverModelProvider);
    this.driverPrestenerProvider = DriverPrestener_Factory.create(driverPrestenerMembersInjector);
    this.driverAccountActivityMembersInjector =
        DriverAccountActivity_MembersInjector.create(driverPrestenerProvider);
    this.myCarActivityMembersInjector = MyCarActivity_MembersInjector.create(driverPrestenerProvider);
    this.driverInfoActivityMembersInjector =
        DriverInfoActivity_MembersInjector.create(driverPrestenerProvider);
    // The charge-details presenter is the first to need TripModel. The cancel-order, driver-car
    // and city-select presenters later reuse this same provider instead of building another.
    this.getTripModelProvider = ModelModule_GetTripModelFactory.create(builder.modelModule);
    this.driverChargeDetailsPrestenerMembersInjector =
        DriverChargeDetailsPrestener_MembersInjector.create(getTripModelProvider);
    this.driverChargeDetailsPrestenerProvider =
        DriverChargeDetailsPrestener_Factory.create(driverChargeDetailsPrestenerMembersInjector);
    this.driverOrdersDetailsActivityMembersInjector =
        DriverOrdersDetailsActivity_MembersInjector.create(driverChargeDetailsPrestenerProvider);
    // UserOrderDetailsPrestener reuses getDriverModelProvider from the driver branch, so this line
    // must stay after that assignment.
    this.userOrderDetailsPrestenerMembersInjector =
        UserOrderDetailsPrestener_MembersInjector.create(getDriverModelProvider);
    this.userOrderDetailsPrestenerProvider =
        UserOrderDetailsPrestener_Factory.create(userOrderDetailsPrestenerMembersInjector);
    this.userOrdersDetailsActivityMembersInjector =
        UserOrdersDetailsActivity_MembersInjector.create(userOrderDetailsPrestenerProvider);
    this.verifyCertificateActivityMembersInjector =
        VerifyCertificateActivity_MembersInjector.create(driverPrestenerProvider);
    this.addCarActivityMembersInjector = AddCarActivity_MembersInjector.create(driverPrestenerProvider);
    // The cancel-order presenter takes the TripModel provider already created for charge details.
    this.driverCanncelOrderPresenterMembersInjector =
        DriverCanncelOrderPresenter_MembersInjector.create(getTripModelProvider);
    this.driverCanncelOrderPresenterProvider =
        DriverCanncelOrderPresenter_Factory.create(driverCanncelOrderPresenterMembersInjector);
    this.ordersCanncelActivityMembersInjector =
        OrdersCanncelActivity_MembersInjector.create(driverCanncelOrderPresenterProvider);
    // My trip, like most driver-account screens, draws from driverPrestenerProvider, not from a
    // trip-model presenter.
    this.myTripActivityMembersInjector = MyTripActivity_MembersInjector.create(driverPrestenerProvider);
    // The car order pay screen reuses the charge-details presenter provider, the same one driver
    // order details takes.
    this.carOrderPayActivityMembersInjector =
        CarOrderPayActivity_MembersInjector.create(driverChargeDetailsPrestenerProvider);
    this.serviceScoreActivityMembersInjector =
        ServiceScoreActivity_MembersInjector.create(driverPrestenerProvider);
    this.evaluationActivityMembersInjector =
        EvaluationActivity_MembersInjector.create(driverPrestenerProvider);
    this.driverPurseActivityMembersInjector =
        DriverPurseActivity_MembersInjector.create(driverPrestenerProvider);
    this.checkBillActivityMembersInjector =
        CheckBillActivity_MembersInjector.create(driverPrestenerProvider);
    // User branch: the model, the presenter pair and the one screen are built together, because
    // only UserTripActivity depends on them.
    this.getUserModelProvider = ModelModule_GetUserModelFactory.create(builder.modelModule);
    this.userPrestenerMembersInjector = UserPrestener_MembersInjector.create(getUserModelProvider);
    this.userPrestenerProvider = UserPrestener_Factory.create(userPrestenerMembersInjector);
    this.userTripActivityMembersInjector = UserTripActivity_MembersInjector.create(userPrestenerProvider);
    this.discountHistoryActivityMembersInjector =
        DiscountHistoryActivity_MembersInjector.create(driverPrestenerProvider);
    this.dealRateActivityMembersInjector = DealRateActivity_MembersInjector.create(driverPrestenerProvider);
    // The car trip fee screen is the third consumer of the charge-details presenter provider.
    this.carTripingFeeActivityMembersInjector =
        CarTripingFeeActivity_MembersInjector.create(driverChargeDetailsPrestenerProvider);
    // The driver-car presenter takes the shared TripModel provider, and its provider feeds only
    // DriverCarActivity.
    this.driverCarPresenterMembersInjector =
        DriverCarPresenter_MembersInjector.create(getTripModelProvider);
    this.driverCarPresenterProvider = DriverCarPresenter_Factory.create(driverCarPresenterMembersInjector);
    this.driverCarActivityMembersInjector = DriverCarActivity_MembersInjector.create(driverCarPresenterProvider);
    // The city-select presenter follows the same pattern: it takes the shared TripModel provider
    // and feeds only CitySelectActivity.
    this.citySelectPresenterMembersInjector =
        CitySelectPresenter_MembersInjector.create(getTripModelProvider);
    this.citySelectPresenterProvider = CitySelectPresenter_Factory.create(citySelectPresenterMembersInjector);
    this.citySelectActivityMembersInjector =
        CitySelectActivity_MembersInjector.create(citySelectPresenterProvider);
    // Both the shop cart and LePin model providers must exist before either the LePinPrestener or
    // the ShopCartPrestener injector is created, since each takes the pair.
    this.getShopCartModelProvider = ModelModule_GetShopCartModelFactory.create(builder.modelModule);
    this.getLePinModelProvider = ModelModule_GetLePinModelFactory.create(builder.modelModule);
    this.lePinPrestenerMembersInjector =
        LePinPrestener_MembersInjector.create(getShopCartModelProvider, getLePinModelProvider);
    this.lePinPrestenerProvider = LePinPrestener_Factory.create(lePinPrestenerMembersInjector);
    this.lePinProductDetailActivityMembersInjector =
        LePinProductDetailActivity_MembersInjector.create(lePinPrestenerProvider);
    // The comment model provider is built here, just before its only consumer,
    // LePinCommentPrestener.
    this.getLePinCommentModelProvider = ModelModule_GetLePinCommentModelFactory.create(builder.modelModule);
    this.lePinCommentPrestenerMembersInjector =
        LePinCommentPrestener_MembersInjector.create(getLePinCommentModelProvider);
    this.lePinCommentPrestenerProvider = LePinCommentPrestener_Factory.create(lePinCommentPrestenerMembersInjector);
    this.lePinCommentActivityMembersInjector =
        LePinCommentActivity_MembersInjector.create(lePinCommentPrestenerProvider);
    // ShopCartPrestener takes the same two model providers as LePinPrestener. The two presenters
    // share their model sources but come from separate presenter providers.
    this.shopCartPrestenerMembersInjector =
        ShopCartPrestener_MembersInjector.create(getShopCartModelProvider, getLePinModelProvider);
    this.shopCartPrestenerProvider = ShopCartPrestener_Factory.create(shopCartPrestenerMembersInjector);
    // Pay type draws from the shop cart presenter, while pay success draws from the LePin
    // presenter.
    this.lePinPayTypeActivityMembersInjector =
        LePinPayTypeActivity_MembersInjector.create(shopCartPrestenerProvider);
    this.lePinPaySuccessActivityMembersInjector =
        LePinPaySuccessActivity_MembersInjector.create(lePinPrestenerProvider);
    this.lePinDigitalActivityMembersInjector =
        LePinDigitalActivity_MembersInjector.create(lePinPrestenerProvider);
    this.lePinSearchProductActivityMembersInjector =
        LePinSearchProductActivity_MembersInjector.create(lePinPrestenerProvider);
    this.lePinJoinActivityMembersInjector = LePinJoinActivity_MembersInjector.create(lePinPrestenerProvider);
    this.lePinJoinStateActivityMembersInjector =
        LePinJoinStateActivity_MembersInjector.create(lePinPrestenerProvider);
    // Order branch: this model provider feeds only LePinOrderPrestener, whose provider feeds the
    // order screens from here on.
    this.getLePinOrderModelProvider = ModelModule_GetLePinOrderModelFactory.create(builder.modelModule);
    this.lePinOrderPrestenerMembersInjector =
        LePinOrderPrestener_MembersInjector.create(getLePinOrderModelProvider);
    this.lePinOrderPrestenerProvider = LePinOrderPrestener_Factory.create(lePinOrderPrestenerMembersInjector);
    this.lePinOrderDetailActivityMembersInjector =
        LePinOrderDetailActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    // Confirm order is the second and last screen to take shopCartPrestenerProvider.
    this.lePinConfirmOrderActivityMembersInjector =
        LePinConfirmOrderActivity_MembersInjector.create(shopCartPrestenerProvider);
    this.lePinCategoryActivityMembersInjector =
        LePinCategoryActivity_MembersInjector.create(lePinPrestenerProvider);
    this.lePinOfflineOrderDetailActivityMembersInjector =
        LePinOfflineOrderDetailActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    this.lePinOrderNotPayActivityMembersInjector =
        LePinOrderNotPayActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    this.lePinOfflineQrCodeActivityMembersInjector =
        LePinOfflineQrCodeActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    // The add-comment screen takes the comment presenter provider, which is assigned earlier in
    // this method.
    this.lePinAddCommentActivityMembersInjector =
        LePinAddCommentActivity_MembersInjector.create(lePinCommentPrestenerProvider);
    // The OfflineGodaddy screen and both offline store search screens take the LePin presenter
    // provider.
    this.offlineGodaddyActivityMembersInjector =
        OfflineGodaddyActivity_MembersInjector.create(lePinPrestenerProvider);
    this.offlineSearchStoreMsgActivityMembersInjector =
        OfflineSearchStoreMsgActivity_MembersInjector.create(lePinPrestenerProvider);
    this.offlineSearchStoreActivityMembersInjector =
        OfflineSearchStoreActivity_MembersInjector.create(lePinPrestenerProvider);
    // The offline bill order detail and back order screens both take the order presenter provider.
    this.lePinOfflineBillOrderDetailActivityMembersInjector =
        LePinOfflineBillOrderDetailActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    this.lePinBackOrderActivityMembersInjector =
        LePinBackOrderActivity_MembersInjector.create(lePinOrderPrestenerProvider);
    // The user coupon screen draws from the comment presenter provider, not the order one.
    this.lePinUserCouponActivityMembersInjector =
        LePinUserCouponActivity_MembersInjector.create(lePinCommentPrestenerProvider);
    // The coupon order screen takes the order presenter provider. This is the last assignment,
    // after which every injector field is set.
    this.lePinCouponOrderActivityMembersInjector =
        LePinCouponOrderActivity_MembersInjector.create(lePinOrderPrestenerProvider);
  }

  /**
   * Fills a DriverAccountActivity from driverPrestenerProvider. The activity's presenter member is
   * unset until this call runs.
   */
  @Override
  public void inject(DriverAccountActivity driverAccountActivity) {
    driverAccountActivityMembersInjector.injectMembers(driverAccountActivity);
  }

  /**
   * Fills a MyCarActivity through the injector built on driverPrestenerProvider.
   */
  @Override
  public void inject(MyCarActivity myCarActivity) {
    myCarActivityMembersInjector.injectMembers(myCarActivity);
  }

  /**
   * Fills a DriverInfoActivity through the injector built on driverPrestenerProvider.
   */
  @Override
  public void inject(DriverInfoActivity driverInfoActivity) {
    driverInfoActivityMembersInjector.injectMembers(driverInfoActivity);
  }

  /**
   * Fills a DriverOrdersDetailsActivity with a presenter from the charge-details provider, which
   * gets its model from TripModel.
   */
  @Override
  public void inject(DriverOrdersDetailsActivity driverOrdersDetailsActivity) {
    driverOrdersDetailsActivityMembersInjector.injectMembers(driverOrdersDetailsActivity);
  }

  /**
   * Fills a UserOrdersDetailsActivity with a presenter from the user order details provider, which
   * gets its model from DriverModel.
   */
  @Override
  public void inject(UserOrdersDetailsActivity driverOrdersDetailsActivity) {
    userOrdersDetailsActivityMembersInjector.injectMembers(driverOrdersDetailsActivity);
  }

  /**
   * Fills a VerifyCertificateActivity through the driver presenter injector.
   */
  @Override
  public void inject(VerifyCertificateActivity verifyCertificateActivity) {
    verifyCertificateActivityMembersInjector.injectMembers(verifyCertificateActivity);
  }

  /**
   * Fills an AddCarActivity through the driver presenter injector.
   */
  @Override
  public void inject(AddCarActivity addCarActivity) {
    addCarActivityMembersInjector.injectMembers(addCarActivity);
  }

  /**
   * Fills an OrdersCanncelActivity with a presenter from the cancel-order provider.
   */
  @Override
  public void inject(OrdersCanncelActivity ordersCanncelActivity) {
    ordersCanncelActivityMembersInjector.injectMembers(ordersCanncelActivity);
  }

  /**
   * Fills a MyTripActivity through the driver presenter injector.
   */
  @Override
  public void inject(MyTripActivity myTripActivity) {
    myTripActivityMembersInjector.injectMembers(myTripActivity);
  }

  /**
   * Fills a CarOrderPayActivity with a presenter from the charge-details provider.
   */
  @Override
  public void inject(CarOrderPayActivity mCarOrderPayActivity) {
    carOrderPayActivityMembersInjector.injectMembers(mCarOrderPayActivity);
  }

  /**
   * Fills a ServiceScoreActivity through the driver presenter injector.
   */
  @Override
  public void inject(ServiceScoreActivity serviceScoreActivity) {
    serviceScoreActivityMembersInjector.injectMembers(serviceScoreActivity);
  }

  /**
   * Fills an EvaluationActivity through the driver presenter injector.
   */
  @Override
  public void inject(EvaluationActivity evaluationActivity) {
    evaluationActivityMembersInjector.injectMembers(evaluationActivity);
  }

  /**
   * Fills a DriverPurseActivity through the driver presenter injector.
   */
  @Override
  public void inject(DriverPurseActivity driverPurseActivity) {
    driverPurseActivityMembersInjector.injectMembers(driverPurseActivity);
  }

  /**
   * Fills a CheckBillActivity through the driver presenter injector.
   */
  @Override
  public void inject(CheckBillActivity checkBillActivity) {
    checkBillActivityMembersInjector.injectMembers(checkBillActivity);
  }

  /**
   * Fills a UserTripActivity with a presenter from the user provider, which gets its model from
   * UserModel.
   */
  @Override
  public void inject(UserTripActivity userTripActivity) {
    userTripActivityMembersInjector.injectMembers(userTripActivity);
  }

  /**
   * Fills a DiscountHistoryActivity through the driver presenter injector.
   */
  @Override
  public void inject(DiscountHistoryActivity discountHistoryActivity) {
    discountHistoryActivityMembersInjector.injectMembers(discountHistoryActivity);
  }

  /**
   * Fills a DealRateActivity through the driver presenter injector.
   */
  @Override
  public void inject(DealRateActivity dealRateActivity) {
    dealRateActivityMembersInjector.injectMembers(dealRateActivity);
  }

  /**
   * Fills a CarTripingFeeActivity with a presenter from the charge-details provider.
   */
  @Override
  public void inject(CarTripingFeeActivity carTripingFeeActivity) {
    carTripingFeeActivityMembersInjector.injectMembers(carTripingFeeActivity);
  }

  /**
   * Fills a DriverCarActivity with a presenter from the driver-car provider.
   */
  @Override
  public void inject(DriverCarActivity driverCarActivity) {
    driverCarActivityMembersInjector.injectMembers(driverCarActivity);
  }

  /**
   * The Taxi screens get Dagger's no-op injector, so this call leaves the activity unchanged. Any
   * member it expects to be injected keeps its default value.
   */
  @Override
  public void inject(TaxiIntoJobActivity taxiIntoJobActivity) {
    MembersInjectors.<TaxiIntoJobActivity>noOp().injectMembers(taxiIntoJobActivity);
  }

  /**
   * Same as the other Taxi overloads: the no-op injector sets nothing on the activity.
   */
  @Override
  public void inject(TaxiCarIntoActivity taxiCarIntoActivity) {
    MembersInjectors.<TaxiCarIntoActivity>noOp().injectMembers(taxiCarIntoActivity);
  }

  /**
   * The no-op injector sets nothing, so this call has no effect on the activity.
   */
  @Override
  public void inject(TaxiIntoIdentityActivity taxiIntoIdentityActivity) {
    MembersInjectors.<TaxiIntoIdentityActivity>noOp().injectMembers(taxiIntoIdentityActivity);
  }

  /**
   * The no-op injector sets nothing, so this call has no effect on the activity.
   */
  @Override
  public void inject(TaxiIntoCompanyActivity taxiIntoCompanyActivity) {
    MembersInjectors.<TaxiIntoCompanyActivity>noOp().injectMembers(taxiIntoCompanyActivity);
  }

  /**
   * The no-op injector sets nothing, so this call has no effect on the activity.
   */
  @Override
  public void inject(TaxiIntoCarInfoActivity taxiIntoCarInfoActivity) {
    MembersInjectors.<TaxiIntoCarInfoActivity>noOp().injectMembers(taxiIntoCarInfoActivity);
  }

  /**
   * The no-op injector sets nothing, so this call has no effect on the activity.
   */
  @Override
  public void inject(TaxiAddCompanyActivity taxiAddCompanyActivity) {
    MembersInjectors.<TaxiAddCompanyActivity>noOp().injectMembers(taxiAddCompanyActivity);
  }

  /**
   * The no-op injector sets nothing, so this call has no effect on the activity.
   */
  @Override
  public void inject(TaxiCompanyListActivity taxiCompanyListActivity) {
    MembersInjectors.<TaxiCompanyListActivity>noOp().injectMembers(taxiCompanyListActivity);
  }

  /**
   * Fills a CitySelectActivity with a presenter from the city-select provider.
   */
  @Override
  public void inject(CitySelectActivity citySelectActivity) {
    citySelectActivityMembersInjector.injectMembers(citySelectActivity);
  }

  /**
   * Fills a LePinProductDetailActivity with a presenter from the LePin provider, which takes both
   * the shop cart and LePin models.
   */
  @Override
  public void inject(LePinProductDetailActivity productDetailActivity) {
    lePinProductDetailActivityMembersInjector.injectMembers(productDetailActivity);
  }

  /**
   * Fills a LePinCommentActivity with a presenter from the comment provider.
   */
  @Override
  public void inject(LePinCommentActivity lePinCommentActivity) {
    lePinCommentActivityMembersInjector.injectMembers(lePinCommentActivity);
  }

  /**
   * Fills a LePinPayTypeActivity with a presenter from the shop cart provider.
   */
  @Override
  public void inject(LePinPayTypeActivity lePinPayTypeActivity) {
    lePinPayTypeActivityMembersInjector.injectMembers(lePinPayTypeActivity);
  }

  /**
   * Fills a LePinPaySuccessActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinPaySuccessActivity lePinPaySuccessActivity) {
    lePinPaySuccessActivityMembersInjector.injectMembers(lePinPaySuccessActivity);
  }

  /**
   * Fills a LePinDigitalActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinDigitalActivity lePinDigitalActivity) {
    lePinDigitalActivityMembersInjector.injectMembers(lePinDigitalActivity);
  }

  /**
   * Fills a LePinSearchProductActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinSearchProductActivity lePinSearchProductActivity) {
    lePinSearchProductActivityMembersInjector.injectMembers(lePinSearchProductActivity);
  }

  /**
   * Fills a LePinJoinActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinJoinActivity lePinJoinActivity) {
    lePinJoinActivityMembersInjector.injectMembers(lePinJoinActivity);
  }

  /**
   * Fills a LePinJoinStateActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinJoinStateActivity lePinJoinStateActivity) {
    lePinJoinStateActivityMembersInjector.injectMembers(lePinJoinStateActivity);
  }

  /**
   * Fills a LePinOrderDetailActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinOrderDetailActivity lePinOrderDetailActivity) {
    lePinOrderDetailActivityMembersInjector.injectMembers(lePinOrderDetailActivity);
  }

  /**
   * Fills a LePinConfirmOrderActivity with a presenter from the shop cart provider.
   */
  @Override
  public void inject(LePinConfirmOrderActivity lePinConfirmOrderActivity) {
    lePinConfirmOrderActivityMembersInjector.injectMembers(lePinConfirmOrderActivity);
  }

  /**
   * Fills a LePinCategoryActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(LePinCategoryActivity lePinCategoryActivity) {
    lePinCategoryActivityMembersInjector.injectMembers(lePinCategoryActivity);
  }

  /**
   * Fills a LePinOfflineOrderDetailActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinOfflineOrderDetailActivity lePinOfflineOrderDetailActivity) {
    lePinOfflineOrderDetailActivityMembersInjector.injectMembers(lePinOfflineOrderDetailActivity);
  }

  /**
   * Fills a LePinOrderNotPayActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinOrderNotPayActivity lePinOrderNotPayActivity) {
    lePinOrderNotPayActivityMembersInjector.injectMembers(lePinOrderNotPayActivity);
  }

  /**
   * Fills a LePinOfflineQrCodeActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinOfflineQrCodeActivity lePinOfflineQrCodeActivity) {
    lePinOfflineQrCodeActivityMembersInjector.injectMembers(lePinOfflineQrCodeActivity);
  }

  /**
   * Fills a LePinAddCommentActivity with a presenter from the comment provider.
   */
  @Override
  public void inject(LePinAddCommentActivity lePinOnLineAddCommentActivity) {
    lePinAddCommentActivityMembersInjector.injectMembers(lePinOnLineAddCommentActivity);
  }

  /**
   * Fills an OfflineGodaddyActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(OfflineGodaddyActivity offlineGodaddyEntity) {
    offlineGodaddyActivityMembersInjector.injectMembers(offlineGodaddyEntity);
  }

  /**
   * Fills an OfflineSearchStoreMsgActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(OfflineSearchStoreMsgActivity lePinTextActivity) {
    offlineSearchStoreMsgActivityMembersInjector.injectMembers(lePinTextActivity);
  }

  /**
   * Fills an OfflineSearchStoreActivity with a presenter from the LePin provider.
   */
  @Override
  public void inject(OfflineSearchStoreActivity offlineSearchStoreActivity) {
    offlineSearchStoreActivityMembersInjector.injectMembers(offlineSearchStoreActivity);
  }

  /**
   * Fills a LePinOfflineBillOrderDetailActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinOfflineBillOrderDetailActivity lePinOfflineBillOrderDetailActivity) {
    lePinOfflineBillOrderDetailActivityMembersInjector.injectMembers(lePinOfflineBillOrderDetailActivity);
  }

  /**
   * Fills a LePinBackOrderActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinBackOrderActivity lePinBackOrderActivity) {
    lePinBackOrderActivityMembersInjector.injectMembers(lePinBackOrderActivity);
  }

  /**
   * Fills a LePinUserCouponActivity with a presenter from the comment provider.
   */
  @Override
  public void inject(LePinUserCouponActivity lePinUserCouponActivity) {
    lePinUserCouponActivityMembersInjector.injectMembers(lePinUserCouponActivity);
  }

  /**
   * Fills a LePinCouponOrderActivity with a presenter from the order provider.
   */
  @Override
  public void inject(LePinCouponOrderActivity lePinCouponOrderActivity) {
    lePinCouponOrderActivityMembersInjector.injectMembers(lePinCouponOrderActivity);
  }

  /**
   * Holds the optional ModelModule until build(). Its constructor is private, so a Builder is
   * reached only through DaggerActivityComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until modelModule(...) is called. build() then fills the gap with a new default
     * module.
     */
    private ModelModule modelModule;

    private Builder() {}

    /**
     * Each call creates a new component with new providers. When modelModule(...) was never
     * called, the default module made here is kept in this builder, so a second build() reuses it.
     */
    public ActivityComponent build() {
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException.
     * As a result, the null branch in build() runs only when this setter was never called. Returns
     * this for chaining, and a later call replaces the earlier module.
     */
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  }
}
