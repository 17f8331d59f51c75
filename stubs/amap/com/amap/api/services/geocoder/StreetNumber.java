/*
 * Stands in for the AMap SDK class StreetNumber: the street part of a reverse-geocoded address.
 */
package com.amap.api.services.geocoder;

public class StreetNumber {
    String street;

    public String getStreet() {
        return street;
    }
}
