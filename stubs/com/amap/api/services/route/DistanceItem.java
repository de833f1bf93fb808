package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's distance item: the duration in seconds from one origin to
 * the destination.
 */
public class DistanceItem {
    private final float duration;

    DistanceItem(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }
}
