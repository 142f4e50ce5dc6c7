/*
 * Summary row of one work order, built from plain accessors without validation. It pairs numeric
 * type and deal status codes with display labels, plus the plate, creation time, description and
 * branch.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A work order row of the orderList array of order/orderList.
 */
public class OrderInfo implements Serializable {

    private Long orderId;

    /**
     * 1 accident, 2 fault, 3 repair, 4 rescue.
     */
    private Integer orderType;

    /**
     * Label for orderType; the code and the label arrive separately, so nothing here keeps them
     * consistent.
     */
    private String orderTypeName;

    /**
     * 1 started by me, 2 to be done, 3 completed.
     */
    private Integer dealStatus;

    /**
     * Label for dealStatus, likewise unchecked against it.
     */
    private String dealStatusValue;

    private String carPlate;

    /**
     * Creation time as a string; no ordering or parsing happens here.
     */
    private String createTime;

    private String description;

    private String orgName;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Boxed Integer, so an unset type is null; unboxing it, as in a switch or an int comparison,
     * throws NullPointerException.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    /**
     * Null when unset, with the same unboxing rule as getOrderType.
     */
    public Integer getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(Integer dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealStatusValue() {
        return dealStatusValue;
    }

    public void setDealStatusValue(String dealStatusValue) {
        this.dealStatusValue = dealStatusValue;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
