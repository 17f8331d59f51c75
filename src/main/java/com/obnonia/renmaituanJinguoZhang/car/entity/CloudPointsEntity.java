package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * A point of a trip's track: CarOrderGuiJiEntity's point plus the bearing and time.
 */
public class CloudPointsEntity extends CarOrderGuiJiEntity.PolylineBean {

    /**
     * Unset bearing reads 0.0f and unset time 0; lat and lon come from PolylineBean's getters and
     * setters, as its fields are private.
     */
    private float bearing;
    private long time;

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
