/*
 * Turns an AMap walking path into a route line: stepLines collects each step's polyline in step
 * order, and RouteOverlay joins them between the start and end points and draws them in the colour
 * below.
 */
package com.garvirio.mobile.android.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A walking route on the map.
 */
public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(amap, start, end, stepLines(path));
    }

    @Override
    int getLineColor() {
        return 0xFF6DB74D;
    }

    /**
     * Each step keeps its own list; the parent flattens them, so step order becomes drawing order.
     */
    private static List<List<LatLonPoint>> stepLines(WalkPath path) {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        for (WalkStep step : path.getSteps()) {
            lines.add(step.getPolyline());
        }
        return lines;
    }
}
