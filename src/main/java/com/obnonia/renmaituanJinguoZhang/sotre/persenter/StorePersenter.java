/*
 * Loads the O2O store home screen: the recommended sections near a location and a paged list of
 * stores in a city. Parsed lists are written under fixed keys into the ACache given by setmCache.
 * The view methods take no data, so the lists reach the view only through that cache. setmCache
 * must be called before any request succeeds, because both success callbacks write to mCache.
 * FrStore is both the attached view and the target of finishRefreshAndLoadMoer.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BrandEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessTypeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommodityEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.PreferentialEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreView;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorePersenter extends MvpPresenter<StoreView> {

    private FrStore frStore;
    private ACache mCache;

    public void setmCache(ACache mCache) {
        this.mCache = mCache;
    }

    public StorePersenter(FrStore frStore) {
        this.frStore = frStore;
        attachView(frStore);
    }

    public void findStoreInfo(String lng, String lat, String cityName) {
        // HOME_SHOW is sent as the exhibition address code, along with the current coordinates and
        // city name.
        addParams("displayRecommendExhibitionAddressCode", "HOME_SHOW");
        addParams("curlng", lng);
        addParams("curlat", lat);
        addParams("cityName", cityName);
        sendRequestByPost("life/api/display-recommends/display-recommend-exhibition-list", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {


                HeadJson headJson = new HeadJson(response);
                // Refresh is closed with 1 here and also in onFail.
                frStore.finishRefreshAndLoadMoer(1);


                List<CommodityEntity> commodity = headJson.parsingListArray("commodity",
                        new GsonType<List<CommodityEntity>>() {});
                List<BusinessTypeEntity> businessType = headJson.parsingListArray("businessType",
                        new GsonType<List<BusinessTypeEntity>>() {
                        });
                List<BrandEntity> brand = headJson.parsingListArray("brand",
                        new GsonType<List<BrandEntity>>() {});

                List<PreferentialEntity> column = headJson.parsingListArray("column",
                        new GsonType<List<PreferentialEntity>>() {});

                // A missing array is stored as an empty string instead of a list. This way each of
                // the four keys is written on every successful load, even when the response lacks
                // that array.
                mCache.put("findCaetList", businessType == null ? "" : (Serializable) (ArrayList<BusinessTypeEntity>) businessType);
                mCache.put("brandZone", brand == null ? "" : (Serializable) (ArrayList<BrandEntity>) brand);
                mCache.put("qualityList", commodity == null ? "" : (Serializable) (ArrayList<CommodityEntity>) commodity);
                mCache.put("preferentialZone", column == null ? "" : (Serializable) (ArrayList<PreferentialEntity>) column);
                // The four view notifications come after the cache writes. onFail sends the same
                // four, after requestError, so the view gets the same calls either way.
                mvpView.findCaetList();
                mvpView.brandZone();
                mvpView.qualityList();


                mvpView.preferentialZone();
            }

            @Override
            public void onFail(String msg) {
                frStore.finishRefreshAndLoadMoer(1);
                mvpView.requestError(msg);
                mvpView.findCaetList();
                mvpView.brandZone();
                mvpView.qualityList();
                mvpView.preferentialZone();
            }
        });

    }


    public void findStoreList(String lng, String lat, String cityName, final int pageNum, int size) {
        addParams("lng", lng);
        addParams("lat", lat);
        addParams("cityName", cityName);
        addParams("page", String.valueOf(pageNum));
        addParams("size", String.valueOf(size));
        sendRequestByPost("life/api/businesses/get-business-list-by-city", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {


                HeadJson headJson = new HeadJson(response);
                int totalPages = headJson.parsingInt("totalPages");


                // Worked example: with totalPages 3, a pageNum of 3 or 4 passes 1, while a pageNum
                // of 1 or 2 passes 0. With totalPages 0, any pageNum of 0 or more passes 1.
                if (pageNum >= totalPages) {

                    frStore.finishRefreshAndLoadMoer(1);
                } else {

                    frStore.finishRefreshAndLoadMoer(0);
                }


                List<StoreEntity> content = headJson.parsingListArray("content",
                        new GsonType<List<StoreEntity>>() {});

                // Only this page's stores are written under recommendedStoreList; nothing here
                // merges them with earlier pages.
                mCache.put("recommendedStoreList", (ArrayList<StoreEntity>) content);
                mvpView.recommendedStoreList();
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
                frStore.finishRefreshAndLoadMoer(1);

                // On failure recommendedStoreList is still called, after requestError and closing
                // load-more with 1.
                mvpView.recommendedStoreList();
            }

        });


    }


    public class TempObj {
        public List<PreferentialEntity> contents;

    }


}
