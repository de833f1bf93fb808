package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's circle overlay: keeps its options and visibility; remove takes it
 * off the map's list.
 */
public class Circle {
    private final CircleOptions options;
    private final List<Circle> owner;
    private boolean visible = true;

    /**
     * Made by AMap.addCircle, which passes the list that holds the map's circles.
     */
    public Circle(CircleOptions options, List<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        owner.remove(this);
    }
}
