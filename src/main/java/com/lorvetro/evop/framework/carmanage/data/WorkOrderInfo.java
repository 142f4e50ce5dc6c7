/*
 * Common work order fields, from the plate and deal status to the creator, times, assignment and
 * pick-up and return branches. Each field has a plain getter and setter and no validation, so
 * every field is null until set.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * Fields shared by the accident, fault, repair and rescue work orders of order/query*Info.
 */
public class WorkOrderInfo implements Serializable {

    /**
     * Plate as given; no format check or normalising here.
     */
    private String carPlate;

    /**
     * Deal status code, see AccidentInfo.IDealStatus.
     */
    private Integer dealStatus;

    /**
     * Display label for dealStatus; the two are set separately and never checked against each
     * other.
     */
    private String dealStatusValue;

    private String description;

    private String creater;

    /**
     * Times are plain strings; this class neither parses nor compares them.
     */
    private String createTime;

    private String finishTime;

    /**
     * Assigned organisation, person and remark are independent strings, and any of them may be
     * null while the others are set.
     */
    private String assignOrgName;

    private String assignPersonName;

    private String assignRemark;

    /**
     * Phone of the assigned person.
     */
    private String phoneNum;

    /**
     * Pick-up branch.
     */
    private String rentOrgName;

    /**
     * Return branch.
     */
    private String returnOrgName;

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    /**
     * Returns the boxed code; compare with equals or check for null first, since unboxing a null
     * Integer throws NullPointerException.
     */
    public Integer getDealStatus() {
        return dealStatus;
    }

    /**
     * Accepts null and any integer, with no range check against the deal status codes.
     */
    public void setDealStatus(Integer dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealStatusValue() {
        return dealStatusValue;
    }

    public void setDealStatusValue(String dealStatusValue) {
        this.dealStatusValue = dealStatusValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getAssignOrgName() {
        return assignOrgName;
    }

    public void setAssignOrgName(String assignOrgName) {
        this.assignOrgName = assignOrgName;
    }

    public String getAssignPersonName() {
        return assignPersonName;
    }

    public void setAssignPersonName(String assignPersonName) {
        this.assignPersonName = assignPersonName;
    }

    public String getAssignRemark() {
        return assignRemark;
    }

    public void setAssignRemark(String assignRemark) {
        this.assignRemark = assignRemark;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Names only; no branch ids are kept, so these suit display rather than lookups.
     */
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
}
