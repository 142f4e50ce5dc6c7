/*
 * Describes one charging station for listing and lookup: identity and code, type, name, address,
 * coordinates, distance, pile counts by kind, fee range across its piles, business hours, remarks,
 * an org and area id, and a collecte flag. Most members only store and return their value. The
 * collecte accessors turn "0" into an empty string, and equality and hashing use only stationId.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class ChargeFieldStationInfo implements Serializable {
    private String stationId;
    private String stationNum;
    private int stationType;//                   数值(10, 0)
    private String name;
    private int totalPile;
    private String stationAddress;
    private int alternatingNum;
    private int groundAlternatingNum;
    private int wallAlternatingNum;
    private int directNum;
    private int freeNum;
    private int distance;
    private String collecte;
    private double lat;
    private double lng;

    private double maxChargeFee;//  数值(20,2)     充电费用(取充电桩费用的最大值)
    private double minChargeFee;//  数值(20,2)     充电费用(取充电桩费用的最小值)

    private String businessTime;//  字符串(500)    营业时间

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private String remarks;//  备注


    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationNum() {
        return stationNum;
    }

    public void setStationNum(String stationNum) {
        this.stationNum = stationNum;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }


    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPile() {
        return totalPile;
    }

    public void setTotalPile(int totalPile) {
        this.totalPile = totalPile;
    }

    public int getAlternatingNum() {
        return alternatingNum;
    }

    public void setAlternatingNum(int alternatingNum) {
        this.alternatingNum = alternatingNum;
    }

    public int getGroundAlternatingNum() {
        return groundAlternatingNum;
    }

    public void setGroundAlternatingNum(int groundAlternatingNum) {
        this.groundAlternatingNum = groundAlternatingNum;
    }

    public int getWallAlternatingNum() {
        return wallAlternatingNum;
    }

    public void setWallAlternatingNum(int wallAlternatingNum) {
        this.wallAlternatingNum = wallAlternatingNum;
    }

    public int getDirectNum() {
        return directNum;
    }

    public void setDirectNum(int directNum) {
        this.directNum = directNum;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Reads both "0" and null as "", so callers can test isEmpty() without a null check. The
     * setter already maps "0", but this guard also covers a null that was set and any "0" that
     * reaches the field without passing through the setter.
     */
    public String getCollecte() {
        return "0".equals(collecte) || collecte == null ? "" : collecte;
    }

    public void setCollecte(String collecte) {
        // Stores "" for "0" and keeps any other value, including null, unchanged. For example,
        // setCollecte("0") then getCollecte() gives "", and setCollecte("1") gives "1".
        this.collecte = "0".equals(collecte) ? "" : collecte;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getMaxChargeFee() {
        return maxChargeFee;
    }

    public void setMaxChargeFee(double maxChargeFee) {
        this.maxChargeFee = maxChargeFee;
    }

    public double getMinChargeFee() {
        return minChargeFee;
    }

    public void setMinChargeFee(double minChargeFee) {
        this.minChargeFee = minChargeFee;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargeFieldStationInfo that = (ChargeFieldStationInfo) o;

        // Two stations are equal when their stationIds match or are both null. Names, coordinates
        // and counts are ignored, so an updated copy of a station compares equal to the stale one.
        return getStationId() != null ? getStationId().equals(that.getStationId()) : that.getStationId() == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null stationId, which keeps it consistent with equals: all stations
        // without an id share one hash and compare equal.
        return getStationId() != null ? getStationId().hashCode() : 0;
    }

    /**
     * orgId and areaId are declared after equals and hashCode and take no part in them.
     */
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    private String areaId;
}
