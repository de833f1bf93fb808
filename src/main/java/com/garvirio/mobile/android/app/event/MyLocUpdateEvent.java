/*
 * Carries one location fix as an immutable value: the private constructor makes createBy the only
 * way to build one, and the four fields are read back through getters, with no setters.
 */
package com.garvirio.mobile.android.app.event;

/**
 * One location fix: latitude, longitude, city and address as the locator gave them.
 */
public class MyLocUpdateEvent {

    /**
     * Boxed Doubles, so a fix may carry null coordinates; unboxing them without a check would
     * throw.
     */
    private Double lat;
    private Double lon;
    private String city;
    private String address;

    private MyLocUpdateEvent(Double lat, Double lon, String city, String address) {
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.address = address;
    }

    public static MyLocUpdateEvent createBy(Double lat, Double lon, String city, String address) {
        return new MyLocUpdateEvent(lat, lon, city, address);
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
