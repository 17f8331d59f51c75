/*
 * Stands in for the AMap navigation SDK class com.autonavi.tbt.TrafficFacilityInfo: a type in an
 * AMapNaviListener callback that the stand-in navigation engine never reports.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
