/*
 * Holds a trip's track as a list of points whose lat and lon are doubles, unlike the String
 * coordinates elsewhere in this package.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class CarOrderGuiJiEntity {

    private List<PolylineBean> polyline;

    public List<PolylineBean> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<PolylineBean> polyline) {
        this.polyline = polyline;
    }

    /**
     * Static, so points exist without an outer instance; CloudPointsEntity extends it.
     */
    public static class PolylineBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
