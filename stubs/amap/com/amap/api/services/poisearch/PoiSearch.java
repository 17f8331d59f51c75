/*
 * Stands in for the AMap SDK class PoiSearch. Gaode's POI data lives on its servers, which cannot
 * be reached here: searchPOIAsyn answers, on the main looper with code 1000, the places of the
 * stand-in's data file (system property amap.data, see ServiceData) whose name or address holds
 * the query's keyword, in the query's city (any city when it is empty or null; "北京" matches
 * "北京市"), one page of them (pageNum from 0), and no suggested cities.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceData;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, find(), new ArrayList<SuggestionCity>()),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> find() {
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONArray pois = ServiceData.read().optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.optJSONObject(i);
            String name = poi.optString("name");
            String address = poi.optString("address");
            String city = poi.optString("cityname");
            // The category (ctgr) plays no part here, unlike the SDK, which limits results to the
            // given POI types.
            if ((name.contains(query.query) || address.contains(query.query))
                    && (city.startsWith(query.city) || query.city.startsWith(city))) {
                PoiItem item = new PoiItem(poi.optString("id"), ServiceData.point(poi.optString("location")), name, address);
                item.setCityName(city);
                item.setAdCode(poi.optString("adcode"));
                found.add(item);
            }
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size())));
    }
}
