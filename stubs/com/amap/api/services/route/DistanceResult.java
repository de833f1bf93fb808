package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's distance result: one item per origin.
 */
public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
