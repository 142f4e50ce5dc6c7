// Stand-in for AMap's DistrictItem (com.amap.api.services.district.DistrictItem).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final LatLonPoint center;
    private final String[] boundary;

    /**
     * boundary holds one "lng,lat;lng,lat;..." ring per string.
     */
    public DistrictItem(LatLonPoint center, String[] boundary) {
        this.center = center;
        this.boundary = boundary;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public String[] districtBoundary() {
        return boundary;
    }
}
