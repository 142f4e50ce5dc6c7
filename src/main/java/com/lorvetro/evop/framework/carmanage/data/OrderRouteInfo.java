/*
 * One progress step: who acted, when, and the status label reached, all strings set and read
 * through plain accessors.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A step of a work order's progress: the routeList array of order/queryOrderRoute.
 */
public class OrderRouteInfo implements Serializable {

    private String operatePerson;

    private String operateTime;

    /**
     * Only a label is kept, with no status code, so steps can be shown but not compared by code.
     */
    private String workOrderStatusValue;

    public String getOperatePerson() {
        return operatePerson;
    }

    public void setOperatePerson(String operatePerson) {
        this.operatePerson = operatePerson;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getWorkOrderStatusValue() {
        return workOrderStatusValue;
    }

    public void setWorkOrderStatusValue(String workOrderStatusValue) {
        this.workOrderStatusValue = workOrderStatusValue;
    }
}
