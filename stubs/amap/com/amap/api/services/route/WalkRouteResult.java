/*
 * Stands in for the AMap SDK class WalkRouteResult: the result type of a walk route search, which the
 * callers' listeners receive but never ask for (the stand-in makes no walk searches).
 */
package com.amap.api.services.route;

/**
 * Empty here; the SDK's class holds the walking paths found.
 */
public class WalkRouteResult {
}
