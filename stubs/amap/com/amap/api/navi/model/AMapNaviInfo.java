/*
 * Stands in for the AMap SDK class AMapNaviInfo: a type in an AMapNaviListener callback that the
 * stand-in navigation engine never reports.
 */
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
