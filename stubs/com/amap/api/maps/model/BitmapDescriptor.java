package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's marker image; nothing is rendered.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
