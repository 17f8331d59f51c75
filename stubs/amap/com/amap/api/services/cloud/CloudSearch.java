/*
 * Stands in for the AMap SDK class CloudSearch. The records of Gaode's cloud map tables live on
 * Gaode's servers, which cannot be reached here, so the tables are those of the stand-in's data
 * file (system property amap.data, see ServiceData): searchCloudAsyn answers the query's table's
 * records whose _location lies within the query's bound (in the data's order), and
 * searchCloudDetailAsyn the table's record of that _id (or none), both on the main looper with
 * code 1000. A record's _name and _address are the item's title and snippet; its other fields not
 * starting with "_" are the custom fields, as text (a field that is not a string gives its JSON).
 */
package com.amap.api.services.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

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
        /**
         * Kept but never used in matching, so every record within the bound is answered whatever
         * the keyword, unlike the SDK, which filters records by it.
         */
        private final String keyword;
        private final SearchBound bound;
        /**
         * Kept only: results always come in the data file's order, whatever field or direction the
         * rule names.
         */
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
                    ArrayList<CloudItem> found = new ArrayList<>();
                    JSONArray records = records(query.tableId);
                    LatLng center = new LatLng(query.bound.center.getLatitude(), query.bound.center.getLongitude());
                    for (int i = 0; i < records.length(); i++) {
                        CloudItem item = item(records.optJSONObject(i));
                        LatLonPoint point = item.getLatLonPoint();
                        if (AMapUtils.calculateLineDistance(center, new LatLng(point.getLatitude(), point.getLongitude()))
                                <= query.bound.radius) {
                            found.add(item);
                        }
                    }
                    listener.onCloudSearched(new CloudResult(query, found), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void searchCloudDetailAsyn(final String tableId, final String id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    CloudItemDetail found = null;
                    JSONArray records = records(tableId);
                    for (int i = 0; i < records.length(); i++) {
                        // The loop does not stop at a match, so when a table holds several records
                        // with this _id, the last one is answered.
                        if (records.optJSONObject(i).optString("_id").equals(id)) {
                            found = item(records.optJSONObject(i));
                        }
                    }
                    listener.onCloudItemDetailSearched(found, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static JSONArray records(String tableId) {
        JSONObject tables = ServiceData.read().optJSONObject("tables");
        JSONArray records = tables == null ? null : tables.optJSONArray(tableId);
        return records == null ? new JSONArray() : records;
    }

    private static CloudItemDetail item(JSONObject record) {
        CloudItemDetail item = new CloudItemDetail(record.optString("_id"), ServiceData.point(record.optString("_location")),
                record.optString("_name"), record.optString("_address"));
        Iterator<String> keys = record.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.startsWith("_")) {
                // A JSON null value becomes the text "null" here, since that is what
                // JSONObject.NULL gives from toString.
                item.getCustomfield().put(key, record.opt(key).toString());
            }
        }
        return item;
    }
}
