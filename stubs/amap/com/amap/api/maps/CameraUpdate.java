// Stand-in for AMap's CameraUpdate (com.amap.api.maps.CameraUpdate): a target and zoom, or bounds to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * Bounds are centred and given the largest zoom at which they fit in a map of width x height
     * pixels less the padding, with 256-pixel Mercator tiles.
     */
    CameraPosition apply(int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double lngFraction = (ne.longitude - sw.longitude) / 360;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double fit = Math.min(fitZoom(width - 2 * padding, lngFraction), fitZoom(height - 2 * padding, latFraction));
        return new CameraPosition(center, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit)));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double fitZoom(int pixels, double worldFraction) {
        if (worldFraction <= 0) {
            return MAX_ZOOM;
        }
        return Math.log(Math.max(pixels, 1) / (256 * worldFraction)) / Math.log(2);
    }
}
