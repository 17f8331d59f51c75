/*
 * Implements each declared operation as one HTTP request built on the client returned by
 * getNetClient() from BaseModel. Every method follows the same chain: set GET or POST, optionally
 * set the parameter type to json, name the API path, add parameters, then call send with the
 * caller's callback. The methods return nothing, so the response reaches the caller only through
 * that callback. Two parameter styles are used: named string parameters, or a single JSON body
 * that ToolFastJson produces from an entity or map. Numeric and boolean arguments become strings
 * by concatenation with an empty string.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.model.impl;

import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinSearchRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineCommitObjEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ProductBuyRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.RefundRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import java.util.HashMap;

public class LePinModelImpl extends BaseModel implements ILePinModel {
    @Override
    public void getHomeAds(NetCallback callback, String advertisementTypeCode) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("advertisement/api/advertisements/find-by-advertisement-type-code")
                .addParams("advertisementTypeCode", advertisementTypeCode)
                .send(callback);
    }

    @Override
    public void getHomeMenus(NetCallback callback) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/mode/home-page-modes-and-menus")
                .send(callback);
    }

    @Override
    public void getHomePages(NetCallback callback, int page, int pagesize) {
        // Concatenating with "" turns the ints into text, so page 1 and pagesize 10 are sent as
        // page=1 and size=10. The argument named pagesize goes out under the parameter name size.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/mode/home-page-modes")
                .addParams("size", "" + pagesize)
                .addParams("page", "" + page)
                .send(callback);
    }

    @Override
    public void getMenuTypePages(NetCallback callback, int page, int size, String modeCode) {
        // modeCode is sent alongside the paging values, which are converted the same way as in
        // getHomePages; for example, size 20 becomes "20".
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall/api/classInfo/findCommodityInfo-ByClassCode")
                .addParams("size", "" + size)
                .addParams("page", "" + page)
                .addParams("modeCode", modeCode)
                .send(callback);
    }

    @Override
    public void getMallDetail(NetCallback callback, String commodityCode) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall//api/findCommodityDetailsInfo")
                .addParams("commodityCode", commodityCode)
                .send(callback);
    }

    @Override
    public void getDigitalType(NetCallback callback, String menuCode) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("mall//api/classInfo/commodity-class-infos-byMenuType")
                .addParams("menuCode", menuCode)
                .send(callback);
    }

    @Override
    public void getFuzzyQueryPages(NetCallback callback, LepinSearchRequestEntity lepinSearchRequestEntity) {
        // With the param type set to json, the one-argument addParams receives the whole search
        // entity serialized by ToolFastJson.objectToString, instead of separate key/value pairs.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("mall/api/store/findCommodityInfoInStore")
                .addParams(ToolFastJson.objectToString(lepinSearchRequestEntity))
                .send(callback);
    }

    @Override
    public void getCommodityStandards(NetCallback callback, String commodityCode) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/findCommodityParaInfo")
                .addParams("commodityCode", commodityCode)
                .send(callback);
    }

    @Override
    public void queryCate(NetCallback<String> callback, HashMap map) {
        // The raw HashMap is serialized with ToolFastJson.mapToString, so its keys become the
        // field names of the JSON body.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("mall/api/commodity/commodityQueryInit")
                .addParams(ToolFastJson.mapToString(map))
                .send(callback);
    }

    @Override
    public void findCoupons(NetCallback<String> callback, String storeCode) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/Discount/findStoreDiscount")
                .addParams("storeCode", storeCode)
                .send(callback);
    }

    @Override
    public void collectCommodity(NetCallback<String> callback, String commodityCode, boolean operation) {
        // The boolean becomes the flag parameter by string concatenation, so true is sent as
        // "true" and false as "false". Both values go to the same path.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/commodity/collect-commodity")
                .addParams("commodityCode", commodityCode)
                .addParams("flag", operation + "")
                .send(callback);
    }

    @Override
    public void findAllCommodityType(NetCallback<String> callback) {
        // POST with no parameters, so only the callback is supplied.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/store/findCommodityTypeInfosResponse")
                .send(callback);
    }

    @Override
    public void findTypeInfosByFatherCode(NetCallback<String> callback, String fatherCode) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/store/findTypeInfosByFatherCode")
                .addParams("fatherCode",fatherCode)
                .send(callback);
    }

    @Override
    public void joinGroupDetail(NetCallback<String> callback, String commodityCode, String groupCode) {
        // Both codes are sent as separate named POST parameters.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/find/group-center/group-detailed-info")
                .addParams("commodityCode", commodityCode)
                .addParams("groupCode", groupCode)
                .send(callback);
    }

    @Override
    public void findScreenInfosByCtegory(NetCallback<String> callback, String cateCode) {
        // The argument named cateCode is sent under the parameter name category.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("mall/api/commodity/findScreenInfosByCtegory")
                .addParams("category", cateCode)
                .send(callback);
    }

    @Override
    public void godaddy(NetCallback<String> callback, String orderCode) {
        // Sends a GET with orderCode to the path ending in get-group-coupon-refund-info.
        // godaddyRequest below posts a JSON body to the neighbouring path ending in
        // group-coupon-refund.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("ordercenter/api/group-coupon-infos/get-group-coupon-refund-info")
                .addParams("orderCode",orderCode)
                .send(callback);
    }

    @Override
    public void godaddyRequest(NetCallback<String> callback, RefundRequestEntity refundRequestEntity) {
        // The refund entity is serialized whole by ToolFastJson.objectToString and sent as the
        // JSON body.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("ordercenter/api/group-coupon-infos/group-coupon-refund")
                .addParams(ToolFastJson.objectToString(refundRequestEntity))
                .send(callback);
    }

    @Override
    public void selectCoupons(NetCallback callback, String groupCode) {
        // Unlike findCoupons, which posts a storeCode, this call posts a groupCode, and it targets
        // the discountReceive path.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("ordercenter/api/Discount/discountReceive")
                .addParams("groupCode", groupCode)
                .send(callback);
    }

    @Override
    public void addCart(NetCallback callback, ProductBuyRequestEntity productBuyRequestEntity) {
        // addCart and addBuyItNow below build identical requests from the same entity type. They
        // differ only in the API path: add-Commodity versus now-buy.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("mall/api/ShopCarts/add-Commodity")
                .addParams(ToolFastJson.objectToString(productBuyRequestEntity))
                .send(callback);
    }

    @Override
    public void addBuyItNow(NetCallback callback, ProductBuyRequestEntity productBuyRequestEntity) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("mall/api/ShopCarts/now-buy")
                .addParams(ToolFastJson.objectToString(productBuyRequestEntity))
                .send(callback);
    }

    @Override
    public void commodityQuery(NetCallback<String> callback, String json) {
        // The json argument is added as-is, without serialization, so the caller must pass a
        // complete JSON string. The interface names this same parameter loginId.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("mall/api/commodity/commodityQuery")
                .addParams(json)
                .send(callback);
    }

    @Override
    public void findSearchStore(NetCallback<String> callback, OfflineCommitObjEntity commitObj) {
        // The offline search entity is serialized to JSON and posted to a path under life/api
        // instead of mall/api.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("life/api/business-types/search-list")
                .addParams(ToolFastJson.objectToString(commitObj))
                .send(callback);
    }
    @Override
    public void findSearchResult(NetCallback<String> callback, String keyword, String lng, String lat, String size) {
        // Here the parameters are added before requestApi is called. keyword, lng, lat and size
        // are all Strings and are forwarded unchanged, so the coordinates must already be
        // formatted as text.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .addParams("keyword", keyword)
                .addParams("lng", lng)
                .addParams("lat", lat)
                .addParams("size",size)
                .requestApi("life/api/business-types/search-keyword-list")
                .send(callback);
    }
}
