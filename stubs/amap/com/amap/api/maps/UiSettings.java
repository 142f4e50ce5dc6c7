// Stand-in for AMap's UiSettings (com.amap.api.maps.UiSettings).
package com.amap.api.maps;

/**
 * The stand-in draws no controls and takes no gestures, so these switches have nothing to change.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
