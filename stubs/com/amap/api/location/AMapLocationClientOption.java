package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's client options. They are not kept; the stand-in client
 * reports one fix per startLocation whatever they say.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        return this;
    }
}
