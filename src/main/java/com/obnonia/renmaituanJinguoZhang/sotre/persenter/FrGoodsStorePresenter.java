/*
 * Loads a store's goods as three paged lists: all goods with search and sort, new goods, and store
 * activities. Each method first switches the request to JSON with setJson, then builds a string
 * map, serializes it and posts it. All three deliver through the same findAllGoodsList view method
 * with different item types. The second argument comes from different sources: the first method
 * parses the reply's totalPage string into an int, while the other two pass HeadJson's
 * getIsLastPage value.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ActivityInitDtosEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BeGoodsParse;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommodityNewEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FrGoodsStoreView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.HashMap;
import java.util.List;

public class FrGoodsStorePresenter extends MvpPresenter<FrGoodsStoreView>{

    public FrGoodsStorePresenter(FrGoodsStoreView frAllGoods){
        attachView(frAllGoods);

    }


    public void findGoodsListByPage(String content, String goods_order,String goods_order_rule,String storeCode, int page,String size) {
         // setJson is called before the body is added, and each of the three methods repeats this
         // call, since each builds its own request.
         setJson("json");
        HashMap<String,String> map= new HashMap<>();
        map.put("queryContent",content);
        // The page number is sent as text, so page 2 becomes "2".
        map.put("page",page+"");
        map.put("pageSize",size);
        // The sort field and sort direction are passed through as given. The caller decides their
        // values.
        map.put("sortField",goods_order);
        map.put("sortFlag",goods_order_rule);
        map.put("storeCode",storeCode);
        String s = ToolFastJson.mapToString(map);
        addParams(s);

        sendRequestByPost("mall/api/store/findCommodityInfoInStore", new NetCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                // Only this list dismisses the loading dialog, on both success and failure. The
                // other two methods never call dismissfxLoading.
                mvpView.dismissfxLoading();
                BeGoodsParse beGoodsParse = ToolFastJson.stringToObject(jsonStr, BeGoodsParse.class);

                // Integer.parseInt needs totalPage to hold a whole number. If it is null or any
                // other text, parseInt throws NumberFormatException inside this callback.
                mvpView.findAllGoodsList(beGoodsParse.commodityInfoResponses,Integer.parseInt(beGoodsParse.totalPage));
            }

            @Override
            public void onFail(String s) {
                mvpView.dismissfxLoading();
                mvpView.requestError(s);
            }
        });
    }

    public void findNewGoodsListByPager(String storeCode, int page , String size){
        setJson("json");
        HashMap<String,String> map= new HashMap<>();
        map.put("page",page+"");
        map.put("pageSize",size);
        map.put("storeCode",storeCode);
        String s = ToolFastJson.mapToString(map);
        addParams(s);

        sendRequestByPost("mall/api/store/findNewCommodityInfos", new NetCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                HeadJson headJson = new HeadJson(jsonStr);
                // New goods are read from the commodityNewDtos key of the reply.
                List<CommodityNewEntity>commodityNewDtos= headJson.parsingListArray("commodityNewDtos",new GsonType<List<CommodityNewEntity>>(){});
                mvpView.findAllGoodsList(commodityNewDtos,headJson.getIsLastPage());
            }

            @Override
            public void onFail(String s) {
                mvpView.requestError(s);
            }
        });
    }

    public void findStoreActivityListByPager(String storeCode,int page ,String size){
        setJson("json");
        HashMap<String,String> map= new HashMap<>();
        map.put("page",page+"");
        map.put("pageSize",size);
        map.put("storeCode",storeCode);
        String s = ToolFastJson.mapToString(map);
        addParams(s);

        sendRequestByPost("mall/api/store/findStoreActivityResponse", new NetCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                HeadJson headJson = new HeadJson(jsonStr);
                // Activity items are read from activityInitDtos. The local variable name is reused
                // from the new-goods method, but it holds ActivityInitDtosEntity items.
                List<ActivityInitDtosEntity>commodityNewDtos= headJson.parsingListArray("activityInitDtos",new GsonType<List<ActivityInitDtosEntity>>(){});
                mvpView.findAllGoodsList(commodityNewDtos,headJson.getIsLastPage());
            }

            @Override
            public void onFail(String s) {
                // Unlike the all-goods list, failure here only reports the error, because no
                // loading dialog was shown.
                mvpView.requestError(s);
            }
        });

    }


}
