/*
 * A mutable bean that holds one place's name, address parts and coordinates, filled through
 * setters and read through getters with no logic. Being Serializable lets a whole instance go into
 * an Intent extra or Bundle.
 */
package com.lorvetro.evop.framework.amap;

import java.io.Serializable;

/**
 * A place: a location fix, a search result or a picked map point.
 */
public class LocationInfo implements Serializable {

    /**
     * Null until setPoiName is called; no constructor fills any field.
     */
    private String poiName;

    private String address;

    private String province;

    private String city;

    private String district;

    /**
     * A primitive double, so an unset value reads 0.0 rather than null and cannot be told apart
     * from a real zero coordinate.
     */
    private double latitude;

    private double longitude;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
