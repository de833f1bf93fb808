package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's bus route result. The app asks for no bus routes, so none
 * is ever made.
 */
public class BusRouteResult {
}
