/*
 * Implements every MapEventListener callback with an empty body, so a subclass overrides only the
 * events it needs. MapHepler takes this type as its listener, and CarControlActivity passes it a
 * subclass that handles only onMapAvailable.
 */
package com.galmera.diandianmanagea.serivce.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapOperationAdapter implements MapEventListener {

    @Override
    public void onMapInitFinished() {

    }

    @Override
    public void onMapZoomEnlarge(float zoom, double scope, double latitude, double longitude) {

    }

    @Override
    public void onMapZoomReduce(float zoom, double scope, double latitude, double longitude) {

    }

    @Override
    public void onMapMove(float zoom, double scope, double latitude, double longitude) {

    }

    @Override
    public void onMapClick(LatLng latlng) {

    }

    @Override
    public void onMapAvailable(double latitude, double longitude) {

    }

    @Override
    public void onMapMarkerClick(Marker marker) {

    }
}
