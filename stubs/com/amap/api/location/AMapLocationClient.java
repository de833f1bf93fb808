package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client: each startLocation posts one successful fix to the
 * listener on the main thread. The fix is read from the system properties amap.latitude,
 * amap.longitude, amap.province, amap.city and amap.address, with a point in the centre of Yantai
 * as the default.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(report);
    }

    /**
     * Drops a fix that has not been delivered yet.
     */
    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "37.463822")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "121.447935")));
        location.setProvince(System.getProperty("amap.province", "山东省"));
        location.setCity(System.getProperty("amap.city", "烟台市"));
        location.setAddress(System.getProperty("amap.address", "山东省烟台市芝罘区南大街"));
        location.setTime(System.currentTimeMillis());
        listener.onLocationChanged(location);
    }
}
