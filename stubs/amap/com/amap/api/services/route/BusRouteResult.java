/*
 * Stands in for the AMap SDK class BusRouteResult: the result type of a bus route search, which the
 * callers' listeners receive but never ask for (the stand-in makes no bus searches).
 */
package com.amap.api.services.route;

/**
 * Empty here; the SDK's class holds the bus paths found.
 */
public class BusRouteResult {
}
