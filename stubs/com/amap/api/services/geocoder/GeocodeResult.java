package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's forward-geocode result. The app starts no forward geocoding,
 * so none is ever made.
 */
public class GeocodeResult {
}
