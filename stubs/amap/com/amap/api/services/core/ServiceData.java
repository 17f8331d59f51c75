/*
 * Part of the stand-in for the AMap (Gaode) SDK; no SDK class of this name exists. Gaode's places
 * and cloud map tables live on its servers, which cannot be reached here, so the stand-in's
 * PoiSearch and CloudSearch search a data file instead: the JSON file named by the Java system
 * property amap.data (beside the amap.* location setting, see
 * com.amap.api.location.LocationSetting), in the shapes of Gaode's web services:
 *   {"pois": [{"id", "name", "address", "location": "lng,lat", "cityname", "adcode"}, ...],
 *    "tables": {"<table id>": [{"_id", "_name", "_address", "_location": "lng,lat", <custom fields>}, ...]}}
 * With no setting or no such file there are no places and no records. It is read at each search.
 */
package com.amap.api.services.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ServiceData {

    public static JSONObject read() {
        String path = System.getProperty("amap.data");
        if (path == null || !new File(path).isFile()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("amap.data " + path, e);
        }
    }

    /** A "lng,lat" location as a point. */
    public static LatLonPoint point(String location) {
        String[] lngLat = location.split(",");
        return new LatLonPoint(Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim()));
    }
}
