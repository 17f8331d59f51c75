/*
 * Loads a store's second-level commodity categories with one POST keyed by store code and passes
 * them to StoreCategoryView.cateList. The list is read from the twoTypes array of the response
 * through HeadJson. The anonymous GsonType subclass carries the generic type
 * List<CommodityTypeTwoInfosEntity> used for parsing.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreCategoryView;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.List;

public class StoreCategoryPresenter extends MvpPresenter<StoreCategoryView> {
    private StoreCategoryActivity activity;

    public StoreCategoryPresenter(StoreCategoryActivity activity) {
        this.activity = activity;
        attachView(this.activity);
    }


    public void goodsCategory(String storeCode) {
        addParams("storeCode", storeCode);
        sendRequestByPost("mall/api/store/findCategoryInfoByStoreCode", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {

                HeadJson headJson=new HeadJson(response);


               List<CommodityTypeTwoInfosEntity> list= headJson.parsingListArray("twoTypes", new GsonType<List<CommodityTypeTwoInfosEntity>>() {
               });
                mvpView.cateList(list);
            }
            @Override
            public void onFail(String msg) {
                new HeadJson("");
            }
        });
    }


}
