package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's riding route result. The app asks for no riding routes, so
 * none is ever made.
 */
public class RideRouteResult {
}
