/*
 * Lists, for Dagger, every activity that can receive objects built from ModelModule's bindings,
 * with one inject overload per concrete class. A screen passes itself to the overload for its own
 * class, and must do so before it reads any injected field, because those fields keep default
 * values such as null until that call. Dagger chooses the overload by the argument's declared type
 * and fills the injectable members of that class and its supertypes, so a subclass with extra
 * injected fields needs its own overload here. The overloads are independent of each other and
 * keep no state between calls.
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTripingFeeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.AddCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.CheckBillActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DealRateActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DiscountHistoryActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverInfoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverPurseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.EvaluationActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.ServiceScoreActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiAddCompanyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiCarIntoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiCompanyListActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoCarInfoActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoCompanyActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoIdentityActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.TaxiIntoJobActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.UserOrdersDetailsActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.VerifyCertificateActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriverOrdersDetailsActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.OrdersCanncelActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.UserTripActivity;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.conpou.LePinUserCouponActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreMsgActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinBackOrderActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineBillOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOfflineQrCodeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderNotPayActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.refund.OfflineGodaddyActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinCouponOrderActivity;

import dagger.Component;

/**
 * ModelModule is the only module, so every type these activities request must be bound there or
 * have an injectable constructor; a missing binding stops the build instead of failing at run
 * time. The interface carries no scope annotation, so the component caches nothing between inject
 * calls.
 */
@Component(modules = ModelModule.class)
public interface ActivityComponent {


    //-------------------------------驾车-------------------------------------------------------------------------------------------------------------
    void inject(CarOrderPayActivity carOrderPayActivity);

    /**
     * Any number of calls is allowed; a second call on the same activity assigns its injected
     * fields again with values provided afresh.
     */
    void inject(CarTripingFeeActivity carTripingFeeActivity);

    void inject(CitySelectActivity citySelectActivity);

    void inject(DriverCarActivity driverCarActivity);

    //--------------------------------驾车司机端，以及乘车端----------------------------------------------------------------------------------------
    void inject(AddCarActivity addCarActivity);

    void inject(CheckBillActivity checkBillActivity);

    void inject(DealRateActivity dealRateActivity);

    void inject(DiscountHistoryActivity discountHistoryActivity);

    void inject(DriverAccountActivity driverAccountActivity);

    void inject(DriverInfoActivity driverInfoActivity);

    void inject(DriverPurseActivity driverPurseActivity);

    void inject(EvaluationActivity evaluationActivity);

    void inject(MyCarActivity myCarActivity);

    /**
     * Overload order carries no meaning, because Dagger matches by parameter type alone, so moving
     * lines between the commented groups changes nothing.
     */
    void inject(MyTripActivity myTripActivity);

    void inject(ServiceScoreActivity serviceScoreActivity);

    void inject(TaxiAddCompanyActivity taxiAddCompanyActivity);

    void inject(TaxiCarIntoActivity taxiCarIntoActivity);

    void inject(TaxiCompanyListActivity taxiCompanyListActivity);

    void inject(TaxiIntoCarInfoActivity taxiIntoCarInfoActivity);

    void inject(TaxiIntoCompanyActivity taxiIntoCompanyActivity);

    void inject(TaxiIntoIdentityActivity taxiIntoIdentityActivity);

    void inject(TaxiIntoJobActivity taxiIntoJobActivity);

    void inject(UserOrdersDetailsActivity userOrdersDetailsActivity);

    void inject(VerifyCertificateActivity verifyCertificateActivity);

    //-------------------------------乘车司机端，以及来车端---------------------------------------------------------------------------------------

    void inject(DriverOrdersDetailsActivity driverOrdersDetailsActivity);

    /**
     * The class name OrdersCanncelActivity is used exactly as declared; renaming that class
     * requires updating this parameter type too, or the build fails.
     */
    void inject(OrdersCanncelActivity ordersCanncelActivity);

    void inject(UserTripActivity userTripActivity);


    //------------------------------乐品---------------------------------------------------------------------------------------------------------------
    void inject(LePinAddCommentActivity lePinAddCommentActivity);

    void inject(LePinCommentActivity lePinCommentActivity);

    /**
     * LePinUserCouponActivity is imported from the package spelled conpou, and the import must
     * keep that spelling to resolve.
     */
    void inject(LePinUserCouponActivity lePinUserCouponActivity);

    void inject(LePinCategoryActivity lePinCategoryActivity);

    void inject(LePinDigitalActivity lePinDigitalActivity);

    void inject(LePinJoinActivity lePinJoinActivity);

    void inject(LePinJoinStateActivity lePinJoinStateActivity);

    /**
     * The parameter's name plays no part; only its type, LePinProductDetailActivity, decides which
     * members are filled.
     */
    void inject(LePinProductDetailActivity lePinActivityInDetailActivity);

    void inject(LePinSearchProductActivity lePinSearchProductActivity);

    void inject(OfflineSearchStoreActivity offlineSearchStoreActivity);

    void inject(OfflineSearchStoreMsgActivity offlineSearchStoreMsgActivity);

    void inject(LePinBackOrderActivity lePinBackOrderActivity);

    void inject(LePinOfflineBillOrderDetailActivity lePinOfflineBillOrderDetailActivity);

    void inject(LePinOfflineOrderDetailActivity lePinOfflineOrderDetailActivity);

    /**
     * An activity whose class declares no injectable members can still be listed; the call then
     * leaves it unchanged.
     */
    void inject(LePinOfflineQrCodeActivity lePinOfflineQrCodeActivity);

    void inject(LePinOrderDetailActivity lePinOrderDetailActivity);

    void inject(LePinOrderNotPayActivity lePinOrderNotPayActivity);

    void inject(LePinPaySuccessActivity lePinPaySuccessActivity);

    void inject(LePinPayTypeActivity lePinPayTypeActivity);

    /**
     * OfflineGodaddyActivity comes from the refund package yet draws on the same ModelModule
     * bindings as the LePin order screens above it.
     */
    void inject(OfflineGodaddyActivity offlineGodaddyActivity);


    /**
     * The two shopCart activities are served by this component too, so any binding they need must
     * also live in ModelModule.
     */
    void inject(LePinConfirmOrderActivity lePinConfirmOrderActivity);

    /**
     * Each overload must name a class reachable through an import in this file; adding a screen
     * means adding both the import and the overload.
     */
    void inject(LePinCouponOrderActivity lePinCouponOrderActivity);
}
