/*
 * Holds the price breakdown of an order: mileage and time costs, insurance, minutes, kilometres, a
 * base total and a final total. It is a plain bean with package-private fields. Nothing here
 * computes or checks the totals against their parts.
 */
package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;

public class OrderPriceInfo implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read and write them directly,
     * bypassing the setters.
     */
    Double actualMileCost; //        公里实际费用 double 否
    Double actualMinuteCost; //         分钟实际费用 double 否
    Double insuranceMoney; //           保险费用 double 否
    Double miles; //         公里数 double 否
    /**
     * A minutes string is kept alongside the numeric minutes field. The two are set independently,
     * and nothing here keeps them consistent.
     */
    String minuTime; //         时间(分) string 否
    Double minutes; //         分钟数 double 否
    /**
     * An Integer code whose values are not defined in this class. It may be null.
     */
    Integer priceType; //        价格类型 int 否
    Double totalBaseMoney; //        总基础价格 double 否
    /**
     * Like every Double field here, the total may be null when absent. Unboxing it in arithmetic
     * then throws NullPointerException.
     */
    Double totalMoney; //        总价(元) double 否

    public Double getActualMileCost() {
        return actualMileCost;
    }

    public void setActualMileCost(Double actualMileCost) {
        this.actualMileCost = actualMileCost;
    }

    public Double getActualMinuteCost() {
        return actualMinuteCost;
    }

    public void setActualMinuteCost(Double actualMinuteCost) {
        this.actualMinuteCost = actualMinuteCost;
    }

    public Double getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(Double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public Double getMiles() {
        return miles;
    }

    public void setMiles(Double miles) {
        this.miles = miles;
    }

    public String getMinuTime() {
        return minuTime;
    }

    public void setMinuTime(String minuTime) {
        this.minuTime = minuTime;
    }

    public Double getMinutes() {
        return minutes;
    }

    public void setMinutes(Double minutes) {
        this.minutes = minutes;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Double getTotalBaseMoney() {
        return totalBaseMoney;
    }

    public void setTotalBaseMoney(Double totalBaseMoney) {
        this.totalBaseMoney = totalBaseMoney;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
