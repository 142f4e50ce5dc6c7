// Stand-in for AMap's Polyline (com.amap.api.maps.model.Polyline).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final AMap map;
    private final List<LatLng> points;

    public Polyline(AMap map, List<LatLng> points) {
        this.map = map;
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
