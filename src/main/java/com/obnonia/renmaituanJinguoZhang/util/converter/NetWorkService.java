/*
 * Declares, for Retrofit, the HTTP endpoints of several backend services, grouped by the first
 * path segment such as uaa, taxi, distribute, pingtuan, lottery, nearby, paying, opush and thaw.
 * Retrofit.create turns the interface into an implementation. Each call resolves its relative path
 * against the base URL configured there, fills the query, form fields or JSON body from its
 * arguments, and returns an unexecuted Call whose body a registered converter parses into the
 * declared entity. Signed-in calls take the Authorization value as an argument on every call, so
 * token storage and refresh sit with the callers. Methods marked with Url receive their full
 * address at call time. The string constants repeat many of the paths, but the annotations carry
 * their own literals.
 */
package com.obnonia.renmaituanJinguoZhang.util.converter;

import android.text.Html;

import com.obnonia.renmaituanJinguoZhang.car.entity.AutomobileBrand;
import com.obnonia.renmaituanJinguoZhang.car.entity.BespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CalculationInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarDaCheEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarModel;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderGuiJiEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarPingJIaLabelEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarUserOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarUserStatusEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CityInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.CreateBespeakEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverOutOfCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverShouCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverStatus;
import com.obnonia.renmaituanJinguoZhang.car.entity.EnrollDriver;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.PingJiaPostEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.QiangDanPostEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.RefreshCityEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.RefreshdriverCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ShareStrategyEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.SystemIntroductionConfigResponse;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiCompanyListEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoResult;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UpdateLocationReqEntity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.LocationVersionEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.CanTuanEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.CjdpTypeListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeBannerItem;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeHotEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomePayStatusEnitty;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.KaiTuanEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.MerchantCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.MerchantSearchListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PayAddressEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanUserEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ProductDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.XSMSListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.XsmsDateEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YHCJShuoMingEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YhcjListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YouXiBiCountEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.HomeListEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.LoginSmsCodeEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserInfoBean;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserTokenBean;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.JiFenDuiHianEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiangPinDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiangPinEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryKaiJiangHisEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDownEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryPaiHangEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryPayEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryQindTimeEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryReqTouZhuEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryTenHistoryEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryWanFaEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCGroupEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AboutUpdateEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddAddressBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddClassifyResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AuthenticationsResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.BankCardInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.BindCardResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.BusinessInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.CategoryEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeAddressBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeBankCardBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeCardResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeHeadResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeNickResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangePhoneResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckCodeResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPPPEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ClassifyBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.DaPanResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.DeleteOrderResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.FeedBackEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.FeedBackResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAuthenticationsBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantAccountEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityRequestEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityResponseEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MessageBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MessageEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBalanceBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBillBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyJiFenListEnitty;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyDetailBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyOrderBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyOrderBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShareFriendsEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopNoticeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ProductResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.SendSmsResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.SetPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShareEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopActivityResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopInComeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopProductListEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopProductRequestEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopQRCodeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreAdListEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreAdUploadResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInfoEnity;
import com.obnonia.renmaituanJinguoZhang.me.entity.TuiJianRenEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadAuthenticationBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadBankCardBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadCreditResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.UsreBankCardResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.WithdrawResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.WxInfoEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.YingXiaoResultEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.MsgAllTypeEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.MsgByTypeEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.RongYunTokenEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.SysMsgEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.UserEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.UserOrderMyEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ActivityBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.BannerItem;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommentEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommodityCountBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.EvaluationInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantActiveBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantCommentBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantInfoBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantNoticeBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchartListResultEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopBannerItem;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopCenterEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopStatusEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeResultEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeMoneyEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TypeBean;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Fields of an interface are implicitly public static final, and the methods are abstract until
 * Retrofit.create builds a proxy. Retrofit checks each method's annotations the first time it is
 * invoked and caches the result, so a bad combination shows up as an IllegalArgumentException on
 * first use rather than at startup. Each returned Call runs once through execute or enqueue; clone
 * it to retry.
 */
public interface NetWorkService {

	/**
	 * Holds only the leading advertisement service segment. FIND_BY_ADVERTISEMENT_TYPE_CODE and
	 * the getCitys path start with the same segment.
	 */
	String ADCERTISEMENT = "advertisement/";
	String ADDCOMMODITY = "mall/api/ShopCarts/add-Commodity";
	String ADD_DRIVER_AUTHENTICATIONS = "taxi/api/driver-authentications/Add-Authentications";
	String BUSINESSCASHCOUPONBYCODE = "life/api/business-cash-coupons/get-Business-Cash-Coupon-by-code";
	String BUSINESSCASHCOUPONINFOBYBUSINESSCODE = "life/api/business-cash-coupons/get-Business-Cash-Coupon-info-by-business-code";
	String BUSINESSINFOCREATEORDER = "life/api/businesses/get-business-info/create-Order";
	String BUSINESSINFOGETGUESSUSERLIKEBUSINESS = "life/api/businesses/get-business-info/get-Guess-User-Like-Business";
	String BUSINESSPHOTO = "life/api/img-infos/get-business-photo";
	String BUSINESSPREFERENTIALACTIVITIESRULE = "life/api/business-preferential-activities/get-Business-Preferential-Activities-rule";
	String CANCEL_ORDER = "ordercenter/api/orders/cancel-order";
	String COMMODITYQUERY = "mall/api/commodity/commodityQuery";
	String COMMODITYQUERYINIT = "mall/api/commodity/commodityQueryInit";
	String COMMODITY_CLASS_INFOS_BYMENUTYPE = "mall//api/classInfo/commodity-class-infos-byMenuType";
	String COMPLETE_ORDER = "ordercenter/api/orders/complete-order";
	String COUNTACTUALPAYMENTAMOUNT = "life/api/businesses/get-business-info/count-actual-payment-amount";
	String COUNTPURCHASECASHCOUPONTOTALAMOUNT = "life/api/user-cash-coupons/count-purchase-CashCoupon-total-amount";
	String CREATECHARGE_LOCAL = "ordercenter/api/orders/createCharge-Local";
	String CREATECHARGE_ONLINE = "ordercenter/api/orders/createCharge-onLine";
	String CURRENT_ORDER = "mall/api/v2/shop-carts/current-order";
	String CUSTOMERTOSTORES = "mall/api/store/collect-store";
	String DELETE_ORDER = "ordercenter/api/orders/delete-order";
	String DISCOUNTRECEIVE = "ordercenter/api/Discount/discountReceive";
	String DISPLAYRECOMMENDS = "life/api/display-recommends/display-recommend-exhibition-list";
	/**
	 * Drivers collection path in the taxi service. DRIVER_EVALUATE_GRADE, DRIVER_INFO and
	 * UPDATE_DRIVERRS extend it with a further segment.
	 */
	String DRIVERRS = "taxi/api/drivers";
	/**
	 * Same string as the path on both cancel_order with two arguments and cancelOrder. Those
	 * annotations use their own literal, so editing this constant does not move those requests.
	 */
	String DRIVER_CANNCEL_ORDER = "taxi/api/TradeOrder/cancel-order";
	/**
	 * Leading taxi service segment, matching the first segment of every taxi path declared below.
	 */
	String DRIVER_CODE = "taxi/";
	String DRIVER_EVALUATE_GRADE = "taxi/api/drivers/driver-evaluateGrade";
	String DRIVER_EVALUATION_STATISTICS = "taxi/api/TradeOrder/driverServer-Statistics";
	/**
	 * Same path as getDriverCarInfo, which sends it as a GET with the caller's value under the
	 * userId query key.
	 */
	String DRIVER_INFO = "taxi/api/drivers/query-driver-info";
	String DRIVER_SWITCH_CAR = "taxi/api/admin/drivers/switch-Vehicle";
	String FIGHTGROUPS = "ordercenter/api/find/group-center/group-detailed-info";
	String FINDALLCOMMODITYKINDS = "mall/api/store/findCategoryInfoByStoreCode";
	String FINDALLSTORECOMMODITYKINDS = "mall/api/store/findAllStoreCommodityKinds";
	String FINDCOMMENTINFO_BYCOMMODITY = "ordercenter/api/commentInfo/findCommentInfo-ByCommodity";
	String FINDCOMMODITYINFOSTORE = "mall/api/findCommodityParaInfo";
	String FINDCOMMODITYTYPEINFOSRESPONSE = "mall/api/store/findCommodityTypeInfosResponse";
	String FINDMALLDETAILSINDO = "mall//api/findCommodityDetailsInfo";
	String FINDMALLINFOINSTORE = "mall/api/store/findCommodityInfoInStore";
	String FINDMALLINFO_BYCLASSCODE = "mall/api/classInfo/findCommodityInfo-ByClassCode";
	String FINDNEWCOMMODITYINFOS = "mall/api/store/findNewCommodityInfos";
	String FINDPLATFORMDISCOUNT = "ordercenter/api/Discount/findPlatformDiscount";
	String FINDSCREENINFOSBYCTEGORY = "mall/api/commodity/findScreenInfosByCtegory";
	String FINDSTOREACTIVITYRESPONSE = "mall/api/store/findStoreActivityResponse";
	String FINDSTOREDISCOUNT = "ordercenter/api/Discount/findStoreDiscount";
	String FINDTYPEINFOSBYFATHERCADE = "mall/api/store/findTypeInfosByFatherCode";
	String FINDUSERDISCOUNT = "ordercenter/api/Discount/findUserDiscount";
	String FINDUSERDISCOUNTANDSTORE = "ordercenter/api/Discount/findUserDiscountAndStore";
	String FIND_BY_ADVERTISEMENT_TYPE_CODE = "advertisement/api/advertisements/find-by-advertisement-type-code";
	String FOLLOWSTORE = "mall/api/commodity/collect-commodity";
	String FREIGHT_TEMPLATES_BY_STORECODE = "mall/api/freight/freight-templates-by-storeCode";
	String GETBUSINESSINFO = "life/api/businesses/get-business-info";
	String GETBUSINESSLABEL = "ordercenter/api/comment-label-relationships/get-Business-Label";
	String GETBUSINESSLISTBYCITY = "life/api/businesses/get-business-list-by-city";
	String GETBUSINESSTYPELIST = "life/api/business-types/get-business-type-list";
	String GETLOGISTICSINFO = "ordercenter/api/logistics-infos/get-Logistics-Info";
	/**
	 * Same string as the getDriversStatus annotation. The annotation does not read this constant,
	 * so the two must be edited together to stay in step.
	 */
	String GET_DRIVERS_STATUS = "distribute/api/drivers/status";
	String GET_DRIVER_BILL = "taxi/api/complete-track-orders/find-driver-bill";
	String GET_DRIVER_DEALRATE = "taxi/api/drivers/driver-turnoverRateByDay";
	String GET_DRIVER_DISCOUNT_HISTORY = "taxi/api/complete-track-orders/find-expenditure-detailed";
	String GET_GROUP_COUPON_REFUND_INFO = "ordercenter/api/group-coupon-infos/get-group-coupon-refund-info";
	String GET_ORDER_DETAIL = "ordercenter/api/orders/get-order-details";
	String GET_ORDER_LIST = "ordercenter/api/orders/get-order-list";
	String GET_USER_COUPONS = "life/api/user-coupons/get-User-Coupons";
	String GROUP_COUPON_REFUND = "ordercenter/api/group-coupon-infos/group-coupon-refund";
	String HOME_PAGE_MODES = "mall/api/mode/home-page-modes";
	String HOME_PAGE_MODES_AND_MENUS = "mall/api/mode/home-page-modes-and-menus";
	String INITMALLINFOS = "mall/api/store/initMallInfos";
	String INITSTOREINFOS = "mall/api/store/initStoreInfos";
	/**
	 * Leading mall service segment. It matches the start of the mall paths among the constants,
	 * including the two written with a doubled slash.
	 */
	String LEPIN_CODE = "mall/";
	/**
	 * Leading life service segment shared by the business, coupon and search constants.
	 */
	String LIFE_CODE = "life/";
	String LOCALBUSINESSCOMMENTINFOLIST = "ordercenter/api/commentInfo/get-Local-Business-CommentInfo-list";
	String NOWBUY = "mall/api/ShopCarts/now-buy";
	/**
	 * Leading ordercenter service segment shared by the order, discount, comment and refund
	 * constants.
	 */
	String ORDERCENTER = "ordercenter/";
	String PURCHASECASHCOUPON = "life/api/user-cash-coupons/purchase-CashCoupon";
	String QUERY_CARS = "taxi/api/driver-authentications/query-Authentication-Info ";
	String QUERY_DRIVER_CANNCEL_ORDER_PRICES = "taxi/api/TradeOrder/cancel-Order-Fee";
	String QUERY_DRIVER_ORDER = "taxi/api/TradeOrder/TradeOrders-by-driever";
	/**
	 * Same path that gettradeOrderFeeInfo, getTradeOrderDetail and tradeOrderFeeInfo each post to,
	 * each with different query keys and response types.
	 */
	String QUERY_DRIVER_ORDER_DETAILS = "taxi/api/TradeOrder/orderInfo-And-EvaluationLable";
	String QUERY_DRIVER_ORDER_INFO = "taxi/api/TradeOrder/Statistics-by-driever";
	String QUERY_EVALUATE_INFO = "taxi/api/EvaluationLable/lables-by-lableType";
	/**
	 * Same path as getLocationVersion, which sends it as a GET with a version query and no
	 * Authorization header.
	 */
	String QUERY_EVALUATE_VERSION = "taxi/api/validation-Lable-Version";
	/**
	 * Same path as the one-argument cancel_order, which posts an order code under the query key
	 * code and parses FeeInfoEntity.
	 */
	String QUERY_ORDER_FEEINFO = "taxi/api/TradeOrder-FeeInfo";
	String QUERY_SHOPCARTS_COMMODITY = "mall/api/ShopCarts/query-ShopCarts-Commodity";
	String QUERY_TRADER_ORDER_INFO = "taxi/api/TradeOrder/find-driver-order";
	String QUERY_USER_ORDER = "taxi/api/TradeOrder/query-User-Order";
	String REFUNDDETAILS = "ordercenter/api/group-coupon-infos/get-refund-details";
	String SEARCHLIST = "life/api/business-types/search-list";
	String SEARCH_KEYWORD_LIST = "life/api/business-types/search-keyword-list";
	String SEND_PAYMENT = "taxi/api/TradeOrder/launch-Payment";
	String SHOPCARTSTATISTICS = "mall/api/ShopCarts/shopCartStatistics";
	String SHOPCARTS_REMOVE_COMMODITY = "mall/api/ShopCarts/ShopCarts-Remove-Commodity";
	String SHOPCARTS_SETTLEMENT_TEST = "mall/api/ShopCarts/ShopCarts-Settlement-TEST";
	String SUBMIT_COMMENTINFO = "ordercenter/api/commentInfo/submit-CommentInfo";
	String SUBMIT_ORDER = "mall/api/v2/shop-carts/submit-order";
	/**
	 * Same path as postPingJiaInfo, which posts a PingJiaPostEntity as JSON and reads the raw
	 * response as a String.
	 */
	String SUBMIT_ORDER_EVALUATE = "taxi/api/evaluates/commit-evaluate";
	String SUB_USER_ROLE = "uaa/api/users/switch-taxi-user-type";
	/**
	 * Same path as the requestPost overload that takes a DriverDetailEntity.DriverBean body.
	 */
	String UPDATE_DRIVERRS = "taxi/api/drivers/Updates";
	String URGE_PAY = "taxi/api/TradeOrder/dirver-reminder-user-payment";
	/**
	 * Leading uaa service segment shared by the account, SMS, bank card, address and
	 * authentication endpoints.
	 */
	String USER_CODE = "uaa/";
	String VALIDATE_DRIVER_ID_CARD = "uaa/api/authentications/verify-id-card";
	String VALIDATE_ID_CARD = "taxi/api/drivers/validate-id-code";


	//-------------------------------------平台 uaa api-------------------
	//用户基础API开始
	//根据refreshToken更新access_token
	@PUT("api/token/initData")
	@FormUrlEncoded
	Call<UserTokenBean> refreshToken(@Header("Authorization") String auth, @Field("refresh_token") String refresh_token);

	/**
	 * 发送短信
	 */
	@POST("uaa/api/sms_captcha")
	@FormUrlEncoded
	Call<SendSmsResultBean> sendSms(@Header("Authorization") String auth, @Field("mobile") String mobile, @Field("send") String send);

	/**
	 * 发送短信 (注册)
	 */
	@POST("uaa/api/mobile_register")
	@FormUrlEncoded
	Call<LoginSmsCodeEntity> getSmsCode(@Field("login") String login, @Field("send") String send);

	//短信验证码换取token
	@POST("api/token/sms")
	@FormUrlEncoded
	Call<UserTokenBean> validareSmsCode(@Field("mobile") String mobile, @Field("captcha") String captcha);


	/**
	 * GET with no parameters besides the token. Retrofit leaves out a Header parameter whose value
	 * is null, so a null auth sends the request without any Authorization line.
	 */
	@GET("uaa/api/user")
	Call<MeUserEntity> getUser(@Header("Authorization") String auth);

	/**
	 * Form PUT with four fields. Retrofit skips a Field whose value is null, so passing null for
	 * newPassword or headPortrait leaves that key out of the body instead of sending an empty
	 * value.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/users/info")
	Call<UserInfoBean> uploadUserInfo(@Header("Authorization") String auth, @Field("userId") String userId, @Field("nike") String nike, @Field("headPortrait") String headPortrait, @Field("newPassword") String newPassword);

	/**
	 * The POST annotation has no path because the Url argument gives the whole target, which may
	 * lie outside the configured base URL. No Authorization header is sent, and key, tableid and
	 * data go as form fields with Accept set to JSON.
	 */
	@FormUrlEncoded
	@Headers({"Accept: application/json"})
	@POST
	Call<RefreshdriverCarEntity> refreshdriverCar(@Url String url, @Field("key") String key, @Field("tableid") String tableid, @Field("data") String data);


	/**
	 * Form PUT carrying only the new headPortrait value, parsed into ChangeHeadResultBean.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/users/head_portrait")
	Call<ChangeHeadResultBean> changeHead(@Header("Authorization") String auth, @Field("headPortrait") String headPortrait);

	/**
	 * The new name travels under the form key nike as written. Renaming the key would change what
	 * the server receives.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/users/nike")
	Call<ChangeNickResultBean> changeNick(@Header("Authorization") String auth, @Field("nike") String name);


	/**
	 * Despite the method name, this is a GET: the phone number goes URL-encoded into the query
	 * string under mobile, with no body.
	 */
	@GET("uaa/api/users/mobile")
	Call<ChangePhoneResultBean> changePhone(@Header("Authorization") String auth, @Query("mobile") String phone);


	/**
	 * Posts mobile and captcha as form fields to the verify path. The result comes back as
	 * CheckCodeResultBean rather than a token, unlike validareSmsCode above.
	 */
	@FormUrlEncoded
	@POST("uaa/api/sms_verify")
	Call<CheckCodeResultBean> checkCode(@Header("Authorization") String auth, @Field("mobile") String mobile, @Field("captcha") String captcha);


	/**
	 * Form PUT with the single paymentPassword field. The checkPaymentpassword and
	 * checkShoppassword methods below post the same key to the check path.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/users/set_payment_password")
	Call<SetPaymentPasswordResultBean> setPaymentpassword(@Header("Authorization") String auth, @Field("paymentPassword") String paymentPassword);


	/**
	 * Same POST path as checkShoppassword. Only the response type the body is parsed into differs,
	 * so callers pick the overload by the entity they need.
	 */
	@FormUrlEncoded
	@POST("uaa/api/users/check_payment_password")
	Call<CheckPaymentPasswordResultBean> checkPaymentpassword(@Header("Authorization") String auth, @Field("paymentPassword") String paymentPassword);

	//获取余额
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/balances_info")
	Call<MyBalanceBean> getBalance(@Header("Authorization") String auth);

	//获取游戏币余额
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/balances_game_currency_info")
	Call<MyBalanceBean> getGameBalance(@Header("Authorization") String auth);

	/**
	 * GET with the number in the mobile query. The reply parses into the same SendSmsResultBean
	 * type that sendSms uses.
	 */
	@GET("uaa/api/ttsnum_captcha")
	Call<SendSmsResultBean> getTtsnum(@Header("Authorization") String auth, @Query("mobile") String mobile);


	/**
	 * Reads the card list with a plain GET. bindCard and changeCard below reuse this path with
	 * POST and PUT.
	 */
	@GET("uaa/api/bank-cards")
	Call<UsreBankCardResultBean> getUserBankCard(@Header("Authorization") String auth);


	/**
	 * Creates a card by POSTing the UploadBankCardBean as a JSON body, with charset utf-8 declared
	 * in the fixed Content-Type header.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/bank-cards")
	Call<BindCardResultBean> bindCard(@Header("Authorization") String auth, @Body UploadBankCardBean uploadBankCardBean);


	/**
	 * Same path as bindCard but with PUT and a ChangeBankCardBean body, so the HTTP method decides
	 * between adding and changing a card.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@PUT("uaa/api/bank-cards")
	Call<ChangeCardResultBean> changeCard(@Header("Authorization") String auth, @Body ChangeBankCardBean bean);

	/**
	 * Same path and form key as checkPaymentpassword, but parsed into CheckPPPEntity.
	 */
	@FormUrlEncoded
	@POST("uaa/api/users/check_payment_password")
	Call<CheckPPPEntity> checkShoppassword(@Header("Authorization") String auth, @Field("paymentPassword") String paymentPassword);

	/**
	 * The amount is a String form field, so any formatting such as decimal places is up to the
	 * caller. Retrofit URL-encodes it as given.
	 */
	@POST("uaa/api/withdrawals")
	@FormUrlEncoded
	Call<WithdrawResultBean> withdraw(@Header("Authorization") String auth, @Field("money") String money);


	/**
	 * Plain GET of the stored authentication info. authentications below submits new data to a
	 * different path.
	 */
	@GET("uaa/api/authentications/info")
	Call<GetAuthenticationsBean> getAuthentications(@Header("Authorization") String auth);

	/**
	 * POSTs the UploadAuthenticationBean as JSON to the add path and parses
	 * AuthenticationsResultBean.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/add/authentications")
	Call<AuthenticationsResultBean> authentications(@Header("Authorization") String auth, @Body UploadAuthenticationBean authenticationBean);

	/**
	 * Form PUT with two image fields, front and opposite. Either is left out of the body when
	 * null.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/add/id_photo")
	Call<UploadCreditResultBean> uploadCredit(@Header("Authorization") String auth, @Field("front") String front, @Field("opposite") String opposite);


	/**
	 * The argument is named parentPhone but is sent under the form key parentId. The server sees
	 * only the key.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/users/add_parent_id")
	Call<TuiJianRenEntity> addTuiJianRenPhone(@Header("Authorization") String auth, @Field("parentId") String parentPhone);


	//获取推荐人(现在是收益)
	@GET("uaa/api/my_profit1")
	Call<MyShareFriendsEntity> getShareFriends(@Header("Authorization") String auth);


	/**
	 * GET carrying only the token, parsed into ShareEntity.
	 */
	@GET("uaa/api/share")
	Call<ShareEntity> getShare(@Header("Authorization") String auth);

	/**
	 * POST with no body parameter. Retrofit still attaches an empty request body for POST, and the
	 * JSON array reply is parsed straight into a List.
	 */
	@POST("uaa/api/user/addressess")
	Call<List<ShipAddressEntity>> getAddress(@Header("Authorization") String auth);

	/**
	 * DELETE carrying the address id as a query parameter, since the declaration has no body.
	 */
	@DELETE("uaa/api/addresses")
	Call<MessageBean> deleteAddress(@Header("Authorization") String auth, @Query("addressId") String addressId);


	/**
	 * Form PUT naming, by addressId, the address to mark as the default.
	 */
	@FormUrlEncoded
	@PUT("uaa/api/update/default/address")
	Call<MessageBean> changeMorenAddress(@Header("Authorization") String auth, @Field("addressId") String addressId);


	/**
	 * addAddress and changeAddress POST to the same path and differ only in the bean serialized as
	 * the body, so the body's fields are all that tells the two requests apart.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/addresses")
	Call<AddAddressResultBean> addAddress(@Header("Authorization") String auth, @Body AddAddressBean bean);


	/**
	 * Same endpoint and result type as addAddress, but with a ChangeAddressBean body.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/addresses")
	Call<AddAddressResultBean> changeAddress(@Header("Authorization") String auth, @Body ChangeAddressBean bean);


	//添加司机
	@POST("taxi/api/drivers/add-driver-v2")
	@Headers({"Content-Type:application/json;charset=utf-8", "Accept:application/json"})
	Call<String> addDriver(@Header("Authorization") String auth, @Body EnrollDriver enrollDriver);


	/**
	 * No Headers annotation, so the body's Content-Type comes from whichever converter serializes
	 * TaxiIntoEntity.
	 */
	@POST("taxi/api/drivers/add-driver-taxi")
	Call<TaxiIntoResult> taxiInto(@Header("Authorization") String auth, @Body TaxiIntoEntity taxiIntoEntity);

	/**
	 * JSON POST of the grab request. The Headers entries here have no space after the colon, which
	 * Retrofit accepts because it trims the value after the first colon.
	 */
	@Headers({"Content-Type:application/json;charset=utf-8", "Accept:application/json"})
	@POST("taxi/api/TradeOrder/grabOrder")
	Call<TradeOrderEntity> tradeOrder(@Header("Authorization") String auth, @Body QiangDanPostEntity entity);


	/**
	 * Fetches the full city tree as a JSON array. A GET has no body, so the declared Content-Type
	 * describes nothing sent.
	 */
	@GET("taxi/api/prov-city-areas")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<List<City>> getAllCity(@Header("Authorization") String auth);

	/**
	 * Returns the server's version record for the same city data that getAllCity loads in full.
	 */
	@GET("taxi/api/prov-city-areas/find-versionNumber")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RefreshCityEntity> findVersionNumber(@Header("Authorization") String auth);

	/**
	 * GET with four query values. The argument named carId goes out under the key name, and a null
	 * value for any of the four drops that key.
	 */
	@GET("distribute/api/drivers/work-up")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DriverOutOfCarEntity> driverOutOfCar(@Header("Authorization") String auth, @Query("name") String carId, @Query("location") String location, @Query("address") String address, @Query("tableId") String tableId);

	/**
	 * Counterpart of driverOutOfCar on the work-down path, sending only the location query.
	 */
	@GET("distribute/api/drivers/work-down")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DriverShouCarEntity> driverShouOfCar(@Header("Authorization") String auth, @Query("location") String location);


	/**
	 * Unauthenticated GET returning a JSON array of time slots.
	 */
	@GET("pingtuan/api/commodity-infos/hour-list")
	Call<List<XsmsDateEntity>> getXSMSDate();

	//商家二维码收款车提交金额
	@FormUrlEncoded
	@POST("paying/api/pay/create")
	Call<TradeEntity> payShopDetail(@Header("Authorization") String auth, @Field("qrcode") String qrcode, @Field("latitude") String latitude, @Field("longitude") String longitude);

	/**
	 * PUT with only a QueryMap, so every entry becomes a query parameter via toString and the body
	 * is empty. Retrofit rejects a null key or value in the map with an exception when the request
	 * is built.
	 */
	@PUT("paying/api/pay/amount")
	Call<TradeMoneyEntity> putPayMoney(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);


	/**
	 * Form POST of the trade number to the enterpay path, parsed into HomePayStatusEnitty.
	 */
	@FormUrlEncoded
	@POST("pingtuan/api/enterpay")
	Call<HomePayStatusEnitty> getHomePayStatus(@Header("Authorization") String auth, @Field("tradeNo") String tradeNo);

	/**
	 * Reads the reply as a raw String, which needs a registered converter that can produce String.
	 * Parameters go in the query string as with putPayMoney.
	 */
	@PUT("paying/api/pay/charge")
	Call<String> putPayType(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);


	/**
	 * GET whose trade number and any other filters come from the map. For example, a map holding
	 * tradeNo and one other key yields two query parameters in map iteration order.
	 */
	@GET("paying/api/pay/trades/by-trade-no")
	Call<ShopStatusEntity> getPayStatus(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * JSON POST of a FeedBackEntity, answered with FeedBackResultEntity.
	 */
	@POST("uaa/api/feed-backs")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<FeedBackResultEntity> postFeedBack(@Header("Authorization") String auth, @Body FeedBackEntity bean);


	/**
	 * Form POST of three String fields with a raw String reply. A null sendTime leaves that field
	 * out of the body.
	 */
	@FormUrlEncoded
	@POST("rongcloud/api/send/businessMarketingMessage")
	Call<String> sendYingXiaoMsg(@Header("Authorization") String auth, @Field("merchantCode") String merchantCode, @Field("textMessage") String textMessage, @Field("sendTime") String sendTime);


	/**
	 * The int page and size become decimal form values; page 2 with size 10 is sent as page=2 and
	 * size=10.
	 */
	@FormUrlEncoded
	@POST("rongcloud/api/send/findBusinessMarketingMessage")
	Call<YingXiaoResultEntity> shopYingXiaoList(@Header("Authorization") String auth, @Field("merchantCode") String merchantCode, @Field("page") int page, @Field("size") int size);


	/**
	 * Anonymous form of getTenList. The overload below adds the Authorization header against the
	 * same path.
	 */
	@POST("lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryTenHistoryEntity> getTenList(@Query("typeCode") String typeCode);

	/**
	 * Same POST path and query as the previous getTenList. Java picks this overload when the
	 * caller passes the extra token argument.
	 */
	@POST("lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryTenHistoryEntity> getTenList(@Header("Authorization") String auth, @Query("typeCode") String typeCode);

	/**
	 * JSON POST of the bet request. The result parses into LotteryPayEntity.
	 */
	@POST("lottery/api/add-bets")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryPayEntity> touZhuSSC(@Header("Authorization") String auth, @Body LotteryReqTouZhuEntity entity);

	//查询个人投注记录
	@GET("lottery/api/myUserTradeOrder")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryOrderEntity> getLotteyOrderList(@Header("Authorization") String auth,
												@Query("typeCode") String typeCode, @Query("status") String status,
												@Query("page") int page, @Query("size") int size);


	/**
	 * GET taking both the issue number and the type code as query values.
	 */
	@GET("lottery/api/data-times/The-Lottery-Time")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryOrderDownEntity> getCountDownByQiHao(@Header("Authorization") String auth,
													 @Query("lotteryNo") String lotteryNo,
													 @Query("typeCode") String typeCode);


	//玩法
	@POST("lottery/api/Integral-Thaw-Manage/querySystemIntroductionConfig")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryWanFaEntity> getWanFa(@Query("typeCode") String typeCode);

	//玩法
	@POST("lottery/api/Integral-Thaw-Manage/querySystemIntroductionConfig")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryWanFaEntity> getWanFa(@Header("Authorization") String auth, @Query("typeCode") String typeCode);


	/**
	 * Parses into LotteryWanFaEntity although the path is in the pingtuan service. The instruction
	 * code goes under instructionCode.
	 */
	@GET("pingtuan/api/instructions/get-by-type-new")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryWanFaEntity> getRuleH5(@Header("Authorization") String auth, @Query("instructionCode") String instructionCode);


	//历史开奖
	@POST("lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode-page")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryKaiJiangHisEntity> getKaiJiangHis(@Query("typeCode") String typeCode, @Query("page") int page,
												  @Query("size") int size);


	//历史开奖
	@POST("lottery/api/Integral-Thaw-Manage/LotterRecordData-By-TypeCode-page")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryKaiJiangHisEntity> getKaiJiangHis(@Header("Authorization") String auth, @Query("typeCode") String typeCode,
												  @Query("page") int page, @Query("size") int size);

	//积分排行
	@POST("lottery/api/Integral-Thaw-Manage/queryIntegralRanking")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryPaiHangEntity> getPaiHang(@Query("typeCode") String typeCode, @Query("page") int page, @Query("size") int size);


	//积分排行
	@POST("lottery/api/Integral-Thaw-Manage/queryIntegralRanking")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryPaiHangEntity> getPaiHang(@Header("Authorization") String auth, @Query("typeCode") String typeCode, @Query("page") int page, @Query("size") int size);


	//获取彩种最新期号以及倒计时
	@POST("lottery/api/Integral-Thaw-Manage/Sure-Buy-Lottery")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryQindTimeEntity> regreshQiAndDate(@Query("typeCode") String typeCode);

	/**
	 * Signed-in twin of the regreshQiAndDate above. The type code goes in the query string, and
	 * the POST body is empty.
	 */
	@POST("lottery/api/Integral-Thaw-Manage/Sure-Buy-Lottery")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryQindTimeEntity> regreshQiAndDate(@Header("Authorization") String auth, @Query("typeCode") String typeCode);


	//获取彩种玩法指令
	@GET("lottery/api/played-groups/list-by-type-code")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<SSCGroupEntity> getLotteryData(@Header("Authorization") String auth,
										@Query("typeCode") String typeCode);

	//获取彩种玩法指令
	@GET("lottery/api/played-groups/list-by-type-code")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<SSCGroupEntity> getLotteryData(@Query("typeCode") String typeCode);

	//时时彩下注订单详情
	@GET("lottery/api/tradeOrder-BetsInfo")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryOrderDetailEntity> getLotteryOrderDetail(@Header("Authorization") String auth, @Query("orderNo") String orderNo);

	//积分兑换奖品
	@GET("pingtuan/api/exchange-prizes-create")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<JiFenDuiHianEntity> getDuiHuanJP(@Header("Authorization") String auth, @Query("prizeRuleCode") String prizeRuleCode,
										  @Query("commodityCode") String commodityCode,
										  @Query("commodityClassCode") String commodityClassCode,
										  @Query("consignee") String consignee,
										  @Query("recipientPhone") String recipientPhone,
										  @Query("recipientAddress") String recipientAddress
	);


	//查看中奖订单详情
	@GET("pingtuan/api/exchange-prizes-my-info")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<LotteryJiangPinDetailEntity> getZhongJiangDetail(@Header("Authorization") String auth, @Query("prizeSerialNumber") String prizeSerialNumber);

	/**
	 * Paged GET of the user's prize list. This endpoint uses the key size for the page length.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@GET("pingtuan/api/exchange-prizes-my")
	Call<LotteryJiangPinEntity> getJiangPin(@Header("Authorization") String auth, @Query("page") int page, @Query("size") int size);


	/**
	 * Paged GET that sends the page length under pageSize, not size. The Java parameter name does
	 * not affect the key.
	 */
	@GET("pingtuan/api/commodity-infos/list-sales-group")
	Call<CjdpTypeListEntity> getcJDPTypeList(@Query("classId") String classId, @Query("page") int page, @Query("pageSize") int size);


	//ping 首页tab列表
	@GET("pingtuan/api/hots/list-hot")
	Call<List<HomeHotEntity>> getHotType();


	/**
	 * GET of whatever address the caller supplies, parsed as a JSON array of HomeTypeEntity.
	 */
	@GET
	Call<List<HomeTypeEntity>> getHomeType(@Url String url);


	/**
	 * GET variant of getMfthTypeList. The form POST overload below shares the name but calls a
	 * different path and returns a List, and the argument count selects between them.
	 */
	@GET("pingtuan/api/commodity-infos/list-mission-return")
	Call<MfthTypeListEntity> getMfthTypeList(@Query("classId") String classId, @Query("page") int page, @Query
			("pageSize") int size);


	/**
	 * Form POST of commodityTypeCode to the class-info path, returning a List of MfthTypeEntity.
	 */
	@FormUrlEncoded
	@POST("pingtuan/api/commodity-class-infos/list-by-display-state")
	Call<List<MfthTypeEntity>> getMfthTypeList(@Field("commodityTypeCode") String code);


	//ping 首页ad列表
	@GET("pingtuan/api/hots/list-ad")
	Call<List<HomeBannerItem>> getHomeBanner();


	//ping 首页商品推荐列表
	@GET("pingtuan/api/commodity-infos/list-by-recommend")
	Call<HomeListEntity> getHomeList(@Query("page") int page, @Query("pageSize") int size);


	//商品详情
	@GET("pingtuan/api/commodity-infos/commodity-info-detail")
	Call<ProductDetailEntity> getProductDetail(@Query("commodityCode") String commodityCode);


	//商品详情--发起拼团
	@FormUrlEncoded
	@POST("pingtuan/api/group-centers/open")
	Call<KaiTuanEntity> kaiTuan(@Header("Authorization") String auth, @Field("commodityCode") String commodityCode,
								@Field("type") String type, @Field("nick") String nick, @Field("avatar") String avatar,
								@Field("ciaId") String ciaId);


	//商品详情--参与拼团
	@FormUrlEncoded
	@POST("pingtuan/api/group-orders-detaileds/join")
	Call<CanTuanEntity> canTuan(@Header("Authorization") String auth, @Field("groupCoding") String groupCoding,
								@Field("nick") String nick, @Field("avatar") String avatar,
								@Field("ciaId") String ciaId);


	//拼团列表
	@GET("pingtuan/api/group-centers/list")
	Call<PingTuanListEntity> pingTuanList(@Query("commodityCode") String commodityCode, @Query("page") int currentPage, @Query("size") int size);

	/**
	 * pingNoTuanDetail and pingTuanDetail hit the same GET path. This one sends no Authorization
	 * header, for callers without a token.
	 */
	@GET("pingtuan/api/get-by-group-coding")
	Call<PingTuanDetailEntity> pingNoTuanDetail(@Query("groupCoding") String groupCoding);

	/**
	 * Signed-in twin of pingNoTuanDetail, adding the token header to the same request.
	 */
	@GET("pingtuan/api/get-by-group-coding")
	Call<PingTuanDetailEntity> pingTuanDetail(@Header("Authorization") String auth, @Query("groupCoding") String groupCoding);

	//拼团详情
	@FormUrlEncoded
	@POST("pingtuan/api/group-orders-detaileds/list")
	Call<PingTuanUserEntity> getPingTuanUserList(@Header("Authorization") String auth, @Field("groupCoding") String groupCoding, @Field("page") int currentPage, @Field("size")
			int mPageSize);


	//拼团详情
	@FormUrlEncoded
	@POST("pingtuan/api/group-orders-detaileds/list")
	Call<PingTuanUserEntity> getPingTuanNoList(@Field("groupCoding") String groupCoding, @Field("page") int
			currentPage, @Field("size") int mPageSize);


	//支付拼团订单
	@FormUrlEncoded
	@POST("pingtuan/api/charge")
	Call<String> getPayPingZheng(@Header("Authorization") String auth, @Field("tradeNo") String tradeNo, @Field
			("channel") String channel, @Field("consignee") String consignee, @Field("recipientPhone") String recipientPhone, @Field("recipientAddress") String recipientAddress);

	/**
	 * Form POST of a scanned code to the verification path, returning the group detail.
	 * truePingQRCODE below posts the same field to the confirmUse path.
	 */
	@FormUrlEncoded
	@POST("pingtuan/api/verification")
	Call<PingTuanDetailEntity> yanPingQRCODE(@Header("Authorization") String auth, @Field("qrcode")
			String qrcode);

	//商家端核销
	@FormUrlEncoded
	@POST("pingtuan/api/confirmUse")
	Call<MessageEntity> truePingQRCODE(@Header("Authorization") String auth, @Field("qrcode")
			String qrcode);

	//我的订单
	@GET("pingtuan/api/orders-centers/me")
	Call<List<MyOrderBean>> getMyOrder(@Header("Authorization") String auth, @Query("ordersStatus") String ordersStatus,
									   @Query("zcstatus") String zcstatus, @Query("page") int currentPage, @Query("size") int size);


	/**
	 * Paged GET filtered by activity time and status, with the page length under pageSize.
	 */
	@GET("pingtuan/api/commodity-infos/list-by-activity-time")
	Call<XSMSListEntity> getXSMSList(@Query("activityTime") String activityTime, @Query("status") String status,
									 @Query("page") int page, @Query("pageSize") int size);

	//获取幸运拼团列表
	@GET("pingtuan/api/commodity-infos/list-luck-draw-group")
	Call<YhcjListEntity> getYhcjList( @Query("page") int page, @Query("pageSize") int size);


	//获取幸运拼团的规则
	@GET("pingtuan/api/instructions/luck-draw-group")
	Call<YHCJShuoMingEntity> getYhcjShuoMing();

	//根据type 获取规则
	@GET("pingtuan/api/instructions/get-by-type")
	Call<YHCJShuoMingEntity> getYhcjShuoMingByType(@Query("instructionEnum") String type);


	//查看幸运订单详情
	@GET("pingtuan/api/orders-centers/luck-draw-group-order-detail")
	Call<MyLuckyDetailBean> getMyLuckyDetail(@Header("Authorization") String auth, @Query("ordersCode") String ordersCode);

	//用户幸运订单
	@GET("pingtuan/api/orders-centers/my-luck-draw-group")
	Call<MyLuckyOrderBean> getMyLuckyOrder(@Header("Authorization") String auth, @Query("page") int page, @Query("pageSize") int size);


	//获取游戏币的数目
	@GET("pingtuan/api/orders-centers/order-game-currency-detail")
	Call<YouXiBiCountEntity> getYouXiBiCount(@Header("Authorization") String auth, @Query("tradeNo") String tradeNo);

	//获取拼团二维码
	@GET("pingtuan/api/qrcode")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ShopQRCodeEntity> getPingQRCODE(@Header("Authorization") String auth, @QueryMap Map<String, Object> param);

	//删除订单
	@GET("pingtuan/api/orders-centers/delete")
	Call<DeleteOrderResultBean> deleteOrder(@Header("Authorization") String auth, @Query("ordersCode") String ordersCode);

	//取消订单
	@FormUrlEncoded
	@POST("pingtuan/api/cancel")
	Call<MyOrderBean> cancleOrder(@Header("Authorization") String auth, @Field("tradeNo") String tradeNo);

	//订单详情
	@GET("pingtuan/api/orders-centers/get-by-coding")
	Call<MyOrderBean> getOrderDetail(@Header("Authorization") String auth, @Query("tradeNo") String tradeNo);


	/**
	 * JSON POST of the booking request to the taxi bespeaks path, answered with BespeakEntity.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/bespeaks/add-car-demand")
	Call<BespeakEntity> add_car_demand(@Header("Authorization") String auth, @Body CreateBespeakEntity createBespeakEntity);


	/**
	 * POST with only a QueryMap, so all payment parameters travel in the URL and the body is
	 * empty. The reply is read as a raw String.
	 */
	@POST("taxi/api/charge-new")
	Call<String> carPayType(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * GET with only the token, returning a JSON array of ClassifyBean.
	 */
	@GET("pingtuan/api/commodity-infos/list-by-business-code")
	Call<List<ClassifyBean>> getClassifyList(@Header("Authorization") String auth);

	/**
	 * Signed-in GET of the ad list, filtered by the map entries. getAdvertise below reads the same
	 * path without a token.
	 */
	@GET("nearby/api/merchant-advertisements/list")
	Call<List<StoreAdListEntity>> getStoreAllAD(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * JSON POST whose reply body is converted to a Boolean. A JSON true or false maps straight to
	 * the value.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/merchant-advertisements/upload-list")
	Call<Boolean> saveStoreAD(@Header("Authorization") String auth, @Body StoreAdUploadResultEntity storeAdUploadResultEntity);


	/**
	 * JSON POST of the ShopProductRequestEntity, used here in place of query parameters for paging
	 * and filters.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("pingtuan/api/commodity-infos/merchant-commodity-list")
	Call<ShopProductListEntity> getShopProductList(@Header("Authorization") String auth, @Body ShopProductRequestEntity requestEntity);


	/**
	 * POST with no body parameter, so an empty body is sent. The user's car status comes back as
	 * CarUserStatusEntity.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/custom-Status")
	Call<CarUserStatusEntity> getUserCarStatus(@Header("Authorization") String auth);

	/**
	 * Reports a location through the distribute service with the caller's token. It parses into
	 * the same RefreshdriverCarEntity as refreshdriverCar, which instead posts form data to a
	 * caller-given address.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("distribute/api/drivers/update-location")
	Call<RefreshdriverCarEntity> refreshServerdriverCar(@Header("Authorization") String auth, @Body UpdateLocationReqEntity updateLocationReqEntity);

	/**
	 * Same path as the GET_DRIVERS_STATUS constant, read as a DriverStatus entity.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("distribute/api/drivers/status")
	Call<DriverStatus> getDriversStatus(@Header("Authorization") String auth);

	//新计算价格的
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("taxi/api/V2/fee-Calculation")
	Call<FeeInfoEntity> getCarYuJiMoney(@Header("Authorization") String auth, @Query("mileage") double mileage, @Query("vehicleType") String vehicelType, @Query("weatherCode") String weatherCode, @Query("time") int time, @Query("vehicleClass") String vehicleClass, @Query("bespeak") boolean bespeak, @Query("areaCode") String areaCode, @Query("meetAircraft") boolean meetAircraft);

	/**
	 * GET of pricing parameters selected by four query values. A null in any of them drops that
	 * key from the URL.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("taxi/api/Valuation/query-By-vehicleType")
	Call<CalculationInfo> getCalculationInfo(@Header("Authorization") String auth, @Query("weatherCode") String weatherCode, @Query("vehicleType") String vehicleType,
											 @Query("vehicleClass") String vehicleClass, @Query("areaCode") String areaCode);

	/**
	 * Posts the order code as a query value with an empty body. The same path is also declared by
	 * getTradeOrderDetail and tradeOrderFeeInfo, which add lableType and parse other types.
	 */
	@POST("taxi/api/TradeOrder/orderInfo-And-EvaluationLable")
	Call<TradeOrderEntity> gettradeOrderFeeInfo(@Header("Authorization") String auth, @Query("orderCode") String orderCode);


	/**
	 * Unauthenticated GET listing a shop's classes as a JSON array.
	 */
	@GET("pingtuan/api/commodity-infos/list-by-business-code2")
	Call<List<ShopTypeEntity>> getShopClassifyList(@Query("businessCode") String businessCode);

	/**
	 * POST of the request entity with no Headers annotation and no token. The converter sets the
	 * body's Content-Type.
	 */
	@POST("pingtuan/api/commodity-infos/list-mission-return-for-sale")
	Call<ShopTypeResultEntity> getShopContentList(@Body ShopRequestEntity shopRequestEntity);

	/**
	 * GET that identifies the merchant only through the token.
	 */
	@GET("nearby/api/merchant-infos/by-token")
	Call<BusinessInfoBean> getBusinessInfo(@Header("Authorization") String auth);


	/**
	 * The one-argument overload of cancel_order calls the fee-info path, not the cancel path, so
	 * which request goes out depends on how many arguments the caller passes.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder-FeeInfo")
	Call<FeeInfoEntity> cancel_order(@Header("Authorization") String auth, @Query("code") String code);

	/**
	 * Two-argument cancel_order posts to the cancel path and parses BespeakEntity. cancelOrder
	 * below posts the same query values to the same path but parses CalculationInfo.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/cancel-order")
	Call<BespeakEntity> cancel_order(@Header("Authorization") String auth, @Query("orderCode") String orderCode, @Query("cancelPeople") String cancelPeople);

	/**
	 * State change sent as a GET with the booking code in the query.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("taxi/api/bespeaks/updateBespeakState")
	Call<BespeakEntity> updateBespeakState(@Header("Authorization") String auth, @Query("code") String code);


	/**
	 * JSON POST of the rating, read back as a raw String.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/evaluates/commit-evaluate")
	Call<String> postPingJiaInfo(@Header("Authorization") String auth, @Body PingJiaPostEntity pingJiaPostEntity);


	/**
	 * Uses the same PingJiaPostEntity body type as postPingJiaInfo but sends it to the distribute
	 * path and parses CarUserStatusEntity.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("distribute/api/drive-path-entities/create")
	Call<CarUserStatusEntity> postDrivePath(@Header("Authorization") String auth, @Body PingJiaPostEntity pingJiaPostEntity);

	/**
	 * The argument named code is sent under the query key userId.
	 */
	@Headers({"Content-Type:application/json;charset=utf-8", "Accept:application/json"})
	@GET("taxi/api/drivers/query-driver-info")
	Call<DriverDetailEntity> getDriverCarInfo(@Header("Authorization") String auth, @Query("userId") String code);

	/**
	 * GET of the GPS log for one order, keyed by orderCode.
	 */
	@GET("distribute/api/order-gps-logs/list-by-order-code")
	Call<CarOrderGuiJiEntity> getOrderListGuiJi(@Header("Authorization") String auth, @Query("orderCode") String code);


	/**
	 * Every trip figure goes into the query string with an empty POST body. For example, distance
	 * 12.5, lowSpeedTime 300 and totalTime 1800 appear as distance=12.5, lowSpeedTime=300 and
	 * totalTime=1800, and the weather argument goes under the key weather.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/finished-order")
	Call<BudgetCost> sendOrderFinished(@Header("Authorization") String auth, @Query("orderCode") String ordercode, @Query("distance") double distance
			, @Query("lowSpeedTime") long lowSpeedTime, @Query("totalTime") long totaltime
			, @Query("weather") String weatherCode);

	//送达
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/driver-arrival")
	Call<String> sendDriverArrival(@Header("Authorization") String auth, @Query("orderCode") String ordercode);

	//司机开始
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/start-service")
	Call<String> sendStartService(@Header("Authorization") String auth, @Query("orderCode") String ordercode, @Query("weather") String code);

	/**
	 * Same POST path and query keys as the two-argument cancel_order. Only the response type,
	 * CalculationInfo, differs.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/cancel-order")
	Call<CalculationInfo> cancelOrder(@Header("Authorization") String auth, @Query("orderCode") String orderCode, @Query("cancelPeople") String cancelPeople);


	/**
	 * GET of a caller-given address, parsed into TypeBean. No token is attached.
	 */
	@GET
	Call<TypeBean> getTypeList(@Url String url);


	/**
	 * Same pattern as getTypeList, parsed into BannerItem.
	 */
	@GET
	Call<BannerItem> getBannerList(@Url String url);


	/**
	 * Retrofit looks for a converter able to produce android.text.Html among the registered
	 * factories when this method is first used.
	 */
	@GET
	Call<Html> get(@Url String url);


	/**
	 * POST with no body parameter, so an empty body is sent. The default address comes back as
	 * PayAddressEntity.
	 */
	@POST("uaa/api/userDefaultAddress")
	Call<PayAddressEntity> getDefaultAddress(@Header("Authorization") String auth);

	/**
	 * GET of all brands as a JSON array. getCarModelList takes a brand code from these results.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("taxi/api/Automobile-Brand")
	Call<List<AutomobileBrand>> getCarBrandList(@Header("Authorization") String auth);

	/**
	 * GET of the models for one brand, keyed by automobileBrandCode.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@GET("taxi/api/car-models/query-by-AutomobileBrand")
	Call<List<CarModel>> getCarModelList(@Header("Authorization") String auth, @Query("automobileBrandCode") String
			automobileBrandCode);


	/**
	 * Takes an activity offline through a GET whose id travels under the query key aid. The server
	 * answers with a JSON boolean.
	 */
	@GET("nearby/api/merchant-activities/activity-offline")
	Call<Boolean> activeDown(@Header("Authorization") String auth, @Query("aid") String aid);

	/**
	 * Form POST whose only field is the class name, answered with AddClassifyResultBean.
	 */
	@FormUrlEncoded
	@POST("pingtuan/api/commodity-infos/create")
	Call<AddClassifyResultBean> addNewClassify(@Header("Authorization") String auth, @Field("name") String name);

	/**
	 * POST of the whole commodity bean with no Headers annotation, so the converter picks the
	 * Content-Type.
	 */
	@POST("pingtuan/api/commodity-infos/merchant-edit")
	Call<AddCommodityResultBean> addNewCommodity(@Header("Authorization") String auth, @Body AddCommodityInfoBean bean);

	/**
	 * The Header and Url parameters may appear in either order, since Retrofit binds them by
	 * annotation, not by position.
	 */
	@GET
	Call<Boolean> deleteActive(@Header("Authorization") String auth, @Url String url);

	/**
	 * GET of a caller-built address carrying the activity reference, parsed into
	 * MerchantActivityResponseEntity.
	 */
	@GET
	Call<MerchantActivityResponseEntity> getActiveDetail(@Header("Authorization") String auth, @Url String url);

	/**
	 * No token. The map entries are appended as query parameters to the caller-given address.
	 */
	@GET
	Call<ActivityBean> getActivityLists(@Url String url, @QueryMap Map<String, Object> params);

	/**
	 * Same path as getStoreAllAD but without a token and with a single businessCode query.
	 * Elements parse as AdvBean instead of StoreAdListEntity.
	 */
	@GET("nearby/api/merchant-advertisements/list")
	Call<List<AdvBean>> getAdvertise(@Query("businessCode") String businessCode);

	/**
	 * Unauthenticated GET of the main category list. getCategories below reads the /in sub-path of
	 * the same resource.
	 */
	@GET("nearby/api/main-categories")
	Call<List<CategoryEntity>> getAllMerchantType();

	/**
	 * GET returning every push message type as a JSON array. No parameters are sent.
	 */
	@GET("opush/api/push-message-types-find-all")
	Call<List<MsgAllTypeEntity>> getAllMsg();

	/**
	 * Unauthenticated JSON POST whose MerchartListResultEntity body carries the search criteria.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/merchant-infos/list")
	Call<MerchartListEntity> getAllNearbyMerchant(@Body MerchartListResultEntity requestEntity);

	/**
	 * Signed-in GET of the shop's activities, filtered by the map. getMerchantActive below reads
	 * the same path anonymously with one businessCode.
	 */
	@GET("nearby/api/merchant-activities/list")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<List<ShopActivityResultEntity>> getAllShopActive(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Seller-side paged trades, with the page length under pageSize.
	 */
	@GET("paying/api/pay/trades/by-seller")
	Call<MyShopOrderEntity> getAllShopOrder(@Header("Authorization") String auth, @Query("page") int page, @Query("pageSize") int size);

	/**
	 * Unauthenticated GET of the top banner images as a JSON array.
	 */
	@GET("nearby/api/index-ads/top")
	Call<List<ShopBannerItem>> getAllTopBannerList();

	/**
	 * Buyer-side counterpart of getAllShopOrder on the by-buyer path, with the same paging keys.
	 */
	@GET("paying/api/pay/trades/by-buyer")
	Call<UserOrderMyEntity> getAllUserOrder(@Header("Authorization") String auth, @Query("page") int page, @Query("pageSize") int size);

	/**
	 * GET with only the token, returning the city list for car services.
	 */
	@GET("taxi/api/prov-city-areas/city-car")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CarDaCheEntity> getCarCity(@Header("Authorization") String auth);

	/**
	 * GET of one share strategy selected by the code query value.
	 */
	@GET("taxi/api/share-strategies/get-share-strategies-by-code")
	Call<ShareStrategyEntity> getCarShareData(@Header("Authorization") String auth, @Query("code") String code);

	/**
	 * The card number is sent URL-encoded in the query string of a GET, since the method has no
	 * body.
	 */
	@GET("uaa/api/bankcard/query")
	Call<BankCardInfoBean> getCardInfo(@Header("Authorization") String auth, @Query("bankCard") String bankCard);

	/**
	 * Unauthenticated GET of the /in category list, parsed into the same CategoryEntity type as
	 * getAllMerchantType.
	 */
	@GET("nearby/api/main-categories/in")
	Call<List<CategoryEntity>> getCategories();

	/**
	 * Unauthenticated GET of the middle images as a JSON array of ShopCenterEntity.
	 */
	@GET("nearby/api/index-ads/middle")
	Call<List<ShopCenterEntity>> getCenterImages();

	/**
	 * Three query filters on the advertisement service's city list. Null values drop their keys.
	 */
	@GET("advertisement/api/prov-lists/get-Prov-Area-City-List")
	Call<CityInfo> getCitys(@Header("Authorization") String auth, @Query("findCityType") String findCityType,
							@Query("businessOpenStatus") String businessOpenStatus, @Query("cityInfo") String cityInfo);

	/**
	 * GET of the sale count for one business, keyed by businessCode.
	 */
	@GET("pingtuan/api/commodity-infos/list-mission-return-for-sale-count")
	Call<CommodityCountBean> getCommodityCount(@Header("Authorization") String auth, @Query("businessCode") String businessCode);

	/**
	 * Same GET path and query as getShopProductDetail. Only the fixed JSON headers there differ.
	 */
	@GET("pingtuan/api/commodity-infos/merchant-commodtiy-detail")
	Call<AddCommodityInfoBean> getCommodityDetail(@Header("Authorization") String auth, @Query("commodityCode") String commodityCode);

	/**
	 * POST with the serviceCode in the query string and an empty body.
	 */
	@POST("thaw/api/platformIntegralGrailInfo/list")
	Call<DaPanResultEntity> getDaPanList(@Header("Authorization") String auth, @Query("serviceCode") String serviceCode);

	/**
	 * POST whose parameters all come from the map into the query string, leaving the body empty.
	 */
	@POST("taxi/api/TradeOrder/enterpay")
	Call<TradeOrderEntity> getEnterpay(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * The path has no service segment, so it resolves directly under the base URL. Only the token
	 * is sent.
	 */
	@POST("api/evaluates/Evaluate-info-byOrderCode")
	Call<MeUserEntity> getEvaluateData(@Header("Authorization") String auth);

	/**
	 * Paged POST with page, size and serviceCode in the query string and an empty body.
	 */
	@POST("thaw/api/user-integral-infos")
	Call<MyJiFenListEnitty> getJifenList(@Header("Authorization") String auth, @Query("page") int page,
										 @Query("size") int size, @Query("serviceCode") String serviceCode);

	/**
	 * Unauthenticated GET of the label version, sending the caller's version string.
	 */
	@GET("taxi/api/validation-Lable-Version")
	Call<LocationVersionEntity> getLocationVersion(@Query("version") String version);

	/**
	 * Anonymous read of the activity list path, parsed into MerchantActiveBean elements.
	 */
	@GET("nearby/api/merchant-activities/list")
	Call<List<MerchantActiveBean>> getMerchantActive(@Query("businessCode") String businessCode);

	/**
	 * Here page and size are Strings, so the caller supplies the exact text sent. Unlike the int
	 * versions elsewhere, null is allowed and drops the key.
	 */
	@GET("nearby/api/evaluation-infos/list")
	Call<MerchantCommentBean> getMerchantComment(@Query("businessCode") String businessCode, @Query("page") String page,
												 @Query("size") String size);

	/**
	 * Anonymous form of getMerchantInfo. The next overload adds the token for the same GET.
	 */
	@GET("nearby/api/merchant-infos/by-business-code-base")
	Call<MerchantInfoBean> getMerchantInfo(@Query("businessCode") String businessCode);

	/**
	 * Signed-in twin of getMerchantInfo. getShopInfo reads the same path with a query map into
	 * StoreInfoEnity.
	 */
	@GET("nearby/api/merchant-infos/by-business-code-base")
	Call<MerchantInfoBean> getMerchantInfo(@Header("Authorization") String auth, @Query("businessCode") String businessCode);

	/**
	 * Anonymous GET of a shop's bulletin. getShopNotice reads the same path with a token and a
	 * query map.
	 */
	@GET("nearby/api/merchant-bulletin")
	Call<MerchantNoticeBean> getMerchantNotice(@Query("businessCode") String businessCode);

	/**
	 * JSON POST of the search entity, answered with MerchantSearchListEntity.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("pingtuan/api/commodity-infos/commodity-search")
	Call<MerchantSearchListEntity> getMerchartSearch(@Body MerchantCommodityEntity merchantCommodityEntity);

	/**
	 * GET of the top-ten path. getSysMsg sends a form POST to the same path and parses
	 * SysMsgEntity elements.
	 */
	@GET("opush/api/push-messages-type-top10")
	Call<List<MsgByTypeEntity>> getMsgByType();

	/**
	 * Monthly bill lookup, with year and month sent as String query values.
	 */
	@GET("uaa/api/asset-records/info")
	Call<MyBillBean> getMyBill(@Header("Authorization") String auth, @Query("year") String year, @Query("month") String month);

	/**
	 * GET with only the token, returning RongYunTokenEntity.
	 */
	@GET("rongcloud/api/get/user/token")
	Call<RongYunTokenEntity> getRongYunToken(@Header("Authorization") String auth);

	/**
	 * Unauthenticated GET of share content keyed by type and cid.
	 */
	@GET("pingtuan/api/shares/get-share")
	Call<ShareHomeEntity> getShareData(@Query("type") String type, @Query("cid") String cid);

	/**
	 * Signed-in GET of the merchant account. The map carries the query values, and a null map
	 * value throws when the request is built.
	 */
	@GET("nearby/api/merchant-accounts/by-business-code")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MerchantAccountEntity> getShopInCome(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Paged account-log GET driven entirely by the map entries.
	 */
	@GET("nearby/api/merchant-account-logs/list")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ShopInComeEntity> getShopInComeDetail(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Same path as getMerchantInfo but with map-driven query values, parsed into StoreInfoEnity.
	 */
	@GET("nearby/api/merchant-infos/by-business-code-base")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<StoreInfoEnity> getShopInfo(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Signed-in read of the bulletin path, parsed into MyShopNoticeEntity.
	 */
	@GET("nearby/api/merchant-bulletin")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<MyShopNoticeEntity> getShopNotice(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Same request as getCommodityDetail, plus fixed JSON headers that a bodiless GET does not
	 * need.
	 */
	@GET("pingtuan/api/commodity-infos/merchant-commodtiy-detail")
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	Call<AddCommodityInfoBean> getShopProductDetail(@Header("Authorization") String auth, @Query("commodityCode") String commodityCode);

	/**
	 * GET of the payment QR code. getPingQRCODE requests the pingtuan counterpart the same way.
	 */
	@GET("paying/api/pay/qrcode")
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ShopQRCodeEntity> getShopQRCODE(@Header("Authorization") String auth, @QueryMap Map<String, Object> params);

	/**
	 * Form POST of the business code and amount as Strings, answered with a JSON boolean.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-accounts/reduce-asset-for-extract")
	Call<Boolean> getShopTiXian(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
								@Field("value") String value);

	/**
	 * Form POST of paging fields to the path that getMsgByType reads with GET. The int fields go
	 * as decimal text.
	 */
	@FormUrlEncoded
	@POST("opush/api/push-messages-type-top10")
	Call<List<SysMsgEntity>> getSysMsg(@Field("messageType") String messageType, @Field("tags") String tags,
									   @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

	/**
	 * GET of one configuration entry by code from the taxi service.
	 */
	@GET("taxi/api/SystemIntroductionConfig/find-by-code")
	Call<SystemIntroductionConfigResponse> getSystemIntroductionConfigFindBCode(@Header("Authorization") String auth,
																				 @Query("code") String code);

	/**
	 * GET of companies filtered by area code and name. A null companyName removes that filter key.
	 */
	@GET("taxi/api/TaxiCompanyInfos-by-AreaCode")
	Call<TaxiCompanyListEntity> getTaxiCompanyByAreaCode(@Header("Authorization") String auth,
														 @Query("areaCode") String areaCode, @Query("companyName") String companyName);

	/**
	 * Same POST path as gettradeOrderFeeInfo, plus the lableType query and a
	 * CarUserOrderDetailEntity result.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/TradeOrder/orderInfo-And-EvaluationLable")
	Call<CarUserOrderDetailEntity> getTradeOrderDetail(@Header("Authorization") String auth,
													   @Query("lableType") String lableType, @Query("orderCode") String orderCode);

	/**
	 * Sends the app's current version number under the query key cv, for example cv=12 for 12.
	 */
	@GET("pingtuan/api/versions/android-version")
	Call<AboutUpdateEntity> getUpdateVersion(@Query("cv") int currentVersion);

	/**
	 * GET of one user's info by userId, parsed into UserEntity.
	 */
	@GET("rongcloud/api/get/user/info")
	Call<UserEntity> getUserByRY(@Header("Authorization") String auth, @Query("userId") String userId);

	/**
	 * JSON POST of the registration entity, answered with StoreInEntity.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/merchant-infos/register")
	Call<StoreInEntity> postStoreIn(@Header("Authorization") String auth, @Body StoreInResultEntity storeInResultEntity);

	/**
	 * Deletion is a POST with the commodity code in the query string and an empty body.
	 * productOFFLine and productOnLine use GET instead.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("pingtuan/api/commodity-infos/merchant-delete")
	Call<ProductResultEntity> productDelete(@Header("Authorization") String auth, @Query("commodityCode") String commodityCode);

	/**
	 * Takes a commodity down with a GET to the down path. productOnLine mirrors it on the up path.
	 */
	@GET("pingtuan/api/commodity-infos/down")
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	Call<ProductResultEntity> productOFFLine(@Header("Authorization") String auth, @Query("commodityCode") String commodityCode);

	/**
	 * Same shape as productOFFLine, sent to the up path.
	 */
	@GET("pingtuan/api/commodity-infos/up")
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	Call<ProductResultEntity> productOnLine(@Header("Authorization") String auth, @Query("commodityCode") String commodityCode);

	/**
	 * JSON POST of the comment, returning the stored EvaluationInfoEntity.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/evaluation-infos/create")
	Call<EvaluationInfoEntity> putUserComment(@Header("Authorization") String auth, @Body CommentEntity commentEntity);

	/**
	 * Generic GET to any caller-given address with map query values, returning the raw body text
	 * as a String.
	 */
	@GET
	Call<String> requestGet(@Url String url, @QueryMap Map<String, Object> params);

	/**
	 * Same as the previous requestGet plus an Authorization header. Java picks this overload by
	 * its third argument.
	 */
	@GET
	Call<String> requestGet(@Url String url, @QueryMap Map<String, Object> params, @Header("Authorization") String auth);

	/**
	 * Unlike the other requestPost overloads, this one has a fixed path and a DriverBean JSON
	 * body.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("taxi/api/drivers/Updates")
	Call<String> requestPost(@Header("Authorization") String auth, @Body DriverDetailEntity.DriverBean driverBean);

	/**
	 * Generic POST with map entries in the query string and an empty body, returning raw text.
	 */
	@POST
	Call<String> requestPost(@Url String url, @QueryMap Map<String, Object> params, @Header("Authorization") String auth);

	/**
	 * The RequestBody is passed through unconverted, so its own media type becomes the request's
	 * Content-Type.
	 */
	@POST
	Call<String> requestPost(@Url String url, @Body RequestBody body, @Header("Authorization") String auth);

	/**
	 * Generic PUT with map entries as query values and an empty body.
	 */
	@PUT
	Call<String> requestPut(@Url String url, @QueryMap Map<String, Object> params, @Header("Authorization") String auth);

	/**
	 * JSON POST of a new activity. updateActive posts the same entity type to the update path.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/merchant-activities/create")
	Call<MerchantActivityResultEntity> saveShopActive(@Header("Authorization") String auth,
													  @Body MerchantActivityRequestEntity requestEntity);

	/**
	 * The same WxInfoEntity type is used for the request body and the parsed reply.
	 */
	@Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json"})
	@POST("uaa/api/weixin-infos/save")
	Call<WxInfoEntity> saveWxData(@Header("Authorization") String auth, @Body WxInfoEntity wxInfoEntity);

	/**
	 * Same POST path and query keys as getTradeOrderDetail, parsed into CarPingJIaLabelEntity
	 * instead.
	 */
	@POST("taxi/api/TradeOrder/orderInfo-And-EvaluationLable")
	Call<CarPingJIaLabelEntity> tradeOrderFeeInfo(@Header("Authorization") String auth, @Query("lableType") String lableType,
												  @Query("orderCode") String orderCode);

	/**
	 * Update counterpart of saveShopActive, answered with a JSON boolean rather than a result
	 * entity.
	 */
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	@POST("nearby/api/merchant-activities/update")
	Call<Boolean> updateActive(@Header("Authorization") String auth, @Body MerchantActivityRequestEntity requestEntity);

	/**
	 * From here to the end, each update is a form POST that pairs businessCode with the changed
	 * value and reads a JSON boolean. This one sends address, latitude and longitude together.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-address")
	Call<Boolean> updateShopAddress(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
									@Field("address") String address, @Field("latitude") String latitude, @Field("longitude") String longitude);

	/**
	 * Sends the new category code under categoriesCode.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-categories-code")
	Call<Boolean> updateShopCategorie(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
									  @Field("categoriesCode") String categoriesCode);

	/**
	 * Closing time goes as a String under endTime. Any time format is up to the caller.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-business-time-end")
	Call<Boolean> updateShopEndTime(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
									@Field("endTime") String endTime);

	/**
	 * Sends the new logo value under the field logo.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-logo")
	Call<Boolean> updateShopLogo(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
								 @Field("logo") String logo);

	/**
	 * Sends the new shop name under the field name.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-name")
	Call<Boolean> updateShopName(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
								 @Field("name") String name);

	/**
	 * The bulletin text is URL-encoded into the form body under bulletin.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-bulletins")
	Call<Boolean> updateShopNotice(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
								   @Field("bulletin") String bulletin);

	/**
	 * Sends the new number under the field telephone.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-telephone")
	Call<Boolean> updateShopPhone(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
								  @Field("telephone") String telephone);

	/**
	 * Opening-hour twin of updateShopEndTime, using the startTime field.
	 */
	@FormUrlEncoded
	@POST("nearby/api/merchant-infos/update-business-time-start")
	Call<Boolean> updateShopStartTime(@Header("Authorization") String auth, @Field("businessCode") String businessCode,
									  @Field("startTime") String startTime);

}
