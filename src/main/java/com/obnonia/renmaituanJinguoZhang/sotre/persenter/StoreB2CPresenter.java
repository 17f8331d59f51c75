/*
 * Drives a B2C store page: it loads the store info, toggles the user's follow of the store, and
 * loads the store's goods categories. Each is one POST whose parsed result goes to the attached
 * StoreGoodsView. Failures of the info and category loads go to requestError, while the follow
 * toggle only logs on failure. The StoreGoodsInfoEntity passed to collcetionStore is changed in
 * place on success, so the caller's object holds the new flag and count when collcetion is called.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import android.util.Log;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreGoodsInfoEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreGoodsView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.List;

public class StoreB2CPresenter extends MvpPresenter<StoreGoodsView> {
    private StoreB2CActivity activity;

    public StoreB2CPresenter(StoreB2CActivity activity) {
        this.activity = activity;
        attachView(this.activity);
    }

    public void initStoreInfo(String storeCode) {
        addParams("storeCode", storeCode);
        sendRequestByPost("mall/api/store/initStoreInfos", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The whole response body is parsed with FastJSON as one StoreGoodsInfoEntity.
                mvpView.storeInfo(ToolFastJson.stringToObject(response, StoreGoodsInfoEntity.class));
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
            }
        });
    }


    /**
     * 店铺收藏事件
     * @param storeCode
     */
    public void collcetionStore(StoreGoodsInfoEntity storeCode) {

        addParams("storeCode",storeCode.getStoreCode());
        // The flag is read before the request, as the current collection string, and sent as is;
        // the entity is updated only after a successful response.
        addParams("flag",storeCode.getCollection());
        sendRequestByPost("mall/api/store/collect-store", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {

                Log.e("=======",response);
                // Adjust the count first, then flip, so setCollectionNum sees the flag as it was
                // before the tap: "false" (collecting) adds one follower.
                storeCode.setCollectionNum();
                // The string is parsed, negated and stored back as text: for example "false"
                // becomes "true", and "true" becomes "false".
                storeCode.setCollection(String.valueOf(!ParseUtil.parseBoolean(storeCode.getCollection())));
                mvpView.collcetion();

            }

            @Override
            public void onFail(String msg) {
                Log.e("=======",msg);
            }
        });
    }

    /**
     * 商品分类数据
     * @param storeCode
     */
    public void goodsCategory(String storeCode) {


        addParams("storeCode",storeCode);
        sendRequestByPost("mall/api/store/findAllStoreCommodityKinds", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {
                HeadJson headJson=new HeadJson(response);
                // Categories come from the baseChildrenDtos array, and the response's integer flag
                // field goes with them to cateList.
                List<BeStoreCategory> list= headJson.parsingListArray("baseChildrenDtos", new GsonType<List<BeStoreCategory>>() {
                });
                mvpView.cateList(list,headJson.parsingInt("flag"));

            }
            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
            }
        });
    }


}
