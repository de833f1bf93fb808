package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's distance item: distance in metres and duration in seconds
 * from one origin to the destination.
 */
public class DistanceItem {
    private final int originId;
    private final float distance;
    private final float duration;

    DistanceItem(int originId, float distance, float duration) {
        this.originId = originId;
        this.distance = distance;
        this.duration = duration;
    }

    /**
     * The origin's position in the query's list, counted from 1.
     */
    public int getOriginId() {
        return originId;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
