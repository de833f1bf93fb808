package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's circle overlay; nothing is drawn.
 */
public class Circle {

    /**
     * Made by AMap.addCircle.
     */
    public Circle() {
    }

    public void setVisible(boolean visible) {
    }
}
