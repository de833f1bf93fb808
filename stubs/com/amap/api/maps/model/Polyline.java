package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's polyline overlay, as drawn by the route overlays: keeps its points;
 * remove takes it off the map's list.
 */
public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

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

    public void remove() {
        owner.remove(this);
    }
}
