package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's map UI settings. The calls are accepted; there are no controls or
 * gestures to change here.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int pixels) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
