/*
 * Stands in for the AMap SDK class GeocodeResult: the result type of a forward geocode, which the
 * callers' listeners receive but never ask for here.
 */
package com.amap.api.services.geocoder;

/**
 * Empty here; the SDK's class holds the geocoded addresses.
 */
public class GeocodeResult {
}
