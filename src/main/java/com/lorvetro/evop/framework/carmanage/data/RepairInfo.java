/*
 * Repair work-order record that extends WorkOrderInfo with fee, project, place, person and times,
 * each behind a getter and setter that stores or returns the value unchanged. Unset fields read
 * back as null.
 */
package com.lorvetro.evop.framework.carmanage.data;

/**
 * 维修信息
 */

public class RepairInfo extends WorkOrderInfo {

    /**
     * 费用
     */
    Double fee;

    /**
     * 实际完成时间
     */
    String actualFinishTime;

    /**
     * 维修项目
     */
    Long repairProject;

    /**
     * 维修地址
     */
    String repairAddress;

    /**
     * 维修人
     */
    String repairPerson;

    /**
     * 维修时间
     */
    String repairTime;

    /**
     * actualFinishTime has no counterpart among the parameters of repairSave, which takes
     * expectFinishTime instead.
     */
    public String getActualFinishTime() {
        return actualFinishTime;
    }

    public void setActualFinishTime(String actualFinishTime) {
        this.actualFinishTime = actualFinishTime;
    }

    /**
     * fee is a Double, the same type repairSave takes for fee, so it can be passed back directly.
     */
    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }

    public String getRepairPerson() {
        return repairPerson;
    }

    public void setRepairPerson(String repairPerson) {
        this.repairPerson = repairPerson;
    }

    /**
     * repairProject is the Long id that repairSave takes. repairProjectValue below is a separate
     * String that no setter here keeps in step with it.
     */
    public Long getRepairProject() {
        return repairProject;
    }

    public void setRepairProject(Long repairProject) {
        this.repairProject = repairProject;
    }

    String repairProjectValue;

    public String getRepairProjectValue() {
        return repairProjectValue;
    }

    public void setRepairProjectValue(String repairProjectValue) {
        this.repairProjectValue = repairProjectValue;
    }

    /**
     * Times are kept as Strings, and repairSave likewise takes repairTime and expectFinishTime
     * as Strings.
     */
    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }
}
