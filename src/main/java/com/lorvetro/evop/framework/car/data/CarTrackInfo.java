package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;

/**
 * A track point: an element of the refSta array of obdReal/queryCarTrajectory.
 */
public class CarTrackInfo implements Serializable {

    /**
     * Longitude, as text like CarInfo.lng.
     */
    private String lng;

    /**
     * Latitude, as text like CarInfo.lat.
     */
    private String lat;

    /**
     * Time of the fix.
     */
    private String gpsTime;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }
}
