package com.garvirio.mobile.android.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One route drawn on the map: a line from the start through every step's points to the end.
 */
abstract class RouteOverlay {
    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end, List<List<LatLonPoint>> stepLines) {
        this.aMap = aMap;
        points.add(toLatLng(start));
        for (List<LatLonPoint> line : stepLines) {
            for (LatLonPoint point : line) {
                points.add(toLatLng(point));
            }
        }
        points.add(toLatLng(end));
    }

    /**
     * Colour of the route line, as ARGB.
     */
    abstract int getLineColor();

    /**
     * No node markers are drawn, so this changes nothing.
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    public void addToMap() {
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).color(getLineColor()).width(18)));
    }

    public void removeFromMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera over the whole route.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
