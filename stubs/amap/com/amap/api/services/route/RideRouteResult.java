/*
 * Stands in for the AMap SDK class RideRouteResult: the result type of a ride route search, which the
 * callers' listeners receive but never ask for (the stand-in makes no ride searches).
 */
package com.amap.api.services.route;

/**
 * Empty here; the SDK's class holds the riding paths found.
 */
public class RideRouteResult {
}
