/*
 * Rescue work-order record that extends WorkOrderInfo with the rescue address, the rescue result
 * and the customer name and phone. Each is kept in a plain field with a pass-through getter and
 * setter.
 */
package com.lorvetro.evop.framework.carmanage.data;

/**
 * 救援信息
 */

public class RescueInfo extends WorkOrderInfo {

    /**
     * 故障车辆地址
     */
    String rescueAddress;

    /**
     * 车辆救援情况
     */
    String rescueResult;

    /**
     * 用户名称
     */
    String customerUserName;

    /**
     * 用户电话
     */
    String customerPhoneNumber;

    /**
     * rescueAddress and rescueResult share their names and String type with parameters of
     * rescueSave, so values read here can be sent to it as is.
     */
    public String getRescueAddress() {
        return rescueAddress;
    }

    public void setRescueAddress(String rescueAddress) {
        this.rescueAddress = rescueAddress;
    }

    public String getRescueResult() {
        return rescueResult;
    }

    public void setRescueResult(String rescueResult) {
        this.rescueResult = rescueResult;
    }

    /**
     * rescueSave takes the customer by customerId, with neither the user name nor the phone.
     */
    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }


}
