package com.garvirio.mobile.android.app.util;

/**
 * Converts coordinates between the map datums the navigation apps use.
 */
public class LocationConvert {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * A latitude/longitude pair in degrees.
     */
    public static class GeoPoint {
        public double lat;
        public double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu Map).
     */
    public static GeoPoint gcj02ToBd09(GeoPoint gcj) {
        double x = gcj.lng;
        double y = gcj.lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new GeoPoint(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
