/*
 * Holds one row of a charging bill's electricity breakdown: the transaction and bill numbers, the
 * time period, minutes charged, energy used, unit price and cost. Values are only stored and
 * returned, and no field is computed from another, so any relation between cost, price and energy
 * is kept by whoever fills the object.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class BillElePriceInfo implements Serializable {

    private String id;//                   字符串(100)    交易流水号
    private String billnum;//              字符串(100)    对账单号
    private int chargetime;//              数值(10,0)     充电时间（单位：分钟）
    private String period;//               字符串(100)    用电时段
    private double chargecost;//          数值(20,2)     充电费用
    private double electricityPrice;//      数值(20,2)     电价(单价)
    private double electricitynum;//        数值(20,2)     用电量(单位：度)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillnum() {
        return billnum;
    }

    public void setBillnum(String billnum) {
        this.billnum = billnum;
    }

    public int getChargetime() {
        return chargetime;
    }

    public void setChargetime(int chargetime) {
        this.chargetime = chargetime;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public double getChargecost() {
        return chargecost;
    }

    public void setChargecost(double chargecost) {
        this.chargecost = chargecost;
    }

    public double getElectricityPrice() {
        return electricityPrice;
    }

    public void setElectricityPrice(double electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public double getElectricitynum() {
        return electricitynum;
    }

    public void setElectricitynum(double electricitynum) {
        this.electricitynum = electricitynum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BillElePriceInfo that = (BillElePriceInfo) o;

        // Identity rests on id alone: two rows with the same id are equal even if their costs
        // differ. id must be set before comparing, since getId() is dereferenced without a null
        // check.
        return getId().equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id, so a row's id must not change while it sits in a
        // HashSet or as a HashMap key.
        return getId().hashCode();
    }
}
