/*
 * A plain Serializable holder for one rental order's ids, customer, car type, times, branches and
 * status label. Each field has one getter and one setter with no checks, so every field stays null
 * until set.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A rental order: the orderInfo object of carManage/queryOrderInfo and the orderInfoList array of carManage/queryOrderInfoList.
 */
public class CarOrderInfo implements Serializable {

    /**
     * Order id.
     */
    private Long id;

    /**
     * Id of the rented car, separate from id, which identifies the order itself.
     */
    private Long carInfoId;

    /**
     * Order number as text, a second identifier beside the numeric id.
     */
    private String orderNo;

    /**
     * The renting customer.
     */
    private Long customerId;

    /**
     * Display name of the customer given by customerId; nothing here checks that the two match.
     */
    private String customerUserName;

    private String customerPhone;

    private String carTypeName;

    /**
     * Pick-up and return times are kept as strings, so this class does no parsing and sets no
     * format.
     */
    private String pickCarTime;

    private String returnCarTime;

    /**
     * Names, not ids, of the branches where the car is picked up and returned.
     */
    private String rentOrgName;

    private String returnOrgName;

    /**
     * Status is kept only as a ready-made label; unlike OrderInfo, there is no numeric status code
     * to switch on.
     */
    private String orderStatusValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(Long carInfoId) {
        this.carInfoId = carInfoId;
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

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getPickCarTime() {
        return pickCarTime;
    }

    public void setPickCarTime(String pickCarTime) {
        this.pickCarTime = pickCarTime;
    }

    public String getReturnCarTime() {
        return returnCarTime;
    }

    public void setReturnCarTime(String returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    public String getRentOrgName() {
        return rentOrgName;
    }

    public void setRentOrgName(String rentOrgName) {
        this.rentOrgName = rentOrgName;
    }

    public String getReturnOrgName() {
        return returnOrgName;
    }

    public void setReturnOrgName(String returnOrgName) {
        this.returnOrgName = returnOrgName;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }
}
