/*
 * Holds one price detail: per-kilometre and per-minute rates and discounts for a time window given
 * by start and end strings. It is a plain bean with no logic and no validation.
 */
package com.lorvetro.evop.framework.car.data;

public class CarPriceDetailInfo {
    /**
     * The start and end times are kept as raw strings. Nothing here parses them or checks that
     * start comes before end, so callers must compare windows themselves.
     */
    private String endTime;//      结束时间 string  是
    private Long id;//      商品价格明细Id long  否
    /**
     * Rates and discounts use Double wrappers, so an absent value stays null. Unboxing a null in
     * arithmetic throws NullPointerException.
     */
    private Double perMileCost; //      每公里价格 double
    private Double perMileDiscount; //     每公里优惠 double
    private Double perMinuteCost; //   每分钟价格 double
    private Double perMinuteDiscount;// 每分钟优惠 double
    private String startTime; //   开始时间 string

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getPerMileCost() {
        return perMileCost;
    }

    public void setPerMileCost(Double perMileCost) {
        this.perMileCost = perMileCost;
    }

    public Double getPerMileDiscount() {
        return perMileDiscount;
    }

    public void setPerMileDiscount(Double perMileDiscount) {
        this.perMileDiscount = perMileDiscount;
    }

    public Double getPerMinuteCost() {
        return perMinuteCost;
    }

    public void setPerMinuteCost(Double perMinuteCost) {
        this.perMinuteCost = perMinuteCost;
    }

    public Double getPerMinuteDiscount() {
        return perMinuteDiscount;
    }

    public void setPerMinuteDiscount(Double perMinuteDiscount) {
        this.perMinuteDiscount = perMinuteDiscount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
