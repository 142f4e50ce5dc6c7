/*
 * Accident work-order record that extends WorkOrderInfo with fields for loss, fees, duty, location
 * and an accessory list. Each field is reached through a getter and setter pair that stores or
 * returns the value unchanged. Every field is a boxed number, String or List, so an unset value
 * reads back as null, and arithmetic on the fee getters needs a null check first. Fields have
 * package access, so classes in the same package can read or write them without the accessors. No
 * method here keeps one field in step with another.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.util.List;

/**
 * 事故信息
 */

public class AccidentInfo extends WorkOrderInfo {

    /**
     * Eight int constants with values 1 through 8, one step apart in declaration order. Comparing
     * one of them with an Integer by == unboxes that Integer, so a null there throws
     * NullPointerException.
     */
    public interface IDealStatus {
        public static final int DAISHOULI = 1;

        public static final int YISHOULI = 2;

        public static final int YIDINGSUN = 3;

        public static final int DAISHENPIFEIYONG = 4;

        public static final int QUERENFEIYONG = 5;

        public static final int DAISHOUKUAN = 6;

        public static final int YISHOUKUAN = 7;

        public static final int WANCHENG = 8;
    }

    /**
     * ID
     */
    Long orderId;

    /**
     * 工单编号
     */
    String orderNo;

    /**
     * 工单类别
     */
    Integer type;

    /**
     * 机构名称
     */
    String orgName;

    /**
     * 车辆损失
     */
    String carLoss;

    /**
     * 人员医药费
     */
    Integer personLoss;

    /**
     * 收费金额
     */
    Double totalFee;

    /**
     * 保险扣损
     */
    Double insuranceUpFee;

    /**
     * 收费方式
     */
    Integer payWay;

    /**
     * 责任人
     */
    String dutyPerson;

    /**
     * 所属机构
     */
    Long belongOrgId;

    /**
     * 客户
     */
    Long customerId;

    /**
     * 是否补录
     */
    Integer ismaintenance;

    /**
     * 经过路线
     */
    String course;

    /**
     * 事故地点
     */
    String carLocation;
    /**
     * 停运
     */
    Double outageFee;
    /**
     * 其他费用
     */
    Double otherFee;
    /**
     * 维修费用
     */
    Double maintenanceFee;

    /**
     * 内页list
     */
    List<WorkOrderAccessoryInfo> workOrderAccessoryEntityList;

    /**
     * carLoss is a String, and accidentSave also takes carLoss as a String, so the value read here
     * can be passed to it as is.
     */
    public String getCarLoss() {
        return carLoss;
    }

    public void setCarLoss(String carLoss) {
        this.carLoss = carLoss;
    }

    /**
     * dutyPerson is a String here rather than a Long id, matching the String dutyPerson parameter
     * of accidentSave.
     */
    public String getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(String dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    /**
     * belongOrgId and orgName are separate fields, and setting one leaves the other as it was, so
     * the two can disagree if only one setter is called. accidentOrderSave takes both under the
     * same names.
     */
    public Long getBelongOrgId() {
        return belongOrgId;
    }

    public void setBelongOrgId(Long belongOrgId) {
        this.belongOrgId = belongOrgId;
    }

    public String getCarLocation() {
        return carLocation;
    }

    public void setCarLocation(String carLocation) {
        this.carLocation = carLocation;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Double getInsuranceUpFee() {
        return insuranceUpFee;
    }

    public void setInsuranceUpFee(Double insuranceUpFee) {
        this.insuranceUpFee = insuranceUpFee;
    }

    /**
     * ismaintenance is an Integer flag with no values fixed in this class, and a null means it was
     * never set.
     */
    public Integer getIsmaintenance() {
        return ismaintenance;
    }

    public void setIsmaintenance(Integer ismaintenance) {
        this.ismaintenance = ismaintenance;
    }

    public Double getMaintenanceFee() {
        return maintenanceFee;
    }

    public void setMaintenanceFee(Double maintenanceFee) {
        this.maintenanceFee = maintenanceFee;
    }

    /**
     * orderId and orderNo are independent: the String number is not derived from the Long id, and
     * accidentOrderSave takes orderId under the same name.
     */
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(Double otherFee) {
        this.otherFee = otherFee;
    }

    public Double getOutageFee() {
        return outageFee;
    }

    public void setOutageFee(Double outageFee) {
        this.outageFee = outageFee;
    }

    /**
     * payWay is a raw Integer code with no constants for it in this class, unlike the values
     * grouped in IDealStatus.
     */
    public Integer getPayWay() {
        return payWay;
    }

    public void setPayWay(Integer payWay) {
        this.payWay = payWay;
    }

    /**
     * Kept as an Integer, while the fee fields are Double.
     */
    public Integer getPersonLoss() {
        return personLoss;
    }

    public void setPersonLoss(Integer personLoss) {
        this.personLoss = personLoss;
    }

    /**
     * totalFee, insuranceUpFee, outageFee, otherFee and maintenanceFee are each stored on their
     * own. totalFee is not computed from the others here, so it changes only through setTotalFee.
     */
    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, and the setter keeps the caller's list, so edits
     * on either side show through the other. The value is null until it is set.
     */
    public List<WorkOrderAccessoryInfo> getWorkOrderAccessoryEntityList() {
        return workOrderAccessoryEntityList;
    }

    public void setWorkOrderAccessoryEntityList(List<WorkOrderAccessoryInfo> workOrderAccessoryEntityList) {
        this.workOrderAccessoryEntityList = workOrderAccessoryEntityList;
    }
}
