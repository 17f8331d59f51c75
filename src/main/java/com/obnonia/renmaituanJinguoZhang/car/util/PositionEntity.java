/*
 * Mutable holder for a map position with public fields for latitude, longitude, address, city and
 * bearing. The fields are set directly or through the five-argument constructor.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

public class PositionEntity {
	public double latitue;
	public double longitude;
	public String address;
	public float bearing;
	public String city;
	public PositionEntity(){

	}
	/**
	 * The arguments take city before bearing, which differs from the field order.
	 */
	public PositionEntity(double latitude, double longtitude, String address,String city, float bearing){
		this.latitue = latitude;
		this.longitude = longtitude;
		this.address = address;
		this.city = city;
		this.bearing = bearing;

	}

}
