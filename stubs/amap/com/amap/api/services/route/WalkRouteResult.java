// Stand-in for AMap's WalkRouteResult (com.amap.api.services.route.WalkRouteResult).
package com.amap.api.services.route;

import java.util.List;

/**
 * Only the paths are kept here; AMap's result also gives start and target positions.
 */
public class WalkRouteResult {

    private final List<WalkPath> paths;

    public WalkRouteResult(List<WalkPath> paths) {
        this.paths = paths;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
