/*
 * Declares the network operations behind the mall home, search, product, coupon, cart and
 * group-refund screens. Every method takes a NetCallback that receives the response, and none
 * returns a value. Implementations choose the endpoint and how each argument is sent.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.model;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinSearchRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineCommitObjEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ProductBuyRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.RefundRequestEntity;

import java.util.HashMap;

public interface ILePinModel {
    void getHomeAds(NetCallback callback, String advertisementTypeCode);

    void getHomeMenus(NetCallback callback);

    /**
     * page and pagesize are passed as whole numbers, and the implementation turns them into string
     * query parameters.
     */
    void getHomePages(NetCallback callback, int page, int pagesize);

    void getMenuTypePages(NetCallback callback, int page, int size, String modeCode);

    void getMallDetail(NetCallback callback, String commodityCode);

    void getDigitalType(NetCallback callback, String menuCode);

    void getFuzzyQueryPages(NetCallback callback, LepinSearchRequestEntity lepinSearchRequestEntity);

    void getCommodityStandards(NetCallback callback, String commodityCode);

    /**
     * The map holds the query conditions, and the implementation serializes it to a JSON body.
     */
    void queryCate(NetCallback<String> callback, HashMap map);

    void findCoupons(NetCallback<String> callback, String storeCode);

    /**
     * operation is sent as the flag parameter, as the text true or false.
     */
    void collectCommodity(NetCallback<String> callback, String commodityCode, boolean operation);

    void findAllCommodityType(NetCallback<String> callback);

    void findTypeInfosByFatherCode(NetCallback<String> callback, String fatherCode);

    void joinGroupDetail(NetCallback<String> callback, String commodityCode, String groupCode);

    void godaddy(NetCallback<String> callback, String orderCode);

    void godaddyRequest(NetCallback<String> callback, RefundRequestEntity refundRequestEntity);

    void findScreenInfosByCtegory(NetCallback<String> callback, String cateCode);

    void selectCoupons(NetCallback callback, String groupCode);

    void addCart(NetCallback callback, ProductBuyRequestEntity productBuyRequestEntity);

    void addBuyItNow(NetCallback callback, ProductBuyRequestEntity productBuyRequestEntity);

    /**
     * The implementation sends this string unchanged as the JSON request body, so it must already
     * be a complete JSON document.
     */
    void commodityQuery(NetCallback<String> callback, String loginId);


    /**
     * 线下产品搜索
     */
    void findSearchStore(NetCallback<String> callback, OfflineCommitObjEntity commitObj);
    /**
     * 按关键字和位置搜索
     */
    void findSearchResult(NetCallback<String> callback, String keyword, String lng, String lat, String size) ;
}
