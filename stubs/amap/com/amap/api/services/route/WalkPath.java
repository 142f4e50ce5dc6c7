// Stand-in for AMap's WalkPath (com.amap.api.services.route.WalkPath).
package com.amap.api.services.route;

import java.util.List;

/**
 * Only the steps are kept here; AMap's WalkPath also gives distance and duration.
 */
public class WalkPath {

    private final List<WalkStep> steps;

    public WalkPath(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
