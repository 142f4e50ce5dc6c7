// Stand-in for AMap's MarkerOptions (com.amap.api.maps.model.MarkerOptions).
package com.amap.api.maps.model;

/**
 * The stand-in draws no marker, so only the position is kept.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
