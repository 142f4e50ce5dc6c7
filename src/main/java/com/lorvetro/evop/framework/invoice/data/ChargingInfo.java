/*
 * Holds one charging session: transaction serial, start and end time strings, remark, pile and
 * port codes, minutes charged, soc, two double readings named cdDF and cdDL, and an integer status
 * with a label. Sessions are equal, and hash alike, when their transactionSn values match, and a
 * null on both sides also counts as a match.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class ChargingInfo implements Serializable {

    private String transactionSn;

    private String startTime;

    private String endTime;

    private String remark;

    private String pileCode;

    private String portCode;

    private double cdDF;

    private double cdDL;

    private int chargeMinutes;
    /**
     * soc is a plain double, and nothing here limits its range or scale.
     */
    private double soc;

    /**
     * Starts at 0 when never set, and getStatusStr reads 0 as charging, so an object whose status
     * was not filled in shows as in progress.
     */
    private int status;

    public String getTransactionSn() {
        return transactionSn;
    }

    public void setTransactionSn(String transactionSn) {
        this.transactionSn = transactionSn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getPortCode() {
        return portCode;
    }

    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    public double getCdDF() {
        return cdDF;
    }

    public void setCdDF(double cdDF) {
        this.cdDF = cdDF;
    }

    public double getCdDL() {
        return cdDL;
    }

    public void setCdDL(double cdDL) {
        this.cdDL = cdDL;
    }

    public int getChargeMinutes() {
        return chargeMinutes;
    }

    public void setChargeMinutes(int chargeMinutes) {
        this.chargeMinutes = chargeMinutes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargingInfo that = (ChargingInfo) o;

        // Compares only transactionSn, null-safe, so two snapshots of the same session with
        // different soc or minutes are equal.
        return getTransactionSn() != null ? getTransactionSn().equals(that.getTransactionSn()) : that.getTransactionSn() == null;
    }

    @Override
    public int hashCode() {
        return getTransactionSn() != null ? getTransactionSn().hashCode() : 0;
    }

    public void setSoc(double soc) {
        this.soc = soc;
    }

    public double getSoc() {
        return soc;
    }

    /**
     * Maps 0 to charging, 1 to completed and -1 to failed. Every other value, for example 2,
     * returns the not-charging label.
     */
    public String getStatusStr() {
        switch (status) {
            case 0: {
                return "充电中";
            }
            case 1: {
                return "已完成";
            }
            case -1: {
                return "充电失败";
            }
            default: {
                return "未充电";
            }
        }
    }


}
