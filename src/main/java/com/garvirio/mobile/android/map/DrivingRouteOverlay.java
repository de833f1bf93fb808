package com.garvirio.mobile.android.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    /**
     * The points to pass by are already part of the path's steps, so they are not drawn again.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(amap, start, end, stepLines(path));
    }

    /**
     * With no traffic data the line is the app's green either way.
     */
    public void setIsColorfulline(boolean isColorfulline) {
    }

    @Override
    int getLineColor() {
        return 0xFF00C880;
    }

    private static List<List<LatLonPoint>> stepLines(DrivePath path) {
        List<List<LatLonPoint>> lines = new ArrayList<>();
        for (DriveStep step : path.getSteps()) {
            lines.add(step.getPolyline());
        }
        return lines;
    }
}
