/*
 * Checks latitude and longitude pairs and measures the distance in metres between two points with
 * the haversine formula, on a sphere whose radius is the WGS-84 equatorial radius.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.amap.api.maps.model.LatLng;

public class LocationUtil {
	
	// 经纬度在合法范围内，且不为(0,0)，经纬度不相等
	public static boolean isValidLatLng(double lat, double lon) {
		// Latitude must be in [-90, 90] and longitude in [-180, 180). (0, 0) fails, and so does
		// any pair with equal values, such as (30, 30).
		if (lat < -90 || lat > 90)
			return false;
		else if (lon < -180 || lon >= 180)
			return false;
		else if (lat == 0 && lon == 0)
			return false;
		else if (lat == lon)
			return false;
		else
			return true;
	}
	
	public static boolean isValidLatLng(String latl, String lonl){
		// Non-numeric text throws NumberFormatException, and null throws NullPointerException,
		// before any range check.
		double lat =  Double.parseDouble(latl);
		double lon =  Double.parseDouble(lonl);
		return isValidLatLng(lat, lon);
	}

	private final static double EARTH_RADIUS = 6378137.0;// 常量表示地球半径为6378137米

	/**
	 * 根据两点间的经纬度，返回两点间距离。
	 * 
	 * @param start
	 *            起点
	 * @param end
	 *            终点
	 * @return 返回两点间距离
	 */
	public static double getDistanceData(LatLng start, LatLng end) {
		double distance = 0;
		// A null point gives 0 rather than an exception.
		if (null != start && null != end) {
			double startLa = start.latitude;
			double startlo = start.longitude;
			double endLa = end.latitude;
			double endLo = end.longitude;
			distance = gps2m(startLa, startlo, endLa, endLo);
		}
		return distance;
	}

	/**
	 * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
	 */
	public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		// Haversine central angle in radians, times the radius: two points on the equator one
		// degree apart give about 111319 m.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		return s;
	}
}
