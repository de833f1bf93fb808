package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's walking path: its steps, distance and duration.
 */
public class WalkPath extends Path {
    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration);
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
