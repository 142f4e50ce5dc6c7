// Stand-in for AMap's Polygon (com.amap.api.maps.model.Polygon).
package com.amap.api.maps.model;

/**
 * No caller adds polygons to the map, so there is nothing to take off.
 */
public final class Polygon {

    public void remove() {
    }
}
