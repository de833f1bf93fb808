package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's distance search, with no online service: each origin's
 * distance to the destination is the straight line (haversine), and the duration that distance
 * at a fixed speed, driving for the driving type and walking otherwise. The answer comes on the
 * main thread with code 1000, to the listener set at that time.
 */
public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    /**
     * Metres per second: 36 km/h driving, 4.32 km/h walking.
     */
    static final float DRIVING_SPEED = 10f;
    static final float WALKING_SPEED = 1.2f;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /**
     * A query without a destination, or with a missing origin, answers with no result and code
     * 1901.
     */
    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (query == null || query.getDestination() == null || query.getOrigins() == null
                    || query.getOrigins().contains(null)) {
                listener.onDistanceSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            float speed = query.getType() == TYPE_DRIVING_DISTANCE ? DRIVING_SPEED : WALKING_SPEED;
            List<DistanceItem> items = new ArrayList<>();
            for (int i = 0; i < query.getOrigins().size(); i++) {
                float distance = distance(query.getOrigins().get(i), query.getDestination());
                items.add(new DistanceItem(i + 1, distance, distance / speed));
            }
            listener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /**
     * Haversine distance in metres on a sphere of the WGS-84 equatorial radius.
     */
    static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (float) (2 * Math.asin(Math.sqrt(h)) * 6378137.0);
    }
}
