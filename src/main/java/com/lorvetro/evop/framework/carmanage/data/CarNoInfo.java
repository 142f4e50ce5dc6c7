package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * 数据 cycleIdStr
 */

public class CarNoInfo implements Serializable {

    /**
     * 车辆标示 (用于过滤车)
     */
    Long id;

    String carSn;

    /**
     * 车辆标示 (用于搜索过滤车)
     */
    String carPlate;


    /**
     * 位置信息，格式为 "经度,纬度"
     */
    String lngLat;

    private Double lng;

    private Double lat;


    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    /**
     * Parsed from lngLat on every call, so "113.9,22.5" gives 113.9. A null lngLat gives the value
     * set by setLng, and a non-numeric part throws NumberFormatException.
     */
    public Double getLng() {
        return lngLat == null ? lng : Double.parseDouble(lngLat.split(",")[0]);
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Second part of lngLat, so "113.9,22.5" gives 22.5. A null lngLat gives the value set by
     * setLat. A string without a comma throws ArrayIndexOutOfBoundsException.
     */
    public Double getLat() {
        return lngLat == null ? lat : Double.parseDouble(lngLat.split(",")[1]);
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getCarSn() {
        return carSn;
    }

    public void setCarSn(String carSn) {
        this.carSn = carSn;
    }
}
