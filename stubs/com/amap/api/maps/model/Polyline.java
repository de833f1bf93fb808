package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's polyline overlay, as drawn by the route overlays: keeps its points
 * and visibility; remove takes it off the map's list.
 */
public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;
    private boolean visible = true;

    /**
     * Made by AMap.addPolyline, which passes the list that holds the map's polylines.
     */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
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
