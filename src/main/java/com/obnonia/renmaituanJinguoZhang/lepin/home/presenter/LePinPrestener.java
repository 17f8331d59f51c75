/*
 * Runs each network request for several shopping screens through the injected ILePinModel, or
 * through IShopCartModel for settlement. Each request method passes an anonymous
 * NetCallback<String> to the model, then turns the raw JSON reply into an entity with
 * ToolFastJson. The entity goes either to the attached view, cast to the interface that method
 * serves, or to a NetCallback the caller supplied. Both model fields must be set before any
 * request method runs. Callbacks that use getView() return early when it yields null, so late
 * replies are dropped, and most failure paths pass an empty string instead of the model's message.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.presenter;

import android.util.Log;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyChildResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityQueryInitEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.DigitalResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeMallResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomePageResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.JoinGroupDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinSearchRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MenuTypeEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineCommitObjEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineGodaddyResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineSearchStoreEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ProductBuyRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.RefundRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SearchResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StandardResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.view.BannerView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.CategoryView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.DigitalFragmentView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeCouponView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.JoinDetailView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.LePinSearchView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.MallDetailView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OfflineGodaddyView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.sotre.view.SearchStoreView;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Instances come from LePinPrestener_Factory, which calls the empty constructor and then sets
 * lePinModel and shopCartModel through LePinPrestener_MembersInjector. Calling a request method on
 * an instance built with new alone would dereference a null model.
 */
public class LePinPrestener extends BasePresenter {

    /**
     * Serves every request except settlement; each of its calls takes the NetCallback<String>
     * first and that request's own arguments after it.
     */
    @Inject
    ILePinModel lePinModel;
    /**
     * Used only by doSettlementCart.
     */
    @Inject
    IShopCartModel shopCartModel;

    /**
     * Left empty because both dependencies arrive by field injection after construction.
     */
    @Inject
    public LePinPrestener() {

    }

    /**
     * The success path runs only when ToolValidate.isNotEmpty(result) returns true. Any other reply,
     * and any network failure, reaches onHomeAdsFail with an empty string, so the view never
     * receives the server's message.
     */
    public void getHomeAds(String advertisementTypeCode) {
        // The model gets the callback first and the type code after it. The parsed HomeAdsResult
        // goes to the attached view, which must implement BannerView or the cast throws
        // ClassCastException.
        lePinModel.getHomeAds(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive when getView() yields null; returning here stops a view
                // method from being called on null, and the same guard opens every getView()-based
                // callback below.
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((BannerView) getView()).onHomeAdsSuccess(ToolFastJson.stringToObject(result, HomeAdsResult.class));
                } else {
                    ((BannerView) getView()).onHomeAdsFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((BannerView) getView()).onHomeAdsFail("");
            }
        }, advertisementTypeCode);
    }

    /**
     * Both outcomes go to the attached HomeView. The reply is parsed as HomeMallResultEntity for
     * onHomeMenuModeSuccess, and onHomeMenuModeFail gets an empty message when ToolValidate
     * rejects the reply or the request fails.
     */
    public void getHomeMenus() {
        lePinModel.getHomeMenus(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((HomeView) getView()).onHomeMenuModeSuccess(ToolFastJson.stringToObject(result, HomeMallResultEntity.class));
                } else {
                    ((HomeView) getView()).onHomeMenuModeFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((HomeView) getView()).onHomeMenuModeFail("");
            }
        });
    }

    /**
     * page and pagesize reach the model unchanged, with no range check here. HomeView gets only
     * the parsed HomePageResultEntity; the page number is not passed back with it.
     */
    public void getHomePages(int page, int pagesize) {
        lePinModel.getHomePages(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((HomeView) getView()).onHomePageSuccess(ToolFastJson.stringToObject(result, HomePageResultEntity.class));
                } else {
                    ((HomeView) getView()).onHomePageFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((HomeView) getView()).onHomePageFail("");
            }
        }, page, pagesize);
    }

    /**
     * The attached view must implement MallDetailView, the same interface that receives the
     * addCart and collectCommodity results.
     */
    public void getMallDetail(String commodityCode) {
        lePinModel.getMallDetail(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((MallDetailView) getView()).onMallDetailSuccess(ToolFastJson.stringToObject(result, MallDetailResultEntity.class));
                } else {
                    ((MallDetailView) getView()).onMallDetailFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((MallDetailView) getView()).onMallDetailFail("");
            }
        }, commodityCode);
    }

    /**
     * Skips the getView() check because the result goes to the caller's netCallback, which is
     * called on every path and so must not be null. The reply is read as a JSON list of
     * MenuTypeEntity; an empty reply or a failure gives onFail with an empty string.
     */
    public void getDigitalType(String menuCode, NetCallback<List<MenuTypeEntity>> netCallback) {
        lePinModel.getDigitalType(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToList(result, MenuTypeEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                netCallback.onFail("");
            }
        }, menuCode);
    }


    /**
     * Arguments reach the model in the order page, size, modeCode. The attached view must
     * implement DigitalFragmentView, whose onSuccess gets a DigitalResultEntity and whose onFail
     * gets an empty message.
     */
    public void getMenuTypePages(int page, int size, String modeCode) {
        lePinModel.getMenuTypePages(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((DigitalFragmentView) getView()).onSuccess(ToolFastJson.stringToObject(result, DigitalResultEntity.class));
                } else {
                    ((DigitalFragmentView) getView()).onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((DigitalFragmentView) getView()).onFail("");
            }
        }, page, size, modeCode);
    }


    /**
     * The caller's request entity is passed through as built. netCallback gets a
     * SearchResultEntity or an empty failure message, whether or not a view is attached.
     */
    public void getFuzzyQueryPages(LepinSearchRequestEntity lepinSearchRequestEntity, NetCallback<SearchResultEntity> netCallback) {
        lePinModel.getFuzzyQueryPages(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToObject(result, SearchResultEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                netCallback.onFail("");
            }
        }, lepinSearchRequestEntity);
    }

    /**
     * Builds the query map here rather than in the model. For queryContent "phone", storeCode "S1"
     * and a cateCode that StringUtils.isEmptyString accepts, the map holds two keys; with cateCode
     * "K2" it also holds commodityKindType="K2".
     */
    public void queryCate(String queryContent, String storeCode, String cateCode) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!StringUtils.isEmptyString(cateCode)) {
            hashMap.put("commodityKindType", cateCode);
        }
        // queryContent and storeCode are always put, even when null, since HashMap accepts null
        // values.
        hashMap.put("queryContent", queryContent);
        hashMap.put("storeCode", storeCode);
        lePinModel.queryCate(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Unlike most methods here, success parses without the ToolValidate check. Failure
                // calls findCateList with null, so findCateList has to accept null as the no-data
                // case.
                if (null == getView()) return;
                ((LePinSearchView) getView()).findCateList(ToolFastJson.stringToObject(result, CommodityQueryInitEntity.class));
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((LePinSearchView) getView()).findCateList(null);
            }
        }, hashMap);
    }

    /**
     * Results go to JoinDetailView's norm callbacks. doSettlementCart reports to the same
     * interface, so a screen that uses both must implement JoinDetailView.
     */
    public void getCommodityStandards(String commodityCode) {
        lePinModel.getCommodityStandards(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((JoinDetailView) getView()).onNormSuccess(ToolFastJson.stringToObject(result, StandardResultEntity.class));
                } else {
                    ((JoinDetailView) getView()).onNormFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((JoinDetailView) getView()).onNormFail("");
            }
        }, commodityCode);
    }

    /**
     * Sends the caller's ProductBuyRequestEntity unchanged. A non-empty reply is the only check
     * here, so whether the cart change was accepted has to be read from the
     * LepinCommonResultEntity handed to addCartSuccess.
     */
    public void addCart(ProductBuyRequestEntity obj) {
        lePinModel.addCart(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((MallDetailView) getView()).addCartSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    ((MallDetailView) getView()).addCartFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((MallDetailView) getView()).addCartFail("");
            }
        }, obj);
    }


    /**
     * The only method that uses shopCartModel. Its result lands on JoinDetailView's buyNow
     * callbacks, parsed as CurrentOrderInfoEntity.
     */
    public void doSettlementCart(CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        // Serializes the request to JSON only for this log line, on every call, before the request
        // is sent.
        ToolLog.e("currentOrderInfoRequestEntity==", ToolFastJson.objectToString(currentOrderInfoRequestEntity));
        shopCartModel.doSettlementCart(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((JoinDetailView) getView()).buyNowSuccess(ToolFastJson.stringToObject(result, CurrentOrderInfoEntity.class));
                } else {
                    ((JoinDetailView) getView()).buyNowFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((JoinDetailView) getView()).buyNowFail("");
            }
        }, currentOrderInfoRequestEntity);


    }


    /**
     * operation is forwarded untouched after commodityCode. On success, collectSuccess receives
     * the raw reply string, not a parsed entity.
     */
    public void collectCommodity(String commodityCode, boolean operation) {
        lePinModel.collectCommodity(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((MallDetailView) getView()).collectSuccess(result);
                } else {
                    ((MallDetailView) getView()).collectFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((MallDetailView) getView()).collectFail("");
            }
        }, commodityCode, operation);
    }

    /**
     * The reply is read as a JSON list of FindCouponListEntity for HomeCouponView.onSuccess.
     */
    public void findCoupons(String storeCode) {
        lePinModel.findCoupons(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((HomeCouponView) getView()).onSuccess(ToolFastJson.stringToList(result, FindCouponListEntity.class));
                } else {
                    ((HomeCouponView) getView()).onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((HomeCouponView) getView()).onFail("");
            }
        }, storeCode);
    }

    /**
     * A non-empty reply counts as success, and onSelectSuccess receives an empty string rather
     * than the reply. The view learns only that a non-empty reply came back.
     */
    public void selectCoupons(String groupCode) {
        lePinModel.selectCoupons(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((HomeCouponView) getView()).onSelectSuccess("");
                } else {
                    ((HomeCouponView) getView()).onSelectFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((HomeCouponView) getView()).onSelectFail("");
            }
        }, groupCode);
    }

    /**
     * Loads a list of CatelogyListEntity for CategoryView. findTypeInfosByFatherCode reports to
     * the same view, with a CatelogyChildResult for one fatherCode.
     */
    public void findAllCommodityType() {
        lePinModel.findAllCommodityType(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((CategoryView) getView()).onAllCommodityTypeSuccess(ToolFastJson.stringToList(result, CatelogyListEntity.class));
                } else {
                    ((CategoryView) getView()).onAllCommodityTypeFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((CategoryView) getView()).onAllCommodityTypeFail("");
            }
        });
    }

    /**
     * fatherCode goes to the model as given. Both outcomes land on CategoryView, so the view
     * attached when the reply arrives must implement it.
     */
    public void findTypeInfosByFatherCode(String fatherCode) {
        lePinModel.findTypeInfosByFatherCode(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((CategoryView) getView()).onFindTypeInfosByFatherCodeSuccess(ToolFastJson.stringToObject(result, CatelogyChildResult.class));
                } else {
                    ((CategoryView) getView()).onFindTypeInfosByFatherCodeFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((CategoryView) getView()).onFindTypeInfosByFatherCodeFail("");
            }
        }, fatherCode);
    }

    /**
     * Results go to the searchView argument (the filter data) and to netCallback (the page of
     * products) instead of getView(), so this call does not depend on the attached view. The
     * success reply is parsed without the ToolValidate check.
     */
    public void findQuery(String json, LePinSearchView searchView, NetCallback<SearchResultEntity> netCallback) {
        // The caller's JSON string goes to the model's commodityQuery as is, with no parsing here.
        lePinModel.commodityQuery(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The one reply string is parsed twice, into CommodityQueryInitEntity for
                // searchView and into SearchResultEntity for netCallback. searchView is updated
                // first, and both arguments are dereferenced unconditionally, so neither may be
                // null.
                searchView.selectCateSearch(ToolFastJson.stringToObject(result, CommodityQueryInitEntity.class));
                netCallback.onSuccess(ToolFastJson.stringToObject(result, SearchResultEntity.class));
            }

            @Override
            public void onFail(String message) {
                // Forwards the model's failure message unchanged, where most methods here pass an
                // empty string.
                netCallback.onFail(message);
            }
        }, json);
    }

    /**
     * Only success reaches the attached LePinSearchView, through selectCateSearch; the reply is
     * parsed without the ToolValidate check.
     */
    public void findScreenInfosByCtegory(String cateCode) {
        lePinModel.findScreenInfosByCtegory(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                ((LePinSearchView) getView()).selectCateSearch(ToolFastJson.stringToObject(result, CommodityQueryInitEntity.class));
            }

            @Override
            public void onFail(String message) {
                // Failure is only written to the Android log. No view method runs, so the screen
                // gets no call when this request fails.
                Log.e("ssssssssss", message);
            }
        }, cateCode);
    }

    /**
     * Reports to the caller's callback, like getDigitalType. commodityCode and groupCode go to the
     * model in that order, and netCallback gets a JoinGroupDetailEntity or an empty failure
     * message.
     */
    public void joinGroupDetail(String commodityCode, String groupCode, NetCallback<JoinGroupDetailEntity> netCallback) {
        lePinModel.joinGroupDetail(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToObject(result, JoinGroupDetailEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                netCallback.onFail("");
            }
        }, commodityCode, groupCode);
    }

    /**
     * The attached view must implement OfflineGodaddyView, which also receives the godaddyRequest
     * results. Here the reply for orderCode is parsed as OfflineGodaddyResult.
     */
    public void godaddy(String orderCode) {
        lePinModel.godaddy(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OfflineGodaddyView) getView()).onGodaddySuccess(ToolFastJson.stringToObject(result, OfflineGodaddyResult.class));
                } else {
                    ((OfflineGodaddyView) getView()).onGodaddyFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((OfflineGodaddyView) getView()).onGodaddyFail("");
            }
        }, orderCode);
    }

    /**
     * Sends the RefundRequestEntity as given. On success, onGodaddyRequestSuccess gets a
     * LepinCommonResultEntity.
     */
    public void godaddyRequest(RefundRequestEntity refundRequestEntity) {
        lePinModel.godaddyRequest(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OfflineGodaddyView) getView()).onGodaddyRequestSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    ((OfflineGodaddyView) getView()).onGodaddyRequestFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((OfflineGodaddyView) getView()).onGodaddyRequestFail("");
            }
        }, refundRequestEntity);
    }

    /**
     * Does not touch getView(). The caller's netCallback receives an OfflineSearchStoreEntity, or
     * an empty message when the reply is empty or the request fails.
     */
    public void findSearchStore(OfflineCommitObjEntity commitObj, NetCallback<OfflineSearchStoreEntity> netCallback) {
        lePinModel.findSearchStore(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToObject(result, OfflineSearchStoreEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                netCallback.onFail("");
            }
        }, commitObj);
    }

    /**
     * keyword, lng, lat and size all travel as strings in that order, with no parsing or range
     * check here. A non-empty reply is read as a JSON list of String for
     * SearchStoreView.searchResultSuccess.
     */
    public void findSearchResult(String keyword, String lng, String lat, String size) {
        lePinModel.findSearchResult(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((SearchStoreView) getView()).searchResultSuccess(ToolFastJson.stringToList(result, String.class));
                } else {
                    ((SearchStoreView) getView()).searchResultFail("");
                }
            }

            @Override
            public void onFail(String message) {
                if (null == getView()) return;
                ((SearchStoreView) getView()).searchResultFail("");
            }
        }, keyword, lng, lat, size);
    }
}
