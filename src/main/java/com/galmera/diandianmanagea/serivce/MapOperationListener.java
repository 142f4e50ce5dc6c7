/*
 * Events MapService forwards to its host: first location fix, reported camera changes, marker and
 * map taps, and setup finished.
 */
package com.galmera.diandianmanagea.serivce;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public interface MapOperationListener {
    void onMapAvailable(double latitude, double longitude);
    void onMapChange(float zoom, double scope, double latitude, double longitude);
    void onMapMarkerClick(Marker marker);
    void onMapClick(LatLng latLng);
    void onMapInitFinished();
}
