/*
 * Holds one car from a list of nearby cars: deposit, plate, city names and ids, coordinates,
 * distance and a return flag. It is a plain bean. The only getter that alters its value is
 * getDirection, which reports a missing distance as "0".
 */
package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;

public class NearCarInfo implements Serializable {
    /**
     * The deposit is a Double wrapper and may be null. Callers that unbox it must check for null
     * first.
     */
    private Double amount; //        押金 double
    private String belongCityName; //        车辆所属城市 string
    private String carPlate; //        车牌号 string
    /**
     * Despite its name, the field holds the distance as a string of metres. getDirection supplies
     * "0" when it is absent.
     */
    private String direction; //        离我最近距离(米) string
    private Long carId; //        车辆ID long
    private Long carTypeId; //        车辆类型ID
    /**
     * An Integer flag whose values are not defined here. Null stays null.
     */
    private Integer isReturnCar; //        是否可还车
    /**
     * Latitude and longitude are kept as strings. Nothing here parses them or checks their range.
     */
    private String latitude; //        纬度 string
    private String longitude; //        经度 string
    /**
     * Ids are Long wrappers, so an absent id stays null and is never read as zero.
     */
    private Long redpocketId; //        对应的红包类型Id long
    private Long serveCityId; //        经营城市ID long
    private String serveCityName; //        经营城市名称 string

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getBelongCityName() {
        return belongCityName;
    }

    public void setBelongCityName(String belongCityName) {
        this.belongCityName = belongCityName;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getDirection() {
        // Substitutes "0" for null so callers never receive a null distance. A missing distance
        // then cannot be told apart from zero metres. An empty string passes through unchanged.
        return null == direction ? "0" : direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Long getCarId() {
        return carId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public Long getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(Long carTypeId) {
        this.carTypeId = carTypeId;
    }

    public Integer getIsReturnCar() {
        return isReturnCar;
    }

    public void setIsReturnCar(Integer isReturnCar) {
        this.isReturnCar = isReturnCar;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getRedpocketId() {
        return redpocketId;
    }

    public void setRedpocketId(Long redpocketId) {
        this.redpocketId = redpocketId;
    }

    public Long getServeCityId() {
        return serveCityId;
    }

    public void setServeCityId(Long serveCityId) {
        this.serveCityId = serveCityId;
    }

    public String getServeCityName() {
        return serveCityName;
    }

    public void setServeCityName(String serveCityName) {
        this.serveCityName = serveCityName;
    }
}
