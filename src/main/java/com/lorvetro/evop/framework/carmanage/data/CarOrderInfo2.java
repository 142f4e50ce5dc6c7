/*
 * Holds a rental order like CarOrderInfo but under other field names (carId, orderId, userName,
 * phoneNumber, orgName), and adds the car's position. The two classes therefore cannot be swapped
 * without mapping their fields by hand.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A rental order as carManage/checkCarPlate sends it (elements of its orderInfo array).
 */
public class CarOrderInfo2 implements Serializable {

    private Long carId;

    /**
     * Numeric order id beside the text orderNo.
     */
    private Long orderId;

    private String orderNo;

    /**
     * The renting customer.
     */
    private Long customerId;

    /**
     * Customer name for customerId; plain text with no link to that id here.
     */
    private String userName;

    private String phoneNumber;

    /**
     * A single branch name, where CarOrderInfo keeps the rent and return branches apart.
     */
    private String orgName;

    /**
     * Car latitude, as text.
     */
    private String lat;

    /**
     * Car longitude, as text.
     */
    private String lng;

    public Long getCarId() {
        return carId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returned as stored; Double.parseDouble throws on null or malformed text, so check the value
     * before parsing it.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
