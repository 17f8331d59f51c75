/*
 * Stands in for the AMap SDK class GeocodeSearch. Gaode's geocoding service cannot be reached
 * here: getFromLocationAsyn answers, on the main looper with code 1000, the address of the
 * location setting (system properties amap.city, amap.district, amap.street,
 * amap.address, amap.adCode; see com.amap.api.location.LocationSetting) for whatever point is
 * asked, with one PoiItem at the asked point titled with that address.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                RegeocodeAddress address = new RegeocodeAddress();
                address.formatAddress = LocationSetting.address();
                address.city = LocationSetting.city();
                address.district = LocationSetting.district();
                // The township is always empty here, where Gaode's service gives the township's
                // name.
                address.township = "";
                address.streetNumber.street = LocationSetting.street();
                // This makes one point of interest at the asked point, with an empty id. Gaode's
                // service instead lists the nearby places within the query's radius.
                PoiItem poi = new PoiItem("", query.getPoint(), address.formatAddress, address.formatAddress);
                poi.setAdCode(LocationSetting.adCode());
                address.pois.add(poi);
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
