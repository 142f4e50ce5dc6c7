/*
 * Callbacks a map owner receives: init done, zoom in or out and pans, each with the zoom, a scope
 * value and a centre, taps on the map or on a marker, and the centre given by the first location
 * fix.
 */
package com.galmera.diandianmanagea.serivce.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public interface MapEventListener {
    
    void onMapInitFinished();// 地图初始化完成
    
    void onMapZoomEnlarge(float zoom, double scope, double latitude,
                          double longitude);// 放大地图缩放

    void onMapZoomReduce(float zoom, double scope, double latitude,
                         double longitude);// 缩小地图缩放

    void onMapMove(float zoom, double scope, double latitude, double longitude);// 移动地图

    void onMapClick(LatLng latlng);// 点击地图

    void onMapAvailable(double latitude, double longitude);// 获得地图最后加载完成后中点的坐标

    void onMapMarkerClick(Marker marker);// 点击地图标记

}
