package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's polygon overlay; nothing is drawn.
 */
public class Polygon {

    /**
     * Made by AMap.addPolygon.
     */
    public Polygon() {
    }

    public void setVisible(boolean visible) {
    }
}
