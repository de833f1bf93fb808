package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's polygon overlay: keeps its points and visibility; remove takes it
 * off the map's list.
 */
public class Polygon {
    private final PolygonOptions options;
    private final List<Polygon> owner;
    private boolean visible = true;

    /**
     * Made by AMap.addPolygon, which passes the list that holds the map's polygons.
     */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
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
