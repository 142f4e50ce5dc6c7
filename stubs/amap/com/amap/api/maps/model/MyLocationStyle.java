// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model.MyLocationStyle).
package com.amap.api.maps.model;

/**
 * Only the update interval is kept: the stand-in draws no location dot.
 */
public class MyLocationStyle {

    private long interval = 2000;

    /**
     * Ignored here, while in AMap the type sets how the dot and camera follow location.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
