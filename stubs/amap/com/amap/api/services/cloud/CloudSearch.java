/*
 * Stands in for the AMap SDK class CloudSearch. The records of Gaode's cloud map tables live on
 * Gaode's servers, which cannot be reached here, so no table has records: searchCloudAsyn answers
 * an empty list for the query, and searchCloudDetailAsyn no record, both on the main looper with
 * code 1000.
 */
package com.amap.api.services.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class CloudSearch {

    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int rCode);

        void onCloudItemDetailSearched(CloudItemDetail item, int rCode);
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public static class Sortingrules {
        private final String field;
        private final boolean ascend;

        public Sortingrules(String field, boolean ascend) {
            this.field = field;
            this.ascend = ascend;
        }
    }

    public static class Query {
        private final String tableId;
        private final String keyword;
        private final SearchBound bound;
        private Sortingrules sortingrules;

        public Query(String tableId, String keyword, SearchBound bound) throws AMapException {
            this.tableId = tableId;
            this.keyword = keyword;
            this.bound = bound;
        }

        public void setSortingrules(Sortingrules sortingrules) {
            this.sortingrules = sortingrules;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCloudSearchListener listener;

    public CloudSearch(Context context) {
    }

    public void setOnCloudSearchListener(OnCloudSearchListener listener) {
        this.listener = listener;
    }

    public void searchCloudAsyn(final Query query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloudSearched(new CloudResult(query, new ArrayList<CloudItem>()),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void searchCloudDetailAsyn(String tableId, String id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloudItemDetailSearched(null, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
