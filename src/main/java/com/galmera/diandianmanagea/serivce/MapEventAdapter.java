/*
 * Gives every MapOperationListener callback an empty body, so a subclass overrides only the map
 * events it needs; MapService takes this type as its listener.
 */
package com.galmera.diandianmanagea.serivce;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapEventAdapter implements MapOperationListener {
    @Override
    public void onMapAvailable(double latitude, double longitude) {

    }

    @Override
    public void onMapChange(float zoom, double scope, double latitude, double longitude) {

    }

    @Override
    public void onMapMarkerClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapInitFinished() {

    }
}
