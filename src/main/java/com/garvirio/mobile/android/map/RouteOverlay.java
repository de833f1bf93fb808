package com.garvirio.mobile.android.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One route drawn on the map: a line from the start through every step's points to the end, and
 * a marker where each step begins when node icons are on.
 */
abstract class RouteOverlay {
    private final AMap aMap;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<List<LatLonPoint>> stepLines;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    private boolean nodeIconVisible = true;

    RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end, List<List<LatLonPoint>> stepLines) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.stepLines = stepLines;
    }

    /**
     * Colour of the route line, as ARGB.
     */
    abstract int getLineColor();

    /**
     * Takes effect at the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        for (List<LatLonPoint> line : stepLines) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            if (nodeIconVisible) {
                nodeMarkers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(line.get(0))).anchor(0.5f, 0.5f)));
            }
            for (LatLonPoint point : line) {
                points.add(toLatLng(point));
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).color(getLineColor()).width(18)));
    }

    public void removeFromMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        nodeMarkers.clear();
    }

    /**
     * Moves the camera over the whole route; nothing happens for a route without points.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean any = false;
        for (Polyline polyline : polylines) {
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
                any = true;
            }
        }
        if (any) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
