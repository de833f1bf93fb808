package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's geocoder, with no online service: a reverse geocode answers
 * on the main thread, code 1000, with the query's own coordinates as the address, for example
 * "37.463822,121.447935". The listener set when the answer arrives gets it.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            LatLonPoint point = query.getPoint();
            String address = String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
            listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
